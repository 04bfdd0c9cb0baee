/*
 * Shows a sales user's lead report for a period chosen in a spinner: Weekly, Monthly or Quarterly.
 * onCreateView binds the views, fills the spinner and sets up the list. The spinner's selection
 * callback maps the position to a day count and requests the report for the stored user id. Each
 * request takes a sequence number, so only the reply to the latest pick changes the list, either
 * with a new adapter or by clearing it.
 */
package com.transaction.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.adapter.SalesUserDashboardAdapter;
import com.transaction.model.DashboardLeadsSalesUserApi;
import com.transaction.model.UserModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalesUserLeadDashboardFragment extends AbstractFragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.sales_user_dashboard_rv)
    RecyclerView salesUserDashboardRV;
    @BindView(R.id.slab_spinner)
    AppCompatSpinner slabSpinner;
    View view;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Day count sent as the report period; "7" matches spinner position 0, the first item.
     */
    String selectedSlab = "7";
    /**
     * Item order must match the position-to-days mapping in onItemSelected.
     */
    String[] slab = {"Weekly", "Monthly", "Quarterly"};
    /**
     * Counts report requests; each fetch takes the next value, and callbacks compare against the
     * current one.
     */
    private int reportRequest;

    public SalesUserLeadDashboardFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SalesUserLeadDashboardFragment.
     */
    public static SalesUserLeadDashboardFragment newInstance(String param1, String param2) {
        SalesUserLeadDashboardFragment fragment = new SalesUserLeadDashboardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_sales_user_lead_dashboard, container, false);
        ButterKnife.bind(this, view);

        ArrayAdapter arrayAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, slab);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        slabSpinner.setAdapter(arrayAdapter);
        // Android reports the spinner's initial selection to this listener after layout. That
        // gives the first fetch, for position 0 and 7 days, with no explicit call here.
        slabSpinner.setOnItemSelectedListener(this);
        recyclerView();
        return view;
    }


    private void fetchSalesLeadReport() {
        // If no user id is stored, no request is sent and the list keeps its current contents.
        if (!sharedPref.getDataFromPref("user.id").isEmpty()) {
        String userID = sharedPref.getDataFromPref("user.id");

            UserModel userModel = new UserModel();
            userModel.setUserId(userID);
            userModel.setDays(selectedSlab);

            // Example: picking Weekly and then Monthly sends requests 1 and 2. If reply 1 arrives
            // after request 2 was sent, reportRequest is already 2, so reply 1 is dropped.
            final int request = ++reportRequest;
            Call<DashboardLeadsSalesUserApi> call = sbAppInterface.dashboardLeadsUser(userModel);
            call.enqueue(new Callback<DashboardLeadsSalesUserApi>() {
                @Override
                public void onResponse(Call<DashboardLeadsSalesUserApi> call, Response<DashboardLeadsSalesUserApi> response) {
                    // A reply after the view is gone, or for an earlier pick of the slab, is
                    // dropped. Code "1" with at least one row replaces the adapter; any other reply
                    // clears it, so the last period's rows don't stay.
                    if (getView() == null || request != reportRequest) return;
                    if (response.body() != null && response.body().getCode().equals("1") && response.body().getDashboardLeadsSalesUserApiData() != null && response.body().getDashboardLeadsSalesUserApiData().size() > 0) {
                        SalesUserDashboardAdapter salesUserDashboardAdapter = new SalesUserDashboardAdapter(requireContext(), response.body().getDashboardLeadsSalesUserApiData());
                        salesUserDashboardRV.setAdapter(salesUserDashboardAdapter);
                    } else {
                        salesUserDashboardRV.setAdapter(null);
                    }
                }

                @Override
                public void onFailure(Call<DashboardLeadsSalesUserApi> call, Throwable t) {
                    Log.e("ssss", t.toString());
                    // The same drop rule applies to failures. Only a failure of the latest request
                    // clears the list.
                    if (getView() != null && request == reportRequest) salesUserDashboardRV.setAdapter(null);
                }
            });
        }
    }

    private void recyclerView() {
        // Each new adapter replaces the old one on this same RecyclerView.
        salesUserDashboardRV.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        salesUserDashboardRV.setLayoutManager(manager);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

      // Example: position 1 sets "30" and position 2 sets "90". Only three items exist, so every
      // position sets a value before the fetch.
      if (position==0) selectedSlab="7";
      if (position==1) selectedSlab="30";
      if (position==2) selectedSlab="90";
        fetchSalesLeadReport();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
