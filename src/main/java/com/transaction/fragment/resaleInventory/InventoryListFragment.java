/*
 * Lists resale inventory for the signed-in user, with pull-to-refresh, text filtering and a button
 * that opens AddInventoryActivity. onCreate reads the user id and type from shared preferences.
 * onCreateView inflates and binds the views, then onViewCreated calls initView, which attaches an
 * adapter and starts the first apiFetchLeadList. Each fetch replaces listData with the server's
 * list and a new ResaleListAdapter and updates the count text; the same fetch runs on swipe
 * refresh and when the add screen returns. Row callbacks from the adapter open the detail screen
 * or the phone dialer.
 */
package com.transaction.fragment.resaleInventory;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.adapter.ResaleListAdapter;
import com.transaction.fragment.inventoryDetailsFragments.FragmentListener;
import com.transaction.getset.JoinAsChannelPartnerResponseModel;
import com.transaction.getset.ResaleListResponseModel;
import com.transaction.global.GlobalLog;
import com.transaction.listners.ResaleListListeners;
import com.transaction.ui.InventoryDashBoardActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InventoryListFragment extends AbstractFragment implements ResaleListListeners {

    private static final String TAG = "InventoryListFragment";
    /**
     * Request code for the dialer launch. onActivityResult reacts only to 100, so coming back from
     * the dialer never triggers a reload.
     */
    private static final int REQUEST_CODE = 101;
    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout rootConstraintLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.txtResultCount)
    TextView txtResultCount;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    @BindView(R.id.searchView)
    SearchView searchView;


    Unbinder unbinder;
    View view;
    int dialogCount = 0;
    ResaleListResponseModel resaleListResponseModel;
    /**
     * Starts as an empty list so initView can attach an adapter before the first reply; each
     * successful reply replaces the reference.
     */
    ArrayList<ResaleListResponseModel.Data> listData = new ArrayList<ResaleListResponseModel.Data>();
    private ResaleListAdapter mAdapter;
    private String user_id = "";
    private String userType = "";
    private int pageValue = 0;
    private Dialog dialog, dialog1;
    private int type = 0;
    /**
     * Set on each fetch: this one holds date and time to the millisecond, and the next two hold
     * the date only.
     */
    private String todayDate = "";
    private String todayDate1 = "";
    private String todayDate2 = "";
    JoinAsChannelPartnerResponseModel joinAsChannelPartnerResponseModel;

    FragmentListener fragmentListener;
    FragmentActivity activity;


    public static InventoryListFragment getFragment() {
        return new InventoryListFragment();
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment creation; every fetch sends these same values.
        user_id = sharedPref.getDataFromPref("user.id");
        userType = sharedPref.getDataFromPref("user.type");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_inventory_list, container, false);
        ((InventoryDashBoardActivity) getActivity()).setAppBarTitle("All Inventory List");
        unbinder = ButterKnife.bind(this, view);
        dialog = commonUtils.createCustomLoader(getActivity(), false);
        // Any touch expands the search view; returning false lets the touch go on to its normal
        // handling.
        searchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                searchView.setIconified(false);
                return false;
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A positive dy is a scroll toward later rows and hides the button; a scroll back
                // shows it. The visibility checks skip the call when the button is already in that
                // state.
                if (dy > 0 && fab.getVisibility() == View.VISIBLE) {
                    fab.hide();
                } else if (dy < 0 && fab.getVisibility() != View.VISIBLE) {
                    fab.show();
                }
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addLeadIntent = new Intent(getActivity(), AddInventoryActivity.class);
                // Started for a result with request code 100; onActivityResult reloads the list.
                startActivityForResult(addLeadIntent, 100);
            }
        });


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initView();
    }

    private void initView() {
        unbinder = ButterKnife.bind(this, view);
        dialog = commonUtils.createCustomLoader(getActivity(), false);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Binds the current list, which is empty on a first load, so search filtering has an
        // adapter to act on before the reply arrives.
        if (listData != null) {
            mAdapter = new ResaleListAdapter(listData, getActivity(), this);
            recyclerView.setAdapter(mAdapter);

        }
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
                if (mAdapter != null) {
                    // Filtering is left to the adapter's Filter on every keystroke; returning
                    // false keeps the search view's default handling.
                    mAdapter.getFilter().filter(newText);

                }
                return false;
            }
        });

        apiFetchLeadList();
    }

    private void apiFetchLeadList() {

        // Without a network the loader is never shown, so that branch only stops the refresh
        // spinner and shows a snackbar.
        if (commonUtils.isNetworkAvailable()) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd 'at' HH:mm:ss.SSS");
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
            // The loader is shown before the request, and both callbacks dismiss it.
            commonUtils.showCustomDialog(dialog, getActivity());
            Date date = new Date(System.currentTimeMillis());
            Date date1 = new Date(System.currentTimeMillis());
            Date date2 = new Date(System.currentTimeMillis());
            this.todayDate = formatter.format(date);
            this.todayDate1 = formatter1.format(date1);
            this.todayDate2 = formatter2.format(date2);
            // Logs the request time with the date-only pattern; the reply log below uses the full
            // timestamp pattern.
            Log.d("LeadList_Request_TMS: ", formatter1.format(date));
            Call<ResaleListResponseModel> call = sbAppInterface.getResaleList(user_id, userType);
            call.enqueue(new Callback<ResaleListResponseModel>() {

                @Override
                public void onResponse(Call<ResaleListResponseModel> call, Response<ResaleListResponseModel> response) {
                    Date date = new Date(System.currentTimeMillis());
                    Log.d("LeadList Response TMS: ", formatter.format(date));
                    commonUtils.dismissCustomDialog(dialog);
                    // Stops the pull-to-refresh spinner for every reply, successful or not.
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);

                    if (response.isSuccessful()) {
                        resaleListResponseModel = response.body();

                        // The old list is cleared before the reference is swapped. The cast below
                        // requires the server's list to be an ArrayList.
                        if (listData != null)
                            listData.clear();

                        listData = (ArrayList<ResaleListResponseModel.Data>) response.body().getData();
                        // An empty or null result gets a new adapter on an empty list.
                        if (listData == null)
                            listData = new ArrayList<>();
                        // A failure while building or attaching the adapter is only logged, and
                        // the count text below is still set.
                        try {
                            mAdapter = new ResaleListAdapter(listData, getActivity(), InventoryListFragment.this);
                            recyclerView.setAdapter(mAdapter);
                        } catch (Exception ex) {
                            GlobalLog.e(TAG, "ERROR : " + ex.toString());
                        }
                        // Example: three items show "3 RESALE", and none shows "No Lead Found".
                        if (listData != null && listData.size() > 0) {
                            txtResultCount.setText(listData.size() + " RESALE");
                        } else {
                            txtResultCount.setText("No Lead Found");

                        }
                    } else {
                        // Retrofit counts only 2xx codes as successful; any other reply keeps the
                        // previous list and adapter and logs the HTTP code.
                        GlobalLog.e(TAG, "ERROR : " + response.code());
                        commonUtils.errorSnackbar(rootConstraintLayout);
                    }
                }

                @Override
                public void onFailure(Call<ResaleListResponseModel> call, Throwable t) {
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the add screen reloads the list whatever the result code, because only
        // the request code is checked.
        if (requestCode == 100) apiFetchLeadList();
    }

    @Override
    public void onClickCell(View view, ResaleListResponseModel.Data data) {
        // The tapped item goes to the detail screen under the extra key "data".
        Intent i = new Intent(getContext(), ResaleInventoryDetailActivity.class);
        i.putExtra("data", data);
        startActivity(i);
    }

    @Override
    public void onClickCallButton(View view, ResaleListResponseModel.Data data) {
        // Skips a null, empty or all-space number. Otherwise it opens the dialer with the number
        // filled in; ACTION_DIAL does not place the call itself.
        if (data.getMobile() != null && !data.getMobile().trim().equalsIgnoreCase("")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + data.getMobile()));
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onClickEditButton(View view, ResaleListResponseModel.Data data) {

    }

}
