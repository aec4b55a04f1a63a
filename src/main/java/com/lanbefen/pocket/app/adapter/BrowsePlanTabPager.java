/*
 * Supplies nine plan-category tabs, each a BrowsePlanListFragment that is told which category to
 * list through its "plans" argument.
 */
package com.lanbefen.pocket.app.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanbefen.pocket.app.browsPlan.BrowsePlanListFragment;

public class BrowsePlanTabPager extends FragmentPagerAdapter {

	public BrowsePlanTabPager(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		// Must stay equal to the number of cases below; a larger count would yield fragments with
		// no arguments.
		return 9;
	}

	@Override
	public Fragment getItem(int position) {
		// A new fragment is built on each call, and the position picks the category string; for
		// example, position 3 gives "3g".
		BrowsePlanListFragment frag = new BrowsePlanListFragment();
		Bundle b = new Bundle();
		switch (position) {

		case 0:
			b.putString("plans", "full");
			frag.setArguments(b);
			break;
		case 1:
			b.putString("plans", "top");
			frag.setArguments(b);
			break;
		case 2:
			b.putString("plans", "2g");
			frag.setArguments(b);
			break;
		case 3:
			b.putString("plans", "3g");
			frag.setArguments(b);
			break;
		case 4:
			b.putString("plans", "RATECUTTER");
			frag.setArguments(b);
			break;
		case 5:
			b.putString("plans", "SMS");
			frag.setArguments(b);
			break;
		case 6:
			b.putString("plans", "Romaing");
			frag.setArguments(b);
			break;
		case 7:
			b.putString("plans", "COMBO");
			frag.setArguments(b);
			break;
		case 8:
			b.putString("plans", "FRC");
			frag.setArguments(b);
			break;
		default:
			break;
		}
		return frag;
	}

	public int getItemPosition(Object object) {
		// Reporting every page as changed makes the pager drop and rebuild its pages whenever
		// notifyDataSetChanged is called.
		return POSITION_NONE;
	}
}
