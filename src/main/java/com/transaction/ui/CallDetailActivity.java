/*
 * Shows a list of call-log entries of one kind and lets the user narrow it by a preset period or
 * by start and end dates. The kind comes from the "ButtonClicked" extra, which is also the toolbar
 * title. onCreate reads the extras, wires the spinner and buttons, then fetches once. The spinner,
 * the date pickers and the Apply button all feed the shared fields timeSelected, startDate and
 * endDate, which getApiCall reads each time it builds a request. Each response replaces the list's
 * adapter, or hides the list when nothing usable comes back.
 */
package com.transaction.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.adapter.CallLogsAdapter;
import com.transaction.model.CallLogApiResponse;
import com.transaction.model.UserModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallDetailActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarTitle)
    TextView appBarTitle;
    private AppCompatImageView ivHamburgerMenu;
    private RecyclerView callLogsRV;
    /**
     * Spinner labels, in order; onItemSelected maps positions 1 to 4 onto day counts, so
     * reordering these breaks that mapping.
     */
    String[] timeInterval = {"All Time", "Today", "Week", "Month", "Year"};
    /**
     * Period sent to the server; it stays null until the spinner reports a selection, and while it
     * is null getApiCall leaves the time off the request.
     */
    String timeSelected = null;
    @BindView(R.id.time_spinner)
    Spinner timeSpinner;
    @BindView(R.id.start_date_edt)
    TextInputEditText startDateEdt;
    @BindView(R.id.end_date_edt)
    TextInputEditText endDateEdt;
    @BindView(R.id.apply_btn)
    AppCompatButton applyBtn;
    Dialog dialog;
    private CallLogsAdapter callLogsAdapter;
    /**
     * startDate and endDate start as the launching intent's extras and are later replaced by
     * picker text in day-month-year form, which is the form getApiCall parses.
     */
    private String buttonClicked, startDate, endDate;   // input as strings
    int day, year, month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_detail);
        callLogsRV = findViewById(R.id.call_logs_rv);
        // ButterKnife looks the annotated views up in the content view, so it must run after
        // setContentView; until it runs the spinner, date fields and button are null.
        ButterKnife.bind(this);
        // Creating adapter for spinner
        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, timeInterval);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        timeSpinner.setAdapter(dataAdapter);
        // Each selection triggers a fresh fetch; the spinner's initial position-0 selection is
        // normally delivered here too, adding a request after the one made in onCreate.
        timeSpinner.setOnItemSelectedListener(this);
        setSupportActionBar(toolbar);
        // The label chosen on the previous screen sets both the toolbar title and which of the
        // five endpoints getApiCall calls.
        buttonClicked = (String) getIntent().getExtras().get("ButtonClicked");
        startDate = (String) getIntent().getExtras().get("startDate");
        endDate = (String) getIntent().getExtras().get("endDate");
        initToolbar();
        Log.e("sdsds", buttonClicked);

        // The loader must exist before getApiCall runs, since that method shows and dismisses it.
        dialog = commonUtils.createCustomLoader(this, false);

        getApiCall();
        setClickListener();
    }

    private void setClickListener() {
            // Both date fields open the same picker, which tells them apart by reference to decide
            // whether startDate or endDate is updated.
            startDateEdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePicker(startDateEdt);
                }
            });

        endDateEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker(endDateEdt);
            }
        });

        // Apply re-sends with whatever the filter fields hold now; picking a date alone does not
        // fetch.
        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getApiCall();
            }
        });
    }

    private void datePicker(TextInputEditText textInputEditText) {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        // The picker opens on today's date each time, not on the date already in the field.
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {


                            CallDetailActivity.this.year = year;
                            // DatePicker months are zero-based, so month index 2 is stored and
                            // shown as 3.
                            month = monthOfYear + 1;
                            day = dayOfMonth;

                            // Text is written without zero padding: day 5 of month index 2 gives
                            // "5-3-" followed by the year. The dd-MM-yyyy parser in getApiCall
                            // still accepts these short fields and reformats them zero-padded.
                            textInputEditText.setText( dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                            // Copying the text into the matching field is what lets the next fetch
                            // use it.
                            if (textInputEditText == startDateEdt) startDate = textInputEditText.getText().toString();
                            else endDate = textInputEditText.getText().toString();


                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();

    }

    private void initToolbar() {
        appBarTitle.setText(buttonClicked);
        ivHamburgerMenu = findViewById(R.id.ivHamburgerMenu);
        // The menu icon leaves the screen with finish, and the toolbar navigation leaves it
        // through the back action.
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
    }

    /**
     * Builds the call-log request from the current filters, sends it and shows the result; the
     * layout manager is set again on every call.
     */
    private void getApiCall() {
        Call<CallLogApiResponse> call = null;
        callLogsRV.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        callLogsRV.setLayoutManager(linearLayoutManager);
        // Offline, only a toast is shown and the current list is left as it is; the loader is not
        // shown.
        if(commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, this);
            // Without a stored user id no request is built, so call stays null and the loader is
            // dismissed below.
            if (!sharedPref.getDataFromPref("user.id").isEmpty()) {
                String userID = sharedPref.getDataFromPref("user.id");
                UserModel userModel = new UserModel();
                userModel.setUserId(userID);
                if(timeSelected != null)
                userModel.setTime(timeSelected);
                // Dates held as day-month-year text are converted to year-month-day for the
                // request; a value that fails to parse is logged and left off the request.
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    if(startDate != null)
                    userModel.setDateFrom(sdf.format(sdf1.parse(startDate)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    if(endDate != null)
                    userModel.setDateTo(sdf.format(sdf1.parse(endDate)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Labels are matched ignoring case; any other label leaves call null, so nothing
                // is sent and the loader is closed.
                if (buttonClicked.equalsIgnoreCase("Incoming")) {
                    call = sbAppInterface.getIncomingCallApi(userModel);
                } else if (buttonClicked.equalsIgnoreCase("Outgoing")) {
                    call = sbAppInterface.getOutgoingCallApi(userModel);
                } else if (buttonClicked.equalsIgnoreCase("Missed")) {
                    call = sbAppInterface.getMissCallApi(userModel);
                } else if (buttonClicked.equalsIgnoreCase("Connected")) {
                    call = sbAppInterface.getConnectedCallApi(userModel);
                } else if (buttonClicked.equalsIgnoreCase("Unique")) {
                    call = sbAppInterface.getUniqueCallApi(userModel);
                }
            }
            if (call != null) {
                call.enqueue(new Callback<CallLogApiResponse>() {
                    @Override
                    public void onResponse(Call<CallLogApiResponse> call, Response<CallLogApiResponse> response) {
                        commonUtils.dismissCustomDialog(dialog);
                        // The old adapter reference is dropped before a new one may be built.
                        if (callLogsAdapter != null) {
                            callLogsAdapter = null;
                        }
                        // A missing body or an empty list hides the RecyclerView rather than
                        // showing an empty one.
                        if(response.body() != null && response.body().getCallLogsArrayList().size() > 0){
                            callLogsRV.setVisibility(View.VISIBLE);
                            callLogsAdapter = new CallLogsAdapter(CallDetailActivity.this, response.body().getCallLogsArrayList());
                            callLogsRV.setAdapter(callLogsAdapter);
                        }else{
                            callLogsRV.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<CallLogApiResponse> call, Throwable t) {
                        // On failure the previous list stays visible and only the toast below
                        // tells the user.
                        Log.e("Ssds", t.toString());
                        commonUtils.dismissCustomDialog(dialog);
                        Toast.makeText(CallDetailActivity.this, "Not result found", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                commonUtils.dismissCustomDialog(dialog);
            }
        }else {
            commonUtils.internetConnectionToast();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Positions map to day counts: 1 gives "1", 2 gives "7", 3 gives "30" and 4 gives "365".
        // Position 0 stores the four-letter text "null", not a null reference, so getApiCall still
        // sends it as the time value.
        if (position==1) {
            timeSelected = "1";
           }
            else if(position==2){
              timeSelected = "7" ;
            }
            else if(position ==3){
              timeSelected = "30";
            }
            else if (position ==4){
              timeSelected = "365" ;
            }
            else if (position == 0){
               timeSelected = "null";
             }
        // Each selection fetches at once with the new period plus any dates already set.
        getApiCall();

      }

    /**
     * With no selection the previous period stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
