/*
 * Shows a lead dashboard of six tiles, each opening the same lead list fragment with a different
 * "value" argument, 1 to 6, and "type" 1. Every tap builds a fresh fragment, registers the
 * activity as its listener and swaps it into fragment_holder through updateFragment. Each swap is
 * added to the back stack, so back returns to the previous list. A launch with the NEW_LEAD extra
 * set opens the value-2 list at once. setAppBarTitle lets other code change the toolbar title.
 */
package com.transaction.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.fragment.LeadListFragment;
import com.transaction.fragment.inventoryDetailsFragments.FragmentListener;

public class LeadDashboardActivity extends BaseActivity implements View.OnClickListener , FragmentListener {
    private String userId = "";
    private String leadId = "";
    private AppCompatImageView ivHamburgerMenu;
    /**
     * Each tag is used both as the fragment tag and as the back-stack entry name.
     */
    private static final String TAG_LEADS_OF_TODAY = "LEADS_OF_TODAY";
    private static final String TAG_TODAY_SITE_VISIT = "LEADS_TODAY_SITE_VISIT";
    private static final String TAG_LIST_OF_LEADS = "LIST_OF_LEADS";
    /**
     * True when the starting intent carried NEW_LEAD set to true; false otherwise.
     */
    boolean newLeadOpen;

    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.imgBackground)
    ImageView imgBackground;
    @BindView(R.id.totalLeads)
    LinearLayout totalLeads;
    @BindView(R.id.newLeads)
    LinearLayout newLeads;
    @BindView(R.id.followup)
    LinearLayout followupLead;
    @BindView(R.id.notInterested)
    LinearLayout notInterested;
    @BindView(R.id.junkLeads)
    LinearLayout junkLeads;
    @BindView(R.id.closeLeads)
    LinearLayout closeLeads;
    @BindView(R.id.appBarTitle)
    TextView appBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_dashboard);
        userId = sharedPref.getDataFromPref("user.id");
        newLeadOpen = getIntent().getBooleanExtra("NEW_LEAD",false);

        // Skipped on recreation, because the fragment manager restores the fragments already shown
        // and opening it again would add a second copy. The transaction needs no bound views, so
        // it can run before ButterKnife.bind.
        if(newLeadOpen && savedInstanceState == null)
        {
            LeadListFragment leadListFragment = LeadListFragment.getFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("value", 2);
            bundle1.putInt("type",1);
            leadListFragment.setArguments(bundle1);
            leadListFragment.setFragmentListener(LeadDashboardActivity.this);
            // Same arguments and tag as the newLeads tile.
            updateFragment(leadListFragment, TAG_LEADS_OF_TODAY);

        }
        ButterKnife.bind(this);
        initView();


    }

    private void initView() {
        tabLayoutInit();
        totalLeads.setOnClickListener(this);
        newLeads.setOnClickListener(this);
        followupLead.setOnClickListener(this);
        notInterested.setOnClickListener(this);
        junkLeads.setOnClickListener(this);
        closeLeads.setOnClickListener(this);
    }

    private void tabLayoutInit() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ivHamburgerMenu = findViewById(R.id.ivHamburgerMenu);
        // Both the menu icon and the toolbar navigation go through onBackPressed, which pops the
        // fragment back stack before finishing the activity.
        ivHamburgerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = null;
        // Tiles map to "value" 1 totalLeads, 2 newLeads, 3 followup, 4 notInterested, 5 junkLeads
        // and 6 closeLeads, all with "type" 1. The last four share one tag.
        switch (v.getId()) {

            case R.id.totalLeads:
                LeadListFragment leadListFragment = LeadListFragment.getFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("value", 1);
                bundle.putInt("type",1);
                leadListFragment.setArguments(bundle);
                leadListFragment.setFragmentListener(LeadDashboardActivity.this);
                fragment = leadListFragment;
                updateFragment(fragment, TAG_LIST_OF_LEADS);
                break;
            case R.id.newLeads:
                LeadListFragment todayFollowup = LeadListFragment.getFragment();
                Bundle todayFollowupbundle = new Bundle();
                todayFollowupbundle.putInt("value", 2);
                todayFollowupbundle.putInt("type",1);
                todayFollowup.setArguments(todayFollowupbundle);
                todayFollowup.setFragmentListener(LeadDashboardActivity.this);
                updateFragment(todayFollowup, TAG_LEADS_OF_TODAY);
                break;
            case R.id.followup:
                LeadListFragment todaySiteVisit = LeadListFragment.getFragment();
                Bundle todaySiteVisitbundle = new Bundle();
                todaySiteVisitbundle.putInt("value", 3);
                todaySiteVisitbundle.putInt("type",1);
                todaySiteVisit.setArguments(todaySiteVisitbundle);
                todaySiteVisit.setFragmentListener(LeadDashboardActivity.this);
                updateFragment(todaySiteVisit, TAG_TODAY_SITE_VISIT);

                break;
            case R.id.notInterested:
                LeadListFragment newAddedLeads = LeadListFragment.getFragment();
                Bundle newAddedLeadsbundle = new Bundle();
                newAddedLeadsbundle.putInt("value", 4);
                newAddedLeadsbundle.putInt("type",1);
                newAddedLeads.setArguments(newAddedLeadsbundle);
                newAddedLeads.setFragmentListener(LeadDashboardActivity.this);
                updateFragment(newAddedLeads, TAG_TODAY_SITE_VISIT);

                break;
            case R.id.junkLeads:
                LeadListFragment junkLeads = LeadListFragment.getFragment();
                Bundle junkLeadbundle = new Bundle();
                junkLeadbundle.putInt("value", 5);
                junkLeadbundle.putInt("type",1);
                junkLeads.setArguments(junkLeadbundle);
                junkLeads.setFragmentListener(LeadDashboardActivity.this);
                updateFragment(junkLeads, TAG_TODAY_SITE_VISIT);

                break;

            case R.id.closeLeads:
                LeadListFragment closeLeads = LeadListFragment.getFragment();
                Bundle closeLeadsbundle = new Bundle();
                closeLeadsbundle.putInt("value", 6);
                closeLeadsbundle.putInt("type",1);
                closeLeads.setArguments(closeLeadsbundle);
                closeLeads.setFragmentListener(LeadDashboardActivity.this);
                updateFragment(closeLeads, TAG_TODAY_SITE_VISIT);

                break;

        }



    }
    public void setAppBarTitle(String titleTxt) {
        // Any exception from setText is swallowed, so a call made while appBarTitle is null does
        // nothing.
        try {
            appBarTitle.setText(titleTxt);
        } catch (Exception e) {

        }
    }
    private void updateFragment(Fragment fragment, String CURRENT_TAG) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Animations must be set before replace for that operation to use them.
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.replace(R.id.fragment_holder, fragment, CURRENT_TAG);
        // Every swap is pushed onto the back stack, so back first reverses the latest one;
        // repeated taps stack repeated entries.
        fragmentTransaction.addToBackStack(CURRENT_TAG);
        // Commits even after the activity's state has been saved, so a swap made then may be lost
        // on restore instead of throwing.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Delegates unchanged; popping the fragment back stack happens in the superclass.
        super.onBackPressed();
    }
}
