package com.transaction.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.adapter.SelectedLeadAdapter;
import com.transaction.getset.LeadListResponseModel;
import com.transaction.global.Constants;
import com.transaction.model.ReAssignModel;
import com.transaction.model.TeamUserApiDataModel;
import com.transaction.model.TeamUserApiModel;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second step of the bulk reassign: shows the leads picked in ReassignLeadsActivity ("user_id",
 * "selectedLead"), lets the user pick a team member and moves the leads to them.
 */
public class TeamUserListActivity extends BaseActivity {

    private Spinner teamUserSpinner;
    private ArrayList<TeamUserApiDataModel> teamUsers = new ArrayList<>();
    private ArrayList<LeadListResponseModel.Data> selectedLead;
    private String userId;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_user_list);
        userId = getIntent().getStringExtra("user_id");
        selectedLead = (ArrayList<LeadListResponseModel.Data>) getIntent().getSerializableExtra("selectedLead");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.appBarTitle)).setText(getString(R.string.reassign_leads));
        AppCompatImageView ivHamburgerMenu = findViewById(R.id.ivHamburgerMenu);
        ivHamburgerMenu.setOnClickListener(v -> finish());

        teamUserSpinner = findViewById(R.id.team_user_spinner);
        RecyclerView selectedLeadRv = findViewById(R.id.selected_lead_rv);
        selectedLeadRv.setLayoutManager(new LinearLayoutManager(this));
        selectedLeadRv.setAdapter(new SelectedLeadAdapter(this, selectedLead));
        Button assignBtn = findViewById(R.id.assign_btn);
        assignBtn.setOnClickListener(v -> assignLeads());
        fetchTeamUsers();
    }

    private void fetchTeamUsers() {
        sbAppInterface.teamUserList(userId).enqueue(new Callback<TeamUserApiModel>() {
            @Override
            public void onResponse(Call<TeamUserApiModel> call, Response<TeamUserApiModel> response) {
                if (response.body() != null && response.body().getCode() == 1 && response.body().getTeamUserApiDataModelArrayList() != null) {
                    teamUsers = response.body().getTeamUserApiDataModelArrayList();
                    ArrayAdapter<TeamUserApiDataModel> adapter = new ArrayAdapter<>(TeamUserListActivity.this,
                            android.R.layout.simple_spinner_item, teamUsers);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    teamUserSpinner.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<TeamUserApiModel> call, Throwable t) {
                Log.e("TeamUserList", t.toString());
                commonUtils.errorToast();
            }
        });
    }

    private void assignLeads() {
        int position = teamUserSpinner.getSelectedItemPosition();
        if (position < 0 || position >= teamUsers.size()) {
            Toast.makeText(this, "Please select a team user", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> leadIds = new ArrayList<>();
        for (LeadListResponseModel.Data lead : selectedLead) leadIds.add(lead.getLeadId());
        ReAssignModel reAssignModel = new ReAssignModel();
        reAssignModel.setSelectedTeamUser(teamUsers.get(position).getUserid());
        reAssignModel.setLeadsJson(leadIds);
        sbAppInterface.multiLeadAssign(reAssignModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                JSONObject reply = null;
                try {
                    if (response.body() != null) reply = new JSONObject(response.body().string());
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                if (reply != null && reply.optInt("code") == 1) {
                    Toast.makeText(TeamUserListActivity.this, "Leads Re-assigned Successfully", Toast.LENGTH_SHORT).show();
                    Constants.RELOAD_LEADLIST_NEW_LEAD_ADDED = true;
                    finish();
                } else if (reply != null) {
                    Toast.makeText(TeamUserListActivity.this, reply.optString("message"), Toast.LENGTH_SHORT).show();
                } else {
                    commonUtils.errorToast();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("TeamUserList", t.toString());
                commonUtils.errorToast();
            }
        });
    }
}
