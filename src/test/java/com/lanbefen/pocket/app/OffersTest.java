/*
 * Tests the pick-and-return flows of the recharge pages. A button on a page starts a screen for a
 * result (R-offer or browse plans), a row is picked, and the test hands the result back through
 * receiveResult; the amount field is then checked. openForResult and returnResult must be used as
 * a pair with the same request intent. The file also covers the DTH customer-info dialog,
 * including the case with no records, and the checks that run before an offer request is sent.
 */
package com.lanbefen.pocket.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.lanbefen.pocket.app.browsPlan.BrowsePlansActivity;
import com.lanbefen.pocket.app.getOffer.RofferActivity;
import com.lanbefen.pocket.app.recharge.recharge.DTHFragment;
import com.lanbefen.pocket.app.recharge.recharge.PrepaidFragment;
import com.lanbefen.pocket.app.util.AllMessages;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class OffersTest extends AppTestBase {

    /** Opens the screen that a page started for a result, with the intent the page sent. */
    static <T extends Activity> T openForResult(MainActivity main, Class<T> screen, Intent[] request) throws Exception {
        // This consumes the pending start, so each open needs its own click first.
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        // The array acts as an out parameter, so the caller can pass the same request intent to
        // returnResult.
        request[0] = next.intent;
        T activity = Robolectric.buildActivity(screen, next.intent).setup().get();
        settle();
        return activity;
    }

    /** Hands the result of a finished screen back to the page that asked for it. */
    static void returnResult(MainActivity main, Intent request, Activity screen) throws Exception {
        // Picking a row must finish the screen; otherwise there is no result to return.
        assertEquals(true, screen.isFinishing());
        // Delivers the screen's result code and data to the main activity's onActivityResult for
        // the request that matches this intent.
        shadowOf(main).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** The rows of the plans page shown under tab index. */
    static ListView plansTab(BrowsePlansActivity plans, int index) throws Exception {
        ((ViewPager) plans.findViewById(R.id.viewpager)).setCurrentItem(index);
        settle();
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". The page
        // exists only after the pager has built it, which is why setCurrentItem and settle run
        // first.
        Fragment tab = plans.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index);
        return (ListView) tab.getView().findViewById(R.id.listView);
    }

    static View row(ListView list, int position) {
        // This builds a new row from the adapter with no view to reuse, not the one on screen;
        // clicks on it still run its listeners.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void rOfferAmountComesBackToThePrepaidForm() throws Exception {
        MainActivity main = signIn();
        View form = RechargeTest.fill(RechargeTest.page(main, 0, PrepaidFragment.class), 1, "9876543210", "");
        form.findViewById(R.id.btnRoffer).performClick();
        settle();
        Intent[] request = new Intent[1];
        RofferActivity offers = openForResult(main, RofferActivity.class, request);
        RecyclerView list = (RecyclerView) offers.findViewById(R.id.listView);
        // The stub returns three offers; the row at position 1 carries 179.
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtsetOperator).performClick();
        returnResult(main, request[0], offers);
        assertEquals("179", text(form, R.id.editAmonut));
    }

    @Test
    public void mobilePlanAmountComesBackToThePrepaidForm() throws Exception {
        MainActivity main = signIn();
        View form = RechargeTest.fill(RechargeTest.page(main, 0, PrepaidFragment.class), 1, "", "");
        form.findViewById(R.id.btnBrosePlan).performClick();
        settle();
        Intent[] request = new Intent[1];
        BrowsePlansActivity plans = openForResult(main, BrowsePlansActivity.class, request);
        // The first tab holds two plans, and the row at position 1 of tab 3 carries 401.
        assertEquals(2, plansTab(plans, 0).getAdapter().getCount());
        ListView threeG = plansTab(plans, 3);
        assertEquals("50 GB data", text(row(threeG, 0), R.id.txtDiscription));
        row(threeG, 1).findViewById(R.id.txtset).performClick();
        returnResult(main, request[0], plans);
        assertEquals("401", text(form, R.id.editAmonut));
    }

    @Test
    public void dthPlanAmountsComeBackToTheDthForm() throws Exception {
        MainActivity main = signIn();
        View form = RechargeTest.fill(RechargeTest.page(main, 2, DTHFragment.class), 2, "", "");
        form.findViewById(R.id.btnDthPlan).performClick();
        settle();
        Intent[] request = new Intent[1];
        BrowsePlansActivity plans = openForResult(main, BrowsePlansActivity.class, request);
        row(plansTab(plans, 0), 1).findViewById(R.id.txtset).performClick();
        returnResult(main, request[0], plans);
        assertEquals("90", text(form, R.id.editAmonut));

        // A second round reuses the request array, and the Lay3M choice in tab 1 replaces the
        // amount with 640.
        form.findViewById(R.id.btnDthPlan).performClick();
        settle();
        plans = openForResult(main, BrowsePlansActivity.class, request);
        row(plansTab(plans, 1), 0).findViewById(R.id.Lay3M).performClick();
        returnResult(main, request[0], plans);
        assertEquals("640", text(form, R.id.editAmonut));
    }

    @Test
    public void dthCustomerInfoShowsTheCustomer() throws Exception {
        MainActivity main = signIn();
        View form = RechargeTest.fill(RechargeTest.page(main, 2, DTHFragment.class), 2, "1122334455", "");
        form.findViewById(R.id.btnCustInfo).performClick();
        settle();
        // The customer details are shown in the newest dialog, not on the form.
        View info = latestDialog().getWindow().getDecorView();
        assertEquals("Anil Sharma", text(info, R.id.txtCustomerName));
        assertEquals("Hindi Basic", text(info, R.id.txtPlanName));
        assertEquals("Active", text(info, R.id.txtStatus));
        assertEquals("25-12-2026", text(info, R.id.txtNextRechargeDate));
    }

    @Test
    public void offerRequestsCheckNumberAndOperatorAndShowRefusals() throws Exception {
        MainActivity main = signIn();
        PrepaidFragment prepaid = RechargeTest.page(main, 0, PrepaidFragment.class);
        RechargeTest.fill(prepaid, 1, "98765", "").findViewById(R.id.btnRoffer).performClick();
        // A five-digit number is rejected before the operator is checked.
        assertEquals(String.format(AllMessages.pleaseEnter, "mobile number"), alertText());
        RechargeTest.fill(prepaid, 0, "9876543210", "").findViewById(R.id.btnRoffer).performClick();
        // With a valid number and 0 as the second argument, the operator check fails instead.
        assertEquals("Please select operator", alertText());
        RechargeTest.fill(prepaid, 2, "9876543210", "").findViewById(R.id.btnRoffer).performClick();
        // Here the request goes out; the stub refuses it for Idea, and the reason is shown in the
        // recharge dialog.
        settle();
        assertEquals("No record found for Idea", dialogText());
    }

    @Test
    public void dthCustomerInfoWithoutRecordsSaysSo() throws Exception {
        DTHFragment dth = RechargeTest.page(signIn(), 2, DTHFragment.class);
        // Calling customerInfo directly covers both a reply without records and an empty records
        // list, and each one shows the no-data message.
        dth.customerInfo("{}");
        assertEquals(AllMessages.dataNot, dialogText());
        dth.customerInfo("{\"records\":[]}");
        assertEquals(AllMessages.dataNot, dialogText());
    }
}
