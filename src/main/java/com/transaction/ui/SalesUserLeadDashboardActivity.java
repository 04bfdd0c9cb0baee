/*
 * Shows a vertical list of lead dashboard rows for the logged-in user. onCreate inflates the
 * layout, binds the RecyclerView, sets up the toolbar and list, then asks the server for the
 * user's lead report. The request carries the user id read from shared preferences. The reply's
 * list is handed to a SalesUserDashboardAdapter only when the server reports success with at least
 * one row; otherwise the list stays empty.
 */
package com.transaction.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.adapter.SalesUserDashboardAdapter;
import com.transaction.model.DashboardLeadsSalesUserApi;
import com.transaction.model.UserModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalesUserLeadDashboardActivity extends BaseActivity {

    private AppCompatImageView ivHamburgerMenu;

    @BindView(R.id.sales_user_dashboard_rv)
    RecyclerView salesUserDashboardRV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_user_lead_dashboard);
        // Binding must follow setContentView, since it looks the RecyclerView up in the inflated
        // layout. initView then uses the bound field, so the layout manager is in place before any
        // adapter arrives from the fetch.
        ButterKnife.bind(this);
        initView();
        fetchSalesLeadReport();
    }

    private void fetchSalesLeadReport() {
        // No request is sent when no user id is stored, so the screen stays blank with no message.
        if (!sharedPref.getDataFromPref("user.id").isEmpty()) {
            String userId = sharedPref.getDataFromPref("user.id");
            UserModel userModel = new UserModel();
            userModel.setUserId(userId);
            Call<DashboardLeadsSalesUserApi> call = sbAppInterface.dashboardLeadsUser(userModel);
            call.enqueue(new Callback<DashboardLeadsSalesUserApi>() {
                @Override
                public void onResponse(Call<DashboardLeadsSalesUserApi> call, Response<DashboardLeadsSalesUserApi> response) {
                    // An adapter is set only when the body exists, its code is "1" and the list
                    // has rows; an empty list or any other code leaves the list as it was.
                    if (response.body() != null && (response.body().getCode().equals("1"))
                            && response.body().getDashboardLeadsSalesUserApiData() != null
                            && response.body().getDashboardLeadsSalesUserApiData().size() > 0) {

                        SalesUserDashboardAdapter salesUserDashboardAdapter = new SalesUserDashboardAdapter(SalesUserLeadDashboardActivity.this, response.body().getDashboardLeadsSalesUserApiData());
                        salesUserDashboardRV.setAdapter(salesUserDashboardAdapter);
                    }
                }

                @Override
                public void onFailure(Call<DashboardLeadsSalesUserApi> call, Throwable t) {
                    // Network failures are only logged; nothing is shown to the user and no retry
                    // happens.
                    Log.e("ssss", t.toString());
                }
            });

        }
    }

    private void initView() {
        tabLayoutInit();
        recyclerView();
    }

    private void recyclerView() {
        salesUserDashboardRV.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        salesUserDashboardRV.setLayoutManager(linearLayoutManager);

    }

    private void tabLayoutInit() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ivHamburgerMenu = findViewById(R.id.ivHamburgerMenu);
        // The menu icon closes this screen outright, while the toolbar's navigation button goes
        // through onBackPressed.
        ivHamburgerMenu.setOnClickListener(view -> {
            finish();
        });
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

}
