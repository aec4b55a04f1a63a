/*
 * Main screen after sign-in. onCreate starts the notification fetch with this activity as
 * delegate. It then builds a ViewPager of five recharge pages and a TabHost of five empty tabs,
 * and a listener on each keeps the two on the same index. The options menu is built from
 * menuTitles and routed through menuScreens by item id, with one extra id for logout.
 * refreshBalance and getShowNotification write into TextViews that onCreate looks up, so onCreate
 * must run first.
 */
package com.lanbefen.pocket.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TabHost;
import android.widget.TextView;

import com.lanbefen.pocket.app.addNotification.AddNotificationActivity;
import com.lanbefen.pocket.app.addNotification.IShowNotification;
import com.lanbefen.pocket.app.addNotification.ShowNotificationModel;
import com.lanbefen.pocket.app.addNotification.ShowNotificationPojo;
import com.lanbefen.pocket.app.balanceReverse.BalanceReverseActivity;
import com.lanbefen.pocket.app.balanceTransfer.BalanceTransferActivity;
import com.lanbefen.pocket.app.balanceTransferReport.BalanceTransferReportActivity;
import com.lanbefen.pocket.app.browsPlan.MyTabFactory;
import com.lanbefen.pocket.app.changePassword.ChangePasswordActivity;
import com.lanbefen.pocket.app.dayReport.DayReportActivity;
import com.lanbefen.pocket.app.downline.DownlineActivity;
import com.lanbefen.pocket.app.help.HelpActivity;
import com.lanbefen.pocket.app.json.Notification;
import com.lanbefen.pocket.app.last10Report.Last10ReportActivity;
import com.lanbefen.pocket.app.login.LoginActivity;
import com.lanbefen.pocket.app.purchaseReport.PurchaseReportActivity;
import com.lanbefen.pocket.app.recharge.recharge.DTHBookingFragment;
import com.lanbefen.pocket.app.recharge.recharge.DTHFragment;
import com.lanbefen.pocket.app.recharge.recharge.ElecticityFragment;
import com.lanbefen.pocket.app.recharge.recharge.PostpaidFragment;
import com.lanbefen.pocket.app.recharge.recharge.PrepaidFragment;
import com.lanbefen.pocket.app.searchNumber.SearchNumberActivity;
import com.lanbefen.pocket.app.statmentReport.StatementReportActivity;
import com.lanbefen.pocket.app.ticketReport.TicketReportActivity;
import com.lanbefen.pocket.app.userActivation.AddNewUserActivity;
import com.lanbefen.pocket.app.util.AllMessages;
import com.lanbefen.pocket.app.util.UserInformation;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

/**
 * Main screen after sign-in: the balance, the notifications, the five recharge pages under their
 * tabs, and a menu item for every other screen.
 */
public class MainActivity extends AppCompatActivity implements IShowNotification {

    TextView txtBalance, txtNotification;
    TabHost mTabHost;
    ViewPager mViewPager;

    /**
     * Index i here is tab i and must match case i in getItem, because tabs and pages are linked
     * only by index.
     */
    String[] pageTitles = {MessageClass.ACTIVITY_TITLE_Prepaid_RECHARGE, MessageClass.ACTIVITY_TITLE_Postpaid_RECHARGE,
            MessageClass.ACTIVITY_TITLE_Dth_RECHARGE, "DTH Booking", "Electricity"};

    // Menu item i + 1 opens menuScreens[i]; the item after them logs out.
    String[] menuTitles = {MessageClass.ACTIVITY_TITLE_BALANCE_TRANSFER, MessageClass.ACTIVITY_TITLE_BALANCE_REVERSE,
            MessageClass.ACTIVITY_TITLE_BALANCE_TRANSFER_REPORT, MessageClass.ACTIVITY_TITLE_STATEMENT_REPORT,
            MessageClass.ACTIVITY_TITLE_DAY_REPORT, MessageClass.ACTIVITY_TITLE_LAST_10_REPORT,
            MessageClass.ACTIVITY_TITLE_PURCHASE_REPORT, MessageClass.ACTIVITY_TITLE_TICKET_REPORT,
            MessageClass.ACTIVITY_TITLE_SEARCH_NUMBER, MessageClass.ACTIVITY_TITLE_DOWNLINE,
            MessageClass.ACTIVITY_TITLE_CHANGE_PASSWORD, MessageClass.ACTIVITY_TITLE_USER_ACTIVIATION,
            MessageClass.ACTIVITY_TITLE_ADD_NOTIFICATION, MessageClass.ACTIVITY_TITLE_HELP};
    /**
     * Must have the same count and order as menuTitles. onCreateOptionsMenu numbers items from
     * menuTitles, while onOptionsItemSelected indexes this array and finds logout from its length.
     */
    Class[] menuScreens = {BalanceTransferActivity.class, BalanceReverseActivity.class,
            BalanceTransferReportActivity.class, StatementReportActivity.class,
            DayReportActivity.class, Last10ReportActivity.class,
            PurchaseReportActivity.class, TicketReportActivity.class,
            SearchNumberActivity.class, DownlineActivity.class,
            ChangePasswordActivity.class, AddNewUserActivity.class,
            AddNotificationActivity.class, HelpActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setTitle(MessageClass.ACTIVITY_TITLE_RECHARGE);
        txtBalance = (TextView) findViewById(R.id.txtBalance);
        txtNotification = (TextView) findViewById(R.id.txtNotification);

        ShowNotificationModel showNotificationModel = new ShowNotificationModel();
        // Set before execute so the answer reaches getShowNotification or getError on this
        // activity; txtNotification is already looked up above, so the answer has a view to write
        // into.
        showNotificationModel.delegate = this;
        showNotificationModel.execute();

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // getItem builds a new fragment only when the adapter asks for a position.
        // FragmentPagerAdapter keeps the fragments it created in the fragment manager and reuses
        // them instead of calling getItem again.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new PrepaidFragment();
                    case 1:
                        return new PostpaidFragment();
                    case 2:
                        return new DTHFragment();
                    case 3:
                        return new DTHBookingFragment();
                    // Position 4, the last of the five titles, lands here; getCount keeps
                    // positions at 4 or below.
                    default:
                        return new ElecticityFragment();
                }
            }

            @Override
            public int getCount() {
                return pageTitles.length;
            }
        });

        mTabHost = (TabHost) findViewById(android.R.id.tabhost);
        // setup() must come before addTab when the TabHost is taken from the layout rather than
        // from a TabActivity.
        mTabHost.setup();
        for (String title : pageTitles) {
            // Each title serves as both tag and label; the tab content is an empty view, and the
            // page itself lives in the ViewPager.
            mTabHost.addTab(mTabHost.newTabSpec(title).setIndicator(title).setContent(new MyTabFactory(this)));
        }
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // A tab tap moves the pager to the same index; getCurrentTab is read because the
                // listener receives only the tag.
                mViewPager.setCurrentItem(mTabHost.getCurrentTab());
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe moves the tab selection to match, e.g. swiping to page 2 selects the DTH
                // recharge tab.
                mTabHost.setCurrentTab(position);
            }
        });
    }

    public void refreshBalance() {
        // Reads the static UserInformation.Userbalance at call time, e.g. "5000.00" shows as the
        // currentBalance prefix followed by 5000.00.
        txtBalance.setText(AllMessages.currentBalance + UserInformation.Userbalance);
    }

    @Override
    public void getShowNotification(ShowNotificationPojo show) {
        StringBuilder text = new StringBuilder();
        // Each notification text is followed by a newline, and trim drops the last one. Texts A
        // and B show as "A\nB"; an empty list sets empty text.
        for (Notification notification : show.getData()) {
            text.append(notification.getNotificationText()).append("\n");
        }
        txtNotification.setText(text.toString().trim());
    }

    /**
     * Empty, so after a failed fetch the notification view keeps the text it had.
     */
    @Override
    public void getError(String error) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < menuTitles.length; i++) {
            // Ids start at 1, so item i + 1 carries menuTitles[i]; with the 14 titles the ids run
            // from 1 to 14, and logout takes 15.
            menu.add(Menu.NONE, i + 1, Menu.NONE, menuTitles[i]);
        }
        menu.add(Menu.NONE, menuTitles.length + 1, Menu.NONE, "Logout");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Undoes the +1: id 1 gives index 0, the first screen, and id 15 gives 14, which equals
        // menuScreens.length and means logout; other ids fall through to the default handling.
        int index = item.getItemId() - 1;
        if (index >= 0 && index < menuScreens.length) {
            startActivity(new Intent(this, menuScreens[index]));
            return true;
        } else if (index == menuScreens.length) {
            new AlertDialog.Builder(this)
                    .setMessage(new AllMessages().logoutConfirm)
                    .setPositiveButton(MessageClass.OK, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // finish() removes the main screen, so Back from sign-in does not
                            // return to it; Cancel's null listener only closes the dialog.
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                            finish();
                        }
                    })
                    .setNegativeButton(MessageClass.CANCEL, null)
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
