/*
 * Edits an existing lead on the same layout used to add one. Text fields are filled from the lead
 * passed in the intent. Five option lists are then requested together, and each response fills its
 * spinner with a hint row at index 0 and selects the lead's stored id. A chosen city loads that
 * city's projects into the autocomplete field, where the user can pick a suggestion or register
 * the typed name as a new project. selectedProjectId and selectedProjectName are shared by the
 * text watcher, the city listener, the suggestion click and the add-project call. Submitting
 * checks name and mobile, maps spinner positions back to ids and posts the update.
 */
package com.transaction.ui;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.adapter.LeadProjectNameAutoCompleteAdapter;
import com.transaction.getset.ArrangeClientResponseModel;
import com.transaction.getset.GetCityListModel;
import com.transaction.getset.LeadAddNewProjectModel;
import com.transaction.getset.LeadBudgetOptionsModel;
import com.transaction.getset.LeadListResponseModel;
import com.transaction.getset.LeadProjectsByCityModel;
import com.transaction.getset.LeadPropertyTypeOptionsModel;
import com.transaction.getset.LeadSourceOptionsModel;
import com.transaction.getset.LeadTypeOptionsModel;
import com.transaction.global.GlobalLog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * sharedPref, commonUtils and sbAppInterface are not declared here, so they are inherited from
 * BaseActivity. Every request below uses commonUtils for the connectivity check, the loader and
 * the error messages, and sbAppInterface to build the Retrofit call.
 */
public class EditLeadActivity extends BaseActivity {

    private static final String TAG = "EditLeadActivity";

    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout rootConstraintLayout;
    @BindView(R.id.spnrPropertyType)
    MaterialSpinner spnrPropertyType;
    @BindView(R.id.spnrLeadType)
    MaterialSpinner spnrLeadType;
    @BindView(R.id.spnrPropertyLocation)
    MaterialSpinner spnrPropertyLocation;
    @BindView(R.id.autoTxtProjectName)
    AutoCompleteTextView autoTxtProjectName;
    @BindView(R.id.spnrBudget)
    MaterialSpinner spnrBudget;
    @BindView(R.id.spnrSourceOfLead)
    MaterialSpinner spnrSourceOfLead;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtComments)
    EditText edtComments;
    @BindView(R.id.imgAddLead)
    ImageView imgAddLead;
    @BindView(R.id.linSubmitBtn)
    LinearLayout linSubmitBtn;
    @BindView(R.id.txtSubmit)
    TextView txtSubmit;
    @BindView(R.id.txtAddLead)
    TextView txtAddLead;
    @BindView(R.id.txtClose)
    TextView txtClose;

    /**
     * Created once in initView. Every request shows this same dialog, and every response or
     * failure dismisses it, whether or not other requests are still pending.
     */
    Dialog dialog;
    /**
     * Read from shared preferences in onCreate and sent as the user id with the add-project and
     * update requests.
     */
    private String userId = "";

    /**
     * Project id sent with the update. It is set from the stored lead, a suggestion pick or a
     * newly added project. It is cleared when the city changes or when the project text stops
     * matching selectedProjectName.
     */
    private String selectedProjectId = "";
    /**
     * Paired with selectedProjectId: the text watcher compares the trimmed field text against it.
     * setOldData leaves it empty, so any later edit that leaves non-blank project text drops the
     * stored id.
     */
    private String selectedProjectName = "";

    /**
     * Options exactly as the server returned them. Each spinner shows a hint at index 0 and these
     * entries from index 1 on, so spinner index k maps to list entry k - 1.
     */
    List<GetCityListModel> cityResponseList = new ArrayList<>();
    List<LeadPropertyTypeOptionsModel> leadPropertyTypeOptionsModelList = new ArrayList<>();
    List<LeadTypeOptionsModel> leadTypeOptionsModelList = new ArrayList<>();
    /**
     * Last project response for the chosen city. It is null before the first load and again after
     * the city returns to the hint row.
     */
    LeadProjectsByCityModel leadProjectsByCityModel = null;
    List<LeadBudgetOptionsModel> leadBudgetOptionsModelList = new ArrayList<>();
    List<LeadSourceOptionsModel> leadSourceOptionsModelList = new ArrayList<>();
    /**
     * Rebuilt on every project load. The suggestion click reads positions from its filtered list.
     */
    LeadProjectNameAutoCompleteAdapter adapter;
    /**
     * Project names from the last load. It is cleared before each refill and when the city is
     * reset.
     */
    ArrayList<String> onlyProjectNameList = new ArrayList<>();

    /**
     * The lead being edited. It supplies the prefill text, the ids to preselect in the spinners
     * and the lead id sent with the update.
     */
    private LeadListResponseModel.Data oldLeadData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only API level 26 exactly gets an unspecified orientation. Every other version is locked
        // to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The launching intent must carry extras with a serializable "leadData" entry. Without
        // extras, getExtras() returns null and this line throws.
        oldLeadData = (LeadListResponseModel.Data) getIntent().getExtras().getSerializable("leadData");

        userId = sharedPref.getDataFromPref("user.id");
        // The layout must be inflated before ButterKnife.bind, and initView needs the bound views,
        // so these three steps must stay in this order.
        setContentView(R.layout.activity_add_lead);

        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The loader must exist before any request runs, because each api method shows it first.
        dialog = commonUtils.createCustomLoader(this, false);

        // Same layout as adding a lead, relabelled for editing.
        txtAddLead.setText("Edit Lead");
        txtSubmit.setText("UPDATE");

        // The project field starts disabled. It is enabled once a city is selected, either by the
        // user or by the stored lead's city in apiPropertyLocation.
        autoTxtProjectName.setFocusable(false);
        autoTxtProjectName.setFocusableInTouchMode(false);
        autoTxtProjectName.setEnabled(false);

        linSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateFields();
            }
        });

        // The icon starts hidden and the text watcher shows it whenever the project field has
        // text. Clicking it registers the typed name as a new project for the chosen city.
        imgAddLead.setVisibility(View.GONE);
        imgAddLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apiAddProject();
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        autoTxtProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The add-project icon shows only while the project field has text and hides when
                // it is empty. Text that no longer matches the picked project drops its id.
                if (!s.toString().trim().equals(selectedProjectName)) {
                    selectedProjectId = "";
                    selectedProjectName = "";
                }
                if (s.length() == 0) {
                    imgAddLead.setVisibility(View.GONE);
                } else {
                    imgAddLead.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        spnrPropertyLocation.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {

                // Going back to the hint row clears the project text and the loaded projects, and
                // disables the field, so no project stays tied to a city that is no longer chosen.
                // selectedProjectId is cleared here too.
                if (position == 0) {
                    selectedProjectId = "";
                    selectedProjectName = "";
                    autoTxtProjectName.setText("");
                    autoTxtProjectName.setFocusable(false);
                    autoTxtProjectName.setFocusableInTouchMode(false);
                    autoTxtProjectName.setEnabled(false);

                    leadProjectsByCityModel = null;
                    onlyProjectNameList.clear();
                } else {
                    // Choosing a real city clears the current project, enables the field and
                    // reloads suggestions for that city.
                    selectedProjectId = "";
                    selectedProjectName = "";
                    autoTxtProjectName.setText("");
                    autoTxtProjectName.setFocusable(true);
                    autoTxtProjectName.setFocusableInTouchMode(true);
                    autoTxtProjectName.setEnabled(true);
                    apiProjectsByCity();
                }

            }
        });

        // setOldData runs first so the text fields are filled at once. Spinners are preselected
        // later, each inside its own response, because their items do not exist until then. The
        // five requests are sent together and may finish in any order.
        setOldData();
        apiLeadPropertyTypeOption();
        apiLeadTypeOption();
        apiPropertyLocation();
        apiLeadBudgetOptions();
        apiSourceOptions();
    }

    private void setOldData() {
        // The text is set before selectedProjectId on purpose. setText triggers the watcher, which
        // sees text different from the empty selectedProjectName and would clear an id assigned
        // earlier. It also makes the add icon visible, which the next line undoes.
        autoTxtProjectName.setText(oldLeadData.getProjectName());
        imgAddLead.setVisibility(View.GONE);
        // Only a non-null, non-empty stored id is kept; otherwise selectedProjectId stays empty.
        if (oldLeadData.getProjectNameId() != null && !oldLeadData.getProjectNameId().equalsIgnoreCase(""))
            selectedProjectId = oldLeadData.getProjectNameId();

        edtName.setText(oldLeadData.getLeadName());
        edtMobile.setText(oldLeadData.getMobile());
        edtEmail.setText(oldLeadData.getEmail());
        edtComments.setText(oldLeadData.getComments());
    }

    private void apiLeadPropertyTypeOption() {
        // When offline, no request is sent, a connectivity toast is shown and the spinner keeps
        // its current items. The other api methods follow the same pattern.
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, EditLeadActivity.this);

            Call<List<LeadPropertyTypeOptionsModel>> call = sbAppInterface.getLeadPropertyTypeOptions();
            call.enqueue(new Callback<List<LeadPropertyTypeOptionsModel>>() {
                @Override
                public void onResponse(Call<List<LeadPropertyTypeOptionsModel>> call, Response<List<LeadPropertyTypeOptionsModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        List<LeadPropertyTypeOptionsModel> listModel = response.body();
                        // A null or empty body shows a snackbar and leaves the spinner unchanged.
                        // An unsuccessful HTTP response only dismisses the loader.
                        if ((listModel != null) && (listModel.size() > 0)) {

                            leadPropertyTypeOptionsModelList = listModel;
                            // One extra slot holds the hint at index 0. For example, options
                            // [Flat, Villa] become ["Property Type", "Flat", "Villa"], so Villa
                            // sits at index 2 and maps back to list entry 1.
                            String[] prop = new String[leadPropertyTypeOptionsModelList.size() + 1];
                            prop[0] = "Property Type";
                            for (int i = 0; i < leadPropertyTypeOptionsModelList.size(); i++) {
                                prop[i + 1] = leadPropertyTypeOptionsModelList.get(i).getName();
                            }
                            spnrPropertyType.setItems(prop);

                            // Preselection happens here because the items exist only now. An id
                            // that matches no option gives index 0, the hint row.
                            if (oldLeadData.getPropertyTypeId() != null && !oldLeadData.getPropertyTypeId().equalsIgnoreCase("")) {
                                spnrPropertyType.setSelectedIndex(getPropertyTypeSelectedIndex(oldLeadData.getPropertyTypeId()));
                            }

                        } else {
                            commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<LeadPropertyTypeOptionsModel>> call, Throwable t) {
                    // On a network or parsing failure: log the error, show the error toast and
                    // release the loader. The spinner keeps whatever items it had.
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

    private void apiLeadTypeOption() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, EditLeadActivity.this);

            Call<List<LeadTypeOptionsModel>> call = sbAppInterface.getLeadTypeOptions();
            call.enqueue(new Callback<List<LeadTypeOptionsModel>>() {
                @Override
                public void onResponse(Call<List<LeadTypeOptionsModel>> call, Response<List<LeadTypeOptionsModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        List<LeadTypeOptionsModel> listModel = response.body();
                        if ((listModel != null) && (listModel.size() > 0)) {

                            leadTypeOptionsModelList = listModel;
                            String[] prop = new String[leadTypeOptionsModelList.size() + 1];
                            prop[0] = "Lead Type";
                            for (int i = 0; i < leadTypeOptionsModelList.size(); i++) {
                                prop[i + 1] = leadTypeOptionsModelList.get(i).getName();
                            }
                            spnrLeadType.setItems(prop);
                            // The stored lead type id is turned into a spinner position by
                            // getLeadSelectedIndex, using the list assigned just above.
                            if (oldLeadData.getLeadTypeId() != null && !oldLeadData.getLeadTypeId().equalsIgnoreCase("")) {
                                spnrLeadType.setSelectedIndex(getLeadSelectedIndex(oldLeadData.getLeadTypeId()));
                            }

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

    private void apiPropertyLocation() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, EditLeadActivity.this);

            Call<List<GetCityListModel>> call = sbAppInterface.getCityList();
            call.enqueue(new Callback<List<GetCityListModel>>() {
                @Override
                public void onResponse(Call<List<GetCityListModel>> call, Response<List<GetCityListModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        List<GetCityListModel> cityListModel = response.body();
                        if ((cityListModel != null) && (cityListModel.size() > 0)) {

                            // The field is assigned before preselection, because
                            // getCitySelectedIndex and apiProjectsByCity both read it.
                            cityResponseList = cityListModel;
                            String[] city = new String[cityResponseList.size() + 1];
                            city[0] = "Property Location";
                            for (int i = 0; i < cityResponseList.size(); i++) {
                                city[i + 1] = cityResponseList.get(i).getCityName();
                            }
                            spnrPropertyLocation.setItems(city);
                            // For a stored location, this code enables the project field and loads
                            // the projects itself. Unlike the city listener, this path does not
                            // clear the project text. If the code matches no city, the index is 0
                            // and apiProjectsByCity sends an empty location id.
                            if (oldLeadData.getPropertyLocationId() != null && !oldLeadData.getPropertyLocationId().equalsIgnoreCase("")) {
                                spnrPropertyLocation.setSelectedIndex(getCitySelectedIndex(oldLeadData.getPropertyLocationId()));
                                autoTxtProjectName.setFocusable(true);
                                autoTxtProjectName.setFocusableInTouchMode(true);
                                autoTxtProjectName.setEnabled(true);
                                apiProjectsByCity();
                            }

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

    private void apiProjectsByCity() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, EditLeadActivity.this);

            String locationId = "";
            // The city code comes from the spinner's current position, not from a parameter. On
            // the hint row an empty code is sent.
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

                        // The name list is cleared on every successful response, even when the
                        // body then turns out to be null.
                        onlyProjectNameList.clear();
                        leadProjectsByCityModel = response.body();
                        if (leadProjectsByCityModel != null && leadProjectsByCityModel.getData() != null) {
                            for (int i = 0; i < leadProjectsByCityModel.getData().size(); i++) {
                                onlyProjectNameList.add(leadProjectsByCityModel.getData().get(i).getProjectName());
                            }
                            // The adapter receives the full project list. It filters as the user
                            // types, which is why the click listener reads positions from its
                            // filtered list.
                            adapter = new LeadProjectNameAutoCompleteAdapter(EditLeadActivity.this, R.layout.lead_project_name_item, R.id.txtTitle, leadProjectsByCityModel.getData());
                            autoTxtProjectName.setAdapter(adapter);
                            autoTxtProjectName.setOnItemClickListener(onItemClickListener);
                        }
                        // If projects are present, the field is enabled. A null body or an empty
                        // list shows the snackbar; with an empty list the adapter was still
                        // replaced, so no suggestions appear.
                        if (leadProjectsByCityModel != null && leadProjectsByCityModel.getData() != null && leadProjectsByCityModel.getData().size() > 0) {
                            autoTxtProjectName.setFocusable(true);
                            autoTxtProjectName.setFocusableInTouchMode(true);
                            autoTxtProjectName.setEnabled(true);

                        } else {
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

    /**
     * This is a field initialiser, so it exists before apiProjectsByCity registers it. It can only
     * fire once an adapter has been set.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes the suggestions currently shown, which may be a filtered subset,
            // not the full project list.
            selectedProjectId = adapter.getFilteredList().get(position).getProjectId();
            selectedProjectName = adapter.getFilteredList().get(position).getProjectName();
            // The id and name are stored before setText, so the watcher sees matching text and
            // keeps the id. setSelection then puts the cursor at the end of the name.
            autoTxtProjectName.setText(selectedProjectName);
            autoTxtProjectName.setSelection(autoTxtProjectName.getText().toString().length());
            // The watcher showed the add icon when the text changed. It is hidden again because
            // the project is now a known one.
            imgAddLead.setVisibility(View.GONE);
        }
    };

    private void apiLeadBudgetOptions() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, EditLeadActivity.this);

            Call<List<LeadBudgetOptionsModel>> call = sbAppInterface.getLeadBudgetOptions();
            call.enqueue(new Callback<List<LeadBudgetOptionsModel>>() {
                @Override
                public void onResponse(Call<List<LeadBudgetOptionsModel>> call, Response<List<LeadBudgetOptionsModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        List<LeadBudgetOptionsModel> cityListModel = response.body();
                        if ((cityListModel != null) && (cityListModel.size() > 0)) {

                            // Budget labels come from getBudgetName, while preselection and the
                            // update match on getId.
                            leadBudgetOptionsModelList = cityListModel;
                            String[] budget = new String[leadBudgetOptionsModelList.size() + 1];
                            budget[0] = "Budget";
                            for (int i = 0; i < leadBudgetOptionsModelList.size(); i++) {
                                budget[i + 1] = leadBudgetOptionsModelList.get(i).getBudgetName();
                            }
                            spnrBudget.setItems(budget);
                            // The stored budget id is mapped to its spinner position; no match
                            // selects the hint row.
                            if (oldLeadData.getBudgetId() != null && !oldLeadData.getBudgetId().equalsIgnoreCase(""))
                                spnrBudget.setSelectedIndex(getBudgetSelectedIndex(oldLeadData.getBudgetId()));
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

    private void apiSourceOptions() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, EditLeadActivity.this);

            Call<List<LeadSourceOptionsModel>> call = sbAppInterface.getLeadSourceOptions();
            call.enqueue(new Callback<List<LeadSourceOptionsModel>>() {
                @Override
                public void onResponse(Call<List<LeadSourceOptionsModel>> call, Response<List<LeadSourceOptionsModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        List<LeadSourceOptionsModel> cityListModel = response.body();
                        if ((cityListModel != null) && (cityListModel.size() > 0)) {

                            // Same hint-plus-options layout as the other spinners. The stored
                            // source id is preselected through getSourceOfLeadSelectedIndex.
                            leadSourceOptionsModelList = cityListModel;
                            String[] source = new String[leadSourceOptionsModelList.size() + 1];
                            source[0] = "Source of Lead";
                            for (int i = 0; i < leadSourceOptionsModelList.size(); i++) {
                                source[i + 1] = leadSourceOptionsModelList.get(i).getName();
                            }
                            spnrSourceOfLead.setItems(source);

                            if (oldLeadData.getSourceOfLeadId() != null && !oldLeadData.getSourceOfLeadId().equalsIgnoreCase("")) {
                                spnrSourceOfLead.setSelectedIndex(getSourceOfLeadSelectedIndex(oldLeadData.getSourceOfLeadId()));
                            }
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

    private void apiAddProject() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, EditLeadActivity.this);

            // The name is read once, before the request, and captured by the callback. On success
            // it becomes selectedProjectName, so later edits are compared against this trimmed
            // text.
            String projectNameEntered = autoTxtProjectName.getText().toString().trim();

            String locationId = "";
            // With no city chosen, an empty location id is sent.
            if (spnrPropertyLocation.getSelectedIndex() > 0) {
                locationId = cityResponseList.get(spnrPropertyLocation.getSelectedIndex() - 1).getCityCode();
            }

            Call<LeadAddNewProjectModel> call = sbAppInterface.leadAddNewProject(userId, locationId, projectNameEntered);
            call.enqueue(new Callback<LeadAddNewProjectModel>() {
                @Override
                public void onResponse(Call<LeadAddNewProjectModel> call, Response<LeadAddNewProjectModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        LeadAddNewProjectModel leadAddNewProjectModel = response.body();
                        if (leadAddNewProjectModel != null) {
                            // The id from the response replaces any earlier selection. The icon is
                            // hidden because the typed name is now a registered project.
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

    private void apiUpdateLead() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, EditLeadActivity.this);

            // All text fields are trimmed. Email and comments may be empty, because validateFields
            // checks only name and mobile.
            String name = edtName.getText().toString().trim();
            String email = edtEmail.getText().toString().trim();
            String mobile = edtMobile.getText().toString().trim();
            String comments = edtComments.getText().toString().trim();
            String prop_type_id = "";

            // Each spinner index k > 0 maps to list entry k - 1, and the hint row sends an empty
            // id. For example, budget index 3 sends leadBudgetOptionsModelList.get(2).getId().
            if (spnrPropertyType.getSelectedIndex() > 0) {
                prop_type_id = leadPropertyTypeOptionsModelList.get(spnrPropertyType.getSelectedIndex() - 1).getId();
            }

            String lead_type_id = "";
            if (spnrLeadType.getSelectedIndex() > 0) {
                lead_type_id = leadTypeOptionsModelList.get(spnrLeadType.getSelectedIndex() - 1).getId();
            }

            String prop_location_id = "";
            if (spnrPropertyLocation.getSelectedIndex() > 0) {
                // The location is sent as the city code, the same key getCitySelectedIndex matches
                // on.
                prop_location_id = cityResponseList.get(spnrPropertyLocation.getSelectedIndex() - 1).getCityCode();
            }

            String budget_id = "";
            if (spnrBudget.getSelectedIndex() > 0) {
                budget_id = leadBudgetOptionsModelList.get(spnrBudget.getSelectedIndex() - 1).getId();
            }

            String source_id = "";
            if (spnrSourceOfLead.getSelectedIndex() > 0) {
                source_id = leadSourceOptionsModelList.get(spnrSourceOfLead.getSelectedIndex() - 1).getId();
            }

            // selectedProjectId is empty if the project text was typed but neither picked from the
            // suggestions nor added. The typed name itself is not sent.
            Call<ArrangeClientResponseModel> call = sbAppInterface.updateLead(
                    userId,
                    oldLeadData.getLeadId(),
                    name,
                    email,
                    mobile,
                    prop_type_id,
                    lead_type_id,
                    prop_location_id,
                    selectedProjectId,
                    budget_id,
                    source_id,
                    comments
            );
            call.enqueue(new Callback<ArrangeClientResponseModel>() {
                @Override
                public void onResponse(Call<ArrangeClientResponseModel> call, Response<ArrangeClientResponseModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        ArrangeClientResponseModel arrangeClientResponseModel = response.body();
                        // Code 1 means success: the server message is toasted, result code 117
                        // goes back to the caller and the screen closes. Any other code keeps the
                        // screen open and shows the server message in a snackbar.
                        if (arrangeClientResponseModel.getCode() == 1) {
                            Toast.makeText(EditLeadActivity.this, arrangeClientResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
                            setResult(117);
                            finish();
                        } else {
                            commonUtils.snackbar(rootConstraintLayout, arrangeClientResponseModel.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrangeClientResponseModel> call, Throwable t) {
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

    private void validateFields() {
        // Checks run in order and stop at the first empty field, so at most one toast appears.
        // Name and mobile must be non-blank after trimming; neither is checked for format.
        if (commonUtils.isNetworkAvailable()) {
            if (edtName.getText().toString().trim().length() < 1) {
                Toast.makeText(this, "Please enter name", Toast.LENGTH_SHORT).show();
                return;
            } else if (edtMobile.getText().toString().trim().length() < 1) {
                Toast.makeText(this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
                return;
            }
            // apiUpdateLead checks connectivity again before sending.
            apiUpdateLead();
        } else {
            commonUtils.internetConnectionToast();
        }
    }


    /**
     * Linear search for the first option whose id equals selectedId, ignoring case. It returns the
     * spinner position (list index + 1), or 0, the hint row, when nothing matches or the list is
     * empty. For example, ids ["4", "9"] with "9" give 2.
     */
    private int getPropertyTypeSelectedIndex(String selectedId) {
        int index = 0;
        for (int i = 0; i < leadPropertyTypeOptionsModelList.size(); i++) {
            if (leadPropertyTypeOptionsModelList.get(i).getId().equalsIgnoreCase(selectedId)) {
                index = i + 1;
                break;
            }
        }
        return index;
    }

    /**
     * Same search over the lead type options, returning 0 when no id matches.
     */
    private int getLeadSelectedIndex(String selectedId) {
        int index = 0;
        for (int i = 0; i < leadTypeOptionsModelList.size(); i++) {
            if (leadTypeOptionsModelList.get(i).getId().equalsIgnoreCase(selectedId)) {
                index = i + 1;
                break;
            }
        }
        return index;
    }

    /**
     * Same search over the cities, but it matches on getCityCode, the value apiUpdateLead sends as
     * the location id.
     */
    private int getCitySelectedIndex(String selectedId) {
        int index = 0;
        for (int i = 0; i < cityResponseList.size(); i++) {
            if (cityResponseList.get(i).getCityCode().equalsIgnoreCase(selectedId)) {
                index = i + 1;
                break;
            }
        }
        return index;
    }

    /**
     * Same search over the budget options, matching on getId rather than the displayed budget
     * name.
     */
    private int getBudgetSelectedIndex(String selectedId) {
        int index = 0;
        for (int i = 0; i < leadBudgetOptionsModelList.size(); i++) {
            if (leadBudgetOptionsModelList.get(i).getId().equalsIgnoreCase(selectedId)) {
                index = i + 1;
                break;
            }
        }
        return index;
    }

    /**
     * Same search over the lead source options, returning 0 when no id matches.
     */
    private int getSourceOfLeadSelectedIndex(String selectedId) {
        int index = 0;
        for (int i = 0; i < leadSourceOptionsModelList.size(); i++) {
            if (leadSourceOptionsModelList.get(i).getId().equalsIgnoreCase(selectedId)) {
                index = i + 1;
                break;
            }
        }
        return index;
    }
}
