package com.transaction.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.transaction.fragment.resaleInventory.RemarksFragment;
import com.transaction.fragment.resaleInventory.RentFormFragment;
import com.transaction.fragment.resaleInventory.ResaleInventoryDetailFragment;

/**
 * Pager for the resale listing tabs: 0 rent form, 1 remarks, 2 detail. Only the shown page is
 * resumed, so the remarks page fetches its records again each time it is opened.
 */
public class ResaleDetailPagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public ResaleDetailPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new RentFormFragment();
            case 1:
                return new RemarksFragment();
            default:
                return ResaleInventoryDetailFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
