/*
 * Shows the call history of the lead open in LeadDetailActivity as a list. Once the view exists,
 * initView reads the user id from preferences and the lead id from LeadDetailActivity, binds the
 * views, creates the loader and starts the request. The success callback replaces the list and
 * attaches a new adapter to the RecyclerView. Failures and a missing network are reported with
 * snackbars on the root layout.
 */
package com.transaction.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.adapter.CallHistoryListAdapter;
import com.transaction.getset.CallHistoryModel;
import com.transaction.global.GlobalLog;
import com.transaction.ui.LeadDetailActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallHistoryFragment extends AbstractFragment {
    private static final String TAG = "CallHistoryFragment";
    //data
    private String user_id;
    private String leadId = "";
    Unbinder unbinder;
    //adapter
    private CallHistoryListAdapter mAdapter;
    //arrayList
    ArrayList<CallHistoryModel.Data> list = new ArrayList<>();

    //view
    View view;
    //recyclerView
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout coordinatorLayout;
    Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_call_history, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stores the view passed in, which is the one onCreateView returned, because initView
        // binds against this field.
        this.view = view;
        initView();
    }

    private void initView() {
        user_id = sharedPref.getDataFromPref("user.id");
        LeadDetailActivity leadDetailActivity = ((LeadDetailActivity)getActivity());
        leadId = LeadDetailActivity.getLeadId();

        unbinder = ButterKnife.bind(this,view);
        // The loader is created before the request so that the request can show it. The
        // RecyclerView has no layout manager until the lines below run.
        dialog = commonUtils.createCustomLoader(getActivity(), false);
        getCallHistoryDetail(user_id,leadId);
        // A fixed size lets the RecyclerView skip measuring itself again when item changes do not
        // alter its size.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

    }

    private void getCallHistoryDetail(String userId, String leadId) {

        // Without a connection no request is made and the loader is never shown, so nothing needs
        // dismissing.
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, getActivity());
            Call<CallHistoryModel> call = sbAppInterface.callHistory(userId,leadId);
            call.enqueue(new Callback<CallHistoryModel>() {
                @Override
                public void onResponse(Call<CallHistoryModel> call, Response<CallHistoryModel> response) {
                    // Dismissed before the success check, so an unsuccessful status also closes
                    // the loader but leaves the list untouched.
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("===="+response.isSuccessful());
                    if (response.isSuccessful()) {
                        CallHistoryModel callHistoryModel = response.body();
                        // Each successful reply builds a new adapter over the returned list
                        // instead of updating the previous one.
                        list = callHistoryModel.getData();
                        mAdapter = new CallHistoryListAdapter(list, getActivity());
                        recyclerView.setAdapter(mAdapter);
                    }
                }

                @Override
                public void onFailure(Call<CallHistoryModel> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    // Failed calls show an error snackbar on the root layout, then close the
                    // loader.
                    commonUtils.errorSnackbar(coordinatorLayout);
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionSnackbar(coordinatorLayout);
        }
    }
}
