/*
 * Shows the current user's leads so some can be selected and handed on for reassignment.
 * fetchAllLeads asks for the stored user's leads with five filter values, all null until
 * LeadFilterActivity returns, and installs a new adapter for each successful response. The button
 * passes the adapter's selected leads and the user id to TeamUserListActivity and closes this
 * screen. The filter icon opens LeadFilterActivity with request code 200, and its extras become
 * the new filters before the list is fetched again.
 */
package com.transaction.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.adapter.ReassignLeadsRvAdapter;
import com.transaction.getset.LeadListResponseModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReassignLeadsActivity extends BaseActivity {

    private RecyclerView reassignLeadsRv;
    private Button reassignLeadsBtn;
    private String user_id;
    private ReassignLeadsRvAdapter reassignLeadsRvAdapter;
    private AppCompatImageView ivHamburgerMenu;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarTitle)
    TextView appBarTitle;
    @BindView(R.id.filter_iv)
    AppCompatImageView filterIv;
    /**
     * Filter values sent as-is to getAllLeads; each stays null until a filter result sets it.
     */
    private String leadStatus = null;
    private String leadSubStatus = null;
    private String leadSource = null;
    private String calenderFrom = null;
    private String calenderTo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reassign_leads);
        ButterKnife.bind(this);
        reassignLeadsRv = findViewById(R.id.reassignLeads_rv);
        reassignLeadsBtn = findViewById(R.id.reassignLeads_btn);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        reassignLeadsRv.setLayoutManager(linearLayoutManager);
        reassignLeadsRv.setHasFixedSize(true);
        setSupportActionBar(toolbar);
        initToolbar();
        fetchAllLeads();

        reassignLeadsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before the first successful fetch there is no adapter, so the click does
                // nothing.
                if (reassignLeadsRvAdapter != null) {
                    ArrayList<LeadListResponseModel.Data> _selectedLead = reassignLeadsRvAdapter.getSelectedList();
                    if (_selectedLead.size() == 0) {
                        Toast.makeText(ReassignLeadsActivity.this, "Please select atleast 1 lead", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(ReassignLeadsActivity.this, TeamUserListActivity.class);
                        intent.putExtra("user_id",user_id);
                        // An ArrayList goes through the Serializable overload of putExtra, so each
                        // Data element must be serializable.
                        intent.putExtra("selectedLead", _selectedLead);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });

        filterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addLeadIntent = new Intent(ReassignLeadsActivity.this, LeadFilterActivity.class);
                addLeadIntent.putExtra("pageValue", 1);
                // Request code 200 is the one onActivityResult matches.
                startActivityForResult(addLeadIntent, 200);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data replaces all five filters whatever the resultCode, so an
        // extra missing from the result resets that filter to null.
        if (requestCode == 200) {
            if (data != null) {
                Log.e("sdfsd", "sdds" + data.toString());
                leadStatus = data.getStringExtra("leadStatus");
                leadSubStatus = data.getStringExtra("leadSubStatus");
                leadSource = data.getStringExtra("leadSource");
                calenderFrom = data.getStringExtra("calenderFrom");
                calenderTo = data.getStringExtra("calenderTo");
                fetchAllLeads();
            }
        }

    }

    private void initToolbar() {
        appBarTitle.setText("Select ReAssign Lead");

        ivHamburgerMenu = findViewById(R.id.ivHamburgerMenu);

        ivHamburgerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void fetchAllLeads() {
        // Reread on every fetch; the reassign button sends this same value on.
        user_id = sharedPref.getDataFromPref("user.id");
        Call<LeadListResponseModel> call = sbAppInterface.getAllLeads(user_id, calenderFrom, calenderTo,leadSource, leadStatus,leadSubStatus);
        call.enqueue(new Callback<LeadListResponseModel>() {
            @Override
            public void onResponse(Call<LeadListResponseModel> call, Response<LeadListResponseModel> response) {
                // Only 2xx responses replace the list, and the new adapter starts without the
                // selections made in the old one.
                if (response.isSuccessful()) {
                    reassignLeadsRvAdapter = new ReassignLeadsRvAdapter(ReassignLeadsActivity.this, response.body().getData());
                    reassignLeadsRv.setAdapter(reassignLeadsRvAdapter);
                }
            }

            @Override
            public void onFailure(Call<LeadListResponseModel> call, Throwable t) {
                Log.e("sds", t.toString());
            }
        });
    }
}
