/*
 * Hosts either the lead list or the site-visit list in one fragment holder, chosen from the int
 * "value" extra of the launching intent. The toolbar and the menu icon both act as back, and
 * fragments can change the app bar title through setAppBarTitle.
 */
package com.transaction.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.transaction.R;
import com.transaction.fragment.LeadListFragment;
import com.transaction.fragment.SiteVisitFragment;

public class NewAddLeadActivity extends AppCompatActivity {

    /**
     * Shared static tag used for every fragment this activity places.
     */
    public static String CURRENT_TAG = "";
    @BindView(R.id.appBarTitle)
    TextView appBarTitle;
    private int pageValue = 0;
    private int type = 0;
    private AppCompatImageView ivHamburgerMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_lead);
        ButterKnife.bind(this);

        initView();
        Bundle extras = getIntent().getExtras();
        // The intent must have extras with a "value" int; a missing key reads as 0, which loads
        // the lead list.
        pageValue = getIntent().getExtras().getInt("value");
        type = getIntent().getExtras().getInt("value");
        // Only 7 and 8 select the site-visit fragment; any other value, such as 0 or 3, shows the
        // lead list.
        if(pageValue == 7 || pageValue==8)
            loadSiteVisitFragment();
        else
            loadHomeFragment();
    }

    private void initView() {
        tabLayoutInit();
    }



    private void tabLayoutInit() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Safe to call right after setSupportActionBar, which installs the toolbar as the action
        // bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ivHamburgerMenu = findViewById(R.id.ivHamburgerMenu);
        ivHamburgerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Any exception, such as appBarTitle not yet bound, is swallowed, so the title stays as it
     * was.
     */
    public void setAppBarTitle(String titleTxt) {
        try {

            appBarTitle.setText(titleTxt);
        } catch (Exception e) {

        }
    }

    private void loadHomeFragment() {
        LeadListFragment siteFilterMapsFragment = LeadListFragment.getFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("value", pageValue);
        // Both fragments get the page value unchanged plus a fixed type of 3.
        bundle.putInt("type", 3);
        siteFilterMapsFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_holder, siteFilterMapsFragment, CURRENT_TAG);
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, at the cost of the change possibly being lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void loadSiteVisitFragment() {
        SiteVisitFragment siteVisitFragment = SiteVisitFragment.getFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("value", pageValue);
        bundle.putInt("type", 3);
        siteVisitFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_holder, siteVisitFragment, CURRENT_TAG);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
