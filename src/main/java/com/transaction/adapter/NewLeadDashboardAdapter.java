/*
 * Supplies the fragments for a tabbed dashboard pager and picks the page set by the tab count
 * given at construction. With three tabs the pages are CallDashboardFragment,
 * TodayScheduleFragment and SalesUserLeadDashboardFragment. With any other count,
 * NewDashboardFragment comes first and the other three shift right by one.
 */
package com.transaction.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.transaction.fragment.CallDashboardFragment;
import com.transaction.fragment.SalesUserLeadDashboardFragment;
import com.transaction.fragment.TodayScheduleFragment;
import com.transaction.ui.NewDashboardFragment;

public class NewLeadDashboardAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;

    public NewLeadDashboardAdapter(@NonNull FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls getItem whenever it needs to build a page, so a new fragment is created
        // each time; positions outside the mapped range return null.
        if (mNumOfTabs == 3) {
            switch (position) {
                case 0:
                    return new CallDashboardFragment();
                case 1:
                    return new TodayScheduleFragment();
                case 2:
                    return new SalesUserLeadDashboardFragment();
                default:
                    return null;
            }
        } else {
            switch (position) {
                case 0:
                    return new NewDashboardFragment();
                case 1:
                    return new CallDashboardFragment();
                case 2:
                    return new TodayScheduleFragment();
                case 3:
                    return new SalesUserLeadDashboardFragment();
                default:
                    return null;
            }
        }
    }

    @Override
    public int getCount() {
        // The page count is exactly the tab count passed to the constructor.
        return mNumOfTabs;
    }
}
