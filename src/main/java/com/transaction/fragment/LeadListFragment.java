package com.transaction.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.transaction.adapter.LeadListAdapter;
import com.transaction.fragment.inventoryDetailsFragments.FragmentListener;
import com.transaction.getset.LeadListResponseModel;
import com.transaction.global.Constants;
import com.transaction.global.GlobalLog;
import com.transaction.global.Utils;
import com.transaction.listners.LeadListListeners;
import com.transaction.model.SiteVisitDataModel;
import com.transaction.ui.AddLeadActivity;
import com.transaction.ui.EditLeadActivity;
import com.transaction.ui.LeadDashboardActivity;
import com.transaction.ui.LeadDetailActivity;
import com.transaction.ui.LeadFilterActivity;
import com.transaction.ui.NewAddLeadActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's leads of one category: "value" 1 all, 2 new, 3 follow-up, 4 not interested, 5 junk,
 * 6 closed. Search, pull-to-refresh, filter (LeadFilterActivity), call, edit, open and add, as in
 * TeamLeadListFragment.
 */
public class LeadListFragment extends AbstractFragment implements LeadListListeners {
    private static final String TAG = "LeadListFragment";

    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout rootConstraintLayout;
    @BindView(R.id.txtResultCount)
    TextView txtResultCount;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    private Unbinder unbinder;
    private Dialog dialog;
    private FragmentListener fragmentListener;
    private LeadListAdapter mAdapter;
    private final ArrayList<LeadListResponseModel.Data> listData = new ArrayList<>();
    private String userId = "";
    private int pageValue = 1;
    // filters handed back by LeadFilterActivity: an id or "0", dates yyyy-MM-dd or null
    private String leadStatus, leadSubStatus, leadSource, dateFrom, dateTo;

    public static LeadListFragment getFragment() {
        return new LeadListFragment();
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = sharedPref.getDataFromPref("user.id");
        if (getArguments() != null) {
            pageValue = getArguments().getInt("value", 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lead_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        dialog = commonUtils.createCustomLoader(getActivity(), false);
        setTitle();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new LeadListAdapter(listData, getActivity(), this);
        recyclerView.setAdapter(mAdapter);
        swipeRefreshLayout.setOnRefreshListener(this::apiFetchLeadList);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mAdapter.getFilter().filter(newText);
                return false;
            }
        });
        // the new-leads list takes no filters
        imgFilter.setVisibility(pageValue == 2 ? View.GONE : View.VISIBLE);
        imgFilter.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), LeadFilterActivity.class);
            intent.putExtra("pageValue", pageValue);
            startActivityForResult(intent, 200);
        });
        fab.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), AddLeadActivity.class), 100));
        apiFetchLeadList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Constants.RELOAD_LEADLIST_NEW_LEAD_ADDED) {
            Constants.RELOAD_LEADLIST_NEW_LEAD_ADDED = false;
            apiFetchLeadList();
        }
    }

    private void setTitle() {
        String[] titles = {"", getString(R.string.leads_total), getString(R.string.leads_new), getString(R.string.leads_followup),
                getString(R.string.leads_not_interested), getString(R.string.leads_junk), getString(R.string.leads_closed)};
        String title = pageValue >= 1 && pageValue <= 6 ? titles[pageValue] : titles[1];
        if (getActivity() instanceof LeadDashboardActivity) {
            ((LeadDashboardActivity) getActivity()).setAppBarTitle(title);
        } else if (getActivity() instanceof NewAddLeadActivity) {
            ((NewAddLeadActivity) getActivity()).setAppBarTitle(title);
        }
    }

    private void apiFetchLeadList() {
        if (!commonUtils.isNetworkAvailable()) {
            swipeRefreshLayout.setRefreshing(false);
            commonUtils.internetConnectionSnackbar(rootConstraintLayout);
            return;
        }
        Call<LeadListResponseModel> call;
        switch (pageValue) {
            case 2:
                call = sbAppInterface.getNewAddedLead(userId);
                break;
            case 3:
                call = sbAppInterface.getFollowUpLeads(userId, dateFrom, dateTo, leadSource, leadStatus, leadSubStatus);
                break;
            case 4:
                call = sbAppInterface.getNotInterestedLeads(userId, dateFrom, dateTo, leadSource, leadStatus, leadSubStatus);
                break;
            case 5:
                call = sbAppInterface.getJunkLeads(userId, dateFrom, dateTo, leadSource, leadStatus, leadSubStatus);
                break;
            case 6:
                call = sbAppInterface.getClosedLeads(userId, dateFrom, dateTo, leadSource, leadStatus, leadSubStatus);
                break;
            default:
                call = sbAppInterface.getAllLeads(userId, dateFrom, dateTo, leadSource, leadStatus, leadSubStatus);
        }
        commonUtils.showCustomDialog(dialog, getActivity());
        call.enqueue(new Callback<LeadListResponseModel>() {
            @Override
            public void onResponse(Call<LeadListResponseModel> call, Response<LeadListResponseModel> response) {
                commonUtils.dismissCustomDialog(dialog);
                if (unbinder == null) return;
                swipeRefreshLayout.setRefreshing(false);
                LeadListResponseModel model = response.body();
                if (response.isSuccessful() && model != null && model.getData() != null) {
                    listData.clear();
                    listData.addAll(model.getData());
                    txtResultCount.setText(listData.size() + " LEAD");
                    mAdapter = new LeadListAdapter(listData, getActivity(), LeadListFragment.this);
                    recyclerView.setAdapter(mAdapter);
                } else {
                    commonUtils.snackbar(rootConstraintLayout, model != null ? model.getMessage() : getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<LeadListResponseModel> call, Throwable t) {
                GlobalLog.e(TAG, "ERROR : " + t.toString());
                commonUtils.dismissCustomDialog(dialog);
                if (unbinder == null) return;
                swipeRefreshLayout.setRefreshing(false);
                commonUtils.errorSnackbar(rootConstraintLayout);
            }
        });
    }

    @Override
    public void onClickCell(View view, LeadListResponseModel.Data leadData) {
        Intent intent = new Intent(getActivity(), LeadDetailActivity.class);
        intent.putExtra("leadId", leadData.getLeadId());
        intent.putExtra("leadType", pageValue);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onClickCallButton(View view, LeadListResponseModel.Data leadData) {
        sharedPref.setCallRecordData(userId, leadData.getLeadId(), leadData.getMobile(), Utils.getCurrentDate(), Utils.getCurrentTime());
        if (leadData.getMobile() != null && !leadData.getMobile().trim().isEmpty()) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + leadData.getMobile())));
        }
    }

    @Override
    public void onClickEditButton(View view, LeadListResponseModel.Data leadData) {
        Intent intent = new Intent(getActivity(), EditLeadActivity.class);
        intent.putExtra("leadData", leadData);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onClickSiteVisitCell(View view, SiteVisitDataModel leadData) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 117) {
            apiFetchLeadList();
        } else if (requestCode == 200 && resultCode == 200 && data != null) {
            leadStatus = data.getStringExtra("leadStatus");
            leadSubStatus = data.getStringExtra("leadSubStatus");
            leadSource = data.getStringExtra("leadSource");
            dateFrom = data.getStringExtra("calenderFrom");
            dateTo = data.getStringExtra("calenderTo");
            apiFetchLeadList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }
}
