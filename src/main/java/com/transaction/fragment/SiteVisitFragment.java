/*
 * Shows a user's site visits as a refreshable list and opens a lead's detail screen when a row is
 * tapped. onCreate reads the user id and the "value" and "type" arguments, and onViewCreated then
 * wires the views and loads the list. pageValue (7 or 8) picks which server list is fetched and is
 * later passed to the detail screen as its lead type. Each list response replaces both listData
 * and the adapter. A tap first fetches the lead's details and starts the detail activity only once
 * that call returns a body.
 */
package com.transaction.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.adapter.SiteVisitAdapter;
import com.transaction.getset.LeadDetailDataModel;
import com.transaction.getset.LeadListResponseModel;
import com.transaction.global.GlobalLog;
import com.transaction.listners.LeadListListeners;
import com.transaction.model.SiteVisitDataModel;
import com.transaction.model.SiteVisitModel;
import com.transaction.ui.LeadDetailActivity;
import com.transaction.ui.NewAddLeadActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SiteVisitFragment extends AbstractFragment implements LeadListListeners {

    private static final String ARG_PARAM1 = "param1";
    private View rootView;
    private static final String ARG_PARAM2 = "param2";

    private static final String TAG = "SiteVisitFragment";

    private String mParam1;
    private String mParam2;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchView)
    SearchView searchView;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout rootConstraintLayout;
    @BindView(R.id.switch_record)
    Switch switchRecod;

    private SiteVisitAdapter siteVisitAdapter;
    private Dialog dialog, dialog1;
    private String user_id = "";
    /**
     * Both stay 0 when the fragment has no arguments, as with getFragment(). With arguments but no
     * "value" or "type" keys they become 1. Only a pageValue of 7 or 8 loads a list.
     */
    private int pageValue = 0, type = 0;

    /**
     * Starts empty so initView can attach an adapter before the first response arrives; the list
     * callback later replaces it with the server list.
     */
    ArrayList<SiteVisitDataModel> listData = new ArrayList<>();

    /**
     * Creates the fragment without arguments, so onCreate leaves pageValue at 0 and
     * apiFetchLeadList stops without sending a request.
     */
    public static SiteVisitFragment getFragment() {
        SiteVisitFragment fragment = new SiteVisitFragment();
        return fragment;
    }


    /**
     * Stores only "param1" and "param2". Since the Bundle is non-null but has no "value" key,
     * onCreate sets pageValue to 1 and the site-visit list is never requested.
     */
    public static SiteVisitFragment newInstance(String param1, String param2) {
        SiteVisitFragment fragment = new SiteVisitFragment();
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
        // Read once here; both the list request and the detail request send this id.
        user_id = sharedPref.getDataFromPref("user.id");
        final Bundle b = this.getArguments();
        if (b != null) {
            // Example: arguments {value=7, type=3} set the title to "Site Visit Planned", while
            // {value=8, type=1} set no title but still load the done list.
            pageValue = b.getInt("value", 1);
            type = b.getInt("type", 1);

            // Titles are set only for type 3, and in that case the host activity must be a
            // NewAddLeadActivity for the cast to succeed.
            if (type == 3) {
                if (pageValue == 7) {
                    ((NewAddLeadActivity) getActivity()).setAppBarTitle("Site Visit Planned");
                } else if (pageValue == 8) {
                    ((NewAddLeadActivity) getActivity()).setAppBarTitle("Site Visit Done");

                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_site_visit, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Expands the search field on any touch; returning false lets the touch continue to the
        // SearchView's own handling.
        searchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                searchView.setIconified(false);
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy > 0) hides the button and scrolling up shows it; the
                // visibility checks skip the call when the button is already in that state.
                if (dy > 0 && fab.getVisibility() == View.VISIBLE) {
                    fab.hide();
                } else if (dy < 0 && fab.getVisibility() != View.VISIBLE) {
                    fab.show();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        unbinder = ButterKnife.bind(this, rootView);
        dialog = commonUtils.createCustomLoader(getActivity(), false);
        Log.e(TAG, "" + sharedPref.getRecordingValue());
        // The switch is set from the stored flag before its listener is attached, so restoring the
        // state here never opens the confirmation dialog.
        if (sharedPref.getRecordingValue()) {
            switchRecod.setChecked(true);
            sharedPref.setRecordingValue(true);
        } else {
            switchRecod.setChecked(false);
            sharedPref.setRecordingValue(false);
        }

        switchRecod.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Turning the switch on shows a dialog that cannot be cancelled and stores true
                // only when Ok is pressed; turning it off stores false at once.
                if (isChecked) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Confirmation")
                            .setMessage("I accept to inform the other party on every call that the call is being recorded.")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    sharedPref.setRecordingValue(true);
                                    Log.e(TAG, "" + sharedPref.getRecordingValue());
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else if (!isChecked) {
                    sharedPref.setRecordingValue(false);
                    Log.e(TAG, "" + sharedPref.getRecordingValue());
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // An adapter over the empty list is attached now so the RecyclerView has one before the
        // first response.
        if (listData != null) {
            siteVisitAdapter = new SiteVisitAdapter(listData, getContext(), this);
            recyclerView.setAdapter(siteVisitAdapter);
        }

        // Pull-to-refresh repeats the same list request; every branch of apiFetchLeadList clears
        // the refreshing indicator.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                apiFetchLeadList();
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        apiFetchLeadList();
    }

    /**
     * Requests the planned or the done list for user_id depending on pageValue and fills the
     * RecyclerView asynchronously. With no network, or with any other pageValue, it only stops the
     * refresh indicator.
     */
    private void apiFetchLeadList() {
        if (commonUtils.isNetworkAvailable()) {
            // 7 lists planned site visits, 8 lists completed ones
            Call<SiteVisitModel> call = null;
            if (pageValue == 7) {
                call = sbAppInterface.sitevisitplanned(user_id);
            } else if (pageValue == 8) {
                call = sbAppInterface.sitevisitdone(user_id);
            }
            // Any pageValue other than 7 or 8 leaves no request to send, for example the 1 that
            // newInstance produces.
            if (call == null) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                return;
            }
            call.enqueue(new Callback<SiteVisitModel>() {
                @Override
                public void onResponse(Call<SiteVisitModel> call,
                                       Response<SiteVisitModel> response) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // A non-2xx response has a null body and leaves the list as it was.
                    if (response.body() == null) {
                        return;
                    }
                    // A new adapter is built instead of updating the old one, so the rows shown
                    // always match the last response that had a body.
                    listData = response.body().getSiteVisitDataModels();
                    siteVisitAdapter = new SiteVisitAdapter(listData, getContext(), SiteVisitFragment.this);
                    recyclerView.setAdapter(siteVisitAdapter);
                }

                @Override
                public void onFailure(Call<SiteVisitModel> call, Throwable t) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });

        } else {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * These lead-list callbacks come from LeadListListeners and take no action on this screen;
     * rows here report taps through onClickSiteVisitCell.
     */
    @Override
    public void onClickCell(View view, LeadListResponseModel.Data leadData) {
    }

    @Override
    public void onClickCallButton(View view, LeadListResponseModel.Data leadData) {
    }

    @Override
    public void onClickEditButton(View view, LeadListResponseModel.Data leadData) {

    }

    @Override
    public void onClickSiteVisitCell(View v, SiteVisitDataModel siteVisitDataModel) {
        // The phone number is stored before the detail request, so it is saved even if that
        // request fails.
        sharedPref.setDataInPref("lead_phone", siteVisitDataModel.getMobile());
        apiFetchLeadDetail(siteVisitDataModel.getId());
    }

    /**
     * Shows the loader, fetches the lead's details and opens LeadDetailActivity only when the
     * response is successful and has a body. The body itself is not passed on; only pageValue as
     * "leadType" and the lead id are.
     */
    private void apiFetchLeadDetail(final String lead_id) {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, getActivity());
            Call<LeadDetailDataModel> call = sbAppInterface.getLeaddetails(user_id, lead_id);

            call.enqueue(new Callback<LeadDetailDataModel>() {
                @Override
                public void onResponse(Call<LeadDetailDataModel> call, Response<LeadDetailDataModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    GlobalLog.e("====" + response.isSuccessful());

                    // An unsuccessful response only dismisses the loader and logs. A successful
                    // one with no body shows the error snackbar.
                    if (response.isSuccessful()) {
                        LeadDetailDataModel leadDetailDataModel = response.body();
                        if (leadDetailDataModel != null) {
                            Intent intent = new Intent(getActivity(), LeadDetailActivity.class);
                            intent.putExtra("leadType", pageValue);
                            intent.putExtra("leadId", lead_id);
                            startActivityForResult(intent, 100);
                        } else {
                            commonUtils.errorSnackbar(rootConstraintLayout);
                        }
                    }
                }

                @Override
                public void onFailure(Call<LeadDetailDataModel> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());

                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    commonUtils.errorSnackbar(rootConstraintLayout);
                    commonUtils.dismissCustomDialog(dialog);
                }
            });

        } else {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // With no network no loader was shown, so only the refresh indicator and the
            // connection snackbar are handled.
            commonUtils.internetConnectionSnackbar(rootConstraintLayout);
        }
    }
}
