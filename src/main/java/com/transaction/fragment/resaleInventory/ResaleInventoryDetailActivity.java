/*
 * Shows one resale inventory record on a screen with three tabs and a swipeable pager. onCreate
 * reads the record from the launching intent and the user id from preferences, then initView
 * creates the loader, sets up the toolbar and tabs, and only then wires the pager. That order
 * matters because the pager's tab listeners cast the custom tab views that tabLayoutInit installs.
 * ResaleInventoryDetailFragment reads the record back through getLeadDataModel. apiFetchLeadList
 * requests rent/resale property data for the stored user id and keeps the result for
 * getrentResaleProptymodelResponse.
 */
package com.transaction.fragment.resaleInventory;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.adapter.ResaleDetailPagerAdapter;
import com.transaction.getset.RentResaleProptymodelResponse;
import com.transaction.getset.ResaleListResponseModel;
import com.transaction.global.GlobalLog;

import retrofit2.Call;
import retrofit2.Response;

public class ResaleInventoryDetailActivity extends BaseActivity {

    /**
     * Log tag used by the request failure callback.
     */
    private static final String TAG = "ResaleInventoryDetailActivity";

    /**
     * Root view that the snackbars in apiFetchLeadList attach to.
     */
    @BindView(R.id.rootRelativeLayout)
    RelativeLayout rootRelativeLayout;

    @BindView(R.id.appBarTitle)
    TextView appBarTitle;
    @BindView(R.id.tl_signupLogin)
    TabLayout tabLayout;

    @BindView(R.id.vp_signupLogin)
    ViewPager viewPager;
    @BindView(R.id.linCall)
    LinearLayout linCall;
    @BindView(R.id.linMessage)
    LinearLayout linMessage;
    @BindView(R.id.linDelete)
    LinearLayout linDelete;
    /**
     * Loader dialog created in initView; the request failure path dismisses it.
     */
    Dialog dialog;

    private AppCompatImageView ivHamburgerMenu;
    /**
     * Written to the debug log, together with the recording value, when the call row is tapped.
     */
    private String leadId = "";
    /**
     * Filled from the "user.id" preference in onCreate and sent as the only argument of the
     * property request.
     */
    private String userId = "";
    /**
     * Stays null until a property request returns a successful response.
     */
    RentResaleProptymodelResponse rentResaleProptymodelResponse ;
    /**
     * Record passed in by the launching screen; it is null when the intent carries no "data"
     * extra.
     */
    ResaleListResponseModel.Data resaleData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resale_inventory_detail);
        ButterKnife.bind(this);
        // getSerializableExtra returns null when the key is missing, and the cast accepts null, so
        // a missing extra leaves resaleData null instead of crashing here.
        resaleData = (ResaleListResponseModel.Data) getIntent().getSerializableExtra("data");
        // Read before initView runs, so userId is set before any request can use it.
        userId = sharedPref.getDataFromPref("user.id");
        initView();
    }

    private void initView() {
        // The loader is built before the tabs and pager so that it exists by the time any request
        // callback needs to dismiss it.
        dialog = commonUtils.createCustomLoader(ResaleInventoryDetailActivity.this, false);
        tabLayoutInit();
        viewPager();

    }
    /**
     * Read by ResaleInventoryDetailFragment through a cast of its host activity; returns whatever
     * onCreate stored, including null.
     */
    public ResaleListResponseModel.Data getLeadDataModel() {
        return resaleData;
    }

    /**
     * Returns null until apiFetchLeadList has received a successful response.
     */
    public RentResaleProptymodelResponse getrentResaleProptymodelResponse() {
        return rentResaleProptymodelResponse;
    }

    /**
     * Sets up the toolbar, adds three tabs with custom icon-and-title views, and attaches click
     * handlers to the action rows; it must run before viewPager().
     */
    private void tabLayoutInit() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ivHamburgerMenu = findViewById(R.id.ivHamburgerMenu);

        // The hamburger icon closes the screen directly with finish(), while the toolbar
        // navigation below goes through onBackPressed.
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

        // Tab order is fixed: 0 rent form, 1 remark, 2 detail. Every switch below and the pager's
        // page count depend on these positions.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.rent_form)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.remark)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.detail)));
        tabLayout.setFitsSystemWindows(true);
        // Child 0 of a TabLayout is the strip that holds one view per tab, so tabLen is 3 here.
        ViewGroup test = (ViewGroup) tabLayout.getChildAt(0);
        int tabLen = test.getChildCount();

        // With three tabs: tab 0 gets 5 px on the right only, tab 1 falls to the default and gets
        // 5 px on both sides, and tab 2 gets 5 px on the left only.
        for (int i = 0; i < tabLen; i++) {
            View v = test.getChildAt(i);
            switch (i) {
                case 0:      /* чтобы 1ая не уезжала*/
                    v.setPadding(0, 0, 5, 0);         /* УБРАЛИ ПЕРвРЫЙ ЧАЙЛД START PADDING */
                    break;
                case 2:    /* чтобы последняя не уехала )))) */
                    v.setPadding(5, 0, 0, 0);
                    break;
                default:     /* Чтобы были красивые right end Marign */
                    v.setPadding(5, 0, 5, 0);
                    break;
            }
        }


        // Replaces each tab's default content with an inflated icon-and-title layout; the
        // selection listeners cast these views to LinearLayout.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            LinearLayout linRootTabView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_lead_detail, null);

            // The first tab added to a TabLayout becomes selected automatically, before the
            // selection listener in viewPager() exists, so its selected look is applied here by
            // hand.
            if (i == 0) {
                ImageView ivTabIcon = (ImageView) linRootTabView.findViewById(R.id.imgTabIcon);
                TextView txtTabTitle = (TextView) linRootTabView.findViewById(R.id.txtTabTitle);
                txtTabTitle.setGravity(Gravity.CENTER);
                linRootTabView.setBackgroundColor(getResources().getColor(R.color.search_property_detail_download_bg));
                txtTabTitle.setTextColor(getResources().getColor(R.color.white));
                ivTabIcon.setImageResource(R.drawable.followup_reminder_white);
                txtTabTitle.setText(getResources().getString(R.string.rent_form));
            } else {
                ImageView ivTabIcon = (ImageView) linRootTabView.findViewById(R.id.imgTabIcon);
                TextView txtTabTitle = (TextView) linRootTabView.findViewById(R.id.txtTabTitle);
                txtTabTitle.setGravity(Gravity.CENTER);
                linRootTabView.setBackgroundColor(getResources().getColor(R.color.md_selected_background_color));
                txtTabTitle.setTextColor(getResources().getColor(R.color.text_color));
                switch (i) {
                    case 1:
                        ivTabIcon.setImageResource(R.drawable.remark_black);
                        txtTabTitle.setText(getResources().getString(R.string.remark));
                        break;
                    case 2:
                        ivTabIcon.setImageResource(R.drawable.proposal_sent_black);
                        txtTabTitle.setText(getResources().getString(R.string.detail));
                        break;
                }
            }
            // Makes the custom view fill the whole tab so that the background color covers it.
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT
            );
            linRootTabView.setLayoutParams(layoutParams);
            // getTabAt cannot return null here because i stays below getTabCount().
            tabLayout.getTabAt(i).setCustomView(linRootTabView);

        }

        // Tapping the call row only writes a debug log line.
        linCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("leadId", leadId +  " : " + sharedPref
                        .getRecordingValue());
            }
        });

        linMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        linDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Connects the pager and the tabs in both directions and restyles tabs as the selection
     * changes.
     */
    private void viewPager() {
        // The page count comes from the tab count, so the adapter has exactly one page for each of
        // the three tabs.
        final PagerAdapter adapter = new ResaleDetailPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager updates the selected tab; the listener below does the reverse, so tabs
        // and pages stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // This cast depends on tabLayoutInit having set a LinearLayout custom view on
                // every tab, otherwise it fails.
                LinearLayout linRootTabView = (LinearLayout) tab.getCustomView();
                ImageView ivTabIcon = (ImageView) linRootTabView.findViewById(R.id.imgTabIcon);
                TextView txtTabTitle = (TextView) linRootTabView.findViewById(R.id.txtTabTitle);
                txtTabTitle.setGravity(Gravity.CENTER);
                linRootTabView.setBackgroundColor(getResources().getColor(R.color.search_property_detail_download_bg));
                txtTabTitle.setTextColor(getResources().getColor(R.color.white));
                // The selected look uses white icons; a position outside 0 to 2 keeps its previous
                // icon.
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
                // Restores the unselected background and black title, and switches back to the
                // black version of the icon for that position.
                LinearLayout linRootTabView = (LinearLayout) tab.getCustomView();
                ImageView ivTabIcon = (ImageView) linRootTabView.findViewById(R.id.imgTabIcon);
                TextView txtTabTitle = (TextView) linRootTabView.findViewById(R.id.txtTabTitle);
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

        // Shows page 0, which matches tab 0 being selected since it was added.
        viewPager.setCurrentItem(0);

    }

    /**
     * Asynchronously fetches the rent/resale property response for userId and stores it in
     * rentResaleProptymodelResponse.
     */
    private void apiFetchLeadList() {
        // Without a network connection no request is made and only the connection snackbar is
        // shown.
        if (commonUtils.isNetworkAvailable()) {
            Call<RentResaleProptymodelResponse> call = sbAppInterface.getRentsResaleProperty(userId);
            // enqueue runs the call off the main thread; Retrofit on Android delivers these
            // callbacks on the main thread, so they can touch views.
            call.enqueue(new retrofit2.Callback<RentResaleProptymodelResponse>() {

                @Override
                public void onResponse(Call<RentResaleProptymodelResponse> call, Response<RentResaleProptymodelResponse> response) {
                    // A non-2xx response leaves the stored response unchanged.
                    if (response.isSuccessful()) {
                        rentResaleProptymodelResponse = response.body();


                    }
                }

                @Override
                public void onFailure(Call<RentResaleProptymodelResponse> call, Throwable t) {
                    // On failure the error is logged, a generic error snackbar is shown, and the
                    // loader is dismissed.
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorSnackbar(rootRelativeLayout);
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionSnackbar(rootRelativeLayout);
        }

    }

}
