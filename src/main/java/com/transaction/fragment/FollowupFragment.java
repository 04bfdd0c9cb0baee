/*
 * Shows a lead's follow-up reminders in a pull-to-refresh list inside LeadDetailActivity. When the
 * view is created it reads the user id from preferences, the lead id and type from static members
 * of the activity, and the lead model the activity has cached. It then binds the views and shows
 * the cached reminders straight away. Next it fetches the lead details with Retrofit; a non-null
 * successful body is passed to the activity through setLeadDataModel, and the reminders from the
 * returned model go into a new adapter. Swiping down runs the same fetch again.
 */
package com.transaction.fragment;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.adapter.FollowupReminderAdapter;
import com.transaction.getset.LeadDetailDataModel;
import com.transaction.global.GlobalLog;
import com.transaction.ui.LeadDetailActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowupFragment extends AbstractFragment
{
    /**
     * Log tag used by onResume and by the failure callback of the fetch.
     */
    private static final String TAG = "FollowupFragment";
    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout coordinatorLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    View view;
    Dialog dialog;
    /**
     * Starts at -1 and is overwritten from LeadDetailActivity.leadType in initView.
     */
    private int leadType = -1;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FollowupReminderAdapter mAdapter;
    /**
     * The list given to the adapter; it is replaced, never appended to, with lists taken from a
     * lead model.
     */
    ArrayList<LeadDetailDataModel.LeadFollowupReminderData> leadFollowupReminderData = new ArrayList<>();
    private LeadDetailDataModel leadDetailDataModel;
    /**
     * Empty until initView runs; the same user and lead ids are sent on every fetch, including
     * swipe refreshes.
     */
    private String leadId = "";
    private String user_id = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_followup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Kept so initView can bind the views and look up the refresh layout.
        this.view = view;
        initView();
    }

    /**
     * The order matters: the data is read, the views are bound, and the adapter is attached before
     * the fetch starts, because the fetch callbacks write to recyclerView and mSwipeRefreshLayout.
     */
    private void initView()
    {
        user_id = sharedPref.getDataFromPref("user.id");
        leadId = LeadDetailActivity.getLeadId();
        leadType = LeadDetailActivity.leadType;
        // This cast requires the host to be LeadDetailActivity; the cached model may be null
        // before any fetch has finished.
        leadDetailDataModel = ((LeadDetailActivity) getActivity()).getLeadDataModel();
        if (leadDetailDataModel != null && leadDetailDataModel.getData() != null)
        {
            leadFollowupReminderData = leadDetailDataModel.getData().getLeadFollowupReminderData();
        }

        // Bound fields such as recyclerView and coordinatorLayout stay null until this call.
        unbinder = ButterKnife.bind(this, view);
        // Created once here and reused for every fetch, so each request shows and dismisses the
        // same dialog.
        dialog = commonUtils.createCustomLoader(getActivity(), false);



        // The list's own size does not depend on its items, so adapter changes do not force a
        // relayout of the RecyclerView.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        mSwipeRefreshLayout = view.findViewById(R.id.container);
        mSwipeRefreshLayout.setColorScheme(R.color.black, R.color.colorYellow,
                R.color.light_green, R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                Log.e(getClass().getSimpleName(), "refresh");
                // A pull-to-refresh runs the full fetch again; the fetch callbacks or the offline
                // branch turn the refresh indicator off.
                apiFetchLeadDetail();
            }
        });

        if (leadDetailDataModel != null && leadDetailDataModel.getData() != null &&
                leadDetailDataModel.getData().getLeadFollowupReminderData() != null &&
                leadDetailDataModel.getData().getLeadFollowupReminderData().size() > 0)
        {
            leadFollowupReminderData = leadDetailDataModel.getData().getLeadFollowupReminderData();
        }
        // Attaches the cached reminders at once, so the list is not blank while the network call
        // is pending.
        mAdapter = new FollowupReminderAdapter(leadFollowupReminderData, getActivity());
        recyclerView.setAdapter(mAdapter);
        // Fetches fresh data as soon as the view is ready, so any cached list shown above is
        // replaced when the response arrives.
        apiFetchLeadDetail();
    }


    @Override
    public void onResume()
    {
        super.onResume();
        Log.d(TAG, "onResume");
    }

    /*Fetches the lead details from the server and refreshes the follow-up list */
    private void apiFetchLeadDetail()
    {
        if (commonUtils.isNetworkAvailable())
        {
            commonUtils.showCustomDialog(dialog, getActivity());
            Call<LeadDetailDataModel> call = sbAppInterface.getLeaddetails(user_id, leadId);
            call.enqueue(new Callback<LeadDetailDataModel>()
            {
                @Override
                public void onResponse(Call<LeadDetailDataModel> call, Response<LeadDetailDataModel> response)
                {
                    // The dialog and the refresh indicator are cleared before the detach check, so
                    // the return below cannot leave them showing.
                    commonUtils.dismissCustomDialog(dialog);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // The fragment may have been detached while the call was running; the activity
                    // casts below need a live activity.
                    if (getActivity() == null)
                    {
                        return;
                    }
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful())
                    {
                        LeadDetailDataModel leadDetailDataModel = response.body();
                        if (leadDetailDataModel != null)
                        {
                            // Stores the fresh model in the activity so other screens reading
                            // getLeadDataModel see it, then uses whatever model that call returns.
                            leadDetailDataModel = ((LeadDetailActivity) getActivity()).setLeadDataModel(leadDetailDataModel);
                            // A missing or empty reminder list in the response keeps the list that
                            // was shown before.
                            if (leadDetailDataModel.getData() != null &&
                                    leadDetailDataModel.getData().getLeadFollowupReminderData() != null &&
                                    leadDetailDataModel.getData().getLeadFollowupReminderData().size() > 0)
                            {
                                leadFollowupReminderData = leadDetailDataModel.getData().getLeadFollowupReminderData();
                            }
                            // A new adapter is built for each response instead of notifying the
                            // old one.
                            mAdapter = new FollowupReminderAdapter(leadFollowupReminderData, getActivity());
                            recyclerView.setAdapter(mAdapter);
                        } else
                        {
                            // A successful status with a null body shows an error; an unsuccessful
                            // status only dismisses the loader and shows nothing.
                            commonUtils.errorSnackbar(coordinatorLayout);
                        }
                    }
                }

                @Override
                public void onFailure(Call<LeadDetailDataModel> call, Throwable t)
                {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    mSwipeRefreshLayout.setRefreshing(false);
                    commonUtils.errorSnackbar(coordinatorLayout);
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else
        {
            // When offline no request is made and the loader is never shown, so only the refresh
            // indicator needs stopping.
            mSwipeRefreshLayout.setRefreshing(false);
            commonUtils.internetConnectionSnackbar(coordinatorLayout);
        }
    }

    /**
     * An AsyncTask whose background step only sleeps for five seconds; its pre- and post-execute
     * hooks do nothing beyond the base calls.
     */
    public class GetLinks extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params)
        {
            try
            {
                // If interrupted, the stack trace is printed and the task returns early with null.
                Thread.sleep(5000);
            } catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);

        }
    }
}
