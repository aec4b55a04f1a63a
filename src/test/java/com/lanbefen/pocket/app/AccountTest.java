/*
 * Robolectric tests of sign-in, password reset and password change that drive the real activities
 * through AppTestBase helpers. They read results from view text, field errors, alert dialogs and
 * toasts. stub.breakWith makes the service answer with a given HTTP code and body, such as 500
 * with an empty body or 200 with HTML. The account demo / Demo@123 signs in, and member D100 with
 * mobile 9800000100 is the pair that reset accepts.
 */
package com.lanbefen.pocket.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.MotionEvent;
import android.widget.EditText;

import com.lanbefen.pocket.app.changePassword.ChangePasswordActivity;
import com.lanbefen.pocket.app.login.LoginActivity;
import com.lanbefen.pocket.app.util.AllMessages;
import com.lanbefen.pocket.app.util.UserInformation;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestBase {

    @Test
    public void signInOpensMainScreenWithBalance() throws Exception {
        // signIn returns the main screen, whose balance text is the currentBalance prefix plus
        // 5000.00 for this account.
        MainActivity main = signIn("demo", "Demo@123");
        assertEquals(AllMessages.currentBalance + "5000.00", text(main, R.id.txtBalance));
        // Sign-in also stores the user code in UserInformation, D100 here.
        assertEquals("D100", UserInformation.getUserCode());
    }

    @Test
    public void wrongPasswordShowsAlertAndStaysOnSignIn() throws Exception {
        // The third argument is the remember-me choice, as rememberMeFillsTheFormNextTime shows
        // with true.
        LoginActivity login = submitSignIn("demo", "wrong", false);
        assertEquals(MessageClass.ENTER_CORRECT_USERNAME_OR_PASSWORD, alertText());
        // A null next started activity means sign-in opened no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signInFailureShowsAlertAndStaysOnSignIn() throws Exception {
        // With the service answering HTTP 500 and an empty body, the user sees the same alert as
        // for a wrong password.
        stub.breakWith(500, "");
        LoginActivity login = submitSignIn("demo", "Demo@123", false);
        assertEquals(MessageClass.ENTER_CORRECT_USERNAME_OR_PASSWORD, alertText());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsShowFieldErrors() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty only the user name error is asserted; the password error is
        // checked once a name is typed.
        click(login, R.id.btn_login);
        assertEquals(MessageClass.ENTER_USER_NAME, error(login, R.id.edt_username));
        type(login, R.id.edt_username, "demo");
        click(login, R.id.btn_login);
        assertEquals(MessageClass.ENTER_PASSWORD, error(login, R.id.edt_password));
        settle();
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void showPasswordWhileHeldAndClear() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = (EditText) login.findViewById(R.id.edt_password);
        type(login, R.id.edt_username, "demo");
        type(login, R.id.edt_password, "Demo@123");
        // Pressing the show button switches the field to plain text, input type 1.
        login.findViewById(R.id.btnShow).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
        // Releasing it restores the password variation, 1 | 128 = 129, so the password shows only
        // while the button is held.
        login.findViewById(R.id.btnShow).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        // Clear empties both fields.
        click(login, R.id.btn_clear);
        assertEquals("", text(login, R.id.edt_username));
        assertEquals("", password.getText().toString());
    }

    @Test
    public void rememberMeFillsTheFormNextTime() throws Exception {
        submitSignIn("demo", "Demo@123", true);
        // A new activity, not the one that signed in, still finds the saved name and password, so
        // the remember-me state outlives the activity.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("demo", text(again, R.id.edt_username));
        assertEquals("Demo@123", text(again, R.id.edt_password));
    }

    @Test
    public void forgotPasswordSendsResetRequest() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_forget);
        // The forgot button opens a dialog; its fields are found on the dialog, and their errors
        // are read from its decor view, not from the activity.
        Dialog reset = latestDialog();
        // With both fields empty the member id is flagged first; the mobile number is checked only
        // once a member id is present.
        reset.findViewById(R.id.btnForget).performClick();
        assertEquals(MessageClass.ENTER_MEMBERID, error(reset.getWindow().getDecorView(), R.id.edt_MemberID));
        ((EditText) reset.findViewById(R.id.edt_MemberID)).setText("D100");
        reset.findViewById(R.id.btnForget).performClick();
        assertEquals(MessageClass.ENTER_REGISTERD_MOBILE_NUMBER, error(reset.getWindow().getDecorView(), R.id.edt_MobileNo));

        ((EditText) reset.findViewById(R.id.edt_MobileNo)).setText("9800000999");
        // A mobile number that does not match D100 must not bring the success text; the exact
        // refusal text is not asserted.
        reset.findViewById(R.id.btnForget).performClick();
        settle();
        assertTrue(!alertText().contains("Password successfully"));

        ((EditText) reset.findViewById(R.id.edt_MobileNo)).setText("9800000100");
        // The registered pair gets the service's success text shown as is.
        reset.findViewById(R.id.btnForget).performClick();
        settle();
        assertEquals("Password successfully on register mobileno", alertText());

        // Cancel clears the dialog's member id field.
        reset.findViewById(R.id.btnForgotCancel).performClick();
        assertEquals("", ((EditText) reset.findViewById(R.id.edt_MemberID)).getText().toString());
    }

    @Test
    public void forgotPasswordFailureShowsNetworkError() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_forget);
        Dialog reset = latestDialog();
        ((EditText) reset.findViewById(R.id.edt_MemberID)).setText("D100");
        ((EditText) reset.findViewById(R.id.edt_MobileNo)).setText("9800000100");
        // HTTP 500 with an empty body ends in the network error alert.
        stub.breakWith(500, "");
        reset.findViewById(R.id.btnForget).performClick();
        settle();
        assertEquals(MessageClass.NETWORK_CONNECTION_ERROR, alertText());

        // Kept so the test can show that the second failure opens a new alert and does not just
        // leave this one as the latest.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // A 200 answer whose body is HTML, not JSON, also ends in the network error.
        stub.breakWith(200, "<html>Server Error</html>");
        reset.findViewById(R.id.btnForget).performClick();
        settle();
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MessageClass.NETWORK_CONNECTION_ERROR, alertText());
    }

    @Test
    public void changePasswordSignsInWithTheNewOneOnly() throws Exception {
        // Full flow: change the password, see the success alert, then follow the started
        // LoginActivity.
        MainActivity main = signIn();
        ChangePasswordActivity change = openFromMenu(main, ChangePasswordActivity.class);
        type(change, R.id.edtOldpass, "Demo@123");
        type(change, R.id.edtNewpass, "New@456");
        type(change, R.id.edtConfpass, "New@456");
        click(change, R.id.btnChange);
        settle();
        assertEquals(MessageClass.passwordUpdateSuccessfully, alertText());
        follow(change, LoginActivity.class);

        // The new password signs in, and the old one is then refused with the wrong-credentials
        // alert.
        signIn("demo", "New@456");
        submitSignIn("demo", "Demo@123", false);
        assertEquals(MessageClass.ENTER_CORRECT_USERNAME_OR_PASSWORD, alertText());
    }

    /** Signs in, opens change password and fills the form with the old and a new password. */
    static ChangePasswordActivity changeForm(String oldPassword, String newPassword) throws Exception {
        ChangePasswordActivity change = openFromMenu(signIn(), ChangePasswordActivity.class);
        type(change, R.id.edtOldpass, oldPassword);
        type(change, R.id.edtNewpass, newPassword);
        // The confirmation equals the new password, so the form passes its own checks.
        type(change, R.id.edtConfpass, newPassword);
        return change;
    }

    @Test
    public void changePasswordOpensSignInOnce() throws Exception {
        ChangePasswordActivity change = changeForm("Demo@123", "New@456");
        click(change, R.id.btnChange);
        settle();
        // The first started activity is sign-in with exactly FLAG_ACTIVITY_CLEAR_TOP; the flag int
        // is compared whole, so any added flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(change).getNextStartedActivity().getFlags());
        // A second poll finds nothing, so success starts sign-in only once.
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    @Test
    public void changePasswordFailureShowsNetworkError() throws Exception {
        ChangePasswordActivity change = changeForm("Demo@123", "New@456");
        stub.breakWith(500, "");
        click(change, R.id.btnChange);
        settle();
        // This screen reports the failure with a toast, not an alert, and opens no other screen.
        assertEquals(MessageClass.NETWORK_CONNECTION_ERROR, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    @Test
    public void changePasswordChecksTheForm() throws Exception {
        MainActivity main = signIn();
        ChangePasswordActivity change = openFromMenu(main, ChangePasswordActivity.class);
        // Each click stops at the first bad field, in this order: old, new, confirm, then the
        // match of new and confirm.
        click(change, R.id.btnChange);
        assertEquals(MessageClass.ENTER_OLD_PASSWORD, error(change, R.id.edtOldpass));
        // A filled but wrong old password gets the same message as an empty one.
        type(change, R.id.edtOldpass, "Other@1");
        click(change, R.id.btnChange);
        assertEquals(MessageClass.ENTER_OLD_PASSWORD, error(change, R.id.edtOldpass));
        type(change, R.id.edtOldpass, "Demo@123");
        click(change, R.id.btnChange);
        assertEquals(MessageClass.ENTER_NEW_PASSWORD, error(change, R.id.edtNewpass));
        type(change, R.id.edtNewpass, "New@456");
        click(change, R.id.btnChange);
        assertEquals(MessageClass.ENTER_CONFIRM_PASSWORD, error(change, R.id.edtConfpass));
        // New@789 against New@456 fails only the match check.
        type(change, R.id.edtConfpass, "New@789");
        click(change, R.id.btnChange);
        assertEquals(MessageClass.VALIDATE_CONFIRM_PASSWORD, error(change, R.id.edtConfpass));
        settle();
        assertNull(shadowOf(change).getNextStartedActivity());
    }
}
