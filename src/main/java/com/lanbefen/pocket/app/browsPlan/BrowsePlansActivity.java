/*
 * Hosts the tabbed plan browser for one operator, titled from the "opname" extra. The "btnClick"
 * extra picks both the pager and the matching tab set: nine tabs for "Mobile", two for "DTH".
 * TabHost and ViewPager are kept in step by index only, since a tab change moves the pager and a
 * page scroll moves the tab, so tab order must equal pager position order. The back key is
 * ignored, and only the action bar up button finishes the activity.
 */
package com.lanbefen.pocket.app.browsPlan;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TabHost;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.adapter.BrowsePlanTabPager;

public class BrowsePlansActivity extends AppCompatActivity implements
		TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

	private TabHost mTabHost;
	private ViewPager mViewPager;
	private BrowsePlanTabPager mAdapter;
	private DTHPlansPager dthPalnTabPager;
	String btnClick;

	/**
	 * TabHost.addTab rejects a spec with no content, so each tab is given content from a
	 * MyTabFactory built on this activity.
	 */
	private static void AddTab(BrowsePlansActivity activity, TabHost tabHost,
			TabHost.TabSpec tabSpec) {
		tabSpec.setContent(new MyTabFactory(activity));
		tabHost.addTab(tabSpec);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browse_plans);
		Bundle bundle=getIntent().getExtras();
		btnClick=bundle.getString("btnClick");
		String op=bundle.getString("opname");
		String title="Browse Plan: "+op;
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle(title);
		// The plain title set just above is replaced by this spannable one, with a white colour
		// span over the whole text, from 0 to title.length().
		SpannableString s = new SpannableString(title);
		s.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getSupportActionBar().setTitle(s);
		// Initialise ViewPager
		mViewPager = (ViewPager) findViewById(R.id.viewpager);

        // The extra must be exactly "Mobile" or "DTH", because only those two branches attach an
        // adapter and build the tab host.
        if(btnClick.equals("Mobile"))
        {
            mAdapter = new BrowsePlanTabPager(getSupportFragmentManager());
            mViewPager.setAdapter(mAdapter);
            // Initialise TabHost
           initialiseTabHost();
        }
		else if(btnClick.equals("DTH"))
        {
            dthPalnTabPager = new DTHPlansPager(getSupportFragmentManager());
            mViewPager.setAdapter(dthPalnTabPager);
            // Initialise TabHost
            initialiseDTHTabHost();
        }

		// Registered after the adapter and tabs exist, because the callbacks read both mTabHost
		// and mViewPager.
		mViewPager.setOnPageChangeListener(this);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}
	/**
	 * Left empty so the back key does nothing here; leaving goes through the home item handled
	 * above.
	 */
	@Override
	public void onBackPressed() {

	}
	/**
	 * Tab index is used directly as the page index, e.g. the third tab "2G" selects page 2.
	 */
	@Override
	public void onTabChanged(String tabId) {
		int selectedItem = this.mTabHost.getCurrentTab();
		this.mViewPager.setCurrentItem(selectedItem);
	}

	/**
	 * Called repeatedly while a page scrolls; the tab follows the pager's current item rather than
	 * the scroll offset.
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		int selectedItem = this.mViewPager.getCurrentItem();
		this.mTabHost.setCurrentTab(selectedItem);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageSelected(int arg0) {

	}

	/**
	 * Adds nine mobile tabs in a fixed order, and each tab's index is the page position it
	 * selects.
	 */
	private void initialiseTabHost() {

		this.mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup();

		BrowsePlansActivity.AddTab(
				this,
				this.mTabHost,
				this.mTabHost.newTabSpec("Full").setIndicator(
						"Full"));
		BrowsePlansActivity.AddTab(
				this,
				this.mTabHost,
                this.mTabHost.newTabSpec("TalkTime").setIndicator(
                        "TalkTime"));
        BrowsePlansActivity.AddTab(
                this,
                this.mTabHost,
                this.mTabHost.newTabSpec("2G")
                        .setIndicator("2G"));
        BrowsePlansActivity.AddTab(
                this,
                this.mTabHost,
                this.mTabHost.newTabSpec("3G/4G")
                        .setIndicator("3G/4G"));
        BrowsePlansActivity.AddTab(
                this,
                this.mTabHost,
                this.mTabHost.newTabSpec("RATECUTTER")
                        .setIndicator("RATECUTTER"));

        BrowsePlansActivity.AddTab(
				this,
				this.mTabHost,
                this.mTabHost.newTabSpec("SMS")
                        .setIndicator("SMS"));
        BrowsePlansActivity.AddTab(
                this,
                this.mTabHost,
                this.mTabHost.newTabSpec("Romaing").setIndicator(
                        "Romaing"));
        BrowsePlansActivity.AddTab(
				this,
				this.mTabHost,
                this.mTabHost.newTabSpec("COMBO")
                        .setIndicator("COMBO"));

        BrowsePlansActivity.AddTab(
                this,
                this.mTabHost,
                this.mTabHost.newTabSpec("FRC").setIndicator(
                        "FRC"));

		mTabHost.setOnTabChangedListener(this);
	}
	/**
	 * Two tabs whose order matches DTHPlansPager: "Add-On Pack" at 0 and "Plans" at 1.
	 */
	private void initialiseDTHTabHost() {

		this.mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup();

		BrowsePlansActivity.AddTab(
				this,
				this.mTabHost,
                this.mTabHost.newTabSpec("Add-On Pack").setIndicator(
                        "Add-On Pack"));
		BrowsePlansActivity.AddTab(
				this,
				this.mTabHost,
                this.mTabHost.newTabSpec("Plans")
                        .setIndicator("Plans"));

		mTabHost.setOnTabChangedListener(this);
	}

}
