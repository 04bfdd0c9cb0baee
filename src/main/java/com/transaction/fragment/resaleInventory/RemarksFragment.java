/*
 * Shows the resale records saved for one resale inventory item as a vertical list. When the view
 * is created, initView takes the item data and property response from the host
 * ResaleInventoryDetailActivity, binds the views and sets up the RecyclerView. Each onResume calls
 * apiFetchList, which requests the records by the item's id and, on a successful reply with a
 * non-null list, installs a new RentFormListAdapter. With no network it shows a snackbar and sends
 * nothing, and request failures are only logged.
 */
package com.transaction.fragment.resaleInventory;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.adapter.RentFormListAdapter;
import com.transaction.getset.RentResaleProptymodelResponse;
import com.transaction.getset.ResaleListResponseModel;
import com.transaction.global.GlobalLog;
import com.transaction.model.ReSaleRecordModel;
import com.transaction.model.ReSaleRecordView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemarksFragment extends AbstractFragment {

    private static final String TAG = "FollowupFragment";

    /**
     * Kept from onViewCreated so that initView can bind ButterKnife against it.
     */
    View view;

    Unbinder unbinder;

    private RentFormListAdapter mAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout rootConstraintLayout;

    private String leadId = "";
    private String user_id = "";
    Dialog dialog;
    /**
     * First taken from the host activity in initView; apiFetchLeadList replaces it with a fresh
     * server response.
     */
    RentResaleProptymodelResponse rentResaleProptymodelResponse;
    /**
     * Its id keys both requests, so it must be set by initView before onResume runs apiFetchList;
     * the fragment lifecycle runs onViewCreated before onResume.
     */
    ResaleListResponseModel.Data resaleData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_remarks, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // Runs after this.view is assigned, because initView binds against that field.
        initView();
    }

    private void initView() {
        user_id = sharedPref.getDataFromPref("user.id");
        // Both casts need the host to be ResaleInventoryDetailActivity; any other activity throws
        // ClassCastException here.
        resaleData = ((ResaleInventoryDetailActivity) getActivity()).getLeadDataModel();
        rentResaleProptymodelResponse = ((ResaleInventoryDetailActivity) getActivity()).getrentResaleProptymodelResponse();
        // Fills the @BindView fields; recyclerView is null until this line runs, so the setup
        // below must come after it.
        unbinder = ButterKnife.bind(this, view);
        dialog = commonUtils.createCustomLoader(getActivity(), false);
        // Tells RecyclerView that adapter changes won't change its own size, so it can skip a full
        // relayout.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than once in initView reloads the list every time the fragment
        // comes back to the foreground.
        apiFetchList();
        Log.d(TAG, "onResume");
    }

    /**
     * The request is asynchronous, and Retrofit on Android delivers both callbacks on the main
     * thread, so the adapter can be set directly. No loader is shown during the request.
     */
    private void apiFetchList() {
        if (commonUtils.isNetworkAvailable()) {
            Call<ReSaleRecordView> call = sbAppInterface.reSaleRecordView(resaleData.getId());
            call.enqueue(new Callback<ReSaleRecordView>() {
                @Override
                public void onResponse(@NonNull Call<ReSaleRecordView> call, @NonNull Response<ReSaleRecordView> response) {
                    Log.e("sdsds",response.toString());
                    // On a non-2xx reply nothing changes and the current list stays on screen.
                    if (response.isSuccessful()) {
                        // An empty list replaces the previous adapter too, so stale rows are
                        // cleared. body() is null for some successful
                        // responses with no content, and that would throw here.
                        if (response.body().reSaleRecordModels != null) {
                            ArrayList<ReSaleRecordModel> reSaleRecordModels = response.body().reSaleRecordModels;
                            // Builds a new adapter for each fetch instead of updating the old one.
                            mAdapter = new RentFormListAdapter(getContext(), reSaleRecordModels);
                            recyclerView.setAdapter(mAdapter);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ReSaleRecordView> call, @NonNull Throwable t) {
                    // Only logged; the user sees no message and the list keeps its last contents.
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                }
            });

        } else {
            // Offline: the snackbar is anchored to the root layout and no request is made.
            commonUtils.internetConnectionSnackbar(rootConstraintLayout);
        }
    }

    /**
     * Requests the property data for the same item id. When the server code is 1 and the data list
     * is non-empty, it stores the response and re-attaches whatever adapter mAdapter currently
     * holds. The rows are not rebuilt from this response.
     */
    private void apiFetchLeadList() {
        if (commonUtils.isNetworkAvailable()) {
            Call<RentResaleProptymodelResponse> call = sbAppInterface.getRentsResaleProperty(resaleData.getId());
            call.enqueue(new Callback<RentResaleProptymodelResponse>() {
                @Override
                public void onResponse(@NonNull Call<RentResaleProptymodelResponse> call, @NonNull Response<RentResaleProptymodelResponse> response) {
                    if (response.isSuccessful()) {
                        // The server marks success with code 1 in the body, separate from the HTTP
                        // status.
                        if (response.body().getCode() == 1) {
                            rentResaleProptymodelResponse = response.body();
                            if (rentResaleProptymodelResponse != null) {
                                if (rentResaleProptymodelResponse.getData().size() > 0) {
                                    recyclerView.setAdapter(mAdapter);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RentResaleProptymodelResponse> call, @NonNull Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                }
            });

        } else {
            commonUtils.internetConnectionSnackbar(rootConstraintLayout);
        }
    }


}
