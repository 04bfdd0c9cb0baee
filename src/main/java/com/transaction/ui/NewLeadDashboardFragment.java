/*
 * Builds a four-tab dashboard screen: tabLayoutInit adds the tabs and gives each one a custom
 * icon-and-title view, then viewPager attaches a NewLeadDashboardAdapter sized by the tab count
 * and links swipes and tab taps in both directions. The tab listener restyles each custom view so
 * the selected tab shows a highlighted background, white text and a white icon, and the others
 * show black variants. The order is fixed: views must be bound before initView runs, and tabs must
 * exist before the adapter reads the tab count.
 */
package com.transaction.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.adapter.NewLeadDashboardAdapter;
import com.transaction.fragment.inventoryDetailsFragments.FragmentListener;

public class NewLeadDashboardFragment extends AbstractFragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments bundle in onCreate; they stay null when the fragment comes from
     * getFragment or the bare constructor, because no bundle is set then.
     */
    private String mParam1;
    private String mParam2;


    /**
     * Returned by ButterKnife.bind in onCreateView; calling unbind on it clears the three bound
     * view fields.
     */
    private Unbinder unbinder;

    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout rootConstraintLayout;

    @BindView(R.id.tl_signupLogin)
    TabLayout tabLayout;

    @BindView(R.id.vp_signupLogin)
    ViewPager viewPager;


    /**
     * Holds whatever was passed to setFragmentListener; it is null until that setter is called.
     */
    private FragmentListener fragmentListener;


    /**
     * Android recreates fragments through a public no-argument constructor, so per-instance data
     * has to travel in the arguments bundle, not in constructor parameters.
     */
    public NewLeadDashboardFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewLeadDashboardFragment.
     */
    public static NewLeadDashboardFragment newInstance(String param1, String param2) {
        // Values placed in the arguments bundle are kept when the system recreates the fragment,
        // unlike plain fields.
        NewLeadDashboardFragment fragment = new NewLeadDashboardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No arguments are attached here, so getArguments() returns null and onCreate leaves both
     * parameters null.
     */
    public static NewLeadDashboardFragment getFragment() {
        NewLeadDashboardFragment newLeadDashboardFragment = new NewLeadDashboardFragment();
        return newLeadDashboardFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards the case where the fragment was built without a bundle, for example through
        // getFragment.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((InventoryDashBoardActivity)getActivity()).setAppBarTitle(getString(R.string.app_name));
        // The cast on the previous statement needs the host to be an InventoryDashBoardActivity,
        // or a ClassCastException is thrown. Passing false for attachToRoot leaves adding the view
        // to the fragment manager.
        View rootView = inflater.inflate(R.layout.fragment_new_lead_dashboard, container, false);
        // Binding has to come before initView, because initView uses tabLayout and viewPager,
        // which are null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }



    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Tabs are created first because viewPager() builds the adapter from tabLayout.getTabCount()
     * and its listener reads each tab's custom view.
     */
    private void initView() {
        tabLayoutInit();
        viewPager();
    }

    private void viewPager() {
        // With the four tabs added in tabLayoutInit, the adapter is given a count of 4. The child
        // fragment manager makes the pages belong to this fragment.
        NewLeadDashboardAdapter newLeadDashboardAdapter = new NewLeadDashboardAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(newLeadDashboardAdapter);
        // Swiping the pager moves the tab selection to match.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Tapping a tab moves the pager; together with the page listener above, the two views stay
        // in sync in both directions.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

                // getCustomView is non-null only because tabLayoutInit gave every tab a custom
                // view; the cast relies on that view's root being a LinearLayout.
                LinearLayout linRootTabView = (LinearLayout) tab.getCustomView();
                ImageView ivTabIcon = (ImageView) linRootTabView.findViewById(R.id.imgTabIcon);
                TextView txtTabTitle = (TextView) linRootTabView.findViewById(R.id.txtTabTitle);
                // The width is in pixels and matches the 260 set when the tab views were first
                // built.
                txtTabTitle.getLayoutParams().width = 260;
                linRootTabView.setBackgroundColor(getResources().getColor(R.color.search_property_detail_download_bg));
                txtTabTitle.setTextColor(getResources().getColor(R.color.white));

                // Positions 0 to 3 follow the order of the tabs added in tabLayoutInit, so each
                // case picks that tab's white icon.
                switch (tab.getPosition()) {
                    case 0:
                        ivTabIcon.setImageResource(R.drawable.followup_reminder_white);
                        break;

                    case 1:
                        ivTabIcon.setImageResource(R.drawable.remark_white);
                        break;

                    case 2:
                        ivTabIcon.setImageResource(R.drawable.proposal_sent_white);
                        break;

                    case 3:
                        ivTabIcon.setImageResource(R.drawable.lead_details_white);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected look that tabLayoutInit gives tabs 1 to 3: a plain
                // background, black text and the black icon for that position.
                LinearLayout linRootTabView = (LinearLayout) tab.getCustomView();
                ImageView ivTabIcon = (ImageView) linRootTabView.findViewById(R.id.imgTabIcon);
                TextView txtTabTitle = (TextView) linRootTabView.findViewById(R.id.txtTabTitle);
                txtTabTitle.setGravity(Gravity.CENTER);
                linRootTabView.setBackgroundColor(getResources().getColor(R.color.md_selected_background_color));
                txtTabTitle.setTextColor(getResources().getColor(R.color.black));
                switch (tab.getPosition()) {
                    case 0:
                        ivTabIcon.setImageResource(R.drawable.followup_reminder_black);
                        break;
                    case 1:
                        ivTabIcon.setImageResource(R.drawable.remark_black);
                        break;

                    case 2:
                        ivTabIcon.setImageResource(R.drawable.proposal_sent_black);
                        break;

                    case 3:
                        ivTabIcon.setImageResource(R.drawable.lead_detail_black);
                        break;
                }
            }

            // Selecting the current tab again changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Adds the four titled tabs, adjusts the padding of their views, then replaces each tab's view
     * with an inflated icon-and-title layout.
     */
    private void tabLayoutInit() {
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.lead_summary)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.call_dashboard)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.todays_schedule)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.lead_dashboard)));
        tabLayout.setFitsSystemWindows(true);


        // The TabLayout's first child is the strip that holds one view per tab.
        ViewGroup test = (ViewGroup) tabLayout.getChildAt(0);


        int tabLen = test.getChildCount();
        for (int i = 0; i < tabLen; i++) {


            View v = test.getChildAt(i);

            // Padding is in pixels. The tab at index 0 gets (0, 0, 5, 0), a child at index 4 gets
            // (5, 0, 0, 0), and every other index gets 5 on both sides.
            switch (i) {
                case 0:
                    v.setPadding((int) (0), 0, (int) (5), 0);
                    break;

                case 4:
                    v.setPadding((int) (5), 0, 0, 0);
                    break;

                default:
                    v.setPadding((int) (5), 0, (int) (5), 0);
                    break;
            }


        }


        // Builds one custom view per tab, in the same order the tabs were added.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            LinearLayout linRootTabView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_lead_detail, null);
            // The first tab added becomes selected before the tab listener exists in viewPager(),
            // so tab 0 is given the selected styling directly here.
            if (i == 0) {
                ImageView ivTabIcon = (ImageView) linRootTabView.findViewById(R.id.imgTabIcon);
                TextView txtTabTitle = (TextView) linRootTabView.findViewById(R.id.txtTabTitle);
                txtTabTitle.getLayoutParams().width = 260;
                txtTabTitle.setGravity(Gravity.CENTER);

                linRootTabView.setBackgroundColor(getResources().getColor(R.color.search_property_detail_download_bg));
                txtTabTitle.setTextColor(getResources().getColor(R.color.white));

                ivTabIcon.setImageResource(R.drawable.followup_reminder_white);
                txtTabTitle.setText(getResources().getString(R.string.lead_summary));
            } else {
                // Tabs 1 to 3 start in the unselected style, each with its black icon and its own
                // title.
                ImageView ivTabIcon = (ImageView) linRootTabView.findViewById(R.id.imgTabIcon);
                TextView txtTabTitle = (TextView) linRootTabView.findViewById(R.id.txtTabTitle);

                txtTabTitle.getLayoutParams().width = 260;
                txtTabTitle.setGravity(Gravity.CENTER);

                linRootTabView.setBackgroundColor(getResources().getColor(R.color.md_selected_background_color));
                txtTabTitle.setTextColor(getResources().getColor(R.color.text_color));

                switch (i) {
                    case 1:
                        ivTabIcon.setImageResource(R.drawable.remark_black);
                        txtTabTitle.setText(getResources().getString(R.string.call_dashboard));

                        break;
                    case 2:
                        ivTabIcon.setImageResource(R.drawable.proposal_sent_black);
                        txtTabTitle.setText(getResources().getString(R.string.todays_schedule));
                        break;
                    case 3:
                        ivTabIcon.setImageResource(R.drawable.lead_detail_black);
                        txtTabTitle.setText(getResources().getString(R.string.lead_dashboard));
                        break;
                    // No icon or title is set for indices beyond 3.
                    default:
                }

            }
            // The custom view fills the whole space of the tab.
            ViewGroup.LayoutParams layoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            linRootTabView.setLayoutParams(layoutParams);

            // The custom view replaces the tab's default view, so its title TextView is what
            // displays the tab text.
            tabLayout.getTabAt(i).setCustomView(linRootTabView);
        }


    }
}
