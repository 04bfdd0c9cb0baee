/*
 * Lists the sales users the current user can share a lead with, and reassigns the host
 * LeadDetailActivity's lead to the user picked. onCreateView binds the views, reads the lead id in
 * initView, then requests the user list. A non-empty reply gets a SalesUserAdapter whose click
 * callback passes that user's sales id to assignLead. A successful reassignment shows a toast and
 * closes the host activity.
 */
package com.transaction.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.adapter.SalesUserAdapter;
import com.transaction.listners.ReassignClickListener;
import com.transaction.model.SalesUserApiResponse;
import com.transaction.model.SalesUserResponse;
import com.transaction.ui.LeadDetailActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReAssignFragment extends AbstractFragment {

    @BindView(R.id.re_assign_rv)
    RecyclerView reAssignRv;
    private String leadId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_re_assign, container, false);
        ButterKnife.bind(this, view);

        // Must run after binding because it sets up reAssignRv. It also sets leadId before any row
        // can be clicked and call assignLead.
        initView();
        fetchShareUsersList();
        return view;
    }

    private void fetchShareUsersList() {

        // The stored user id decides whose share list the server returns.
        String userID = sharedPref.getDataFromPref("user.id");
        Call<SalesUserApiResponse> call = sbAppInterface.getShareUsersList(userID);
        call.enqueue(new Callback<SalesUserApiResponse>() {
            @Override
            public void onResponse(Call<SalesUserApiResponse> call, Response<SalesUserApiResponse> response) {
                // Replies after the fragment has left its activity are ignored, so requireActivity
                // below does not throw.
                if (getActivity() == null) {
                    return;
                }
                // A missing body or an empty list leaves the view with no adapter and shows no
                // message.
                if (response.body() != null && response.body().getSalesUserResponseArrayList().size() > 0) {
                    SalesUserAdapter salesUserAdapter = new SalesUserAdapter(requireActivity(), response.body().getSalesUserResponseArrayList(), new ReassignClickListener() {
                        @Override
                        public void onReassignClickListener(SalesUserResponse salesUserResponse) {
                            assignLead(salesUserResponse.getSalesId());
                        }
                    });
                    reAssignRv.setAdapter(salesUserAdapter);

                }

            }

            @Override
            public void onFailure(Call<SalesUserApiResponse> call, Throwable t) {

            }
        });
    }

    private void assignLead(String salesId) {
        // Sends the lead id read in initView with the chosen user's sales id; the response body is
        // not read.
        Call<ResponseBody> call = sbAppInterface.assignLead(leadId, salesId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getActivity() == null) {
                    return;
                }
                // Only a successful HTTP status counts as success, and the host activity is closed
                // afterward.
                if (!response.isSuccessful()) {
                    Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(getActivity(), "Lead Re-assigned Successfully", Toast.LENGTH_SHORT).show();
                ((LeadDetailActivity) getActivity()).finish();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The toast is shown only while attached, because getActivity is null after
                // detach.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initView() {
        // Unchecked cast: the fragment only works inside LeadDetailActivity.
        LeadDetailActivity leadDetailActivity = ((LeadDetailActivity) getActivity());
        leadId = leadDetailActivity.getLeadId();

        reAssignRv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        reAssignRv.setLayoutManager(manager);
    }
}
