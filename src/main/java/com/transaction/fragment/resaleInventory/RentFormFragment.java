/*
 * A form that records the current status of one resale inventory item. A spinner picks Rent, Buy
 * or Not available, which sets propertyStatus and shows only the inputs for that choice. The
 * submit button reaches newApiSubmitRentForm through validateFields. That method builds a
 * ReSaleRecordModel from the inputs the status uses, sends it with a loader shown, and clears
 * those inputs on success. Date text comes from datePicker, which does not allow past days. Views
 * are bound by ButterKnife in onViewCreated and unbound in onDestroyView.
 */
package com.transaction.fragment.resaleInventory;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.getset.ArrangeClientResponseModel;
import com.transaction.getset.ResaleListResponseModel;
import com.transaction.global.GlobalLog;
import com.transaction.model.ReSaleRecordModel;

import java.util.Calendar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RentFormFragment extends AbstractFragment {

    private static final String TAG = "FollowupReminderFragment";
    private View view;
    Unbinder unbinder;

    /**
     * Loader shown while a submit is in flight; both callbacks of each submit dismiss it.
     */
    Dialog dialog;

    /**
     * Read in onViewCreated and passed by apiSubmitRentForm; newApiSubmitRentForm reads the
     * preference again instead.
     */
    private String user_id;

    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout coordinatorLayout;


    @BindView(R.id.edtName)
    EditText edtName;

    @BindView(R.id.edtMobile)
    EditText edtMobile;

    @BindView(R.id.edtEmail)
    EditText edtemail;

    @BindView(R.id.edtNote)
    EditText edtNotes;

    @BindView(R.id.edtCurrentRent)
    EditText edtCurrentRent;

    @BindView(R.id.edtExpectedRent)
    EditText edtExpectedRent;

    /**
     * Filled only by datePicker, as day-month-year with no zero padding.
     */
    @BindView(R.id.txtCalendarFrom)
    TextView txtCalendarFrom;

    @BindView(R.id.txtCalendarTo)
    TextView txtCalendarTo;


    /**
     * Spinner positions index this array, and onItemSelected maps each label to a lowercase status
     * by its text, so the labels here and the matches there must change together.
     */
    String[] optionIssue = {"Rent", "Buy", "Not available"};

    @BindView(R.id.rent_spinner)
    Spinner rentSpinner;

    /**
     * Last date picked in either picker; month is stored 1-based.
     */
    int year, month, day;

    @BindView(R.id.inputName)
    TextInputLayout inputName;

    @BindView(R.id.inputEmail)
    TextInputLayout inputEmail;

    @BindView(R.id.inputMobile)
    TextInputLayout inputMobile;

    @BindView(R.id.constCalendarFrom)
    ConstraintLayout constCalendarFrom;

    @BindView(R.id.constCalendarTo)
    ConstraintLayout constCalendarTo;

    @BindView(R.id.inputCurrentRent)
    TextInputLayout inputCurrentRent;

    @BindView(R.id.inputExpectedRent)
    TextInputLayout inputExpectedRent;

    @BindView(R.id.inputNote)
    TextInputLayout inputNote;

    ResaleListResponseModel.Data resaleData;

    /**
     * One of "rent", "buy" or "not available", set only by the spinner listener. It must be set
     * before a submit, because newApiSubmitRentForm calls equalsIgnoreCase on it.
     */
    private String propertyStatus;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rent_form, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // Binding comes first because setRentSpinner and the later calls use the bound views.
        unbinder = ButterKnife.bind(this, view);
        user_id = sharedPref.getDataFromPref("user.id");
        // Needs the host to be ResaleInventoryDetailActivity, or the cast throws
        // ClassCastException. Its id ties every submitted record to this item.
        resaleData = ((ResaleInventoryDetailActivity) getActivity()).getLeadDataModel();
        dialog = commonUtils.createCustomLoader(getActivity(), false);
        setRentSpinner();
    }

    private void setRentSpinner() {
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, optionIssue);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rentSpinner.setAdapter(arrayAdapter);

        rentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Matching by label text means a label with no branch here leaves propertyStatus
                // and the visible inputs unchanged.
                if (optionIssue[i].equalsIgnoreCase("Rent")) {
                    propertyStatus = "rent";
                    showRentView();
                } else if (optionIssue[i].equalsIgnoreCase("Buy")){
                    propertyStatus = "buy";
                    showBuyView();
                } else if (optionIssue[i].equalsIgnoreCase("Not available")) {
                    propertyStatus = "not available";
                    showNotAvailableView();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Name, email, mobile and the to-date stay hidden in all three modes. Rent mode shows current
     * rent, the from-date, the expected field labelled as rent, and notes.
     */
    private void showRentView() {
        inputName.setVisibility(View.GONE);
        inputEmail.setVisibility(View.GONE);
        inputMobile.setVisibility(View.GONE);
        constCalendarTo.setVisibility(View.GONE);
        // The same edtExpectedRent input holds the rent in rent mode and the price in buy mode, so
        // only its hint changes. newApiSubmitRentForm maps it to the matching model field.
        inputExpectedRent.setHint(getContext().getString(R.string.expected_rent));
        inputExpectedRent.setVisibility(View.VISIBLE);
        inputCurrentRent.setVisibility(View.VISIBLE);
        constCalendarFrom.setVisibility(View.VISIBLE);
        inputNote.setVisibility(View.VISIBLE);
    }

    /**
     * Buy mode shows only the expected field, labelled as price, and notes.
     */
    private void showBuyView() {
        inputName.setVisibility(View.GONE);
        inputEmail.setVisibility(View.GONE);
        inputMobile.setVisibility(View.GONE);
        constCalendarTo.setVisibility(View.GONE);
        constCalendarFrom.setVisibility(View.GONE);
        inputCurrentRent.setVisibility(View.GONE);
        inputExpectedRent.setHint(getContext().getString(R.string.expected_price));
        inputExpectedRent.setVisibility(View.VISIBLE);
        inputNote.setVisibility(View.VISIBLE);
    }

    /**
     * Only notes remain visible; they are the only value this status submits.
     */
    private void showNotAvailableView() {
        inputName.setVisibility(View.GONE);
        inputEmail.setVisibility(View.GONE);
        inputMobile.setVisibility(View.GONE);
        constCalendarTo.setVisibility(View.GONE);
        constCalendarFrom.setVisibility(View.GONE);
        inputCurrentRent.setVisibility(View.GONE);
        inputExpectedRent.setVisibility(View.GONE);
        inputNote.setVisibility(View.VISIBLE);
    }

    /**
     * Both date fields share datePicker, which writes the chosen date into the TextView passed to
     * it.
     */
    @OnClick(R.id.txtCalendarFrom)
    void calenderFrom() {
        datePicker(txtCalendarFrom);
    }

    @OnClick(R.id.txtCalendarTo)
    void calenderTo() {
        datePicker(txtCalendarTo);
    }

    @OnClick(R.id.btnSubmit)
    void validateFields() {
        if (commonUtils.isNetworkAvailable()) {
            if (edtName.getText().toString().trim().length() < 1
                    ||
                    edtemail.getText().toString().trim().length() < 1
                    ||
                    edtMobile.getText().toString().trim().length() < 1
                    ||
                    txtCalendarFrom.getText().toString().trim().length() < 1
                    ||
                    txtCalendarTo.getText().toString().trim().length() < 1
                    ||
                    edtExpectedRent.getText().toString().trim().length() < 1
            ) {
            }
            newApiSubmitRentForm();
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Fills the model by status. Buy sends the expected field as the price, plus notes. Rent sends
     * current rent, the from-date, the expected rent and notes. Not available sends notes only.
     * Empty inputs go as empty strings.
     */
    private void newApiSubmitRentForm() {
        if (commonUtils.isNetworkAvailable()) {
            // Shown before enqueueing; both callbacks dismiss it before doing anything else.
            dialog.show();
            String userID = sharedPref.getDataFromPref("user.id");
            ReSaleRecordModel reSaleRecordModel = new ReSaleRecordModel();
            reSaleRecordModel.setUserId(userID);
            reSaleRecordModel.setResaleInvId(resaleData.getId());
            reSaleRecordModel.setPropertyStatus(propertyStatus);

            // The comparisons match the lowercase values set in onItemSelected; any other value
            // sends only user, item id and status.
            if (propertyStatus.equalsIgnoreCase("buy")) {
                reSaleRecordModel.setExpectedPrice(edtExpectedRent.getText().toString());
                reSaleRecordModel.setNotes(edtNotes.getText().toString());
            } else if (propertyStatus.equalsIgnoreCase("rent")) {
                reSaleRecordModel.setCurrentRent(edtCurrentRent.getText().toString());
                reSaleRecordModel.setDateFrom(txtCalendarFrom.getText().toString());
                reSaleRecordModel.setExpectedRent(edtExpectedRent.getText().toString());
                reSaleRecordModel.setNotes(edtNotes.getText().toString());
            } else if (propertyStatus.equalsIgnoreCase("not available")) {
                reSaleRecordModel.setNotes(edtNotes.getText().toString());
            }

            // Typed as ResponseBody, so the reply content is never read; only the HTTP status
            // decides between success and error.
            Call<ResponseBody> call = sbAppInterface.reSaleRecord(reSaleRecordModel);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dialog.dismiss();
                    // The reply can arrive after onDestroyView has unbound the views, which are
                    // null by then, so it returns before touching them.
                    if (getView() == null || getContext() == null) {
                        return;
                    }
                    // On a non-2xx reply the inputs are kept, so the user can submit again.
                    if (!response.isSuccessful()) {
                        Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Clears only the inputs this submit can send; the spinner choice stays as it
                    // is.
                    txtCalendarFrom.setText("");
                    edtCurrentRent.setText("");
                    edtExpectedRent.setText("");
                    edtNotes.setText("");
                    Toast.makeText(getContext(), "Success", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dialog.dismiss();
                    // The fragment may be detached by now, and a toast needs a context.
                    if (getContext() == null) {
                        return;
                    }
                    Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            commonUtils.internetConnectionSnackbar(coordinatorLayout);
        }
    }

    /**
     * Sends every form input as a separate trimmed argument, then reads a code from
     * ArrangeClientResponseModel. Code 1 clears all eight inputs; any other code keeps them. The
     * server message is shown as a snackbar in both cases.
     */
    private void apiSubmitRentForm() {
        if (commonUtils.isNetworkAvailable()) {
            dialog.show();
            Call<ArrangeClientResponseModel> call = sbAppInterface.submitRentForm(user_id,
                    resaleData.getId(),
                    edtName.getText().toString().trim(),
                    edtemail.getText().toString().trim(),
                    edtMobile.getText().toString().trim(),
                    txtCalendarFrom.getText().toString().trim(),
                    txtCalendarTo.getText().toString().trim(),
                    edtCurrentRent.getText().toString().trim(),
                    edtExpectedRent.getText().toString().trim(),
                    edtNotes.getText().toString().trim());
            call.enqueue(new Callback<ArrangeClientResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<ArrangeClientResponseModel> call, @NonNull Response<ArrangeClientResponseModel> response) {
                    dialog.dismiss();
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        if (response.body().getCode() == 1) {
                            edtName.setText("");
                            edtemail.setText("");
                            edtMobile.setText("");
                            txtCalendarFrom.setText("");
                            txtCalendarTo.setText("");
                            edtCurrentRent.setText("");
                            edtExpectedRent.setText("");
                            edtNotes.setText("");
                            commonUtils.snackbar(coordinatorLayout, response.body().getMessage());
                        } else {
                            commonUtils.snackbar(coordinatorLayout, response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ArrangeClientResponseModel> call, @NonNull Throwable t) {
                    dialog.dismiss();
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    // Network or parse failure: logged, then a generic error snackbar.
                    commonUtils.errorSnackbar(coordinatorLayout);
                }
            });

        } else {
            commonUtils.internetConnectionSnackbar(coordinatorLayout);
        }
    }

    /**
     * Opens on today's date. onDateSet receives a 0-based month, hence the +1: picking the third
     * month gives monthOfYear 2 and the text reads day-3-year.
     */
    void datePicker(TextView textView) {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int yr,
                                          int monthOfYear, int dayOfMonth) {
                        year = yr;
                        month = monthOfYear + 1;
                        day = dayOfMonth;
                        textView.setText(dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year);
                    }
                }, mYear, mMonth, mDay);
        // The current time as the minimum date blocks any day before today.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view. The submit callbacks check getView() so they don't use those
        // nulls.
        unbinder.unbind();
    }
}
