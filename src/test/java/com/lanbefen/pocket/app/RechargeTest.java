/*
 * Drives the recharge pages of the main screen end to end through the sign-in, dialog and settle
 * helpers of AppTestBase, and reads results back from the screen and from the stub's balances.
 * page selects a pager tab and finds its fragment, and fill or fillBooking types a form. confirm
 * and confirmAndClose then walk the confirmation and result dialogs. sell chains these for the
 * four single-form pages. The remaining tests cover input checks, the phone-book pick, refused and
 * failed calls, the balance-check presenter and leaving a page before its answer arrives. The
 * balance assertions all start from the 5000.00 that the signed-in account holds.
 */
package com.lanbefen.pocket.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.lanbefen.pocket.app.adapter.Report;
import com.lanbefen.pocket.app.chekAvailableBalance.IAvailableBalancePresenter;
import com.lanbefen.pocket.app.json.GetBalancePojo;
import com.lanbefen.pocket.app.recharge.LoadBalanceCheckModel;
import com.lanbefen.pocket.app.recharge.recharge.DTHBookingFragment;
import com.lanbefen.pocket.app.recharge.recharge.DTHFragment;
import com.lanbefen.pocket.app.recharge.recharge.ElecticityFragment;
import com.lanbefen.pocket.app.recharge.recharge.PostpaidFragment;
import com.lanbefen.pocket.app.recharge.recharge.PrepaidFragment;
import com.lanbefen.pocket.app.util.AllMessages;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

public class RechargeTest extends AppTestBase {

    /**
     * Text of the result dialog for every accepted sale; refused cases compare against their own
     * literal messages instead.
     */
    static final String ACCEPTED = "Recharge request accepted.";

    /** Shows page index of the main screen and returns its fragment. */
    static <T extends Fragment> T page(MainActivity main, int index, Class<T> type) throws Exception {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(index);
        // The pager attaches the chosen page's fragment during the settle, so the fragment search
        // below only works after it.
        settle();
        // The fragment manager holds neighbouring pages too, so the match is by class, and the
        // first instance found is returned.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Failing with an AssertionError makes the test report the missing page instead of
        // continuing with null.
        throw new AssertionError(type + " not shown");
    }

    /**
     * Every call sets all three fields, so each call replaces what an earlier call typed; the
     * prepaid checks show that spinner position 0 stands for no operator chosen. The page's root
     * view is returned so callers can press its buttons.
     */
    static View fill(Fragment page, int operator, String number, String amount) {
        View view = page.getView();
        ((Spinner) view.findViewById(R.id.spOperator)).setSelection(operator);
        ((EditText) view.findViewById(R.id.editNumber)).setText(number);
        ((EditText) view.findViewById(R.id.editAmonut)).setText(amount);
        return view;
    }

    /** Presses recharge, confirms, and closes the result dialog; returns its text. */
    static String confirmAndClose(View form) throws Exception {
        // The first dialog after the recharge press is the confirmation; its btn_dialog sends the
        // request.
        form.findViewById(R.id.btnRecharge).performClick();
        latestDialog().findViewById(R.id.btn_dialog).performClick();
        settle();
        // Advancing the main looper by ten seconds of clock time lets delayed main-thread work run
        // before the result dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The text is read while the result dialog is still the latest one; closing it first could
        // leave another dialog as the latest.
        String result = dialogText();
        latestDialog().findViewById(R.id.btn_dialog).performClick();
        settle();
        return result;
    }

    /**
     * Reads the newest sale of the page's list; the assertions expect the latest attempt, accepted
     * or refused, at position 0.
     */
    static String firstRow(View form) {
        ListView list = (ListView) form.findViewById(R.id.reachlistMessages);
        // getOperatorName holds the whole row line, for example operator, number, amount with two
        // decimals and the SUCCESS or FAIL word.
        return ((Report) list.getAdapter().getItem(0)).getOperatorName();
    }

    /** Sells a recharge on a page of the main screen; checks the answer, the balance and the new row. */
    static void sell(int index, Class<? extends Fragment> type, int operator, String number, String amount,
                     String balance, String row) throws Exception {
        MainActivity main = signIn();
        View form = fill(page(main, index, type), operator, number, amount);
        assertEquals(ACCEPTED, confirmAndClose(form));
        // The balance expected is 5000.00 minus the sale, for example 5000 − 10 = 4990.00 for the
        // prepaid case.
        assertEquals(AllMessages.currentBalance + balance, text(main, R.id.txtBalance));
        assertEquals(row, firstRow(form));
    }

    @Test
    public void prepaidRechargeTakesBalanceAndListsTheRow() throws Exception {
        // Pager positions used here are 0 prepaid, 1 postpaid, 2 DTH, 3 DTH booking and 4
        // electricity.
        sell(0, PrepaidFragment.class, 1, "9876543210", "10", "4990.00", "Airtel 9876543210 Rs.10.00 SUCCESS");
    }

    @Test
    public void postpaidRecharge() throws Exception {
        sell(1, PostpaidFragment.class, 2, "9876500011", "100", "4900.00", "Airtel Postpaid 9876500011 Rs.100.00 SUCCESS");
    }

    @Test
    public void dthRecharge() throws Exception {
        sell(2, DTHFragment.class, 2, "1122334455", "220", "4780.00", "Tata Sky 1122334455 Rs.220.00 SUCCESS");
    }

    @Test
    public void electricityBill() throws Exception {
        // Position 4 is skipped to from 2 because position 3 is the booking page, which has its
        // own form and fillBooking.
        sell(4, ElecticityFragment.class, 1, "4455667788", "500", "4500.00", "PSPCL Electricity 4455667788 Rs.500.00 SUCCESS");
    }

    /**
     * The booking page has three spinners and three text fields; the spinner positions 5, 1 and 1
     * are the ones the Tata Sky rows below expect.
     */
    static View fillBooking(MainActivity main, String amount) throws Exception {
        View form = page(main, 3, DTHBookingFragment.class).getView();
        ((Spinner) form.findViewById(R.id.spDTHOperator)).setSelection(5);
        ((Spinner) form.findViewById(R.id.spType)).setSelection(1);
        ((Spinner) form.findViewById(R.id.spMonth)).setSelection(1);
        ((EditText) form.findViewById(R.id.editConsName)).setText("Anil Sharma");
        ((EditText) form.findViewById(R.id.editNo)).setText("1122334455");
        ((EditText) form.findViewById(R.id.editAmonut)).setText(amount);
        // Settled after typing so spinner selections and text watchers have run before a button is
        // pressed.
        settle();
        return form;
    }

    @Test
    public void dthBooking() throws Exception {
        MainActivity main = signIn();
        View form = fillBooking(main, "340");
        assertEquals(ACCEPTED, confirmAndClose(form));
        // 5000 − 340 = 4660.00 left after the booking.
        assertEquals(AllMessages.currentBalance + "4660.00", text(main, R.id.txtBalance));
        assertEquals("Tata Sky 1122334455 Rs.340.00 SUCCESS", firstRow(form));
    }

    @Test
    public void dthBookingAboveTheBalanceIsRefused() throws Exception {
        MainActivity main = signIn();
        View form = fillBooking(main, "9000");
        // 9000 is above the 5000.00 balance, so the booking is refused with the server's reason.
        assertEquals("Your current balance is lower than recharge amount.", confirmAndClose(form));
        // A refused booking leaves the balance untouched but still adds a FAIL row to the page's
        // list.
        assertEquals(AllMessages.currentBalance + "5000.00", text(main, R.id.txtBalance));
        assertEquals("Tata Sky 1122334455 Rs.9000.00 FAIL", firstRow(form));
    }

    @Test
    public void prepaidChecksNumberAmountOperatorAndBalance() throws Exception {
        MainActivity main = signIn();
        PrepaidFragment prepaid = page(main, 0, PrepaidFragment.class);
        // A five-digit number fails the number check before the amount or the operator is looked
        // at.
        fill(prepaid, 1, "98765", "10").findViewById(R.id.btnRecharge).performClick();
        assertEquals(String.format(AllMessages.pleaseEnter, "mobile number"), alertText());
        fill(prepaid, 1, "9876543210", "").findViewById(R.id.btnRecharge).performClick();
        assertEquals(String.format(AllMessages.pleaseEnter, "amount"), alertText());
        // Operator position 0 with otherwise valid input is refused as no operator chosen.
        fill(prepaid, 0, "9876543210", "10").findViewById(R.id.btnRecharge).performClick();
        assertEquals("Please select operator", alertText());
        // A lone decimal point counts as no amount.
        fill(prepaid, 1, "9876543210", ".").findViewById(R.id.btnRecharge).performClick();
        assertEquals(String.format(AllMessages.pleaseEnter, "amount"), alertText());
        // 5000.5 is just over the 5000.00 balance, so the page refuses on its own with the
        // low-balance message.
        fill(prepaid, 1, "9876543210", "5000.5").findViewById(R.id.btnRecharge).performClick();
        assertEquals(AllMessages.lowBalanceMessage, dialogText());
        settle();
        // The stub's balance is still 5000, so the refused amount never reached the server.
        assertEquals(5000.0, stub.balanceOf("D100"), 0);
    }

    @Test
    public void numberFromThePhoneBookKeepsTheLastTenDigits() throws Exception {
        MainActivity main = signIn();
        View form = page(main, 0, PrepaidFragment.class).getView();
        form.findViewById(R.id.phnbook).performClick();
        // Pressing the phone-book button starts an ACTION_PICK activity for a result; its intent
        // is captured to answer it below.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The cursor answers every column lookup with index 0 and every read with a formatted
        // number, so the page's parsing alone decides the result.
        shadowOf(main.getContentResolver()).setCursor(new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                // Its digits are 919876543210; keeping the last ten gives 9876543210, dropping the
                // country code and the punctuation.
                return "+91 (98765) 432-10";
            }
        });
        // Delivers the contact row URI back with RESULT_OK, as a user's pick would.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/7")));
        assertEquals("9876543210", text(form, R.id.editNumber));
    }

    /** Presses recharge and confirms, and lets the answer come back. */
    static void confirm(View form) throws Exception {
        // Unlike confirmAndClose, there is no ten-second idle and no dialog is closed, so callers
        // see what shows right after the answer.
        form.findViewById(R.id.btnRecharge).performClick();
        latestDialog().findViewById(R.id.btn_dialog).performClick();
        settle();
    }

    @Test
    public void refusedRechargeShowsItsReasonAtOnceAndKeepsTheForm() throws Exception {
        MainActivity main = signIn();
        View form = fill(page(main, 0, PrepaidFragment.class), 1, "9876543210", "0");
        confirm(form);
        // An amount of 0 is refused by the server rather than the page, and the reason shows after
        // a plain settle.
        assertEquals("Invalid amount or number", dialogText());
        // A refused sale keeps the typed number in the form.
        assertEquals("9876543210", text(form, R.id.editNumber));
        View booking = fillBooking(main, "9000");
        confirm(booking);
        assertEquals("Your current balance is lower than recharge amount.", dialogText());
        assertEquals("Anil Sharma", text(booking, R.id.editConsName));
    }

    @Test
    public void failedRechargeCallShowsTheNetworkError() throws Exception {
        MainActivity main = signIn();
        View form = fill(page(main, 0, PrepaidFragment.class), 1, "9876543210", "10");
        // The broken reply stays in effect for both calls below, recharge and booking alike.
        stub.breakWith(500, "");
        assertEquals(MessageClass.NETWORK_CONNECTION_ERROR, confirmAndClose(form));
        assertEquals(MessageClass.NETWORK_CONNECTION_ERROR, confirmAndClose(fillBooking(main, "340")));
    }

    @Test
    public void balanceCheckTellsItsPresenterOfAFailedCall() throws Exception {
        signIn();
        // Final, so the anonymous presenter can append to it; the appended words record which
        // callback ran, in order.
        final StringBuilder outcome = new StringBuilder();
        IAvailableBalancePresenter delegate = new IAvailableBalancePresenter() {
            public void getAvailableBalance() {
            }

            public void getLoadBalance(GetBalancePojo balance) {
                outcome.append("balance ");
            }

            public void getBalanceError(GetBalancePojo balance) {
                outcome.append("error ");
            }

            public void dismissPDialog() {
            }
        };
        // Two failing rounds: status 500 with an empty body, and status 200 with an HTML body that
        // is not the expected answer.
        for (String body : new String[] {"", "<html>Server Error</html>"}) {
            stub.breakWith(body.isEmpty() ? 500 : 200, body);
            // A fresh model for each round, sharing the one recording presenter.
            LoadBalanceCheckModel model = new LoadBalanceCheckModel();
            model.delegate = delegate;
            model.execute();
            settle();
        }
        // Both rounds must end in getBalanceError and never in getLoadBalance.
        assertEquals("error error ", outcome.toString());
    }

    @Test
    public void dthRechargeBeforeTheBalanceCameIsRefused() throws Exception {
        MainActivity main = signIn();
        // With the stub broken right after sign-in, the DTH page refuses with the low-balance
        // message at once, with no confirmation step.
        stub.breakWith(500, "");
        fill(page(main, 2, DTHFragment.class), 2, "1122334455", "220").findViewById(R.id.btnRecharge).performClick();
        assertEquals(AllMessages.lowBalanceMessage, dialogText());
    }

    @Test
    public void leavingBeforeTheResultShowsIsQuiet() throws Exception {
        // pages, indexes and operators are parallel arrays, so entry i of each must describe the
        // same page.
        List<Class<? extends Fragment>> pages = Arrays.asList(PrepaidFragment.class, PostpaidFragment.class,
                DTHFragment.class, ElecticityFragment.class);
        int[] indexes = {0, 1, 2, 4};
        int[] operators = {1, 2, 2, 1};
        for (int i = 0; i < indexes.length; i++) {
            MainActivity main = signIn();
            Fragment page = page(main, indexes[i], pages.get(i));
            confirm(fill(page, operators[i], "9876543210", "10"));
            // Dialogs shown so far, counted after the request was confirmed but before its answer
            // was shown.
            int shown = ShadowDialog.getShownDialogs().size();
            // commitNow removes the page at once, before the answer's delayed work runs.
            main.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // No dialog may appear once the page is gone, so the count is unchanged after ten
            // seconds of looper time.
            assertEquals(shown, ShadowDialog.getShownDialogs().size());
        }
    }
}
