/*
 * Shows a lead filter screen whose three spinners are filled from network lists and whose two date
 * fields are set through date pickers, then hands the chosen filters back to the caller. onCreate
 * binds the views and lets initView decide which rows show and fix a status id for some pages. It
 * then starts the three requests, whose callbacks replace the backing lists and spinner items.
 * Picking a lead status fetches the sub-status list again for that choice. Submit maps each
 * spinner index back to a list id, reformats the dates and finishes with result code 200.
 */
package com.transaction.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.fragment.inventoryDetailsFragments.FragmentListener;
import com.transaction.getset.LeadClientStatusModel;
import com.transaction.getset.LeadPurposeModel;
import com.transaction.getset.LeadSourceOptionsModel;
import com.transaction.global.GlobalLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadFilterActivity extends BaseActivity implements FragmentListener {
    private static final String TAG = LeadFilterActivity.class.getName();


    @BindView(R.id.spnrPurpose)
    MaterialSpinner spnrPurpose;

    @BindView(R.id.spnrClientStatus)
    MaterialSpinner spnrClientStatus;

    @BindView(R.id.spnrLeadSource)
    MaterialSpinner spnrLeadSource;

    @BindView(R.id.constCalendarFrom)
    ConstraintLayout constCalendarFrom;

    @BindView(R.id.constCalendarTo)
    ConstraintLayout constCalendarTo;
    @BindView(R.id.txtCalendarFrom)
    TextView txtCalendarFrom;

    @BindView(R.id.txtCalendarTo)
    TextView txtCalendarTo;

    @BindView(R.id.cancel_btn)
    AppCompatButton cancelBtn;

    @BindView(R.id.submit_btn)
    AppCompatButton submitBtn;


    @BindView(R.id.constPurpose)
    ConstraintLayout constPurpose;
    @BindView(R.id.constClientStatus)
    ConstraintLayout constClientStatus;
    @BindView(R.id.constLeadSource)
    ConstraintLayout constLeadSource;
    /**
     * All three requests use this one loader: each shows it before enqueueing and dismisses it in
     * its callbacks.
     */
    Dialog dialog;

    private String userId = "";

    /**
     * Each backing list is offset by one from its spinner, because spinner item 0 is a prompt
     * label. For purposes and sources, a null or empty response leaves the earlier list in place.
     */
    ArrayList<LeadPurposeModel> leadPurposeArrayList = new ArrayList<>();
    ArrayList<LeadClientStatusModel> leadClientStatusArrayList = new ArrayList<>();
    List<LeadSourceOptionsModel> leadSourceArrayList = new ArrayList<>();

    /**
     * Hold the dates in yyyy-MM-dd form for the result; calenderFrom stays null when no start date
     * was picked.
     */
    private String calenderFrom;
    private String calenderTo;
    /**
     * Read by initView: 1 shows every row, while 3 to 6 hide the status row and fix statusId.
     */
    private int pageValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only API level 26 exactly leaves orientation unspecified; every other level is locked to
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_lead_filter);
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws; a missing pageValue key reads as 0.
        pageValue = getIntent().getExtras().getInt("pageValue");
        Log.e("sdsdf", pageValue + "");
        userId = sharedPref.getDataFromPref("user.id");
        // Binding must follow setContentView so the views exist, and must come before initView and
        // the requests, which all use the bound fields.
        ButterKnife.bind(this);
        dialog = commonUtils.createCustomLoader(this, false);
        // initView runs before getLeadClientStatusList so that a statusId fixed for pages 3 to 6
        // already selects the sub-status request.
        initView();
        getPurposeList();
        getLeadClientStatusList();
        getLeadSourceOptions();


        constCalendarFrom.setOnClickListener(v -> {
            datePicker(txtCalendarFrom);
        });

        constCalendarTo.setOnClickListener(v -> {
            datePicker(txtCalendarTo);
        });

        cancelBtn.setOnClickListener(view -> finish());

        submitBtn.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Index 0 is the prompt, so index n maps to list element n - 1; for example, spinner
            // index 2 sends the id of the second list entry. With no real selection the string "0"
            // is sent.
            if (spnrPurpose.getSelectedIndex() > 0)
                intent.putExtra("leadStatus", leadPurposeArrayList.get(spnrPurpose.getSelectedIndex() - 1).getId());
            else
                intent.putExtra("leadStatus", "0");
            if (spnrClientStatus.getSelectedIndex() > 0)
                intent.putExtra("leadSubStatus", leadClientStatusArrayList.get(spnrClientStatus.getSelectedIndex() - 1).getId());
            else
                intent.putExtra("leadSubStatus", "0");
            if (spnrLeadSource.getSelectedIndex() > 0)
                intent.putExtra("leadSource", leadSourceArrayList.get(spnrLeadSource.getSelectedIndex() - 1).getId());
            else
                intent.putExtra("leadSource", "0");

            // The pickers write d-M-yyyy text without padding, and the dd-MM-yyyy pattern still
            // parses it. For day 5 of month 3 the text is "5-3-" plus the year, and it is sent as
            // the year followed by "-03-05".
            SimpleDateFormat inputFormatDob = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat outputFormatDob = new SimpleDateFormat("yyyy-MM-dd");
            try {
                if (!txtCalendarFrom.getText().toString().isEmpty()) {
                    Date date = inputFormatDob.parse(txtCalendarFrom.getText().toString());
                    calenderFrom = outputFormatDob.format(date);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty end field makes parse throw; the exception is caught and calenderTo stays
            // null.
            try {
                Date date = inputFormatDob.parse(txtCalendarTo.getText().toString());
                calenderTo = outputFormatDob.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }

            intent.putExtra("calenderFrom", calenderFrom);
            intent.putExtra("calenderTo", calenderTo);
            // The caller receives code 200 with leadStatus, leadSubStatus and leadSource as ids or
            // "0", plus the two dates, either of which may be null.
            setResult(200, intent);
            finish();
        });

    }

    /**
     * Fetches lead sources. A non-empty success replaces leadSourceArrayList and sets the spinner
     * items to the prompt "Lead Source" followed by each name, so the array is one longer than the
     * list.
     */
    private void getLeadSourceOptions() {

        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, LeadFilterActivity.this);

            Call<List<LeadSourceOptionsModel>> call = sbAppInterface.getLeadSourceOptions();
            call.enqueue(new Callback<List<LeadSourceOptionsModel>>() {
                @Override
                public void onResponse(Call<List<LeadSourceOptionsModel>> call, Response<List<LeadSourceOptionsModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    if (response.isSuccessful()) {
                        List<LeadSourceOptionsModel> leadSourceOptionsModels = response.body();

                        // A null or empty body shows a toast and keeps the earlier list and items.
                        // An unsuccessful response does nothing beyond dismissing the loader.
                        if (leadSourceOptionsModels != null && leadSourceOptionsModels.size() > 0) {
                            leadSourceArrayList = leadSourceOptionsModels;
                            String[] leadNames = new String[leadSourceArrayList.size() + 1];
                            leadNames[0] = "Lead Source";
                            for (int i = 0; i < leadSourceArrayList.size(); i++) {
                                leadNames[i + 1] = leadSourceArrayList.get(i).getName();
                            }

                            spnrLeadSource.setItems(leadNames);
                        } else {
                            Toast.makeText(LeadFilterActivity.this, getString(R.string.source_not_available), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<LeadSourceOptionsModel>> call, Throwable t) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                }
            });
        } else
            commonUtils.internetConnectionToast();

    }

    /**
     * Loads sub-statuses: the full list when statusId is null, otherwise the list returned for
     * statusId. It runs once from onCreate and again on every lead status pick, and each non-empty
     * response overwrites the list and the spinner items.
     */
    private void getLeadClientStatusList() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, LeadFilterActivity.this);

            Call<ArrayList<LeadClientStatusModel>> call;
            if (statusId == null) {
                call = sbAppInterface.getLeadClientStatusList();
            } else {
                call = sbAppInterface.getSubStatus(statusId);
            }
            call.enqueue(new Callback<ArrayList<LeadClientStatusModel>>() {
                @Override
                public void onResponse(Call<ArrayList<LeadClientStatusModel>> call, Response<ArrayList<LeadClientStatusModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    if (response.isSuccessful()) {
                        ArrayList<LeadClientStatusModel> leadClientStatusModels = response.body();

                        if (leadClientStatusModels != null && leadClientStatusModels.size() > 0) {
                            leadClientStatusArrayList = leadClientStatusModels;
                            String[] leadNames = new String[leadClientStatusArrayList.size() + 1];
                            leadNames[0] = "Lead Sub Status";
                            for (int i = 0; i < leadClientStatusArrayList.size(); i++) {
                                leadNames[i + 1] = leadClientStatusArrayList.get(i).getName();
                            }

                            spnrClientStatus.setItems(leadNames);
                        } else {
                            leadClientStatusArrayList = new ArrayList<>();
                            spnrClientStatus.setItems("Lead Sub Status");
                            Toast.makeText(LeadFilterActivity.this, getString(R.string.sub_status_not_available), Toast.LENGTH_SHORT).show();
                            commonUtils.dismissCustomDialog(dialog);

                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<LeadClientStatusModel>> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.dismissCustomDialog(dialog);

                }
            });
        } else
            commonUtils.internetConnectionToast();

    }

    /**
     * Loads lead statuses into spnrPurpose the same way as the other lists, then attaches the
     * selection listener. The listener is attached even when there is no network.
     */
    private void getPurposeList() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, LeadFilterActivity.this);

            Call<ArrayList<LeadPurposeModel>> call = sbAppInterface.getLeadPurposeList();
            call.enqueue(new Callback<ArrayList<LeadPurposeModel>>() {
                @Override
                public void onResponse(Call<ArrayList<LeadPurposeModel>> call, Response<ArrayList<LeadPurposeModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    if (response.isSuccessful()) {
                        ArrayList<LeadPurposeModel> purposeListModel = response.body();

                        if (purposeListModel != null && purposeListModel.size() > 0) {
                            leadPurposeArrayList = purposeListModel;
                            String[] leadNames = new String[leadPurposeArrayList.size() + 1];
                            leadNames[0] = "Lead Status";
                            for (int i = 0; i < leadPurposeArrayList.size(); i++) {
                                leadNames[i + 1] = leadPurposeArrayList.get(i).getName();
                            }

                            spnrPurpose.setItems(leadNames);
                        } else {
                            commonUtils.dismissCustomDialog(dialog);
                            Toast.makeText(LeadFilterActivity.this, getString(R.string.msg_no_purpose), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<LeadPurposeModel>> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else
            commonUtils.internetConnectionToast();
        spnrPurpose.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // A pick sets statusId to that status's id; the prompt maps to null. The
                // sub-status list is then fetched again.
                if (position > 0) {
                    statusId = leadPurposeArrayList.get(position - 1).getId();
                    getLeadClientStatusList();
                } else if (position == 0) {
                    statusId = null;
                    getLeadClientStatusList();
                }
            }
        });

    }

    /**
     * This field has an initializer, so it is already null before onCreate runs, and initView can
     * overwrite it.
     */
    private String statusId = null;

    /**
     * Values other than 1 and 3 to 6 change no visibility and leave statusId null.
     */
    private void initView() {
        if (pageValue == 1) {
            constPurpose.setVisibility(View.VISIBLE);
            constClientStatus.setVisibility(View.VISIBLE);
            constLeadSource.setVisibility(View.VISIBLE);
            constCalendarFrom.setVisibility(View.VISIBLE);
            constCalendarTo.setVisibility(View.VISIBLE);
        } else if (pageValue == 3) {
            statusId = "1";
            constPurpose.setVisibility(View.GONE);
            constClientStatus.setVisibility(View.VISIBLE);
            constLeadSource.setVisibility(View.VISIBLE);
            constCalendarFrom.setVisibility(View.VISIBLE);
            constCalendarTo.setVisibility(View.VISIBLE);
        } else if (pageValue == 4) {
            statusId = "2";
            constPurpose.setVisibility(View.GONE);
            constClientStatus.setVisibility(View.VISIBLE);
            constLeadSource.setVisibility(View.VISIBLE);
            constCalendarFrom.setVisibility(View.VISIBLE);
            constCalendarTo.setVisibility(View.VISIBLE);

        } else if (pageValue == 5) {
            statusId = "3";
            constPurpose.setVisibility(View.GONE);
            constClientStatus.setVisibility(View.VISIBLE);
            constLeadSource.setVisibility(View.VISIBLE);
            constCalendarFrom.setVisibility(View.VISIBLE);
            constCalendarTo.setVisibility(View.VISIBLE);
        } else if (pageValue == 6) {
            statusId = "4";
            constPurpose.setVisibility(View.GONE);
            constClientStatus.setVisibility(View.VISIBLE);
            constLeadSource.setVisibility(View.VISIBLE);
            constCalendarFrom.setVisibility(View.VISIBLE);
            constCalendarTo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Hold the last date chosen in either picker, with the month one-based.
     */
    int year, month, day;

    /**
     * Opens a date picker preset to today and writes the chosen date into the given field as
     * day-month-year, without zero padding.
     */
    void datePicker(TextView textView) {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int yr,
                                          int monthOfYear, int dayOfMonth) {
                        year=yr;
                        month=monthOfYear+1;
                        day=dayOfMonth;
                        // monthOfYear is zero-based, hence the + 1 here and in month.
                        textView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    }
                }, mYear, mMonth, mDay);

        datePickerDialog.show();


    }
}
