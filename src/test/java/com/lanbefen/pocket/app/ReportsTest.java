/*
 * Checks the report, statement and search screens against what a known day of trading leaves on
 * the server. signInAndTrade makes that day by reusing the recharge and transfer helpers: one
 * accepted 10 recharge, one refused 9000 booking and one 100 transfer to R201, which leaves
 * 4890.00. The report tests pick dates through the screen's date picker and read list rows
 * straight from each adapter. Other tests switch the stub to a failing reply and wait for the
 * alert or toast that must follow. Row counts, orders and amounts asserted here all follow from
 * that one trading day.
 */
package com.lanbefen.pocket.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.lanbefen.pocket.app.balanceTransfer.BalanceTransferActivity;
import com.lanbefen.pocket.app.balanceTransferReport.BalanceTransferReportActivity;
import com.lanbefen.pocket.app.dayReport.DayReportActivity;
import com.lanbefen.pocket.app.last10Report.Last10ReportActivity;
import com.lanbefen.pocket.app.purchaseReport.PurchaseReportActivity;
import com.lanbefen.pocket.app.recharge.recharge.PrepaidFragment;
import com.lanbefen.pocket.app.searchNumber.SearchNumberActivity;
import com.lanbefen.pocket.app.statmentReport.StatementReportActivity;
import com.lanbefen.pocket.app.ticketReport.TicketReportActivity;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReportsTest extends AppTestBase {

    /**
     * Formatted once, with the pattern the report rows use for dates, so date fields can be
     * compared to today.
     */
    static final String TODAY = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

    /** Signs in, then sells a prepaid recharge, has a DTH booking refused and transfers to R201. */
    static MainActivity signInAndTrade() throws Exception {
        // Sells a prepaid recharge of 10, leaving 4990.00.
        MainActivity main = signIn();
        RechargeTest.confirmAndClose(RechargeTest.fill(RechargeTest.page(main, 0, PrepaidFragment.class), 1, "9876543210", "10"));
        // 9000 is above the balance, so the booking is refused and changes nothing, yet it still
        // shows up in the reports as a FAIL row.
        RechargeTest.confirmAndClose(RechargeTest.fillBooking(main, "9000"));
        BalanceTransferActivity transfer = openFromMenu(main, BalanceTransferActivity.class);
        TransferTest.pickMember(transfer, "R201");
        // Amount 100 with 0 percent moves exactly 100, leaving 5000 − 10 − 100 = 4890.00.
        TransferTest.fill(transfer, "100", "0", "1234");
        click(transfer, R.id.btn_transfer);
        // Settled so the transfer's answer is in before any report is opened.
        settle();
        return main;
    }

    /** Picks the day daysBack days before today in the date field's picker. */
    static void pickDate(Activity screen, int daysBack) throws Exception {
        click(screen, R.id.edtdate);
        // The date field opens a DatePickerDialog, and it must be the latest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls across month and year ends, so on the 1st a daysBack of 1 lands on
        // the last day of the previous month.
        day.add(Calendar.DAY_OF_MONTH, -daysBack);
        // Calendar.MONTH and the picker's month are both zero-based, so the value is passed
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button writes the chosen date into the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    static View row(Activity screen, int listId, int position) {
        ListView list = (ListView) screen.findViewById(listId);
        // Builds row view position with no view to recycle, so the row can be read whether or not
        // the list has been laid out.
        return list.getAdapter().getView(position, null, list);
    }

    static int rows(Activity screen, int listId) {
        ListView list = (ListView) screen.findViewById(listId);
        // A list that never got an adapter counts as zero rows, which lets tests check that
        // nothing was listed.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    static void show(Activity screen, int button) throws Exception {
        // Settled after the click so the screen's request and its answer have run before the next
        // assertion.
        click(screen, button);
        settle();
    }

    /** Waits for an alert of Common.show, then closes it with OK and returns its message. */
    static String closeAlert() throws Exception {
        // A ProgressDialog is also an AlertDialog, so the wait skips a still-shown progress dialog
        // and holds out for the real alert.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // This alert's close button is the negative one.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // The shadow still holds the message after the dialog is closed.
        return shadowOf(alert).getMessage().toString();
    }

    static void waitForNetworkErrorToast() throws Exception {
        // Waits rather than checks once, since the toast comes only after the request has failed.
        waitFor(() -> MessageClass.NETWORK_CONNECTION_ERROR.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Shows with the stand-in failing: the screen must tell of the network error. */
    static void showNetworkError(Activity screen, int button) throws Exception {
        // Clearing toasts first keeps an earlier network-error toast from ending the wait at once.
        ShadowToast.reset();
        show(screen, button);
        waitForNetworkErrorToast();
    }

    @Test
    public void balanceTransferReportListsTransfersOfTheDay() throws Exception {
        MainActivity main = signInAndTrade();
        BalanceTransferReportActivity report = openFromMenu(main, BalanceTransferReportActivity.class);
        show(report, R.id.btnshow);
        // With no type chosen, the screen stops with a toast before checking the date.
        assertEquals(MessageClass.SELECT_TYPE, ShadowToast.getTextOfLatestToast());
        ((Spinner) report.findViewById(R.id.sp_type)).setSelection(2);
        // Settled so the spinner's selection is seen by the screen before the next press.
        settle();
        show(report, R.id.btnshow);
        // With a type but no date, the date field carries the error.
        assertEquals(MessageClass.SELECT_DATE, error(report, R.id.edtdate));

        pickDate(report, 0);
        show(report, R.id.btnshow);
        // Type 2 for today lists only the single transfer.
        assertEquals(1, rows(report, R.id.list_lastfive));
        View transfer = row(report, R.id.list_lastfive, 0);
        assertEquals("R201", text(transfer, R.id.txtreciver));
        assertEquals("100.00", text(transfer, R.id.txtdebit));
        // The credit column holds the sender's balance after the transfer: 4990 − 100 = 4890.00.
        assertEquals("4890.00", text(transfer, R.id.txtcredit));

        ((Spinner) report.findViewById(R.id.sp_type)).setSelection(1);
        // Type 1 has nothing for today, so the screen alerts instead of listing.
        settle();
        show(report, R.id.btnshow);
        assertEquals(MessageClass.DATA_NOT_AVAILABLE, alertText());
    }

    @Test
    public void statementReportListsTheDaysRows() throws Exception {
        MainActivity main = signInAndTrade();
        StatementReportActivity report = openFromMenu(main, StatementReportActivity.class);
        show(report, R.id.btnshow);
        assertEquals(MessageClass.SELECT_DATE, error(report, R.id.edtdate));
        pickDate(report, 0);
        show(report, R.id.btnshow);
        // All three trades of the day: the recharge at position 0, the refused booking, and the
        // transfer at position 2.
        assertEquals(3, rows(report, R.id.list_lastfive));
        View recharge = row(report, R.id.list_lastfive, 0);
        assertEquals("Airtel", text(recharge, R.id.txtOperator));
        assertEquals("9876543210", text(recharge, R.id.txtMobile));
        assertEquals("10.00", text(recharge, R.id.txtAmount));
        // For the transfer row, the mobile column holds the receiving member's ID.
        assertEquals("R201", text(row(report, R.id.list_lastfive, 2), R.id.txtMobile));

        // Yesterday has no trades, so the screen alerts.
        pickDate(report, 1);
        show(report, R.id.btnshow);
        assertEquals(MessageClass.DATA_NOT_AVAILABLE, alertText());
    }

    @Test
    public void dayReportCountsSuccessAndFail() throws Exception {
        MainActivity main = signInAndTrade();
        DayReportActivity report = openFromMenu(main, DayReportActivity.class);
        show(report, R.id.btnshow);
        assertEquals(MessageClass.SELECT_DATE, error(report, R.id.edtdate));
        pickDate(report, 0);
        show(report, R.id.btnshow);
        // Two rows for the recharge and the booking; the transfer is not counted here.
        assertEquals(2, rows(report, R.id.list_lastfive));
        // One SUCCESS and one FAIL, matching the accepted recharge and the refused booking.
        assertEquals("1", text(report, R.id.txtSuccess));
        assertEquals("1", text(report, R.id.txtFail));
        View recharge = row(report, R.id.list_lastfive, 1);
        assertEquals("9876543210", text(recharge, R.id.txtmobno));
        // This screen shows the amount without decimals, unlike the other reports.
        assertEquals("10", text(recharge, R.id.txtamount));
        assertEquals(TODAY, text(recharge, R.id.txtdate));

        pickDate(report, 1);
        show(report, R.id.btnshow);
        assertEquals(MessageClass.DATA_NOT_AVAILABLE, alertText());
    }

    @Test
    public void last10ReportListsTheRecharges() throws Exception {
        MainActivity main = signInAndTrade();
        Last10ReportActivity report = openFromMenu(main, Last10ReportActivity.class);
        // Opening the screen loads it without a button; success and fail counts are read from its
        // header.
        assertEquals(2, rows(report, R.id.list_lastten));
        assertEquals("1", text(report, R.id.txtSuccess));
        assertEquals("1", text(report, R.id.txtFail));
        // The newest attempt, the refused booking, comes first.
        assertEquals("FAIL", text(row(report, R.id.list_lastten, 0), R.id.imgsuccess));
        // The accepted recharge carries the stub's transaction ID.
        assertEquals("Tx.ID:1001", text(row(report, R.id.list_lastten, 1), R.id.txttransid));
    }

    @Test
    public void purchaseReportFiltersByTypeAndDays() throws Exception {
        MainActivity main = signInAndTrade();
        PurchaseReportActivity report = openFromMenu(main, PurchaseReportActivity.class);
        Spinner type = (Spinner) report.findViewById(R.id.sp_type);
        show(report, R.id.btn_Show);
        // Type is checked first, then days, each with its own toast.
        assertEquals(MessageClass.SELECT_TYPE, ShadowToast.getTextOfLatestToast());
        type.setSelection(1);
        settle();
        show(report, R.id.btn_Show);
        assertEquals(MessageClass.SELECT_DAYS, ShadowToast.getTextOfLatestToast());
        ((Spinner) report.findViewById(R.id.sp_days)).setSelection(1);
        settle();
        show(report, R.id.btn_Show);
        // Type 1 over day range 1 gives two rows; row 1 is the 100 transfer dated today.
        assertEquals(2, rows(report, R.id.list_lastfive));
        assertEquals("100.00", text(row(report, R.id.list_lastfive, 1), R.id.txtdebit));
        assertEquals(TODAY, text(row(report, R.id.list_lastfive, 1), R.id.txtdate));

        type.setSelection(3);
        settle();
        show(report, R.id.btn_Show);
        // Type 3 keeps a single row of the day's trades.
        assertEquals(1, rows(report, R.id.list_lastfive));

        type.setSelection(4);
        settle();
        show(report, R.id.btn_Show);
        // Type 4 has none, so the screen alerts.
        assertEquals(MessageClass.DATA_NOT_AVAILABLE, alertText());
    }

    @Test
    public void ticketReportListsTheMembersTickets() throws Exception {
        MainActivity main = signIn();
        TicketReportActivity report = openFromMenu(main, TicketReportActivity.class);
        // Opening the screen loads the signed-in member's tickets; the first one is an open ticket
        // for 9822001122.
        assertEquals(2, rows(report, R.id.list_lastten));
        View ticket = row(report, R.id.list_lastten, 0);
        assertEquals("OPEN", text(ticket, R.id.txtstatus));
        assertEquals("9822001122", text(ticket, R.id.txtmob));
    }

    @Test
    public void searchNumberListsThatNumbersRecharges() throws Exception {
        MainActivity main = signInAndTrade();
        SearchNumberActivity search = openFromMenu(main, SearchNumberActivity.class);
        show(search, R.id.btnsearch);
        // An empty number is refused on the field itself.
        assertEquals(MessageClass.ENTER_NUMBER, error(search, R.id.edt_mobileno));
        type(search, R.id.edt_mobileno, "9876543210");
        show(search, R.id.btnsearch);
        // Only the accepted recharge went to this number, so one row, one success and no fail.
        assertEquals(1, rows(search, R.id.list_lastfive));
        assertEquals("1", text(search, R.id.txtSuccess));
        assertEquals("0", text(search, R.id.txtFail));
        type(search, R.id.edt_mobileno, "9000000000");
        show(search, R.id.btnsearch);
        // A number with no recharges alerts instead of listing.
        assertEquals(MessageClass.DATA_NOT_AVAILABLE, alertText());
    }

    @Test
    public void statementReportAlertsWithoutRowsWhenNothingIsFoundOrTheAnswerIsBroken() throws Exception {
        StatementReportActivity report = openFromMenu(signIn(), StatementReportActivity.class);
        pickDate(report, 0);
        show(report, R.id.btnshow);
        // A fresh sign-in has no trades, so the screen alerts and no adapter is ever set.
        assertEquals(MessageClass.DATA_NOT_AVAILABLE, closeAlert());
        assertEquals(0, rows(report, R.id.list_lastfive));
        // An HTML body with status 200 must end the same way as an empty result.
        stub.breakWith(200, "<html>Server Error</html>");
        show(report, R.id.btnshow);
        assertEquals(MessageClass.DATA_NOT_AVAILABLE, closeAlert());
    }

    @Test
    public void dayReportClosesTheWaitAndAlertsWhenTheRequestFails() throws Exception {
        DayReportActivity report = openFromMenu(signIn(), DayReportActivity.class);
        pickDate(report, 0);
        stub.breakWith(500, "");
        show(report, R.id.btnshow);
        // Both a 500 reply and an unreadable 200 reply end in the no-data alert.
        assertEquals(MessageClass.DATA_NOT_AVAILABLE, closeAlert());
        stub.breakWith(200, "<html>Server Error</html>");
        show(report, R.id.btnshow);
        assertEquals(MessageClass.DATA_NOT_AVAILABLE, closeAlert());
        // Every shown dialog is checked, so no progress dialog may stay open after either failure.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }

    @Test
    public void reportsAndSearchTellOfTheNetworkErrorWhenTheRequestFails() throws Exception {
        MainActivity main = signIn();
        BalanceTransferReportActivity transfers = openFromMenu(main, BalanceTransferReportActivity.class);
        ((Spinner) transfers.findViewById(R.id.sp_type)).setSelection(2);
        // Each form is made valid before the stub is broken, so only the later requests see the
        // failure.
        pickDate(transfers, 0);
        PurchaseReportActivity purchases = openFromMenu(main, PurchaseReportActivity.class);
        ((Spinner) purchases.findViewById(R.id.sp_type)).setSelection(1);
        ((Spinner) purchases.findViewById(R.id.sp_days)).setSelection(1);
        SearchNumberActivity search = openFromMenu(main, SearchNumberActivity.class);
        type(search, R.id.edt_mobileno, "9876543210");
        // Settled so all three screens have taken their selections and typed input.
        settle();

        // From here every request gets a 500 reply with an empty body.
        stub.breakWith(500, "");
        showNetworkError(transfers, R.id.btnshow);
        showNetworkError(purchases, R.id.btn_Show);
        showNetworkError(search, R.id.btnsearch);
        ShadowToast.reset();
        // This screen sends its request on opening, so opening it is the trigger.
        openFromMenu(main, Last10ReportActivity.class);
        waitForNetworkErrorToast();

        stub.breakWith(200, "<html>Server Error</html>");
        ShadowToast.reset();
        openFromMenu(main, Last10ReportActivity.class);
        // An unreadable 200 reply is also reported as a network error on this screen.
        waitForNetworkErrorToast();
    }

    @Test
    public void ticketReportSaysDataNotAvailableWhenTheMemberHasNoTickets() throws Exception {
        // This second account has no tickets, so opening the screen alerts at once.
        openFromMenu(signIn("ravi", "Ravi@123"), TicketReportActivity.class);
        assertEquals(MessageClass.DATA_NOT_AVAILABLE, closeAlert());
    }
}
