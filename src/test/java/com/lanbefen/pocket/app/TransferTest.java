/*
 * Exercises moving balance between the signed-in member and a downline member, listing that
 * downline and adding a new member. pickMember selects a member the way a user does, through the
 * field's suggestion popup, and fill types amount, percent and PIN. Results are read from the
 * screens and from the stub's balances: the signed-in account D100 starts at 5000, R201 at 500 and
 * R202 at 50. The final amount is the amount plus the percent, for example 100 at 2 percent gives
 * 102, which moves from one account to the other. Failure cases switch the stub to a failing reply
 * before the request.
 */
package com.lanbefen.pocket.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.lanbefen.pocket.app.adapter.Report;
import com.lanbefen.pocket.app.balanceReverse.BalanceReverseActivity;
import com.lanbefen.pocket.app.balanceTransfer.BalanceTransferActivity;
import com.lanbefen.pocket.app.downline.DownlineActivity;
import com.lanbefen.pocket.app.userActivation.AddNewUserActivity;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TransferTest extends AppTestBase {

    /** Types into the member field and taps the first suggestion, as a user picks a member. */
    static void pickMember(Activity screen, String typed) throws Exception {
        // The member field is an AutoCompleteTextView whose suggestion must be picked; typed text
        // alone is refused, as the form checks show.
        AutoCompleteTextView member = (AutoCompleteTextView) screen.findViewById(R.id.edtmemberid);
        // Focus is requested before typing, as a user's tap would give it.
        member.requestFocus();
        member.setText(typed);
        // Suggestions arrive after the typing, so the wait holds until exactly one member matches.
        waitFor(() -> member.getAdapter() != null && member.getAdapter().getCount() == 1);
        member.showDropDown();
        // The drop-down is the application's latest ListPopupWindow.
        ListPopupWindow suggestions = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        int size = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        // Measures and lays out the popup list at 480 by 480 pixels so the row at position 0
        // exists as a child view when it is clicked.
        suggestions.getListView().measure(size, size);
        suggestions.getListView().layout(0, 0, 480, 480);
        // Clicking the first suggestion puts the member into the field, which then shows ID and
        // name.
        suggestions.performItemClick(0);
    }

    static void fill(Activity screen, String amount, String percent, String pin) {
        // Sets the three number fields in the order the form checks them: amount, percent, then
        // PIN.
        type(screen, R.id.edtamount, amount);
        type(screen, R.id.edtperamount, percent);
        type(screen, R.id.edtpin, pin);
    }

    @Test
    public void balanceTransferMovesBalanceToTheMember() throws Exception {
        MainActivity main = signIn();
        BalanceTransferActivity transfer = openFromMenu(main, BalanceTransferActivity.class);
        pickMember(transfer, "R201");
        assertEquals("R201 - Ravi Kumar", text(transfer, R.id.edtmemberid));
        fill(transfer, "100", "2", "1234");
        // 100 plus 2 percent gives a final amount of 102.
        assertEquals("102", text(transfer, R.id.edtfinalamount));
        click(transfer, R.id.btn_transfer);
        settle();
        assertEquals(MessageClass.balanceRequestAccepted, alertText());
        // The sender pays the final amount, 5000 − 102 = 4898, and R201 gets it, 500 + 102 = 602.
        assertEquals(4898.0, stub.balanceOf("D100"), 0);
        assertEquals(602.0, stub.balanceOf("R201"), 0);

        // Reopening the screen reloads its last-five list, with the new transfer at position 0.
        BalanceTransferActivity again = openFromMenu(main, BalanceTransferActivity.class);
        ListView lastFive = (ListView) again.findViewById(R.id.reachlistMessages);
        assertEquals("Transfer Rs.102.00 to R201", ((Report) lastFive.getAdapter().getItem(0)).getOperatorName());
    }

    @Test
    public void balanceReverseTakesBalanceBackFromTheMember() throws Exception {
        MainActivity main = signIn();
        BalanceReverseActivity reverse = openFromMenu(main, BalanceReverseActivity.class);
        pickMember(reverse, "R201");
        fill(reverse, "100", "0", "1234");
        click(reverse, R.id.btnReverse);
        settle();
        assertEquals(MessageClass.balanceRequestAccepted, alertText());
        // A reverse moves 100 back: D100 5000 + 100 = 5100, R201 500 − 100 = 400.
        assertEquals(5100.0, stub.balanceOf("D100"), 0);
        assertEquals(400.0, stub.balanceOf("R201"), 0);
    }

    @Test
    public void wrongPinLeavesBothBalances() throws Exception {
        MainActivity main = signIn();
        BalanceTransferActivity transfer = openFromMenu(main, BalanceTransferActivity.class);
        pickMember(transfer, "R202");
        // A wrong PIN on both the transfer and the reverse must leave both balances as they
        // started.
        fill(transfer, "10", "0", "9999");
        click(transfer, R.id.btn_transfer);
        settle();
        BalanceReverseActivity reverse = openFromMenu(main, BalanceReverseActivity.class);
        pickMember(reverse, "R202");
        fill(reverse, "10", "0", "9999");
        click(reverse, R.id.btnReverse);
        settle();
        assertEquals(5000.0, stub.balanceOf("D100"), 0);
        assertEquals(50.0, stub.balanceOf("R202"), 0);
    }

    @Test
    public void transferFormChecksEachField() throws Exception {
        MainActivity main = signIn();
        BalanceTransferActivity transfer = openFromMenu(main, BalanceTransferActivity.class);
        // A member ID typed without picking a suggestion is refused as no member.
        type(transfer, R.id.edtmemberid, "R201");
        click(transfer, R.id.btn_transfer);
        assertEquals(MessageClass.ENTER_MEMBERID, error(transfer, R.id.edtmemberid));
        pickMember(transfer, "R201");
        click(transfer, R.id.btn_transfer);
        assertEquals(MessageClass.ENTER_AMOUNT, error(transfer, R.id.edtamount));
        type(transfer, R.id.edtamount, "50");
        click(transfer, R.id.btn_transfer);
        // An empty percent is flagged on the percent field with the amount message.
        assertEquals(MessageClass.ENTER_AMOUNT, error(transfer, R.id.edtperamount));
        type(transfer, R.id.edtperamount, "0");
        click(transfer, R.id.btn_transfer);
        assertEquals(MessageClass.ENTER_PIN, error(transfer, R.id.edtpin));
        settle();
        // None of the refused presses reached the server, so D100 is still 5000.
        assertEquals(5000.0, stub.balanceOf("D100"), 0);
    }

    @Test
    public void transferGoesToTheMemberAndAmountShown() throws Exception {
        MainActivity main = signIn();
        BalanceTransferActivity transfer = openFromMenu(main, BalanceTransferActivity.class);
        pickMember(transfer, "R201");
        // The clear button drops the picked member, so typing R202 afterwards counts as no member.
        click(transfer, R.id.btn_clear);
        type(transfer, R.id.edtmemberid, "R202");
        fill(transfer, "10", "0", "1234");
        click(transfer, R.id.btn_transfer);
        assertEquals(MessageClass.ENTER_MEMBERID, error(transfer, R.id.edtmemberid));
        pickMember(transfer, "R201");
        // Typing over a picked member discards the pick, so the press is refused again.
        type(transfer, R.id.edtmemberid, "R202");
        click(transfer, R.id.btn_transfer);
        assertEquals(MessageClass.ENTER_MEMBERID, error(transfer, R.id.edtmemberid));
        pickMember(transfer, "R201");
        fill(transfer, "100", "2", "1234");
        // Changing the amount after the percent recomputes the final amount: 200 plus 2 percent is
        // 204.
        type(transfer, R.id.edtamount, "200");
        assertEquals("204", text(transfer, R.id.edtfinalamount));
        click(transfer, R.id.btn_transfer);
        settle();
        // The transfer goes to the picked member with the amount shown: 5000 − 204 = 4796, 500 +
        // 204 = 704, and R202 is untouched.
        assertEquals(4796.0, stub.balanceOf("D100"), 0);
        assertEquals(704.0, stub.balanceOf("R201"), 0);
        assertEquals(50.0, stub.balanceOf("R202"), 0);
    }

    @Test
    public void reverseTakesFromTheMemberAndAmountShown() throws Exception {
        MainActivity main = signIn();
        BalanceReverseActivity reverse = openFromMenu(main, BalanceReverseActivity.class);
        pickMember(reverse, "R201");
        click(reverse, R.id.btn_clear);
        type(reverse, R.id.edtmemberid, "R202");
        fill(reverse, "10", "0", "1234");
        click(reverse, R.id.btnReverse);
        assertEquals(MessageClass.ENTER_MEMBERID, error(reverse, R.id.edtmemberid));
        pickMember(reverse, "R201");
        fill(reverse, "100", "2", "1234");
        type(reverse, R.id.edtamount, "200");
        assertEquals("204", text(reverse, R.id.edtfinalamount));
        click(reverse, R.id.btnReverse);
        settle();
        // The reverse takes 204 back: 5000 + 204 = 5204 and 500 − 204 = 296.
        assertEquals(5204.0, stub.balanceOf("D100"), 0);
        assertEquals(296.0, stub.balanceOf("R201"), 0);
        assertEquals(50.0, stub.balanceOf("R202"), 0);
    }

    @Test
    public void refusedOrUnansweredTransferSaysSo() throws Exception {
        MainActivity main = signIn();
        BalanceTransferActivity transfer = openFromMenu(main, BalanceTransferActivity.class);
        pickMember(transfer, "R201");
        fill(transfer, "10", "0", "9999");
        click(transfer, R.id.btn_transfer);
        settle();
        // The server's refusal text is shown as is.
        assertEquals("Invalid pin", alertText());
        // The member and fields are set again before the second attempt.
        pickMember(transfer, "R201");
        fill(transfer, "10", "0", "1234");
        stub.breakWith(500, "");
        click(transfer, R.id.btn_transfer);
        settle();
        // With a 500 reply the transfer screen alerts no-data, not a network error.
        assertEquals(MessageClass.DATA_NOT_AVAILABLE, alertText());
    }

    @Test
    public void reverseScreenOutlastsAnErrorPage() throws Exception {
        MainActivity main = signIn();
        stub.breakWith(200, "<html>Server Error</html>");
        BalanceReverseActivity reverse = openFromMenu(main, BalanceReverseActivity.class);
        // An HTML error page while the reverse screen loads leaves its list without an adapter,
        // and the screen still opens.
        assertNull(((ListView) reverse.findViewById(R.id.reachlistMessages)).getAdapter());
    }

    @Test
    public void downlineListShowsMembersWithBalances() throws Exception {
        MainActivity main = signIn();
        DownlineActivity downline = openFromMenu(main, DownlineActivity.class);
        ListView list = (ListView) downline.findViewById(R.id.down_list);
        // The signed-in member has two downline members; row 1 is R202.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("R202", text(row, R.id.txtID));
        assertEquals("Sita Devi", text(row, R.id.txtName));
        // Balances in this list show one decimal, unlike the two-decimal amounts elsewhere.
        assertEquals("50.0", text(row, R.id.txtBalance));
    }

    @Test
    public void emptyDownlineSaysNoData() throws Exception {
        MainActivity main = signIn("ravi", "Ravi@123");
        openFromMenu(main, DownlineActivity.class);
        // This second account has no downline, so the screen shows a toast instead of a list.
        assertEquals(MessageClass.DATA_NOT_AVAILABLE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newUserJoinsTheDownline() throws Exception {
        MainActivity main = signIn();
        AddNewUserActivity add = openFromMenu(main, AddNewUserActivity.class);
        type(add, R.id.edt_name, "Meena Patil");
        type(add, R.id.edt_address, "Kothrud, Pune");
        type(add, R.id.edt_mobileno, "98000");
        click(add, R.id.btnAdd);
        // A five-digit number is refused on the mobile field.
        assertEquals(MessageClass.ENTER_MOBILE_NUMBER, error(add, R.id.edt_mobileno));
        type(add, R.id.edt_mobileno, "9800000303");
        type(add, R.id.edt_pin, "3303");
        click(add, R.id.btnAdd);
        settle();
        assertEquals(MessageClass.activationRequestAccepted, alertText());
        // An accepted activation clears the form.
        assertEquals("", text(add, R.id.edt_name));

        DownlineActivity downline = openFromMenu(main, DownlineActivity.class);
        ListView list = (ListView) downline.findViewById(R.id.down_list);
        // The new member is listed third, after the two existing members.
        assertEquals("Meena Patil", text(list.getAdapter().getView(2, null, list), R.id.txtName));
    }

    @Test
    public void failedActivationSaysNotAccepted() throws Exception {
        MainActivity main = signIn();
        AddNewUserActivity add = openFromMenu(main, AddNewUserActivity.class);
        type(add, R.id.edt_name, "Meena Patil");
        type(add, R.id.edt_address, "Kothrud, Pune");
        type(add, R.id.edt_mobileno, "9800000303");
        type(add, R.id.edt_pin, "3303");
        stub.breakWith(500, "");
        click(add, R.id.btnAdd);
        settle();
        assertEquals(MessageClass.activationRequestNotAccepted, alertText());
        // A failed activation keeps what was typed.
        assertEquals("Meena Patil", text(add, R.id.edt_name));
    }
}
