/*
 * Supplies two BrowsePlanListFragment pages for DTH plans, passing "Add-On Pack" at position 0 and
 * "Plans" at position 1 under the "plans" argument the fragment reads.
 */
package com.lanbefen.pocket.app.browsPlan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

public class DTHPlansPager  extends FragmentPagerAdapter {
    public DTHPlansPager(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        Fragment browse = new BrowsePlanListFragment();
        Bundle  args= new Bundle();
        switch (position) {
            case 0:
                args.putString("plans", "Add-On Pack");
                browse.setArguments(args);
                return browse;

            case 1:
                args.putString("plans", "Plans");
                browse.setArguments(args);
                return browse;
        }
        // Reached only for positions other than 0 and 1, and returns a fragment with no arguments.
        return browse;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every page as changed on
        // notifyDataSetChanged, so pages are rebuilt.
        return PagerAdapter.POSITION_NONE;
    }
}
