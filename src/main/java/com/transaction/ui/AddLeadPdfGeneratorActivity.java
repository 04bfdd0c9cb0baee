/*
 * Shows a lead form whose property type, lead type, location and project are prefilled from the
 * AddLeadFormsOptionsData passed in the launching intent, and collects the client's name, mobile,
 * email, remarks, budget and source. initView starts five independent Retrofit requests whose
 * callbacks fill the spinners, select the prefilled entries and lock those spinners; every request
 * shows and dismisses the same loader dialog. Lookup helpers map a stored id back to a position by
 * scanning the option list that a callback has just saved, so each list must be saved before its
 * helper runs. On submit the text fields and the budget and source choices are packed into a
 * ClientDetails and handed back through setResult before the activity closes.
 */
package com.transaction.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.adapter.LeadProjectNameAutoCompleteAdapter;
import com.transaction.getset.GetCityListModel;
import com.transaction.getset.LeadAddNewProjectModel;
import com.transaction.getset.LeadBudgetOptionsModel;
import com.transaction.getset.LeadProjectsByCityModel;
import com.transaction.getset.LeadPropertyTypeOptionsModel;
import com.transaction.getset.LeadSourceOptionsModel;
import com.transaction.getset.LeadTypeOptionsModel;
import com.transaction.global.GlobalLog;
import com.transaction.model.AddLeadFormsOptionsData;
import com.transaction.model.ClientDetails;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on BaseActivity for sharedPref, commonUtils and sbAppInterface, which every method here
 * uses for preferences, the loader, network checks and the API calls.
 */
public class AddLeadPdfGeneratorActivity extends BaseActivity {

    /**
     * Tag for the failure logs in the request callbacks; the success-status logs call GlobalLog.e
     * without it.
     */
    private static final String TAG = "AddLeadPdfGeneratorActivity";
    /**
     * Every bound view is filled by ButterKnife.bind in onCreate, so any access before that call
     * sees null.
     */
    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout rootConstraintLayout;
    @BindView(R.id.txtClose)
    TextView txtClose;
    @BindView(R.id.linSubmitBtn)
    LinearLayout linSubmitBtn;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtComments)
    EditText edtComments;
    @BindView(R.id.spnrPropertyType)
    MaterialSpinner spnrPropertyType;
    @BindView(R.id.autoTxtProjectName)
    AutoCompleteTextView autoTxtProjectName;
    @BindView(R.id.spnrLeadType)
    MaterialSpinner spnrLeadType;
    @BindView(R.id.spnrPropertyLocation)
    MaterialSpinner spnrPropertyLocation;
    @BindView(R.id.imgAddLead)
    ImageView imgAddLead;
    @BindView(R.id.spnrBudget)
    MaterialSpinner spnrBudget;
    @BindView(R.id.spnrSourceOfLead)
    MaterialSpinner spnrSourceOfLead;

    @BindView(R.id.inputLayoutName)
    TextInputLayout inputLayoutName;
    @BindView(R.id.inputLayoutMobile)
    TextInputLayout inputLayoutMobile;

    /**
     * Read from preferences under "user.id" in onCreate and sent with the new-project request; it
     * starts as an empty string before onCreate runs.
     */
    private String userId = "";
    /**
     * Set either when a dropdown suggestion is clicked or when the add-project call returns an id,
     * so it changes inside callbacks rather than at submit time.
     */
    private String selectedProjectId = "";
    private String selectedProjectName = "";

    /**
     * Each list keeps the server rows in the same order as the names pushed into its spinner, so a
     * spinner position maps to a row by index; a callback replaces a list only when its response
     * is non-empty.
     */
    List<GetCityListModel> cityResponseList = new ArrayList<>();
    List<LeadPropertyTypeOptionsModel> leadPropertyTypeOptionsModelList = new ArrayList<>();
    List<LeadTypeOptionsModel> leadTypeOptionsModelList = new ArrayList<>();
    /**
     * Null until a projects-by-city response arrives, and set back to null when the location
     * spinner returns to position 0.
     */
    LeadProjectsByCityModel leadProjectsByCityModel = null;
    List<LeadBudgetOptionsModel> leadBudgetOptionsModelList = new ArrayList<>();
    List<LeadSourceOptionsModel> leadSourceOptionsModelList = new ArrayList<>();
    /**
     * Project names in response order, cleared before each projects-by-city refill and when the
     * location is reset to position 0.
     */
    ArrayList<String> onlyProjectNameList = new ArrayList<>();
    /**
     * Rebuilt on every projects-by-city response; the dropdown click listener reads its filtered
     * list, so a click can only be handled after that response has set it.
     */
    LeadProjectNameAutoCompleteAdapter adapter;
    /**
     * One loader shared by all requests, created in initView before any request shows it.
     */
    Dialog dialog;

    /**
     * Prefill values from the launching intent; each option callback reads it to choose the
     * spinner entry to select.
     */
    private AddLeadFormsOptionsData addLeadFormsOptionsData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry a Serializable under "addLeadFormsOptionsData"; initView
        // and the option callbacks read it directly.
        Intent intent = getIntent();
        addLeadFormsOptionsData = (AddLeadFormsOptionsData) intent.getExtras().getSerializable("addLeadFormsOptionsData");
        userId = sharedPref.getDataFromPref("user.id");

        // The layout is set and bound before initView, because initView reads the bound views and
        // registers listeners on them.
        setContentView(R.layout.activity_add_lead_pdf_generator);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // The loader must exist before the first request below tries to show it.
        dialog = commonUtils.createCustomLoader(this, false);
        // The project field starts read-only and becomes editable only when the location listener
        // sees a non-zero position.
        autoTxtProjectName.setFocusable(false);
        autoTxtProjectName.setFocusableInTouchMode(false);
        autoTxtProjectName.setEnabled(false);

        linSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either shows a message and keeps the form open, or returns the result and closes
                // the activity.
                validateFields();
            }
        });

        imgAddLead.setVisibility(View.GONE);

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        spnrPropertyLocation.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Position 0 clears the project text, locks the field and drops the loaded
                // projects and names; any other position clears the text and unlocks the field for
                // typing.
                if (position == 0) {
                    autoTxtProjectName.setText("");
                    autoTxtProjectName.setFocusable(false);
                    autoTxtProjectName.setFocusableInTouchMode(false);
                    autoTxtProjectName.setEnabled(false);
                    leadProjectsByCityModel = null;
                    onlyProjectNameList.clear();
                } else {
                    autoTxtProjectName.setText("");
                    autoTxtProjectName.setFocusable(true);
                    autoTxtProjectName.setFocusableInTouchMode(true);
                    autoTxtProjectName.setEnabled(true);
                }
            }
        });

        // The prefilled project name overwrites whatever the field holds, and the field is
        // disabled again so the name cannot be edited.
        autoTxtProjectName.setText(addLeadFormsOptionsData.getProject_name());
        autoTxtProjectName.setEnabled(false);

        // All Api's
        apiLeadPropertyTypeOption();
        // The five requests run side by side, so their callbacks may arrive in any order, and each
        // one dismisses the shared loader when it returns.
        apiLeadTypeOption();
        apiPropertyLocation();
        apiLeadBudgetOptions();
        apiSourceOptions();
    }

    // Property Type
    private void apiLeadPropertyTypeOption() {
        // When offline the request is skipped and only a toast is shown.
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, this);

            Call<List<LeadPropertyTypeOptionsModel>> call = sbAppInterface.getLeadPropertyTypeOptions();
            call.enqueue(new Callback<List<LeadPropertyTypeOptionsModel>>() {
                @Override
                public void onResponse(Call<List<LeadPropertyTypeOptionsModel>> call, Response<List<LeadPropertyTypeOptionsModel>> response) {
                    // The loader is dismissed first on every response; an unsuccessful status
                    // leaves the spinner untouched and shows nothing.
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        List<LeadPropertyTypeOptionsModel> listModel = response.body();
                        if (listModel != null && listModel.size() > 0) {
                            leadPropertyTypeOptionsModelList = listModel;

                            // Names are copied one-to-one with no placeholder entry, so spinner
                            // position i is list row i.
                            String[] finalArray = new String[leadPropertyTypeOptionsModelList.size()];

                            for (int i = 0; i < leadPropertyTypeOptionsModelList.size(); i++) {
                                finalArray[i] = leadPropertyTypeOptionsModelList.get(i).getName();
                            }

                            spnrPropertyType.setItems(finalArray);

                            // The prefilled id is turned into a position only after the list is
                            // saved above, because the helper scans that list; the spinner is then
                            // disabled so the prefill cannot be changed.
                            spnrPropertyType.setSelectedIndex(getPropertyTypeSelectedIndex(addLeadFormsOptionsData.getProperty_type()));
                            spnrPropertyType.setEnabled(false);

                        } else {
                            // An empty or missing body shows a message and keeps the previous
                            // list.
                            commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<LeadPropertyTypeOptionsModel>> call, Throwable t) {
                    // A transport failure logs the error, shows an error toast and closes the
                    // loader.
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    // Lead Type
    private void apiLeadTypeOption() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, this);

            Call<List<LeadTypeOptionsModel>> call = sbAppInterface.getLeadTypeOptions();
            call.enqueue(new Callback<List<LeadTypeOptionsModel>>() {
                @Override
                public void onResponse(Call<List<LeadTypeOptionsModel>> call, Response<List<LeadTypeOptionsModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        List<LeadTypeOptionsModel> listModel = response.body();
                        if (listModel != null && listModel.size() > 0) {
                            leadTypeOptionsModelList = listModel;

                            // As with property type there is no placeholder, so lead-type position
                            // i is row i of leadTypeOptionsModelList.
                            String[] finalArray = new String[leadTypeOptionsModelList.size()];

                            for (int i = 0; i < leadTypeOptionsModelList.size(); i++) {
                                finalArray[i] = leadTypeOptionsModelList.get(i).getName();
                            }

                            spnrLeadType.setItems(finalArray);

                            // The lead type is matched by id against the just-saved list, then
                            // locked.
                            spnrLeadType.setSelectedIndex(getLeadSelectedIndex(addLeadFormsOptionsData.getLead_type()));
                            spnrLeadType.setEnabled(false);

                        } else {
                            commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<LeadTypeOptionsModel>> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    // City Option
    private void apiPropertyLocation() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, this);

            Call<List<GetCityListModel>> call = sbAppInterface.getCityList();
            call.enqueue(new Callback<List<GetCityListModel>>() {
                @Override
                public void onResponse(Call<List<GetCityListModel>> call, Response<List<GetCityListModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        List<GetCityListModel> cityListModel = response.body();
                        if (cityListModel != null && cityListModel.size() > 0) {
                            cityResponseList = cityListModel;

                            String[] finalArray = new String[cityResponseList.size()];

                            // City names fill the spinner in response order, with no placeholder
                            // entry.
                            for (int i = 0; i < cityResponseList.size(); i++) {
                                finalArray[i] = cityResponseList.get(i).getCityName();
                            }

                            spnrPropertyLocation.setItems(finalArray);
                            // getCitySelectedIndex matches on city code, not on the displayed
                            // name, and the spinner is then locked.
                            spnrPropertyLocation.setSelectedIndex(getCitySelectedIndex(addLeadFormsOptionsData.getProperty_loc()));
                            spnrPropertyLocation.setEnabled(false);

                        } else {
                            commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<GetCityListModel>> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    // Projects By City
    private void apiProjectsByCity() {

        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, this);

            // locationId stays empty unless the location spinner is past position 0.
            String locationId = "";
            if (spnrPropertyLocation.getSelectedIndex() > 0) {
                locationId = cityResponseList.get(spnrPropertyLocation.getSelectedIndex() - 1).getCityCode();
            }

            Call<LeadProjectsByCityModel> call = sbAppInterface.leadsProjectsByCity(locationId);
            call.enqueue(new Callback<LeadProjectsByCityModel>() {
                @Override
                public void onResponse(Call<LeadProjectsByCityModel> call, Response<LeadProjectsByCityModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        // The name list is cleared before refilling so names from an earlier city
                        // do not remain.
                        onlyProjectNameList.clear();
                        leadProjectsByCityModel = response.body();
                        for (int i = 0; i < leadProjectsByCityModel.getData().size(); i++) {
                            onlyProjectNameList.add(leadProjectsByCityModel.getData().get(i).getProjectName());
                        }

                        // A new adapter wraps the response rows and replaces any earlier one, and
                        // the click listener is attached again so it reads this adapter's filtered
                        // list.
                        adapter = new LeadProjectNameAutoCompleteAdapter(AddLeadPdfGeneratorActivity.this, R.layout.activity_add_lead, R.id.txtTitle, leadProjectsByCityModel.getData());
                        autoTxtProjectName.setAdapter(adapter);
                        autoTxtProjectName.setOnItemClickListener(onItemClickListener);

                        // When the response holds no project rows, the message is shown after the
                        // empty adapter is already in place.
                        if (leadProjectsByCityModel == null || leadProjectsByCityModel.getData().size() <= 0) {
                            commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                        }
                    }
                }

                @Override
                public void onFailure(Call<LeadProjectsByCityModel> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    // Budget
    private void apiLeadBudgetOptions() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, this);

            Call<List<LeadBudgetOptionsModel>> call = sbAppInterface.getLeadBudgetOptions();
            call.enqueue(new Callback<List<LeadBudgetOptionsModel>>() {
                @Override
                public void onResponse(Call<List<LeadBudgetOptionsModel>> call, Response<List<LeadBudgetOptionsModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        List<LeadBudgetOptionsModel> cityListModel = response.body();
                        if (cityListModel != null && cityListModel.size() > 0) {
                            leadBudgetOptionsModelList = cityListModel;

                            // The array is one longer than the list because position 0 holds the
                            // "Budget" placeholder; with 4 budgets the spinner gets 5 items and
                            // budget row k sits at position k + 1.
                            String[] finalArray = new String[leadBudgetOptionsModelList.size() + 1];
                            finalArray[0] = "Budget";

                            for (int i = 0; i < leadBudgetOptionsModelList.size(); i++) {
                                finalArray[i + 1] = leadBudgetOptionsModelList.get(i).getBudgetName();
                            }

                            // No prefill is applied here, so the spinner starts on the placeholder
                            // and stays enabled for the user.
                            spnrBudget.setItems(finalArray);

                        } else {
                            commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<LeadBudgetOptionsModel>> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    // Source of Lead
    private void apiSourceOptions() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, this);

            Call<List<LeadSourceOptionsModel>> call = sbAppInterface.getLeadSourceOptions();
            call.enqueue(new Callback<List<LeadSourceOptionsModel>>() {
                @Override
                public void onResponse(Call<List<LeadSourceOptionsModel>> call, Response<List<LeadSourceOptionsModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        List<LeadSourceOptionsModel> cityListModel = response.body();
                        if (cityListModel != null && cityListModel.size() > 0) {
                            leadSourceOptionsModelList = cityListModel;

                            // Position 0 holds the "Source of Lead" placeholder, so source row k
                            // sits at position k + 1, the same layout as the budget spinner.
                            String[] finalArray = new String[leadSourceOptionsModelList.size() + 1];
                            finalArray[0] = "Source of Lead";

                            for (int i = 0; i < leadSourceOptionsModelList.size(); i++) {
                                finalArray[i + 1] = leadSourceOptionsModelList.get(i).getName();
                            }

                            // Like budget, this spinner is left enabled and starts on its
                            // placeholder.
                            spnrSourceOfLead.setItems(finalArray);

                        } else {
                            commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<LeadSourceOptionsModel>> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    // implement AdapterView.OnItemClickListener interface
    // this is what we would do when item from drop down is selected
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // get object from filtered list for position. filtered list object will have
            // 'name' and 'id'
            selectedProjectId = adapter.getFilteredList().get(position).getProjectId();
            selectedProjectName = adapter.getFilteredList().get(position).getProjectName();
            // The field is overwritten with the exact project name and the cursor moved to its
            // end, so the shown text matches selectedProjectName.
            autoTxtProjectName.setText(selectedProjectName);
            autoTxtProjectName.setSelection(autoTxtProjectName.getText().toString().length());

            imgAddLead.setVisibility(View.GONE);
        }
    };

    // Add New Projects
    private void apiAddProject() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, this);
            // The name is read and trimmed when the request starts and kept as a final, so later
            // edits to the field do not change the name recorded on success.
            final String projectNameEntered = autoTxtProjectName.getText().toString().trim();

            String locationId = "";
            if (spnrPropertyLocation.getSelectedIndex() > 0) {
                locationId = cityResponseList.get(spnrPropertyLocation.getSelectedIndex() - 1).getCityCode();
            }

            // Sends the user id, the location code and the typed name; locationId is empty when
            // the location spinner is at position 0.
            Call<LeadAddNewProjectModel> call = sbAppInterface.leadAddNewProject(userId, locationId, projectNameEntered);
            call.enqueue(new Callback<LeadAddNewProjectModel>() {
                @Override
                public void onResponse(Call<LeadAddNewProjectModel> call, Response<LeadAddNewProjectModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        LeadAddNewProjectModel leadAddNewProjectModel = response.body();
                        if (leadAddNewProjectModel != null) {
                            // On success the returned id and the typed name become the selected
                            // project; a null body shows a message and leaves the previous
                            // selection in place.
                            selectedProjectId = leadAddNewProjectModel.getProjectId();
                            selectedProjectName = projectNameEntered;
                            imgAddLead.setVisibility(View.GONE);
                        } else {
                            commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                        }
                    }
                }

                @Override
                public void onFailure(Call<LeadAddNewProjectModel> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    // Submit
    private void validateFields() {
        // When offline nothing is validated or returned; only the connection toast appears.
        if (commonUtils.isNetworkAvailable()) {
            // Name and mobile are required after trimming and are checked in that order, so a form
            // missing both reports only the name; email and remarks may be empty.
            if (edtName.getText().toString().trim().length() < 1) {
                Toast.makeText(AddLeadPdfGeneratorActivity.this, "Please enter name", Toast.LENGTH_SHORT).show();
                return;
            } else if (edtMobile.getText().toString().trim().length() < 1) {
                Toast.makeText(AddLeadPdfGeneratorActivity.this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
                return;
            }

            String name = edtName.getText().toString().trim();
            String email = edtEmail.getText().toString().trim();
            String mobile = edtMobile.getText().toString().trim();
            String comments = edtComments.getText().toString().trim();

            String property_type = "";
            if (spnrPropertyType.getSelectedIndex() > 0) {
                property_type = leadPropertyTypeOptionsModelList.get(spnrPropertyType.getSelectedIndex() - 1).getId();
            }

            String lead_type = "";
            if (spnrLeadType.getSelectedIndex() > 0) {
                lead_type = leadTypeOptionsModelList.get(spnrLeadType.getSelectedIndex() - 1).getId();
            }

            String locationId = "";
            if (spnrPropertyLocation.getSelectedIndex() > 0) {
                locationId = cityResponseList.get(spnrPropertyLocation.getSelectedIndex() - 1).getCityCode();
            }

            String budget_id = "";
            // Budget position 0 is the placeholder, so budget_id stays empty; a position p above 0
            // maps to row p - 1, so position 2 gives the id of row 1.
            if (spnrBudget.getSelectedIndex() > 0) {
                budget_id = leadBudgetOptionsModelList.get(spnrBudget.getSelectedIndex() - 1).getId();
            }

            String source_id = "";
            // Source uses the same offset as budget because its spinner also starts with a
            // placeholder.
            if (spnrSourceOfLead.getSelectedIndex() > 0) {
                source_id = leadSourceOptionsModelList.get(spnrSourceOfLead.getSelectedIndex() - 1).getId();
            }

            String selectedProjectName = autoTxtProjectName.getText().toString().trim();

            String propertyLocationId = "";
            if (spnrPropertyLocation.getSelectedIndex() > 0) {
                propertyLocationId = cityResponseList.get(spnrPropertyLocation.getSelectedIndex() - 1).getCityCode();
            }


            // The returned record carries the name, mobile, email, remarks, budget id and source
            // id.
            ClientDetails clientDetails = new ClientDetails();
            clientDetails.setName(name);
            clientDetails.setMobile(mobile);
            clientDetails.setEmail(email);
            clientDetails.setRemarks(comments);

            clientDetails.setBudget(budget_id);
            clientDetails.setSource_of_lead(source_id);

            Intent clientDataIntent = new Intent();
            clientDataIntent.putExtra("clientDetails", clientDetails);

            // Result code 117 carries the ClientDetails under "clientDetails", so the calling
            // activity must check that same code to read it; finish follows so the result is
            // delivered on return.
            setResult(117, clientDataIntent);
            finish();

        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Returns the list index of the first option whose id matches ignoring case, which is also its
     * spinner position because this spinner has no placeholder. It returns 0 both when the first
     * option matches and when none does, so a null or unknown id selects the first entry.
     */
    private int getPropertyTypeSelectedIndex(String id) {
        int selectedIndex = 0;
        for (int i = 0; i < leadPropertyTypeOptionsModelList.size(); i++) {
            if (leadPropertyTypeOptionsModelList.get(i).getId().equalsIgnoreCase(id)) {
                selectedIndex = i;
                break;
            }
        }

        return selectedIndex;
    }

    /**
     * Same scan over lead types: a match at row 2 returns 2, and no match falls back to 0, which
     * selects the first lead type.
     */
    private int getLeadSelectedIndex(String id) {
        int selectedIndex = 0;
        for (int i = 0; i < leadTypeOptionsModelList.size(); i++) {
            if (leadTypeOptionsModelList.get(i).getId().equalsIgnoreCase(id)) {
                selectedIndex = i;
                break;
            }
        }

        return selectedIndex;
    }

    /**
     * Matches on city code ignoring case; a code found at row 5 selects spinner position 5, and an
     * unknown code selects position 0.
     */
    private int getCitySelectedIndex(String id) {
        int selectedIndex = 0;
        for (int i = 0; i < cityResponseList.size(); i++) {
            if (cityResponseList.get(i).getCityCode().equalsIgnoreCase(id)) {
                selectedIndex = i;
                break;
            }
        }

        return selectedIndex;
    }

}
