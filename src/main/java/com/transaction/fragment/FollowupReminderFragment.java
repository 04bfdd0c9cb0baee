package com.transaction.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.getset.ArrangeClientResponseModel;
import com.transaction.getset.LeadClientStatusModel;
import com.transaction.getset.LeadDetailDataModel;
import com.transaction.getset.LeadPurposeModel;
import com.transaction.global.GlobalLog;
import com.transaction.ui.LeadDetailActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Record Response" tab of LeadDetailActivity: the lead status and sub status reached with the
 * lead, notes, and the date and time of the next follow-up, posted with leadFollowReminderAdd.
 */
public class FollowupReminderFragment extends AbstractFragment {
    private static final String TAG = "FollowupReminderFragment";

    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout coordinatorLayout;
    @BindView(R.id.constCalendar)
    ConstraintLayout constCalendar;
    @BindView(R.id.constTime)
    ConstraintLayout constTime;
    @BindView(R.id.txtCalendar)
    TextView txtCalendar;
    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.spnrPurpose)
    MaterialSpinner spnrPurpose;
    @BindView(R.id.spnrClientStatus)
    MaterialSpinner spnrClientStatus;
    @BindView(R.id.edtNotes)
    EditText edtNotes;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    private Unbinder unbinder;
    private Dialog dialog;
    private String userId = "";
    private String leadId = "";
    private ArrayList<LeadPurposeModel> leadPurposeArrayList = new ArrayList<>();
    private ArrayList<LeadClientStatusModel> leadClientStatusArrayList = new ArrayList<>();
    private Call<ArrayList<LeadClientStatusModel>> subStatusCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_followup_reminder, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        userId = sharedPref.getDataFromPref("user.id");
        leadId = LeadDetailActivity.getLeadId();
        dialog = commonUtils.createCustomLoader(getActivity(), false);

        constCalendar.setOnClickListener(v -> datePicker());
        constTime.setOnClickListener(v -> timePicker());
        spnrPurpose.setOnItemSelectedListener((spinner, position, id, item) -> {
            leadClientStatusArrayList = new ArrayList<>();
            subStatusCall = null;
            spnrClientStatus.setItems("Lead Sub Status");
            if (position > 0) getSubStatus(leadPurposeArrayList.get(position - 1).getId());
        });
        btnSubmit.setOnClickListener(v -> validateFields());
        getPurposeList();
    }

    private void getPurposeList() {
        if (!commonUtils.isNetworkAvailable()) {
            commonUtils.internetConnectionSnackbar(coordinatorLayout);
            return;
        }
        sbAppInterface.getLeadPurposeList().enqueue(new Callback<ArrayList<LeadPurposeModel>>() {
            @Override
            public void onResponse(Call<ArrayList<LeadPurposeModel>> call, Response<ArrayList<LeadPurposeModel>> response) {
                if (unbinder == null || !response.isSuccessful() || response.body() == null) return;
                leadPurposeArrayList = response.body();
                String[] names = new String[leadPurposeArrayList.size() + 1];
                names[0] = "Lead Status";
                for (int i = 0; i < leadPurposeArrayList.size(); i++) names[i + 1] = leadPurposeArrayList.get(i).getName();
                spnrPurpose.setItems(names);
            }

            @Override
            public void onFailure(Call<ArrayList<LeadPurposeModel>> call, Throwable t) {
                GlobalLog.e(TAG, "ERROR : " + t.toString());
            }
        });
    }

    private void getSubStatus(String statusId) {
        subStatusCall = sbAppInterface.getSubStatus(statusId);
        subStatusCall.enqueue(new Callback<ArrayList<LeadClientStatusModel>>() {
            @Override
            public void onResponse(Call<ArrayList<LeadClientStatusModel>> call, Response<ArrayList<LeadClientStatusModel>> response) {
                if (call != subStatusCall) return;
                if (unbinder == null || !response.isSuccessful() || response.body() == null) return;
                leadClientStatusArrayList = response.body();
                String[] names = new String[leadClientStatusArrayList.size() + 1];
                names[0] = "Lead Sub Status";
                for (int i = 0; i < leadClientStatusArrayList.size(); i++) names[i + 1] = leadClientStatusArrayList.get(i).getName();
                spnrClientStatus.setItems(names);
            }

            @Override
            public void onFailure(Call<ArrayList<LeadClientStatusModel>> call, Throwable t) {
                GlobalLog.e(TAG, "ERROR : " + t.toString());
            }
        });
    }

    /** The follow-up date, as yyyy-MM-dd. */
    private void datePicker() {
        Calendar c = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(getActivity(), (view, year, month, day) ->
                txtCalendar.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }

    /** The follow-up time, as hh:mm AM/PM. */
    private void timePicker() {
        Calendar c = Calendar.getInstance();
        TimePickerDialog picker = new TimePickerDialog(getActivity(), (view, hour, minute) ->
                txtTime.setText(String.format(Locale.US, "%02d:%02d %s", hour % 12 == 0 ? 12 : hour % 12, minute, hour < 12 ? "AM" : "PM")),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);
        picker.show();
    }

    private void validateFields() {
        if (txtCalendar.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please select date", Toast.LENGTH_SHORT).show();
        } else if (txtTime.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please select time", Toast.LENGTH_SHORT).show();
        } else if (spnrPurpose.getSelectedIndex() < 1) {
            Toast.makeText(getActivity(), "Please select lead status", Toast.LENGTH_SHORT).show();
        } else {
            submitFollowupReminder();
        }
    }

    private void submitFollowupReminder() {
        if (!commonUtils.isNetworkAvailable()) {
            commonUtils.internetConnectionSnackbar(coordinatorLayout);
            return;
        }
        String purposeId = leadPurposeArrayList.get(spnrPurpose.getSelectedIndex() - 1).getId();
        String clientStatusId = "";
        if (spnrClientStatus.getSelectedIndex() > 0 && spnrClientStatus.getSelectedIndex() <= leadClientStatusArrayList.size()) {
            clientStatusId = leadClientStatusArrayList.get(spnrClientStatus.getSelectedIndex() - 1).getId();
        }
        commonUtils.showCustomDialog(dialog, getActivity());
        sbAppInterface.submitFollowupReminder(userId, leadId, txtCalendar.getText().toString(), txtTime.getText().toString(),
                purposeId, clientStatusId, edtNotes.getText().toString().trim()).enqueue(new Callback<ArrangeClientResponseModel>() {
            @Override
            public void onResponse(Call<ArrangeClientResponseModel> call, Response<ArrangeClientResponseModel> response) {
                commonUtils.dismissCustomDialog(dialog);
                if (unbinder == null || !response.isSuccessful() || response.body() == null) return;
                if (response.body().getCode() == 1) {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    txtCalendar.setText("");
                    txtTime.setText("");
                    edtNotes.setText("");
                    apiFetchLeadDetail();
                } else {
                    commonUtils.snackbar(coordinatorLayout, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ArrangeClientResponseModel> call, Throwable t) {
                GlobalLog.e(TAG, "ERROR : " + t.toString());
                commonUtils.dismissCustomDialog(dialog);
                commonUtils.errorSnackbar(coordinatorLayout);
            }
        });
    }

    /** The activity's lead model is refreshed so the other tabs show the recorded response. */
    private void apiFetchLeadDetail() {
        sbAppInterface.getLeaddetails(userId, leadId).enqueue(new Callback<LeadDetailDataModel>() {
            @Override
            public void onResponse(Call<LeadDetailDataModel> call, Response<LeadDetailDataModel> response) {
                if (response.isSuccessful() && response.body() != null && getActivity() instanceof LeadDetailActivity) {
                    ((LeadDetailActivity) getActivity()).setLeadDataModel(response.body());
                }
            }

            @Override
            public void onFailure(Call<LeadDetailDataModel> call, Throwable t) {
                GlobalLog.e(TAG, "ERROR : " + t.toString());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }
}
