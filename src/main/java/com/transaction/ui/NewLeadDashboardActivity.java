/*
 * Shows a screen with three tabs, one page for each, and a toolbar whose icon and navigation
 * button both leave the screen. onCreate binds the views, then tabLayoutInit adds the tabs and
 * gives each an inflated custom view with an icon and a title. Only after that does viewPager
 * build the adapter from the tab count and link tabs and pages both ways. The selection listener
 * restyles those custom views. Tab 0 is painted as selected by hand because the listener is
 * attached after the tabs are added.
 */
package com.transaction.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.adapter.NewLeadDashboardAdapter;

public class NewLeadDashboardActivity extends BaseActivity {
    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout rootConstraintLayout;
    @BindView(R.id.tl_signupLogin)
    TabLayout tabLayout;
    @BindView(R.id.vp_signupLogin)
    ViewPager viewPager;
    @BindView(R.id.appBarTitle)
    TextView appBarTitle;
    private AppCompatImageView ivHamburgerMenu;

    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_lead_dashboard);
        // Must follow setContentView, since the bindings look up views in the window's content.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Order matters: the adapter below is sized by getTabCount, which is 0 until tabLayoutInit
        // has added the three tabs.
        tabLayoutInit();
        viewPager();
    }

    private void viewPager() {
        // The adapter gets the support fragment manager and the tab count, 3 here, so it serves
        // one page per tab.
        NewLeadDashboardAdapter newLeadDashboardAdapter = new NewLeadDashboardAdapter(
                getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(newLeadDashboardAdapter);
        // Swiping to a page selects the matching tab, and the tab listener below does the reverse,
        // so the two stay in step. When a swipe caused the selection, setCurrentItem targets the
        // page already shown and changes nothing.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                LinearLayout linRootTabView;
                ImageView ivTabIcon;
                TextView txtTabTitle;
                // The cast needs the custom view set in tabLayoutInit to be a LinearLayout.
                linRootTabView = (LinearLayout) tab.getCustomView();
                ivTabIcon = linRootTabView.findViewById(R.id.imgTabIcon);
                txtTabTitle = linRootTabView.findViewById(R.id.txtTabTitle);
                // Selected look: the title is widened to 260 pixels, with the highlight
                // background, white text and a white icon chosen by position. Positions other than
                // 0 to 2 keep their icon.
                txtTabTitle.getLayoutParams().width = 260;
                linRootTabView.setBackgroundColor(getResources().getColor(R.color.search_property_detail_download_bg));
                txtTabTitle.setTextColor(getResources().getColor(R.color.white));
                int tabIndex = tab.getPosition();
                switch (tabIndex) {
                    case 0:
                        ivTabIcon.setImageResource(R.drawable.followup_reminder_white);
                        break;
                    case 1:
                        ivTabIcon.setImageResource(R.drawable.remark_white);
                        break;
                    case 2:
                        ivTabIcon.setImageResource(R.drawable.proposal_sent_white);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linRootTabView;
                ImageView ivTabIcon;
                TextView txtTabTitle;
                linRootTabView = (LinearLayout) tab.getCustomView();
                ivTabIcon = linRootTabView.findViewById(R.id.imgTabIcon);
                txtTabTitle = linRootTabView.findViewById(R.id.txtTabTitle);
                // Unselected look: the alternate background, black text and a black icon chosen by
                // position. The title width is left as it was.
                txtTabTitle.setGravity(Gravity.CENTER);
                linRootTabView.setBackgroundColor(getResources().getColor(R.color.md_selected_background_color));
                txtTabTitle.setTextColor(getResources().getColor(R.color.black));
                int tabIndex = tab.getPosition();
                switch (tabIndex) {
                    case 0:
                        ivTabIcon.setImageResource(R.drawable.followup_reminder_black);
                        break;
                    case 1:
                        ivTabIcon.setImageResource(R.drawable.remark_black);
                        break;
                    case 2:
                        ivTabIcon.setImageResource(R.drawable.proposal_sent_black);
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void tabLayoutInit() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The menu icon closes the activity outright, while the toolbar navigation button below
        // goes through onBackPressed.
        ivHamburgerMenu = (AppCompatImageView) findViewById(R.id.ivHamburgerMenu);
        ivHamburgerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The order here fixes positions 0, 1 and 2, which the icon switches in this class use.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.call_dashboard)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.todays_schedule)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.lead_dashboard)));

        tabLayout.setFitsSystemWindows(true);
        // Child 0 is the strip holding one view per tab. The loop pads those views by index: index
        // 0 gets 5 pixels on the right only, and with the three tabs above, indices 1 and 2 get 5
        // on both sides.
        ViewGroup test = (ViewGroup) tabLayout.getChildAt(0);
        int tabLen = test.getChildCount();

        for (int i = 0; i < tabLen; i++) {
            View v = test.getChildAt(i);
            switch (i) {
                case 0:
                    v.setPadding(0, 0, 5, 0);
                    break;
                case 4:
                    v.setPadding(5, 0, 0, 0);
                    break;
                default:
                    v.setPadding(5, 0, 5, 0);
                    break;
            }
        }

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each tab gets a freshly inflated view. Inflating with a null parent drops the root
            // layout params from the XML, which is why params are set explicitly below.
            LinearLayout linRootTabView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_lead_detail, null);
            fillTabValues(i, linRootTabView);
            // FILL_PARENT equals MATCH_PARENT, so the custom view fills its tab in both
            // directions.
            ViewGroup.LayoutParams layoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            linRootTabView.setLayoutParams(layoutParams);
            tabLayout.getTabAt(i).setCustomView(linRootTabView);
        }
    }

    /**
     * Sets the starting look of one custom view. Index 0 is drawn selected to match the first tab,
     * which TabLayout selects as tabs are added before any listener is attached. Any other index
     * is drawn unselected, and indices beyond 2 get no icon or title.
     */
    private void fillTabValues(int tabIndex, LinearLayout linRootTabView) {
        ImageView ivTabIcon;
        TextView txtTabTitle;

        if (tabIndex == 0) {
            ivTabIcon = linRootTabView.findViewById(R.id.imgTabIcon);
            txtTabTitle = linRootTabView.findViewById(R.id.txtTabTitle);
            txtTabTitle.getLayoutParams().width = 260;
            txtTabTitle.setGravity(Gravity.CENTER);
            linRootTabView.setBackgroundColor(getResources().getColor(R.color.search_property_detail_download_bg));
            txtTabTitle.setTextColor(getResources().getColor(R.color.white));
            //  icon selected
            ivTabIcon.setImageResource(R.drawable.followup_reminder_white);
            txtTabTitle.setText(getResources().getString(R.string.call_dashboard));
        } else {
            ivTabIcon = linRootTabView.findViewById(R.id.imgTabIcon);
            txtTabTitle = linRootTabView.findViewById(R.id.txtTabTitle);
            txtTabTitle.getLayoutParams().width = 260;
            txtTabTitle.setGravity(Gravity.CENTER);
            linRootTabView.setBackgroundColor(getResources().getColor(R.color.md_selected_background_color));
            txtTabTitle.setTextColor(getResources().getColor(R.color.text_color));
            switch (tabIndex) {
                case 1:
                    ivTabIcon.setImageResource(R.drawable.remark_black);
                    txtTabTitle.setText(getResources().getString(R.string.todays_schedule));
                    break;
                case 2:
                    ivTabIcon.setImageResource(R.drawable.proposal_sent_black);
                    txtTabTitle.setText(getResources().getString(R.string.lead_dashboard));
                    break;
            }
        }
    }


}
