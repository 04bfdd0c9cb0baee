package com.transaction.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.model.CallDashboardDataApiModel;
import com.transaction.model.CallLogs;
import com.transaction.model.CallLogsSync;
import com.transaction.model.CalldashboardApiModel;
import com.transaction.model.LastCallRecordApiModel;
import com.transaction.model.UserModel;
import com.transaction.ui.CallDetailActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Call counts by type for a date range. The device's call log is first sent to the server from
 * the last call it already holds; a tile opens CallDetailActivity for that type and range.
 */
public class CallDashboardFragment extends AbstractFragment {

    @BindView(R.id.incoming_call_log_tv)
    TextView incomingCallLogTv;
    @BindView(R.id.incoming_call_type_tv)
    TextView incomingCallTypeTv;
    @BindView(R.id.outgoing_call_type_tv)
    TextView outgoingCallTypeTv;
    @BindView(R.id.outgoing_call_log_tv)
    TextView outgoingCallLogTv;
    @BindView(R.id.miss_call_type_tv)
    TextView missCallTypeTv;
    @BindView(R.id.miss_call_log_tv)
    TextView missCallLogTv;
    @BindView(R.id.connected_call_type_tv)
    TextView connectedCallTypeTv;
    @BindView(R.id.connected_call_log_tv)
    TextView connectedCallLogTv;
    @BindView(R.id.unique_call_type_tv)
    TextView uniqueCallTypeTv;
    @BindView(R.id.unique_call_log_tv)
    TextView uniqueCallLogTv;
    @BindView(R.id.incoming_cl)
    ConstraintLayout incomingCl;
    @BindView(R.id.outgoing_cl)
    ConstraintLayout outgoingCl;
    @BindView(R.id.miss_call_cl)
    ConstraintLayout missCallCl;
    @BindView(R.id.connected_cl)
    ConstraintLayout connectedCl;
    @BindView(R.id.unique_call_cl)
    ConstraintLayout uniqueCallCl;
    @BindView(R.id.start_date_edt)
    TextInputEditText startDateEdt;
    @BindView(R.id.end_date_edt)
    TextInputEditText endDateEdt;
    @BindView(R.id.apply_btn)
    AppCompatButton applyBtn;

    View view;
    Dialog dialog;
    /**
     * "d-M-yyyy", as the date pickers write them and CallDetailActivity reads them.
     */
    private String startDate, endDate;

    public CallDashboardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_call_dashboard, container, false);
        ButterKnife.bind(this, view);
        dialog = commonUtils.createCustomLoader(getActivity(), false);

        startDate = endDate = new SimpleDateFormat("d-M-yyyy").format(new Date());
        startDateEdt.setText(startDate);
        endDateEdt.setText(endDate);
        incomingCallTypeTv.setText("Incoming");
        outgoingCallTypeTv.setText("Outgoing");
        missCallTypeTv.setText("Missed");
        connectedCallTypeTv.setText("Connected");
        uniqueCallTypeTv.setText("Unique");

        startDateEdt.setOnClickListener(v -> datePicker(startDateEdt));
        endDateEdt.setOnClickListener(v -> datePicker(endDateEdt));
        applyBtn.setOnClickListener(v -> fetchCallDashboard());
        incomingCl.setOnClickListener(v -> openCallDetail("Incoming"));
        outgoingCl.setOnClickListener(v -> openCallDetail("Outgoing"));
        missCallCl.setOnClickListener(v -> openCallDetail("Missed"));
        connectedCl.setOnClickListener(v -> openCallDetail("Connected"));
        uniqueCallCl.setOnClickListener(v -> openCallDetail("Unique"));

        syncCallLogs();
        return view;
    }

    private void openCallDetail(String buttonClicked) {
        Intent intent = new Intent(getActivity(), CallDetailActivity.class);
        intent.putExtra("ButtonClicked", buttonClicked);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        startActivity(intent);
    }

    private void datePicker(TextInputEditText textInputEditText) {
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(requireContext(), (picker, year, monthOfYear, dayOfMonth) -> {
            String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
            textInputEditText.setText(date);
            if (textInputEditText == startDateEdt) startDate = date;
            else endDate = date;
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Asks the server for the last call it holds, sends the device's later calls, then loads the
     * counts. Without the call log permission only the counts are loaded.
     */
    private void syncCallLogs() {
        String userID = sharedPref.getDataFromPref("user.id");
        if (userID.isEmpty() || !commonUtils.isNetworkAvailable()) {
            fetchCallDashboard();
            return;
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            fetchCallDashboard();
            return;
        }
        UserModel userModel = new UserModel();
        userModel.setUserId(userID);
        sbAppInterface.getLastCallRecord(userModel).enqueue(new Callback<LastCallRecordApiModel>() {
            @Override
            public void onResponse(Call<LastCallRecordApiModel> call, Response<LastCallRecordApiModel> response) {
                if (!isAdded()) return;
                String lastCallTime = null;
                if (response.body() != null && response.body().getLastCallRecordDataModel() != null) {
                    lastCallTime = response.body().getLastCallRecordDataModel().getLastCallTime();
                }
                sendCallLogs(userID, readCallLogs(lastCallTime));
            }

            @Override
            public void onFailure(Call<LastCallRecordApiModel> call, Throwable t) {
                Log.e("CallDashboard", t.toString());
                fetchCallDashboard();
            }
        });
    }

    /**
     * The device's calls after lastCallTime ("yyyy-MM-dd HH:mm:ss"; empty or null for all), oldest
     * first.
     */
    private ArrayList<CallLogs> readCallLogs(String lastCallTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long after = 0;
        try {
            if (lastCallTime != null && !lastCallTime.isEmpty()) after = sdf.parse(lastCallTime).getTime() + 999;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ArrayList<CallLogs> list = new ArrayList<>();
        Cursor cursor = requireContext().getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.DATE},
                CallLog.Calls.DATE + " > ?", new String[]{String.valueOf(after)}, CallLog.Calls.DATE + " ASC");
        if (cursor == null) return list;
        while (cursor.moveToNext()) {
            String type;
            switch (cursor.getInt(3)) {
                case CallLog.Calls.INCOMING_TYPE:
                    type = "Incoming";
                    break;
                case CallLog.Calls.OUTGOING_TYPE:
                    type = "Outgoing";
                    break;
                default:
                    type = "Missed";
            }
            list.add(new CallLogs(cursor.getString(0), cursor.getString(1), String.valueOf(cursor.getLong(2)),
                    type, sdf.format(new Date(cursor.getLong(4)))));
        }
        cursor.close();
        return list;
    }

    private void sendCallLogs(String userID, ArrayList<CallLogs> callLogs) {
        if (callLogs.isEmpty()) {
            fetchCallDashboard();
            return;
        }
        CallLogsSync callLogsSync = new CallLogsSync();
        callLogsSync.setUserId(userID);
        callLogsSync.setCallLogsArrayList(callLogs);
        sbAppInterface.getCallDataApi(callLogsSync).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isAdded()) fetchCallDashboard();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("CallDashboard", t.toString());
                if (isAdded()) fetchCallDashboard();
            }
        });
    }

    private void fetchCallDashboard() {
        if (sharedPref.getDataFromPref("user.id").isEmpty()) return;
        if (!commonUtils.isNetworkAvailable()) {
            commonUtils.internetConnectionToast();
            return;
        }
        UserModel userModel = new UserModel();
        userModel.setUserId(sharedPref.getDataFromPref("user.id"));
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            userModel.setDateFrom(sdf.format(sdf1.parse(startDate)));
            userModel.setDateTo(sdf.format(sdf1.parse(endDate)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        commonUtils.showCustomDialog(dialog, getActivity());
        sbAppInterface.getCallDashBoardApi(userModel).enqueue(new Callback<CalldashboardApiModel>() {
            @Override
            public void onResponse(Call<CalldashboardApiModel> call, Response<CalldashboardApiModel> response) {
                commonUtils.dismissCustomDialog(dialog);
                if (!isAdded() || response.body() == null || response.body().getCallDashboardDataApiModel() == null) return;
                CallDashboardDataApiModel counts = response.body().getCallDashboardDataApiModel();
                incomingCallLogTv.setText(counts.getIncoming());
                outgoingCallLogTv.setText(counts.getOutgoing());
                missCallLogTv.setText(counts.getMisscall());
                connectedCallLogTv.setText(counts.getConnectedcall());
                uniqueCallLogTv.setText(counts.getUniquecall());
            }

            @Override
            public void onFailure(Call<CalldashboardApiModel> call, Throwable t) {
                Log.e("CallDashboard", t.toString());
                commonUtils.dismissCustomDialog(dialog);
                if (isAdded()) commonUtils.errorToast();
            }
        });
    }
}
