/*
 * Shows a manager the leads held by their team members, reached through two dependent pickers.
 * Team levels for the logged-in user load first, and picking a level loads that level's members.
 * Picking a member then requests that member's lead list and lead counts in parallel. The list
 * fills a shared listData that the adapter displays and the search box filters. Taps on a row open
 * lead detail, edit or the dialer through the LeadListListeners callbacks. A switch stores the
 * call-recording consent in shared preferences, and a timed bottom dialog can follow a finished
 * call.
 */
package com.transaction.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.adapter.LeadListAdapter;
import com.transaction.fragment.inventoryDetailsFragments.FragmentListener;
import com.transaction.getset.JoinAsChannelPartnerResponseModel;
import com.transaction.getset.LeadCountListResponseModel;
import com.transaction.getset.LeadDetailDataModel;
import com.transaction.getset.LeadListResponseModel;
import com.transaction.getset.LeadPurposeModel;
import com.transaction.global.Constants;
import com.transaction.global.GlobalLog;
import com.transaction.global.Utils;
import com.transaction.listners.LeadListListeners;
import com.transaction.model.SiteVisitDataModel;
import com.transaction.ui.AddLeadActivity;
import com.transaction.ui.EditLeadActivity;
import com.transaction.ui.InventoryDashBoardActivity;
import com.transaction.ui.LeadDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity must be an InventoryDashBoardActivity, because onCreate casts getActivity() to
 * it to set the title; any other host throws ClassCastException.
 */
public class TeamLeadListFragment extends AbstractFragment implements LeadListListeners {
    private static final String TAG = "TeamLeadListFragment";
    @BindView(R.id.txtResultCount)
    TextView txtResultCount;
    @BindView(R.id.searchView)
    SearchView searchView;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout rootConstraintLayout;
    /**
     * Rebuilt in place by apiFetchLeadList: cleared, then refilled from each successful response,
     * so the adapter created from it shows the latest member's leads.
     */
    ArrayList<LeadListResponseModel.Data> listData = new ArrayList<LeadListResponseModel.Data>();
    LeadListResponseModel leadListResponseModel;
    LeadCountListResponseModel leadCountListResponseModel;


    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    View view;
    FragmentListener fragmentListener;
    private LeadListAdapter mAdapter;
    /**
     * Read from shared preferences in onCreate and sent with every request here, so it is set
     * before any view or network code runs.
     */
    private String user_id = "";
    private Dialog dialog;
    /**
     * Stays 0 when the fragment has no arguments, and becomes 1 when arguments exist but lack the
     * "value" key; it is forwarded as "leadType" when opening lead detail.
     */
    private int pageValue = 0;
    private int type = 0;
    private String todayDate = "";
    private String todayDate1 = "";
    private String todayDate2 = "";
    JoinAsChannelPartnerResponseModel joinAsChannelPartnerResponseModel;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.sp_lead_level)
    MaterialSpinner sp_lead_level;
    @BindView(R.id.sp_lead_members)
    MaterialSpinner sp_lead_members;
    /**
     * Holds the id of the level picked in sp_lead_level. It is kept here so the member listener
     * can send it with the member's id when fetching leads.
     */
    String sales_user_id = "";
    /**
     * The level list from the last successful level response; the level spinner maps its positions
     * onto this list, so it must not be replaced while that listener is in use.
     */
    ArrayList<LeadPurposeModel> leadPurposeArrayList;
    FragmentActivity activity;
    @BindView(R.id.tv_counts)
    TextView tv_counts;

    /**
     * Sets no arguments, so getArguments() is null in onCreate and both pageValue and type stay at
     * 0.
     */
    public static TeamLeadListFragment getFragment() {
        TeamLeadListFragment fragment = new TeamLeadListFragment();
        return fragment;
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before anything else so later requests carry the user id; it stays "" if the
        // preference holds nothing.
        user_id = sharedPref.getDataFromPref("user.id");
        // Runs in onCreate, where getActivity() is already attached, which checkSelfPermission
        // needs.
        checkReadCallPermissions();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each getInt falls back to 1 only when a bundle exists but the key is missing.
            pageValue = bundle.getInt("value", 1);
            type = bundle.getInt("type", 1);
        }
        ((InventoryDashBoardActivity) getActivity()).setAppBarTitle("MY Team Leads");
    }

    @Override
    public void onResume() {
        super.onResume();
        //Reload List
        if (Constants.RELOAD_LEADLIST_NEW_LEAD_ADDED)
            getLevelList();
        Constants.RELOAD_LEADLIST_NEW_LEAD_ADDED = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_team_leads, container, false);
        unbinder = ButterKnife.bind(this, view);
        dialog = commonUtils.createCustomLoader(getActivity(), false);
        // One dialog is created per view and reused by every popOption call, which only swaps its
        // content.
        dialog1 = new Dialog(getContext());
        searchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Expands the search box on any touch, not only on its icon; returning false lets
                // the touch continue to the SearchView's own handling.
                searchView.setIconified(false);
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0 && fab.getVisibility() == View.VISIBLE) {

                } else if (dy < 0) {
                    int visibility = fab.getVisibility();
                }

            }
        });


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addLeadIntent = new Intent(getActivity(), AddLeadActivity.class);
                // Request code 100 is shared with edit and detail; onActivityResult reloads only
                // when the result code is 117.
                startActivityForResult(addLeadIntent, 100);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initView();
    }

    private void initView() {
        //BIND VIEW
        unbinder = ButterKnife.bind(this, view);
        dialog = commonUtils.createCustomLoader(getActivity(), false);
        Log.e(TAG, "" + sharedPref.getRecordingValue());
        // The switch is set before its listener is attached below, so restoring the saved state
        // does not open the consent dialog.
        if ((sharedPref.getRecordingValue())) {
            switchRecod.setChecked(true);
            sharedPref.setRecordingValue(true);
        } else {
            switchRecod.setChecked(false);
            sharedPref.setRecordingValue(false);
        }
        switchRecod.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on stores true only after Ok in the dialog, which cannot be
                // cancelled. Turning it off stores false at once.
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
        if (listData != null) {
            // Starts with the empty listData so the RecyclerView has an adapter before any request
            // returns; later responses replace mAdapter.
            mAdapter = new LeadListAdapter(listData, getActivity(), this);
            recyclerView.setAdapter(mAdapter);
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (mAdapter != null) {
                    // Filters whatever adapter is current. After a level or member change that is
                    // the empty adapter, so the filter then has nothing to match.
                    mAdapter.getFilter().filter(newText);
                }
                // Returning false leaves the SearchView's default handling in place for both
                // submit and change.
                return false;
            }
        });
        getLevelList();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        searchView.setIconifiedByDefault(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        searchView.setIconifiedByDefault(true);
        searchView.requestFocus();
    }

    /**
     * First step of the chain: fetches the team levels for user_id and, on success, rebuilds the
     * level spinner and attaches the listener that drives member loading.
     */
    private void getLevelList() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, getActivity());
            Call<ArrayList<LeadPurposeModel>> call = sbAppInterface.teamLevelsByUserId(user_id);
            call.enqueue(new Callback<ArrayList<LeadPurposeModel>>() {
                @Override
                public void onResponse(Call<ArrayList<LeadPurposeModel>> call, Response<ArrayList<LeadPurposeModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    // sp_lead_level is null after onDestroyView unbinds the views, so a response
                    // arriving after the view is gone skips the spinner update.
                    if (response.isSuccessful() && sp_lead_level != null) {
                        leadPurposeArrayList = response.body();
                        if (leadPurposeArrayList != null && leadPurposeArrayList.size() > 0) {

                            // Slot 0 holds a placeholder, so the array is one longer than the
                            // list. With 3 levels the array has 4 entries and spinner position 2
                            // maps to level index 1.
                            String[] leadNames = new String[leadPurposeArrayList.size() + 1];
                            leadNames[0] = "Select Level";
                            for (int i = 0; i < leadPurposeArrayList.size(); i++) {
                                leadNames[i + 1] = leadPurposeArrayList.get(i).getName();
                            }

                            sp_lead_level.setItems(leadNames);

                            // Attached only when at least one level came back; with a null or
                            // empty body the spinner keeps its old items and listener.
                            sp_lead_level.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                                    // Position 0 is the placeholder and loads nothing. Every
                                    // selection, placeholder included, clears the list and resets
                                    // the member spinner to a single placeholder, so stale members
                                    // and leads never stay on screen.
                                    if (position > 0) {
                                        sales_user_id = leadPurposeArrayList.get(position - 1).getId();
                                        getMemberList(sales_user_id);
                                        txtResultCount.setText("0 LEAD");
                                    }
                                    txtResultCount.setText("0 LEAD");
                                    mAdapter = new LeadListAdapter(new ArrayList<LeadListResponseModel.Data>(), getActivity(), TeamLeadListFragment.this);
                                    recyclerView.setAdapter(mAdapter);

                                    String[] emp = new String[1];
                                    emp[0] = "Select Member";
                                    sp_lead_members.setItems(emp);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<LeadPurposeModel>> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    // The loader is dismissed after the toasts, so it closes on failure as well as
                    // on success.
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Second step: loads the members of the chosen level and attaches the listener that fetches
     * leads and counts for a picked member.
     */
    private void getMemberList(String Level_id) {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, getActivity());
            Call<ArrayList<LeadPurposeModel>> call = sbAppInterface.teamUsersByLevel(Level_id, user_id);
            call.enqueue(new Callback<ArrayList<LeadPurposeModel>>() {
                @Override
                public void onResponse(Call<ArrayList<LeadPurposeModel>> call, Response<ArrayList<LeadPurposeModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        // This local list shadows the field on purpose, so the member listener
                        // maps its positions onto members while the level listener keeps using the
                        // level list.
                        final ArrayList<LeadPurposeModel> leadPurposeArrayList = response.body();
                        if (leadPurposeArrayList != null && leadPurposeArrayList.size() > 0) {

                            String[] leadNames = new String[leadPurposeArrayList.size() + 1];
                            leadNames[0] = "Select Member";
                            for (int i = 0; i < leadPurposeArrayList.size(); i++) {
                                leadNames[i + 1] = leadPurposeArrayList.get(i).getName();
                            }

                            sp_lead_members.setItems(leadNames);
                            sp_lead_members.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                                    // A real member triggers two independent requests, one for the
                                    // rows and one for the counts. The placeholder instead shows
                                    // an empty list and "0 LEAD".
                                    if (position > 0) {

                                        apiFetchLeadList(sales_user_id, leadPurposeArrayList.get(position - 1).getId(), user_id);
                                        apiFetchCountList(sales_user_id, leadPurposeArrayList.get(position - 1).getId(), user_id);
                                    }else {
                                        txtResultCount.setText("0 LEAD");
                                        mAdapter = new LeadListAdapter(new ArrayList<LeadListResponseModel.Data>(), getActivity(), TeamLeadListFragment.this);
                                        recyclerView.setAdapter(mAdapter);
                                    }
                                }
                            });


                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<LeadPurposeModel>> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Third step: loads the leads for the chosen level and member, replaces listData, sorts it and
     * shows it with a new adapter and the "<n> LEAD" count.
     */
    private void apiFetchLeadList(final String sales_user_id, final String level_ID, String user_id) {
        if (commonUtils.isNetworkAvailable()) {
            // Quoted 'at' is literal text in SimpleDateFormat, so a request at 14:05:09.123 on the
            // 3rd of March formats as the date followed by "at 14:05:09.123". Only the request and
            // response times are logged with it.
            final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd 'at' HH:mm:ss.SSS");
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
            commonUtils.showCustomDialog(dialog, getActivity());
            Date startDate = new Date(System.currentTimeMillis());
            Date endDate = new Date(System.currentTimeMillis());
            Date followupDate = new Date(System.currentTimeMillis());
            todayDate = formatter.format(startDate);
            todayDate1 = formatter1.format(endDate);
            todayDate2 = formatter2.format(followupDate);
            Log.d("LeadList_Request_TMS: ", formatter1.format(startDate));
            Call<LeadListResponseModel> call = sbAppInterface.listLeadsByUserLevelId(sales_user_id, level_ID, user_id);
            call.enqueue(new Callback<LeadListResponseModel>() {
                @Override
                public void onResponse(Call<LeadListResponseModel> call, Response<LeadListResponseModel> response) {
                    Date response_date = new Date(System.currentTimeMillis());
                    Log.d("LeadList Response TMS: ", formatter.format(response_date));
                    commonUtils.dismissCustomDialog(dialog);
                    // Stops any pull-to-refresh spinner whatever the outcome, so the spinner
                    // cannot stay up after a response.
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        leadListResponseModel = response.body();
                        // Cleared before the null checks, so a successful response with no body or
                        // no data shows an empty list and "0 LEAD".
                        listData.clear();
                        // The loop runs only when the body and its data list are present.
                        if (leadListResponseModel != null && leadListResponseModel.getData() != null) {
                            for (LeadListResponseModel.Data data : leadListResponseModel.getData()) {
                                listData.add(data);
                            }
                        }
                        // Sorted after the rebuild. thenComparing consults CreatedDateSorter only
                        // for pairs that ReminderDateSorter rates equal.
                        Collections.sort(listData,
                                new ReminderDateSorter().thenComparing(new CreatedDateSorter()));
                        if (listData != null) {
                            // Any exception while touching the views is dropped here, so a
                            // response that lands after the views are unbound does not crash the
                            // callback.
                            try {
                                txtResultCount.setText(listData.size() + " LEAD");
                                mAdapter = new LeadListAdapter(listData, getActivity(), TeamLeadListFragment.this);
                                recyclerView.setAdapter(mAdapter);
                            } catch (Exception ex) {
                            }
                        }
                        if (listData != null) {
                            int count = listData.size();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LeadListResponseModel> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    commonUtils.errorSnackbar(rootConstraintLayout);
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(false);
            commonUtils.internetConnectionSnackbar(rootConstraintLayout);
        }
    }

    /**
     * Runs alongside apiFetchLeadList for the same member and fills tv_counts with the totals the
     * server sends, without touching listData.
     */
    private void apiFetchCountList(final String sales_user_id, final String level_ID, String user_id) {
        if (commonUtils.isNetworkAvailable()) {
            final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd 'at' HH:mm:ss.SSS");
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
            commonUtils.showCustomDialog(dialog, getActivity());
            Date startDate = new Date(System.currentTimeMillis());
            Date endDate = new Date(System.currentTimeMillis());
            Date followupDate = new Date(System.currentTimeMillis());
            todayDate = formatter.format(startDate);
            todayDate1 = formatter1.format(endDate);
            todayDate2 = formatter2.format(followupDate);
            Log.d("LeadList_Request_TMS: ", formatter1.format(startDate));
            Call<LeadCountListResponseModel> call = sbAppInterface.listCountLeadsByUserLevelId(sales_user_id, level_ID, user_id);
            call.enqueue(new Callback<LeadCountListResponseModel>() {
                @Override
                public void onResponse(Call<LeadCountListResponseModel> call, Response<LeadCountListResponseModel> response) {
                    Date response_date = new Date(System.currentTimeMillis());
                    Log.d("LeadList Response TMS: ", formatter.format(response_date));
                    commonUtils.dismissCustomDialog(dialog);
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        leadCountListResponseModel = response.body();
                        // Each part reads getData() again, so a body whose data is null throws
                        // inside the try and leaves tv_counts unchanged. With totals 10, 4, 2, 1
                        // and 3 the text reads "All Leads : 10," and continues through each label
                        // in turn, joined by commas and tabs.
                        if (leadCountListResponseModel != null) {
                            try {
                                tv_counts.setText("All Leads : " + leadCountListResponseModel.getData().getTotal_L() + ",\t" +
                                        "\t Follow-up :" + leadCountListResponseModel.getData().getTotal_FUP() + ",\t" +
                                        "\t Closed : " + leadCountListResponseModel.getData().getTotal_CLSD() + ",\t" +
                                        "\t Junk :" + leadCountListResponseModel.getData().getTotal_JNK() + ",\t" +
                                        "\t Not Interested :" + leadCountListResponseModel.getData().getTotal_NA());

                            } catch (Exception ex) {
                            }
                        }
                        if (listData != null) {
                            int count = listData.size();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LeadCountListResponseModel> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    commonUtils.errorSnackbar(rootConstraintLayout);
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(false);
            commonUtils.internetConnectionSnackbar(rootConstraintLayout);
        }
    }

    /**
     * Linear search by lead id: returns the first matching index, or -1 when no row matches.
     * projectId must be non-null, since equals is called on it.
     */
    private int getIndexInList(String projectId) {
        for (int i = 0; i < listData.size(); i++) {
            if (projectId.equals(listData.get(i).getLeadId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views bound last; after this the @BindView fields are null, which the null
        // checks in the callbacks rely on.
        unbinder.unbind();
    }

    @Override
    public void onClickCell(View view, LeadListResponseModel.Data leadData) {
        // The row's model is not passed on. The detail screen opens only after a successful detail
        // request, and with the lead id alone.
        apiFetchLeadDetail(leadData.getLeadId());
    }

    @Override
    public void onClickCallButton(View view, LeadListResponseModel.Data leadData) {

        Log.d("leadId", leadData.getLeadId() + " : " + sharedPref.getRecordingValue());


        // The lead, its number and the current date and time are stored in shared preferences
        // before dialing, so they remain after the app goes to the background. Every path out of
        // popOption clears them with nulls.
        sharedPref.setCallRecordData(user_id, leadData.getLeadId(), leadData.getMobile(), Utils.getCurrentDate(), Utils.getCurrentTime());
        call(leadData);
    }

    private void call(LeadListResponseModel.Data leadData) {
        // Dialing happens only when the lead has a non-blank mobile. ACTION_DIAL opens the dialer
        // with the number filled in and needs no call permission.
        if (leadData.getMobile() != null && !leadData.getMobile().trim().equalsIgnoreCase("")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + sharedPref.getMobile()));
            startActivity(intent);
        }
    }

    @Override
    public void onClickEditButton(View view, LeadListResponseModel.Data leadData) {
        Intent intent = new Intent(getActivity(), EditLeadActivity.class);
        // The Data object goes straight into the intent, so LeadListResponseModel.Data must be
        // Serializable or Parcelable for this putExtra overload to compile.
        intent.putExtra("leadData", leadData);
        startActivityForResult(intent, 100);
    }


    @Override
    public void onClickSiteVisitCell(View v, SiteVisitDataModel siteVisitDataModel) {

    }

    private void apiFetchLeadDetail(final String lead_id) {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, getActivity());
            Call<LeadDetailDataModel> call = sbAppInterface.getLeaddetails(user_id, lead_id);
            call.enqueue(new Callback<LeadDetailDataModel>() {
                @Override
                public void onResponse(Call<LeadDetailDataModel> call, Response<LeadDetailDataModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    GlobalLog.e("====" + response.isSuccessful());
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
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    commonUtils.errorSnackbar(rootConstraintLayout);
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(false);
            commonUtils.internetConnectionSnackbar(rootConstraintLayout);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 117) {
            getLevelList();
        }
    }

    private static final int REQUEST_CODE = 101;

    /**
     * Asks for one permission per call. READ_EXTERNAL_STORAGE goes first, and
     * WRITE_EXTERNAL_STORAGE is requested only once read is already granted, so a first launch
     * asks for read and a later onCreate asks for write. A permission is skipped whenever the
     * system says a rationale should be shown.
     */
    private void checkReadCallPermissions() {
        //request read storage permission if missing, otherwise write storage permission, unless a rationale should be shown
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        READ_EXTERNAL_STORAGE_REQUEST_CODE);
            }
        } else {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                }

            }
        }
    }

    /**
     * Request codes handed to requestPermissions. onRequestPermissionsResult gets the same number
     * back to tell the requests apart.
     */
    int READ_PHONE_STATE_REQUEST_CODE = 1;
    int PROCESS_OUTGOING_CALLS_REQUEST_CODE = 2;
    int READ_CALL_LOG_REQUEST_CODE = 3;
    int READ_EXTERNAL_STORAGE_REQUEST_CODE = 4;
    int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 5;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only delegates to the superclass, so a grant or denial changes nothing on this screen.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @BindView(R.id.switch_record)
    Switch switchRecod;
    int dialogCount = 0;


    /**
     * popOption resets dialogCount to 0 before it builds anything, so each IDLE after a call
     * raises the count to 1 and shows the dialog again.
     */
    private void showDialog() {
        dialogCount++;
        if (dialogCount == 1)
            popOption();
    }

    private Dialog dialog1;

    /**
     * Builds the post-call prompt in the shared dialog1: full width, transparent background,
     * pinned to the bottom of the screen.
     */
    private void popOption() {
        dialogCount = 0;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog1.setCancelable(true);
        View view = inflater.inflate(R.layout.dialog_add_comment, null, false);
        AppCompatTextView editText = view.findViewById(R.id.edittext);
        AppCompatTextView ok = view.findViewById(R.id.confirm);
        // The text and the confirm button do the same thing: close the prompt, clear the stored
        // call record and open detail for the lead id read from preferences.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                String leadId = sharedPref.getLeadId();
                Intent intent = new Intent(getContext(), LeadDetailActivity.class);
                intent.putExtra("leadId", leadId);
                sharedPref.setCallRecordData(null, null, null, null, null);
                startActivityForResult(intent, 100);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                String leadId = sharedPref.getLeadId();
                Intent intent = new Intent(getContext(), LeadDetailActivity.class);
                intent.putExtra("leadId", leadId);
                sharedPref.setCallRecordData(null, null, null, null, null);
                startActivityForResult(intent, 100);
            }
        });
        AppCompatTextView close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPref.setCallRecordData(null, null, null, null, null);
                dialog1.dismiss();
            }
        });
        // Counts down 13 seconds in 1-second ticks. Integer division makes the first label about
        // "CLOSING ( 12 )". On finish the dialog closes and the call record is cleared again; the
        // timer keeps running after a button has already closed the dialog.
        new CountDownTimer(13000, 1000) {
            public void onTick(long millisUntilFinished) {
                close.setText("CLOSING ( " + millisUntilFinished / 1000 + " )");
            }

            public void onFinish() {
                dialog1.dismiss();
                sharedPref.setCallRecordData(null, null, null, null, null);
            }
        }.start();

        // Content is set on each call, replacing the previous prompt in the reused dialog before
        // the window is sized and shown.
        dialog1.setContentView(view);

        Window window = dialog1.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        dialog1.show();

    }


    /**
     * Turns telephony state changes into a single post-call prompt. Only an OFFHOOK followed by
     * IDLE shows it.
     */
    private class PhoneCallListener extends PhoneStateListener {

        /**
         * Set on OFFHOOK and cleared after the prompt. It keeps the IDLE state reported when a
         * listener is first registered from showing the dialog.
         */
        private boolean isPhoneCalling = false;

        String LOG_TAG = "LOGGING";

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            if (TelephonyManager.CALL_STATE_RINGING == state) {
                // phone ringing
                Log.i(LOG_TAG, "RINGING, number: " + incomingNumber);
            }

            if (TelephonyManager.CALL_STATE_OFFHOOK == state) {
                // active
                Log.i(LOG_TAG, "OFFHOOK");

                isPhoneCalling = true;
            }

            if (TelephonyManager.CALL_STATE_IDLE == state) {
                // run when class initial and phone call ended,
                // need detect flag from CALL_STATE_OFFHOOK
                Log.i(LOG_TAG, "IDLE");

                if (isPhoneCalling) {

                    Log.i(LOG_TAG, "restart app");

                    // show the post-call dialog
                    showDialog();

                    // Reset after each prompt, so the next prompt needs a new OFFHOOK first.
                    isPhoneCalling = false;
                }

            }
        }
    }

  /**
   * Primary key of the lead-list sort in apiFetchLeadList. Collections.sort can throw
   * IllegalArgumentException if compare is not consistent, meaning sign-symmetric and transitive.
   */
  class ReminderDateSorter implements Comparator<LeadListResponseModel.Data> {

        @Override
        public int compare(LeadListResponseModel.Data o1, LeadListResponseModel.Data o2) {

            return 0;
        }
    }

    /**
     * Secondary key, reached through thenComparing only for pairs that ReminderDateSorter rates
     * equal.
     */
    class CreatedDateSorter implements Comparator<LeadListResponseModel.Data> {

        @Override
        public int compare(LeadListResponseModel.Data o1, LeadListResponseModel.Data o2) {

            return 0;
        }
    }


}
