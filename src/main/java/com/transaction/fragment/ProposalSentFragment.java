/*
 * Lists the proposals of the lead held by the host LeadDetailActivity and handles each row's view,
 * share and delete buttons. When the view is created, it reads the user id from preferences and
 * the lead id and cached lead model from the activity, binds views, and sets a ProposalSentAdapter
 * only if the cached list has rows. A delete goes through a yes/no dialog and then a delete
 * request. When that request answers with code 1, the lead detail is fetched again and stored back
 * in the activity, its proposals refill the list in place, and the adapter is told to redraw. Both
 * casts of getActivity() to LeadDetailActivity are unchecked, so any other host fails.
 */
package com.transaction.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.adapter.ProposalSentAdapter;
import com.transaction.getset.ArrangeClientResponseModel;
import com.transaction.getset.LeadDetailDataModel;
import com.transaction.global.GlobalLog;
import com.transaction.listners.ProposalListButtonClickListener;
import com.transaction.ui.LeadDetailActivity;
import com.transaction.ui.ViewPdfActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProposalSentFragment extends AbstractFragment implements ProposalListButtonClickListener {
    private static final String TAG = "ProposalSentFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Kept from onViewCreated because initView binds against it rather than taking it as a
     * parameter.
     */
    View view;
    /**
     * Loader dialog built in initView; the failure callbacks of both requests dismiss it.
     */
    Dialog dialog;
    Unbinder unbinder;
    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout coordinatorLayout;
    /**
     * Both ids are filled in initView and sent as parameters of the delete and lead-detail
     * requests.
     */
    private String leadId = "";
    private String user_id = "";

    /**
     * Starts empty so the size check in initView holds when the activity has no lead data.
     * Otherwise initView points it at the cached model's proposal list, and later refreshes clear
     * and refill that same object instead of reassigning the field.
     */
    ArrayList<LeadDetailDataModel.ProposalData> proposalDataArrayList = new ArrayList<>();
    private ProposalSentAdapter mAdapter;
    private LeadDetailDataModel leadDetailDataModel;

    public ProposalSentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_proposal_sent, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initView();
    }

    private void initView() {
        user_id = sharedPref.getDataFromPref("user.id");
        LeadDetailActivity leadDetailActivity = ((LeadDetailActivity) getActivity());
        leadId = leadDetailActivity.getLeadId();
        leadDetailDataModel = (((LeadDetailActivity) getActivity()).getLeadDataModel());
        // If the model or its data is null, the empty default list stays and no adapter is set.
        if (leadDetailDataModel != null && leadDetailDataModel.getData() != null) {
            proposalDataArrayList = leadDetailDataModel.getData().getProposalData();
        }
        // Binding comes after the activity reads; recyclerView and coordinatorLayout stay null
        // until this line, so they are not touched earlier.
        unbinder = ButterKnife.bind(this, view);
        dialog = commonUtils.createCustomLoader(getActivity(), false);

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // With zero proposals the list gets no adapter and shows nothing.
        if (proposalDataArrayList.size() > 0) {
            mAdapter = new ProposalSentAdapter(proposalDataArrayList, getActivity(), this);
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in initView.
        unbinder.unbind();
    }

    /**
     * Row taps have no action here; only the three buttons below do something.
     */
    @Override
    public void onClickCell(View view, LeadDetailDataModel.ProposalData model) {

    }

    @Override
    public void onClickView(View view, LeadDetailDataModel.ProposalData model) {
        Intent intent = new Intent(getActivity(), ViewPdfActivity.class);
        // The link is passed as is, with no null or empty check, unlike onClickShare.
        intent.putExtra("PDF_LINK",model.getPdfLink() );
        startActivity(intent);
    }

    @Override
    public void onClickShare(View view, LeadDetailDataModel.ProposalData model) {
        // A null or empty link, matched through equalsIgnoreCase(""), shows a snackbar instead of
        // opening the share chooser.
        if (model.getPdfLink() != null && !model.getPdfLink().equalsIgnoreCase("")) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            String shareBody = "View Pdf";
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
            // Only the link text is shared, with a fixed subject; no file is attached.
            sendIntent.putExtra(Intent.EXTRA_TEXT, model.getPdfLink());
            startActivity(Intent.createChooser(sendIntent, "Share Pdf Link!"));
        } else {
            commonUtils.snackbar(coordinatorLayout, "Empty link can't be shared");
        }
    }

    @Override
    public void onClickDelete(View view, LeadDetailDataModel.ProposalData model) {
        deleteConfirmationPopup(model.getId());
    }

    /**
     * The close icon and "No" only dismiss the dialog. "Yes" dismisses it first and then sends the
     * delete for the captured proposal id.
     */
    private void deleteConfirmationPopup(final String proposalID) {

        final Dialog mdialog = new Dialog(getActivity());
        mdialog.setContentView(R.layout.alert_yes_no_popup);

        ImageButton close = (ImageButton) mdialog.findViewById(R.id.ib_close);
        TextView txtMsg = (TextView) mdialog.findViewById(R.id.txtMsg);
        LinearLayout linYes = (LinearLayout) mdialog.findViewById(R.id.linYes);
        LinearLayout linNo = (LinearLayout) mdialog.findViewById(R.id.linNo);

        txtMsg.setText("Are you sure want to delete?");

        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });

        linYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mdialog.dismiss();
                apiDeleteProposal(proposalID);
            }
        });

        linNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });
        mdialog.show();
    }

    /**
     * Without a network it shows the connection snackbar and sends nothing. A 2xx reply with code
     * 1 starts a refresh, and any other code shows the server's message. A non-2xx reply produces
     * no message.
     */
    private void apiDeleteProposal(String proposalId) {
        if (commonUtils.isNetworkAvailable()) {
            Call<ArrangeClientResponseModel> call = sbAppInterface.deleteLeadProposal(user_id, leadId, proposalId);
            call.enqueue(new Callback<ArrangeClientResponseModel>() {
                @Override
                public void onResponse(Call<ArrangeClientResponseModel> call, Response<ArrangeClientResponseModel> response) {
                    GlobalLog.e("====" + response.isSuccessful());

                    if (response.isSuccessful()) {
                        ArrangeClientResponseModel model = response.body();
                        // Example: code 1 leads to apiFetchLeadDetail; code 0 shows
                        // model.getMessage() and the list stays as it was.
                        if (model.getCode() == 1) {
                            apiFetchLeadDetail();
                        } else {
                            commonUtils.snackbar(coordinatorLayout, model.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrangeClientResponseModel> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorSnackbar(coordinatorLayout);
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionSnackbar(coordinatorLayout);
        }
    }

    /**
     * Reloads the whole lead so the list matches the server after a delete. It uses the same user
     * and lead ids as the delete call.
     */
    private void apiFetchLeadDetail() {
        if (commonUtils.isNetworkAvailable()) {
            Call<LeadDetailDataModel> call = sbAppInterface.getLeaddetails(user_id, leadId);
            call.enqueue(new Callback<LeadDetailDataModel>() {
                @Override
                public void onResponse(Call<LeadDetailDataModel> call, Response<LeadDetailDataModel> response) {
                    GlobalLog.e("====" + response.isSuccessful());
                    // A reply that arrives after the fragment has left its activity is dropped
                    // before the cast below.
                    if (getActivity() == null) {
                        return;
                    }

                    if (response.isSuccessful()) {
                        LeadDetailDataModel model = response.body();
                        if (model != null) {
                            // The activity stores the fresh model, and the list is rebuilt from
                            // the value this call returns.
                            model = ((LeadDetailActivity) getActivity()).setLeadDataModel(model);
                            // Clear then addAll keeps the same list object, so the redraw call
                            // below works on the list first given to the adapter.
                            proposalDataArrayList.clear();
                            proposalDataArrayList.addAll(model.getData().getProposalData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // no body to read a message from
                            commonUtils.errorSnackbar(coordinatorLayout);
                        }
                    }
                }

                @Override
                public void onFailure(Call<LeadDetailDataModel> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorSnackbar(coordinatorLayout);
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionSnackbar(coordinatorLayout);
        }
    }

}
