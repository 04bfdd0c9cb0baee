/*
 * Shows the user's leads from the server in a searchable, pull-to-refresh list and turns a chosen
 * or newly added lead into a PDF quote. The CalculatorRequest passed in the launching intent is
 * shared by both paths: a cell tap or a client returned from AddLeadPdfGeneratorActivity is copied
 * into it and posted by postCalculatorDataSubmit. On success the returned pdf_link opens in
 * WebViewGenericActivity, and the client is set as this activity's result. One loader dialog
 * covers both the list fetch and the submission, and each callback dismisses it.
 */
package com.transaction.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.adapter.LeadListPdfGeneratorAdapter;
import com.transaction.fragment.inventoryDetailsFragments.FragmentListener;
import com.transaction.getset.LeadListResponseModel;
import com.transaction.global.GlobalLog;
import com.transaction.global.MyDebug;
import com.transaction.listners.LeadListListeners;
import com.transaction.model.AddLeadFormsOptionsData;
import com.transaction.model.CalculatorRequest;
import com.transaction.model.ClientDetails;
import com.transaction.model.SiteVisitDataModel;
import com.transaction.networking.BaseHttpClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LeadListPdfGeneratorActivity extends BaseActivity implements LeadListListeners {
    private static final String TAG = "LeadListPdfGeneratorActivity";

    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout rootConstraintLayout;
    LeadListResponseModel leadListResponseModel;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    Dialog dialog;
    Unbinder unbinder;
    @BindView(R.id.txtResultCount)
    TextView txtResultCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchView)
    SearchView searchView;
    ArrayList<LeadListResponseModel.Data> listData = new ArrayList<>();
    // declare adapter
    private LeadListPdfGeneratorAdapter mAdapter;
    private CalculatorRequest calculatorRequest;
    private AddLeadFormsOptionsData addLeadFormsOptionsData;
    FragmentListener fragmentListener;
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras holding both serializable objects; they are read
        // before the layout is inflated.
        calculatorRequest = (CalculatorRequest) getIntent().getExtras().getSerializable("calculatorRequest");
        addLeadFormsOptionsData = (AddLeadFormsOptionsData) getIntent().getExtras().getSerializable("addLeadFormsOptionsData");

        // Read here so that the first fetch, run at the end of initView, already has the user id.
        userId = sharedPref.getDataFromPref("user.id");
        setContentView(R.layout.activity_lead_list_pdf_generator);
        // Binding must happen before initView, because initView uses the bound views straight
        // away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Created before apiFetchLeadList runs at the end of this method, since that call shows
        // this dialog.
        dialog = commonUtils.createCustomLoader(this, false);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppCompatImageView ivHamburgerMenu = (AppCompatImageView) findViewById(R.id.ivHamburgerMenu);
        ivHamburgerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        searchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Set the SearchView iconified to false to make the whole SearchView area clickable
                searchView.setIconified(false);
                // Returning false leaves the touch unconsumed, so SearchView still handles it
                // normally after being expanded.
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down hides the FAB and scrolling up brings it back; the visibility
                // checks stop hide or show from firing again on every scroll step.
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
                Intent addLeadIntent = new Intent(LeadListPdfGeneratorActivity.this, AddLeadPdfGeneratorActivity.class);
                addLeadIntent.putExtra("addLeadFormsOptionsData",addLeadFormsOptionsData);
                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(addLeadIntent, 100);
            }
        });
        //initialize the adapter
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Starts over the empty listData; apiFetchLeadList later fills the list and swaps in a
        // fresh adapter.
        mAdapter = new LeadListPdfGeneratorAdapter(listData, this, this);
        recyclerView.setAdapter(mAdapter);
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
                    // Filtering is done by the adapter's Filter; returning false keeps
                    // SearchView's default behaviour.
                    mAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        apiFetchLeadList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        searchView.setIconifiedByDefault(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        searchView.setIconifiedByDefault(true);
        searchView.requestFocus();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onClickCell(View view, LeadListResponseModel.Data leadData) {

        // Budget and source of lead are filled from the lead's id fields, not display text.
        ClientDetails clientDetails =new ClientDetails();
        clientDetails.setLead_id(leadData.getLeadId());
        clientDetails.setName(leadData.getLeadName());
        clientDetails.setMobile(leadData.getMobile());
        clientDetails.setEmail(leadData.getEmail());
        clientDetails.setRemarks(leadData.getComments());
        clientDetails.setBudget(leadData.getBudgetId());
        clientDetails.setSource_of_lead(leadData.getSourceOfLeadId());
        // Submits with the tapped lead as the client, reusing the same path as a newly added lead.
        postCalculatorDataSubmit(clientDetails);

    }

    /**
     * This and the next two LeadListListeners callbacks do nothing here, so a cell tap is the only
     * list action that submits.
     */
    @Override
    public void onClickCallButton(View view, LeadListResponseModel.Data leadData) {

    }

    @Override
    public void onClickEditButton(View view, LeadListResponseModel.Data leadData) {

    }

    @Override
    public void onClickSiteVisitCell(View v, SiteVisitDataModel siteVisitDataModel) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 117 from the add-lead screen started with request 100 is handled; any
        // other result, such as a cancel, is ignored. The returned data must then hold
        // "clientDetails".
        if (requestCode == 100 && resultCode == 117) {
            ClientDetails clientDetails = (ClientDetails) data.getExtras().getSerializable("clientDetails");
            postCalculatorDataSubmit(clientDetails);
        }
    }

    /**
     * The loader is shown only when a request is really sent; the offline branch just stops the
     * refresh spinner and shows a snackbar.
     */
    private void apiFetchLeadList() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, this);
            Call<LeadListResponseModel> call = sbAppInterface.getLeadList(userId);
            call.enqueue(new retrofit2.Callback<LeadListResponseModel>() {
                @Override
                public void onResponse(Call<LeadListResponseModel> call, Response<LeadListResponseModel> response) {
                    // Runs for any HTTP status; on a non-successful response only the loader and
                    // spinner are cleared, and the list keeps its old contents.
                    commonUtils.dismissCustomDialog(dialog);
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        leadListResponseModel = response.body();
                        // Clearing first keeps a refresh from appending duplicate leads to the old
                        // ones.
                        listData.clear();
                        for (LeadListResponseModel.Data data : leadListResponseModel.getData()) {
                            listData.add(data);
                        }
                        // A new adapter is built over the refilled list, so any filter left by the
                        // previous adapter no longer applies.
                        mAdapter = new LeadListPdfGeneratorAdapter(listData, LeadListPdfGeneratorActivity.this, LeadListPdfGeneratorActivity.this);
                        recyclerView.setAdapter(mAdapter);
                        // For example, three leads show "3 LEAD" and an empty result shows "No
                        // Lead Found".
                        if (listData != null && listData.size() > 0)
                            txtResultCount.setText(listData.size() + " LEAD");
                        else
                            txtResultCount.setText("No Lead Found");
                    }
                }


                @Override
                public void onFailure(Call<LeadListResponseModel> call, Throwable t) {
                    // A failed call leaves the current list unchanged and only reports the error.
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
     * Called both for a tapped lead and for a client returned by the add-lead screen. The same
     * calculatorRequest object is reused, so each call replaces the client details of the one
     * before.
     */
    public void postCalculatorDataSubmit(ClientDetails clientDetails) {
        userId = sharedPref.getDataFromPref("user.id");
        commonUtils.showCustomDialog(dialog, this);
        JSONObject jsonObject = null;

        calculatorRequest.setClientDetails(clientDetails);

        try {
            // Gson turns the request into a JSON string, which is then parsed back into a
            // JSONObject for the HTTP client.
            String objJson = new Gson().toJson(calculatorRequest);
            jsonObject = new JSONObject(objJson);

            Log.e("postCalculatorData", objJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestUrl = "https://www.service-host.example//servicesv4/postCalculatorDataSubmit";
        BaseHttpClient baseHttpClient = new BaseHttpClient();
        baseHttpClient.doPost(requestUrl, jsonObject, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onFailure() {
                // A transport failure only closes the loader and shows no message.
                commonUtils.dismissCustomDialog(dialog);
            }

            @Override
            public void onSuccess(String object) {
                try {
                    JSONObject jobj = null;
                    MyDebug.e("JSONObject", String.valueOf(object));
                    jobj = new JSONObject(object);
                    // A code of 1 counts as success; any other code shows the server's "message"
                    // text instead.
                    if (jobj.getInt("code") == 1) {
                        commonUtils.dismissCustomDialog(dialog);

                        String linkToShare = jobj.getString("pdf_link");
                        Toast.makeText(LeadListPdfGeneratorActivity.this, "Successfully submitted!", Toast.LENGTH_SHORT).show();
                        // The calculator submits the same quote for this client to get its PDF link.
                        setResult(117, new Intent().putExtra("clientDetails", clientDetails));
                        // The PDF link is handed to the web view screen under the "url" key.
                        Intent intent = new Intent(LeadListPdfGeneratorActivity.this, WebViewGenericActivity.class);
                        intent.putExtra("url", linkToShare);
                        startActivity(intent);
                    } else {
                        Toast.makeText(LeadListPdfGeneratorActivity.this, jobj.getString("message"), Toast.LENGTH_LONG).show();
                        commonUtils.dismissCustomDialog(dialog);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or a missing key, ends here, and the loader is
                    // still dismissed.
                    e.printStackTrace();
                    commonUtils.dismissCustomDialog(dialog);
                }

            }
        });

    }
}
