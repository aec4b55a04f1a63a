/*
 * Signs in and checks the main screen: the balance, the notification text and the first page, that
 * each menu item opens its screen, that tabs and pages stay in step, and that logout asks for
 * confirmation before returning to sign-in.
 */
package com.lanbefen.pocket.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TabHost;

import com.lanbefen.pocket.app.login.LoginActivity;
import com.lanbefen.pocket.app.recharge.recharge.PrepaidFragment;
import com.lanbefen.pocket.app.util.AllMessages;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainScreenTest extends AppTestBase {

    @Test
    public void mainScreenShowsBalanceNotificationAndOpensEveryScreen() throws Exception {
        MainActivity main = signIn();
        assertEquals(AllMessages.currentBalance + "5000.00", text(main, R.id.txtBalance));
        assertEquals("Recharge service for all operators is open 24x7", text(main, R.id.txtNotification));
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof PrepaidFragment);

        // Menu item ids are i + 1 in menuScreens order. Taking each started intent consumes it, so
        // every pass of the loop sees only its own click.
        for (int i = 0; i < main.menuScreens.length; i++) {
            shadowOf(main).clickMenuItem(i + 1);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(main.menuScreens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void tabsAndPagesFollowEachOther() throws Exception {
        MainActivity main = signIn();
        TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        ViewPager pages = (ViewPager) main.findViewById(R.id.viewpager);
        // Tab 3 moves the pager to item 3, and pager item 1 moves the tabs back to tab 1, so the
        // link works both ways.
        tabs.setCurrentTab(3);
        assertEquals(3, pages.getCurrentItem());
        pages.setCurrentItem(1);
        assertEquals(1, tabs.getCurrentTab());
    }

    @Test
    public void logoutAsksThenReturnsToSignIn() throws Exception {
        MainActivity main = signIn();
        // The id after the last screen item is logout.
        shadowOf(main).clickMenuItem(main.menuScreens.length + 1);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(new AllMessages().logoutConfirm, shadowOf(confirm).getMessage().toString());
        // Only the positive button signs out; settle lets the logout finish before follow checks
        // that sign-in was started and the main screen is finishing.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        follow(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }
}
