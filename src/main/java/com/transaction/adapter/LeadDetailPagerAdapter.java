/*
 * Supplies the tabs of a lead's detail screen as fragments: follow-up reminders, follow-ups,
 * proposals sent, lead details, reassignment, the project voucher, and call history.
 * FragmentStatePagerAdapter creates each fragment on demand from its position and saves the state
 * of pages that leave the screen. The tab count comes from the caller.
 */
package com.transaction.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.transaction.fragment.CallHistoryFragment;
import com.transaction.fragment.FollowupFragment;
import com.transaction.fragment.FollowupReminderFragment;
import com.transaction.fragment.LeadDetailFragment;
import com.transaction.fragment.ProjectBoucherFragment;
import com.transaction.fragment.ProposalSentFragment;
import com.transaction.fragment.ReAssignFragment;

public class LeadDetailPagerAdapter extends FragmentStatePagerAdapter  {
    int mNumOfTabs;
    /**
     * Only the tab count is kept.
     */
    public LeadDetailPagerAdapter(FragmentManager fm, int NumOfTabs, boolean hideResponse) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;


    }
    @Override
    public Fragment getItem(int position) {
        // Each call builds a fresh fragment instance. The order of these cases sets the order of
        // the tabs, from 0 on the left.
        switch (position) {
            case 0:
                return new FollowupReminderFragment();

            case 1:
                return new FollowupFragment();
            case 2:
                return new ProposalSentFragment();
            case 3:
                return new LeadDetailFragment();
            case 4:
                return new ReAssignFragment();
            case 5:
                return new ProjectBoucherFragment();
            case 6:
                return new CallHistoryFragment();

            // Any position above 6 returns null, so NumOfTabs must not be greater than 7.
            default:
                return null;
        }
    }
    @Override
    public int getCount() {
        // The count limits which positions the pager asks for, so a count below 7 hides the later
        // tabs in this order.
        return mNumOfTabs;
    }
}
