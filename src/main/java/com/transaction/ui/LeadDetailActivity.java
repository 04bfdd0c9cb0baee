/*
 * Shows one lead's details. onCreate reads the lead id and type from the launching intent and the
 * user id and type from shared preferences, then asks the server for the lead. Only after a
 * successful response does tabLayoutInit build the toolbar, the seven tabs and the contact buttons
 * from the returned model, and viewPager then attaches a pager adapter sized to the tab count and
 * given the self-lead flag. The loaded model stays in a field that getLeadDataModel exposes, and
 * the lead id is exposed through a static getter. Deleting goes through a yes/no popup and then a
 * server call that finishes the activity with result code 117 when the server reports success.
 */
package com.transaction.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.transaction.adapter.LeadDetailPagerAdapter;
import com.transaction.getset.ArrangeClientResponseModel;
import com.transaction.getset.LeadDetailDataModel;
import com.transaction.global.GlobalLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadDetailActivity extends BaseActivity {

    /**
     * Tag passed to GlobalLog when a request fails.
     */
    private final static String TAG = "LeadDetailActivity";

    @BindView(R.id.tl_signupLogin)
    TabLayout tabLayout;
    @BindView(R.id.vp_signupLogin)
    ViewPager viewPager;
    @BindView(R.id.rootRelativeLayout)
    RelativeLayout rootRelativeLayout;
    @BindView(R.id.appBarTitle)
    TextView appBarTitle;
    @BindView(R.id.linCall)
    LinearLayout linCall;
    @BindView(R.id.linMessage)
    LinearLayout linMessage;
    @BindView(R.id.linWhatsApp)
    LinearLayout linWhatsApp;

    /**
     * Loader shown while the lead is fetched. It is created in initView, so it exists before
     * apiFetchLeadDetail shows it.
     */
    Dialog dialog;
    private AppCompatImageView ivHamburgerMenu;
    /**
     * Null until the detail response arrives. Every click handler installed in tabLayoutInit reads
     * it, and those handlers are only installed after it has been assigned.
     */
    LeadDetailDataModel leadDetailDataModel;
    /**
     * Static, so the value is shared by all instances and holds whatever the most recently created
     * activity read from its intent; getLeadId returns it.
     */
    private static String leadId = "";
    public static int leadType = 0;
    private String userId = "";
    /**
     * Kept so onDestroy can cancel a request that is still in flight.
     */
    private Call<LeadDetailDataModel> leadDetailCall;

    /**
     * Self-lead flag taken from the response in tabLayoutInit and then handed to the pager adapter
     * in viewPager, which runs after it.
     */
    boolean resStatus;
    String user_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // getExtras() must be non-null, so the launching intent has to supply leadId and leadType.
        leadId = getIntent().getExtras().getString("leadId");
        leadType = getIntent().getExtras().getInt("leadType");
        userId = sharedPref.getDataFromPref("user.id");
        user_type = sharedPref.getDataFromPref("user.type");

        // The layout must be set before ButterKnife binds fields, and initView must create the
        // loader before the fetch shows it.
        setContentView(R.layout.activity_lead_detail);
        ButterKnife.bind(LeadDetailActivity.this);
        initView();
        apiFetchLeadDetail();
    }


    private void apiFetchLeadDetail() {
        // When offline, nothing is requested and no snackbar is shown, so the tabs and toolbar
        // title are never built.
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, LeadDetailActivity.this);
            //API Call's method
            Call<LeadDetailDataModel> call = sbAppInterface.getLeaddetails(userId, leadId);
            // The field holds the same Call object that is enqueued below, so a cancel in
            // onDestroy reaches this request.
            leadDetailCall = call;

            call.enqueue(new Callback<LeadDetailDataModel>() {

                @Override
                public void onResponse(Call<LeadDetailDataModel> call, Response<LeadDetailDataModel> response) {

                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    // A non-2xx response only dismisses the loader; the screen stays without tabs
                    // or pages.
                    if (response.isSuccessful()) {
                        leadDetailDataModel = response.body();
                        // Tabs must exist before viewPager() runs, because the adapter is sized
                        // from tabLayout.getTabCount(), which is 7 here.
                        tabLayoutInit();
                        viewPager();
                    }
                }

                @Override
                public void onFailure(Call<LeadDetailDataModel> call, Throwable t) {
                    // In this class, cancel is only called from onDestroy, so a canceled call
                    // returns before touching the loader of a closing screen.
                    if (call.isCanceled()) {
                        return;
                    }
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.dismissCustomDialog(dialog);
                }
            });

        }
    }


    /**
     * Tab layout initialization
     */
    private void tabLayoutInit() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is set up here, after the response, because the title on the next line comes
        // from the loaded lead.
        setSupportActionBar(toolbar);
        appBarTitle.setText(leadDetailDataModel.getData().getLeadDetailsData().getName());
        ivHamburgerMenu = findViewById(R.id.ivHamburgerMenu);

        // The hamburger icon closes the screen directly, while the toolbar's navigation icon goes
        // through onBackPressed.
        ivHamburgerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // resStatus is assigned the self-lead flag. When that flag is true, the follow-up reminder
        // data is set to null before any page is created.
        if (resStatus = leadDetailDataModel.getData().getLeadDetailsData().isSelf_lead()) {
            leadDetailDataModel.getData().setLeadFollowupReminderData(null);
        }

        // Tab order matters: positions 0 to 6 are matched by index in the padding loop, the custom
        // views and both selection listeners.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.record_response)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.remark)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.proposal_sent)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.lead_detail)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.assign)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.project_info)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.call_history)));


        tabLayout.setFitsSystemWindows(true);
        // Child 0 of the TabLayout is its tab strip. It holds one view per tab, so tabLen is 7
        // here.
        ViewGroup test = (ViewGroup) tabLayout.getChildAt(0);
        int tabLen = test.getChildCount();
        for (int i = 0; i < tabLen; ++i) {
            View v = test.getChildAt(i);
            switch (i) {
                // The first tab gets no left padding and the last (index 6) gets no right padding,
                // so only inner edges are spaced 5 px apart. This breaks if the tab count changes.
                case 0:
                    v.setPadding(0, 0, 5, 0);
                    break;
                case 6:
                    v.setPadding(5, 0, 0, 0);
                    break;
                default:
                    v.setPadding(5, 0, 5, 0);
                    break;
            }
        }

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each tab gets an inflated custom view holding an icon and a title. Both tab
            // listeners later cast this view back to LinearLayout.
            LinearLayout linRootTabView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_lead_detail, null);
            // Tab 0 starts out selected and the pager opens on page 0, so it gets the highlighted
            // background and white text and icon. The selection listener is added later in
            // viewPager, so this is the only place where tab 0's first look is set.
            if (i == 0) {
                ImageView ivTabIcon = linRootTabView.findViewById(R.id.imgTabIcon);
                TextView txtTabTitle = linRootTabView.findViewById(R.id.txtTabTitle);
                txtTabTitle.getLayoutParams().width = 260;
                txtTabTitle.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
                linRootTabView.setBackgroundColor(getResources().getColor(R.color.search_property_detail_download_bg));
                txtTabTitle.setTextColor(getResources().getColor(R.color.white));
                ivTabIcon.setImageResource(R.drawable.followup_reminder_white);
                txtTabTitle.setText(getResources().getString(R.string.record_response));
            } else {
                ImageView ivTabIcon = linRootTabView.findViewById(R.id.imgTabIcon);
                TextView txtTabTitle = linRootTabView.findViewById(R.id.txtTabTitle);
                // The title is fixed at 260 px wide for every tab, which gives all tabs the same
                // width regardless of text length.
                txtTabTitle.getLayoutParams().width = 260;
                txtTabTitle.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
                linRootTabView.setBackgroundColor(getResources().getColor(R.color.md_selected_background_color));
                txtTabTitle.setTextColor(getResources().getColor(R.color.text_color));
                switch (i) {
                    case 1:
                        ivTabIcon.setImageResource(R.drawable.remark_black);
                        txtTabTitle.setText(getResources().getString(R.string.remark));
                        break;
                    case 2:
                        ivTabIcon.setImageResource(R.drawable.proposal_sent_black);
                        txtTabTitle.setText(getResources().getString(R.string.proposal_sent));
                        break;
                    case 3:
                        ivTabIcon.setImageResource(R.drawable.lead_detail_black);
                        txtTabTitle.setText(getResources().getString(R.string.lead_detail));
                        break;
                    // Tabs 4, 5 and 6 all reuse the call history icon.
                    case 4:
                        ivTabIcon.setImageResource(R.drawable.call_history_black);
                        txtTabTitle.setText(getResources().getString(R.string.assign));
                        break;
                    case 5:
                        ivTabIcon.setImageResource(R.drawable.call_history_black);
                        txtTabTitle.setText(getResources().getString(R.string.project_info));
                        break;
                    case 6:
                        ivTabIcon.setImageResource(R.drawable.call_history_black);
                        txtTabTitle.setText(getResources().getString(R.string.call_history));
                        break;

                }
            }
            // MATCH_PARENT in both directions makes the coloured background fill the whole tab
            // cell.
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
            linRootTabView.setLayoutParams(layoutParams);
            tabLayout.getTabAt(i).setCustomView(linRootTabView);

        }

        linCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debug log of the lead id together with the stored recording setting.
                Log.d("leadId", leadId + " : " + sharedPref.getRecordingValue());

                // Acts only when the mobile is neither null nor empty. ACTION_DIAL opens the
                // dialer with the number filled in and does not place the call; for example, a
                // mobile of 12345 becomes the URI tel:12345.
                if (leadDetailDataModel.getData().getLeadDetailsData().getMobile() != null &&
                        !leadDetailDataModel.getData().getLeadDetailsData().getMobile().equalsIgnoreCase("")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + leadDetailDataModel.getData().getLeadDetailsData().getMobile()));
                    startActivity(intent);
                }
            }
        });

        linMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leadDetailDataModel.getData().getLeadDetailsData().getMobile() != null &&
                        !leadDetailDataModel.getData().getLeadDetailsData().getMobile().equalsIgnoreCase("")) {
                    String number = leadDetailDataModel.getData().getLeadDetailsData().getMobile();
                    // The sms scheme with the number as its scheme-specific part opens a messaging
                    // app addressed to that number.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", number, null)));
                }
            }
        });

        // Deletion always goes through the confirmation popup; apiDeleteLead is reached only from
        // its Yes button.
        findViewById(R.id.imgDelete).setOnClickListener(v -> deleteConfirmationPopup());

        linWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the call and SMS handlers, this passes the stored mobile on without
                // checking it for null or empty.
                sendMessageToWhatsapp(leadDetailDataModel.getData().getLeadDetailsData().getMobile());

            }
        });
    }

    /**
     * Opens the messaging link for the number in whatever app handles the URL.
     */
    private void sendMessageToWhatsapp(String number) {
        getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);

        try {
            // The prefix is prepended to the raw number; for example, a number 9876543210 gives
            // the URL ending in phone=+919876543210.
            String url = "http://api.whatsapp.com/send?phone=" + "+91" + number;
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * View pager init
     */
    private void viewPager() {
        // The adapter gets the tab count, which is 7 after tabLayoutInit, and the self-lead flag.
        // So this must run after tabLayoutInit.
        final PagerAdapter adapter = new LeadDetailPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), resStatus);
        viewPager.setAdapter(adapter);
        // Keeps the selected tab in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Keeps the pager in step when a tab is tapped, and restyles the tab that gains or loses
        // selection.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

                // The custom view was set on every tab in tabLayoutInit, so it is present for all
                // seven positions.
                LinearLayout linRootTabView = (LinearLayout) tab.getCustomView();
                ImageView ivTabIcon = linRootTabView.findViewById(R.id.imgTabIcon);
                TextView txtTabTitle = linRootTabView.findViewById(R.id.txtTabTitle);
                txtTabTitle.getLayoutParams().width = 260;
                txtTabTitle.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
                linRootTabView.setBackgroundColor(getResources().getColor(R.color.search_property_detail_download_bg));
                txtTabTitle.setTextColor(getResources().getColor(R.color.white));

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
                    // Positions 4 to 6 all end with the white call history icon.
                    case 4:
                        ivTabIcon.setImageResource(R.drawable.call_history_white);
                    case 5:
                    case 6:
                        ivTabIcon.setImageResource(R.drawable.call_history_white);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linRootTabView = (LinearLayout) tab.getCustomView();
                ImageView ivTabIcon = linRootTabView.findViewById(R.id.imgTabIcon);
                TextView txtTabTitle = linRootTabView.findViewById(R.id.txtTabTitle);
                txtTabTitle.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
                linRootTabView.setBackgroundColor(getResources().getColor(R.color.md_selected_background_color));
                // Unselected tabs return to the plain background with black text and black icons.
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
                    case 4:
                        ivTabIcon.setImageResource(R.drawable.call_history_black);
                    case 5:
                    case 6:
                        ivTabIcon.setImageResource(R.drawable.call_history_black);
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Shows the first page, which matches tab 0 being styled as selected.
        viewPager.setCurrentItem(0);

    }

    private void initView() {
        dialog = commonUtils.createCustomLoader(LeadDetailActivity.this, false);
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes Retrofit report onFailure with isCanceled() true, which the fetch
        // callback ignores.
        if (leadDetailCall != null) {
            leadDetailCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Returns null until the detail response has been received.
     */
    public LeadDetailDataModel getLeadDataModel() {
        return leadDetailDataModel;
    }

    /**
     * Replaces the cached model and returns the same object that was passed in.
     */
    public LeadDetailDataModel setLeadDataModel(LeadDetailDataModel leadDetailDataModel) {
        this.leadDetailDataModel = leadDetailDataModel;

        return leadDetailDataModel;
    }

    /**
     * Static so it can be read without an activity reference; it returns the id from the latest
     * onCreate.
     */
    public static String getLeadId() {
        return leadId;
    }

    private void deleteConfirmationPopup() {
        final Dialog mdialog;
        mdialog = new Dialog(LeadDetailActivity.this);
        mdialog.setContentView(R.layout.alert_yes_no_popup);

        ImageButton close = mdialog.findViewById(R.id.ib_close);
        TextView txtMsg = mdialog.findViewById(R.id.txtMsg);
        LinearLayout linYes = mdialog.findViewById(R.id.linYes);
        LinearLayout linNo = mdialog.findViewById(R.id.linNo);
        // The lead's name from the loaded model is put into the confirmation message.
        txtMsg.setText("Are you sure want to delete " + leadDetailDataModel.getData().getLeadDetailsData().getName() + "?");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });

        linYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the request starts, so Yes cannot be tapped twice
                // on the same popup.
                mdialog.dismiss();
                apiDeleteLead();
            }
        });

        linNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });
        mdialog.show();
    }

    /**
     * Runs only after the user confirms in the popup. Offline, it shows a connection snackbar
     * instead of sending anything.
     */
    private void apiDeleteLead() {
        if (commonUtils.isNetworkAvailable()) {
            //API Call's method
            Call<ArrangeClientResponseModel> call = sbAppInterface.deleteLead(userId, leadId);

            call.enqueue(new Callback<ArrangeClientResponseModel>() {

                @Override
                public void onResponse(Call<ArrangeClientResponseModel> call, Response<ArrangeClientResponseModel> response) {

                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        ArrangeClientResponseModel arrangeClientResponseModel = response.body();
                        // The server returns code 1 for a successful delete; any other code shows
                        // the server's message and keeps the screen open.
                        if (arrangeClientResponseModel.getCode() == 1) {
                            // The caller receives result code 117 and can tell from it that the
                            // lead was deleted.
                            setResult(117);
                            finish();
                        } else {
                            commonUtils.snackbar(rootRelativeLayout, arrangeClientResponseModel.getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ArrangeClientResponseModel> call, Throwable t) {
                    // Network or parsing failures log the error and show a generic error snackbar.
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
