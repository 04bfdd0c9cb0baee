/*
 * Runs the screen for entering a new lead: contact fields, five drop-downs filled from the server,
 * a project name that autocompletes from the chosen city's projects, and a terms check box. On
 * creation it reads the user id, binds the views and starts the property type, lead type, city and
 * source-of-lead requests. Each of these fills its spinner behind a label at index 0, so a
 * selected index i is read back as list item i - 1. Choosing a lead type reloads the budget
 * spinner, and choosing a city unlocks the project field and loads that city's projects. The
 * chosen project lives in selectedProjectId and selectedProjectName, which are set by picking a
 * suggestion or by adding the typed name as a new project, and cleared by any edit that makes the
 * text differ; submitting validates the form, posts the lead and, on success, opens the lead
 * dashboard.
 */
package com.transaction.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.transaction.fragment.inventoryDetailsFragments.FragmentListener;
import com.transaction.getset.ArrangeClientResponseModel;
import com.transaction.getset.GetCityListModel;
import com.transaction.getset.LeadAddNewProjectModel;
import com.transaction.getset.LeadBudgetOptionsModel;
import com.transaction.getset.LeadProjectsByCityModel;
import com.transaction.getset.LeadPropertyTypeOptionsModel;
import com.transaction.getset.LeadSourceOptionsModel;
import com.transaction.getset.LeadTypeOptionsModel;
import com.transaction.global.Constants;
import com.transaction.global.GlobalLog;
import com.transaction.model.LeadBudgetResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every request goes through the inherited sbAppInterface and commonUtils and shares one loader
 * dialog. Each request shows the loader, and each of its callbacks dismisses it, both on success
 * and on failure.
 */
public class AddLeadActivity extends BaseActivity implements FragmentListener {

    private static final String TAG = "AddLeadActivity";
    /**
     * Logged-in user's id, read from shared preferences in onCreate. It is sent with the
     * source-of-lead, add-project and add-lead requests and stays empty until it is read.
     */
    private String userId = "";
    /**
     * Submit button; its click leads through validateFields to apiAddLead.
     */
    @BindView(R.id.linSubmitBtn)
    LinearLayout linSubmitBtn;
    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout rootConstraintLayout;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.edtComments)
    EditText edtComments;
    @BindView(R.id.inputLayoutName)
    TextInputLayout inputLayoutName;
    @BindView(R.id.inputLayoutMobile)
    TextInputLayout inputLayoutMobile;

    @BindView(R.id.spnrPropertyType)
    MaterialSpinner spnrPropertyType;

    @BindView(R.id.spnrLeadType)
    MaterialSpinner spnrLeadType;

    @BindView(R.id.spnrPropertyLocation)
    MaterialSpinner spnrPropertyLocation;

    @BindView(R.id.spnrBudget)
    MaterialSpinner spnrBudget;

    @BindView(R.id.spnrSourceOfLead)
    MaterialSpinner spnrSourceOfLead;

    /**
     * Locked until a city other than the placeholder is chosen. Its trimmed text is compared with
     * selectedProjectName to decide whether a project is still selected.
     */
    @BindView(R.id.autoTxtProjectName)
    AutoCompleteTextView autoTxtProjectName;


    /**
     * Must be checked before validateFields lets a lead be sent.
     */
    @BindView(R.id.chb_tc)
    CheckBox chb_tc;
    /**
     * Tapping it opens the terms and privacy dialog.
     */
    @BindView(R.id.tv_terms_conditions)
    TextView tv_terms_conditions;

    @BindView(R.id.txtClose)
    TextView txtClose;
    /**
     * Add-project button. It is visible while the project field has text, and hidden again once a
     * suggestion is picked or the typed name is added. A click registers the typed name as a new
     * project for the chosen city.
     */
    @BindView(R.id.imgAddLead)
    ImageView imgAddLead;

    /**
     * Built once in initView and reused by every request on this screen.
     */
    Dialog dialog;
    /**
     * Suggestion adapter over the current city's projects. Each successful projects-by-city
     * response rebuilds it, and onItemClickListener reads from it.
     */
    LeadProjectNameAutoCompleteAdapter adapter;

    /**
     * Project id sent with the lead; empty means no project. It is set only together with
     * selectedProjectName, by a picked suggestion or an added project.
     */
    private String selectedProjectId = "";
    /**
     * Name that goes with selectedProjectId. The text watcher clears both as soon as the trimmed
     * field text differs from it.
     */
    private String selectedProjectName = "";

    /**
     * Option lists from the server, each replaced whole by a non-empty response. Each one backs a
     * spinner whose index i is list item i - 1, because index 0 holds a label.
     */
    List<GetCityListModel> cityResponseList = new ArrayList<>();
    List<LeadPropertyTypeOptionsModel> leadPropertyTypeOptionsModelList = new ArrayList<>();
    List<LeadTypeOptionsModel> leadTypeOptionsModelList = new ArrayList<>();
    /**
     * Projects of the chosen city. It is null until they load and is reset to null when the
     * location goes back to the placeholder.
     */
    LeadProjectsByCityModel leadProjectsByCityModel = null;
    /**
     * Filled only by apiLeadBudgetOptions.
     */
    List<LeadBudgetOptionsModel> leadBudgetOptionsModelList = new ArrayList<>();

    /**
     * Budgets for the current lead type, from getLeadBudget. apiAddLead reads the budget id from
     * this list.
     */
    ArrayList<LeadBudgetResponse> leadBudgetResponseArrayList = new ArrayList<>();

    List<LeadSourceOptionsModel> leadSourceOptionsModelList = new ArrayList<>();
    /**
     * Project names in the same order as the loaded project data. It is cleared before each reload
     * and when the location returns to the placeholder.
     */
    ArrayList<String> onlyProjectNameList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            // Only on API level 26 is the orientation left unspecified; every other level is
            // locked to portrait.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

        // Read before the layout is set, so the id is ready for the source-of-lead request started
        // from initView.
        userId = sharedPref.getDataFromPref("user.id");
        setContentView(R.layout.activity_add_lead);

        // Binding has to follow setContentView so the annotated view fields resolve; initView uses
        // them right after.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // The one loader that every request below shows and dismisses.
        dialog = commonUtils.createCustomLoader(AddLeadActivity.this,false);

        // The project field starts locked because projects are loaded per city; the location
        // listener unlocks it.
        autoTxtProjectName.setFocusable(false);
        autoTxtProjectName.setFocusableInTouchMode(false);
        autoTxtProjectName.setEnabled(false);

        linSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // validateFields checks the network and the required fields before anything is
                // sent.
                validateFields();
            }
        });

        imgAddLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Sends whatever is currently typed as a new project for the selected city.
                apiAddProject();
            }
        });

        // Closes the screen without sending anything.
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                AddLeadActivity.this.finish();
            }
        });

        tv_terms_conditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // A fresh dialog is built on each tap. It is shown first, and its window content
                // is then replaced with the inflated policy layout.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AddLeadActivity.this);
                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.privacy_policy_dialog_box, null);
                alertDialog.getWindow().setContentView(dialogView);


                WebView webView = (WebView) dialogView.findViewById(R.id.webView);
                final ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progressbar);
                ImageView closeView = (ImageView) dialogView.findViewById(R.id.close);
                // JavaScript, plugins and built-in zoom controls are switched on for the policy
                // page.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                webView.getSettings().setBuiltInZoomControls(true);

                webView.loadUrl("https://www.propertyportal.example/privacy-policy");

                // The client only toggles the progress bar: visible when a page starts loading,
                // gone when it finishes.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        progressBar.setVisibility(View.GONE);
                    }
                });

                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideKeyboard();
                        alertDialog.cancel();
                        alertDialog.dismiss();
                    }
                });
            }
        });


        // Links the typed text to the current project selection and to the add-project button.
        autoTxtProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit that leaves the trimmed text different from the selected name drops the
                // selection. Setting the field to exactly selectedProjectName, as
                // onItemClickListener does, keeps it. For example, after a project is picked,
                // deleting one letter clears both id and name, and the lead then goes out with no
                // project.
                if (!s.toString().trim().equals(selectedProjectName)) {
                    selectedProjectId = "";
                    selectedProjectName = "";
                }
                // The add-project button shows whenever the field has any characters, including
                // spaces only. Code that picks or adds a project hides it again afterwards.
                if(s.length() == 0) {
                    imgAddLead.setVisibility(View.GONE);
                } else {
                    imgAddLead.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // A location change always resets the project, whatever city is picked.
        spnrPropertyLocation.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {

                // A new city invalidates any chosen project, so the selection is cleared before
                // the text is reset.
                selectedProjectId = "";
                selectedProjectName = "";
                // Index 0 is the placeholder. The field is emptied and locked, and the previous
                // city's projects are dropped.
                if (position == 0) {
                    autoTxtProjectName.setText("");
                    autoTxtProjectName.setFocusable(false);
                    autoTxtProjectName.setFocusableInTouchMode(false);
                    autoTxtProjectName.setEnabled(false);
                    leadProjectsByCityModel = null;
                    onlyProjectNameList.clear();

                } else {
                    // Clearing the text also fires the watcher, which hides the add-project
                    // button.
                    autoTxtProjectName.setText("");
                    autoTxtProjectName.setFocusable(true);
                    autoTxtProjectName.setFocusableInTouchMode(true);
                    autoTxtProjectName.setEnabled(true);
                    // apiProjectsByCity reads the newly selected index from the spinner itself.
                    apiProjectsByCity();
                }
            }
        });

        // These four requests start together and run at the same time. No budget request is made
        // here; budgets load when a lead type is selected.
        apiLeadPropertyTypeOption();
        apiLeadTypeOption();

        apiPropertyLocation();
        apiSourceOfLead();
        spinnerTouchListener();
    }

    //used to hide soft keyboard when onTouch of all dropdown views
    public void spinnerTouchListener() {

        // Returning false leaves the touch unconsumed, so the spinner still handles it after the
        // keyboard is hidden.
        spnrPropertyType.setOnTouchListener((view, motionEvent) -> {
            hideKeyboard();
            return false;
        });
        spnrSourceOfLead.setOnTouchListener((view, motionEvent) -> {
            hideKeyboard();
            return false;
        });
        spnrLeadType.setOnTouchListener((view, motionEvent) -> {
            hideKeyboard();
            return false;
        });
        spnrLeadType.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // The budget spinner is refilled with the budgets of the picked lead type.
                getLeadBudget(position);
            }
        });

        spnrPropertyLocation.setOnTouchListener((view, motionEvent) -> {
            hideKeyboard();
            return false;
        });
        spnrBudget.setOnTouchListener((view, motionEvent) -> {
            hideKeyboard();
            return false;
        });
    }

    // Hide soft keyboard
    public void hideKeyboard() {
        // A window token comes from the focused view. With nothing focused, the hide call is
        // skipped.
        View view = AddLeadActivity.this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /*
    * API call by lead type options
    * Budget data
    * */

    private void getLeadBudget(int position) {
        // Each loader checks connectivity first. When offline, only a toast is shown and the
        // loader never appears.
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, AddLeadActivity.this);
            // Position 0 is the placeholder and sends an empty id; otherwise the lead type at
            // position - 1 is used. For example, position 2 sends the id of
            // leadTypeOptionsModelList.get(1).
            Call<ArrayList<LeadBudgetResponse>> call = sbAppInterface.leadBudgetList(position > 0 ? leadTypeOptionsModelList.get(position - 1).getId() : "");
            call.enqueue(new Callback<ArrayList<LeadBudgetResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<LeadBudgetResponse>> call, Response<ArrayList<LeadBudgetResponse>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    // An unsuccessful HTTP status only dismisses the loader; the spinner keeps its
                    // old items and nothing is shown.
                    if (response.isSuccessful()) {
                        ArrayList<LeadBudgetResponse> listModel = response.body();
                        // A null or empty body leaves the previous budget list and spinner items
                        // in place and only shows the snackbar.
                        if (response.body() != null && response.body().size() > 0) {
                            // Stored so apiAddLead can map the selected budget index back to an
                            // id.
                            leadBudgetResponseArrayList = listModel;
                            // The array is one longer than the list because slot 0 holds the
                            // label, so 4 budgets give 5 items.
                            String[] serverList = new String[leadBudgetResponseArrayList.size() + 1];
                            serverList[0] = "Budget";

                            for (int i = 0; i < leadBudgetResponseArrayList.size(); i++) {
                                serverList[i + 1] = leadBudgetResponseArrayList.get(i).budgetName;
                            }
                            spnrBudget.setItems(serverList);

                        } else {
                            commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<LeadBudgetResponse>> call, Throwable t) {
                    // A transport failure logs, toasts and closes the loader; the spinner keeps
                    // whatever it held.
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }


    /**
     * Loads property types into spnrPropertyType and keeps the list for apiAddLead's index lookup.
     */
    private void apiLeadPropertyTypeOption() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, AddLeadActivity.this);
            Call<List<LeadPropertyTypeOptionsModel>> call = sbAppInterface.getLeadPropertyTypeOptions();
            call.enqueue(new Callback<List<LeadPropertyTypeOptionsModel>>() {
                @Override
                public void onResponse(Call<List<LeadPropertyTypeOptionsModel>> call, Response<List<LeadPropertyTypeOptionsModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        List<LeadPropertyTypeOptionsModel> listModel = response.body();
                        if (listModel != null && listModel.size() > 0) {
                            leadPropertyTypeOptionsModelList = listModel;

                            // Same label-at-0 layout as the other spinners: n names become n + 1
                            // items.
                            String[] serverList = new String[leadPropertyTypeOptionsModelList.size() + 1];
                            serverList[0] = "Property Type";

                            for (int i = 0; i < leadPropertyTypeOptionsModelList.size(); i++) {
                                serverList[i + 1] = leadPropertyTypeOptionsModelList.get(i).getName();
                            }
                            spnrPropertyType.setItems(serverList);

                        } else {
                            commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<LeadPropertyTypeOptionsModel>> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Loads lead types. Their ids key the getLeadBudget request and the lead type sent with the
     * lead.
     */
    private void apiLeadTypeOption() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, AddLeadActivity.this);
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

                            String[] serverList = new String[leadTypeOptionsModelList.size() + 1];
                            serverList[0] = "Lead Type";

                            for (int i = 0; i < leadTypeOptionsModelList.size(); i++) {
                                serverList[i + 1] = leadTypeOptionsModelList.get(i).getName();
                            }
                            spnrLeadType.setItems(serverList);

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


    /**
     * Loads cities. The chosen entry's city code drives the projects request, the add-project
     * request and the lead's location.
     */
    private void apiPropertyLocation() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, AddLeadActivity.this);
            Call<List<GetCityListModel>> call = sbAppInterface.getCityList();
            call.enqueue(new Callback<List<GetCityListModel>>() {
                @Override
                public void onResponse(Call<List<GetCityListModel>> call, Response<List<GetCityListModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        List<GetCityListModel> listModel = response.body();
                        if (listModel != null && listModel.size() > 0) {
                            cityResponseList = listModel;

                            String[] serverList = new String[cityResponseList.size() + 1];
                            serverList[0] = "Property Location";

                            for (int i = 0; i < cityResponseList.size(); i++) {
                                serverList[i + 1] = cityResponseList.get(i).getCityName();
                            }

                            spnrPropertyLocation.setItems(serverList);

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


    /**
     * Fetches the projects of the selected city and rebuilds the suggestion adapter from them.
     */
    private void apiProjectsByCity() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, AddLeadActivity.this);
            String locationId = "";
            // Guards the placeholder index, which would otherwise call get(-1); in that case an
            // empty code is sent.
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
                        // Cleared on every successful response so names from an earlier city do
                        // not remain.
                        onlyProjectNameList.clear();
                        leadProjectsByCityModel = response.body();
                        // The loop and the adapter run only when the body and its data list
                        // are present.
                        if (leadProjectsByCityModel != null && leadProjectsByCityModel.getData() != null) {
                            for(int i = 0; i < leadProjectsByCityModel.getData().size(); i++) {
                                onlyProjectNameList.add(leadProjectsByCityModel.getData().get(i).getProjectName());
                            }

                            // The adapter receives the full project list, and onItemClickListener
                            // resolves clicks through the adapter's filtered list.
                            adapter = new LeadProjectNameAutoCompleteAdapter(AddLeadActivity.this, R.layout.lead_project_name_item, R.id.txtTitle, leadProjectsByCityModel.getData());
                            autoTxtProjectName.setAdapter(adapter);
                            autoTxtProjectName.setOnItemClickListener(onItemClickListener);
                        }

                        // The snackbar is shown when no projects come back for the city.

                        if (leadProjectsByCityModel != null && leadProjectsByCityModel.getData() != null && leadProjectsByCityModel.getData().size() > 0) {
                        } else {
                            commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                        }
                    }
                }

                @Override
                public void onFailure(Call<LeadProjectsByCityModel> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Loads budget options that do not depend on the lead type into leadBudgetOptionsModelList and
     * the same budget spinner.
     */
    private void apiLeadBudgetOptions() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, AddLeadActivity.this);
            Call<List<LeadBudgetOptionsModel>> call = sbAppInterface.getLeadBudgetOptions();
            call.enqueue(new Callback<List<LeadBudgetOptionsModel>>() {
                @Override
                public void onResponse(Call<List<LeadBudgetOptionsModel>> call, Response<List<LeadBudgetOptionsModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        List<LeadBudgetOptionsModel> listModel = response.body();
                        if (listModel != null && listModel.size() > 0) {
                            leadBudgetOptionsModelList = listModel;

                            String[] serverList = new String[leadBudgetOptionsModelList.size() + 1];
                            serverList[0] = "Budget";

                            for (int i = 0; i < leadBudgetOptionsModelList.size(); i++) {
                                serverList[i + 1] = leadBudgetOptionsModelList.get(i).getBudgetName();
                            }
                            spnrBudget.setItems(serverList);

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

    /**
     * Source-of-lead options for this user. Unlike the other loaders, an empty or null list shows
     * no snackbar.
     */
    private void apiSourceOfLead() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, AddLeadActivity.this);
            // userId must already be read from preferences, which onCreate does before initView
            // starts this request.
            Call<List<LeadSourceOptionsModel>> call = sbAppInterface.leadSourceOptions(userId);
            call.enqueue(new Callback<List<LeadSourceOptionsModel>>() {
                @Override
                public void onResponse(Call<List<LeadSourceOptionsModel>> call, Response<List<LeadSourceOptionsModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    if (response.isSuccessful()) {
                        List<LeadSourceOptionsModel> listModel = response.body();
                        if (listModel != null && listModel.size() > 0) {
                            leadSourceOptionsModelList = listModel;

                            String[] serverList = new String[leadSourceOptionsModelList.size() + 1];
                            serverList[0] = "Source of Lead";

                            for (int i = 0; i < leadSourceOptionsModelList.size(); i++) {
                                serverList[i + 1] = leadSourceOptionsModelList.get(i).getName();
                            }
                            spnrSourceOfLead.setItems(serverList);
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



    /**
     * Loads source options through getLeadSourceOptions without a user id, filling the same list
     * and spinner as apiSourceOfLead.
     */
    private void apiSourceOptions() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, AddLeadActivity.this);
            Call<List<LeadSourceOptionsModel>> call = sbAppInterface.getLeadSourceOptions();
            call.enqueue(new Callback<List<LeadSourceOptionsModel>>() {
                @Override
                public void onResponse(Call<List<LeadSourceOptionsModel>> call, Response<List<LeadSourceOptionsModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        List<LeadSourceOptionsModel> listModel = response.body();
                        if (listModel != null && listModel.size() > 0) {
                            leadSourceOptionsModelList = listModel;

                            String[] serverList = new String[leadSourceOptionsModelList.size() + 1];
                            serverList[0] = "Source of Lead";

                            for (int i = 0; i < leadSourceOptionsModelList.size(); i++) {
                                serverList[i + 1] = leadSourceOptionsModelList.get(i).getName();
                            }
                            spnrSourceOfLead.setItems(serverList);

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

    /**
     * Registers the typed project name under the selected city and, on success, treats it as the
     * chosen project.
     */
    private void apiAddProject() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, AddLeadActivity.this);

            // Captured before the call, so the name stored on success is the one that was sent.
            String projectNameEntered = autoTxtProjectName.getText().toString().trim();
            String locationId = "";
            // Placeholder guard: an empty city code is sent if no city is chosen.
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
                            // Storing both the returned id and the sent name makes the field count
                            // as selected, so the watcher keeps the id as long as the text still
                            // equals that name.
                            selectedProjectId = leadAddNewProjectModel.getProjectId();
                            selectedProjectName = projectNameEntered;
                            // Hidden because the typed name is now a registered project.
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
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Gathers the form values, maps each spinner choice to a server id and posts the lead.
     */
    private void apiAddLead() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, AddLeadActivity.this);

            String name = edtName.getText().toString().trim();
            String email = edtEmail.getText().toString().trim();
            String mobile = edtMobile.getText().toString().trim();
            String comments = edtComments.getText().toString().trim();

            String prop_type_id = "";
            // Each spinner value maps to its list at index - 1, and the placeholder leaves the id
            // empty. For example, property type index 1 sends
            // leadPropertyTypeOptionsModelList.get(0).getId().
            if (spnrPropertyType.getSelectedIndex() > 0) {
                prop_type_id = leadPropertyTypeOptionsModelList.get(spnrPropertyType.getSelectedIndex() - 1).getId();
            }

            String lead_type_id = "";
            if (spnrLeadType.getSelectedIndex() > 0) {
                lead_type_id = leadTypeOptionsModelList.get(spnrLeadType.getSelectedIndex() - 1).getId();
            }

            String prop_location_id = "";
            if (spnrPropertyLocation.getSelectedIndex() > 0) {
                prop_location_id = cityResponseList.get(spnrPropertyLocation.getSelectedIndex() - 1).getCityCode();
            }

            String budget_id = "";
            if (spnrBudget.getSelectedIndex() > 0) {
                // Budget ids come from the lead-type budgets fetched by getLeadBudget, read
                // through the public id field.
                budget_id = leadBudgetResponseArrayList.get(spnrBudget.getSelectedIndex() - 1).id;
            }

            String source_id = "";
            if (spnrSourceOfLead.getSelectedIndex() > 0) {
                source_id = leadSourceOptionsModelList.get(spnrSourceOfLead.getSelectedIndex() - 1).getId();
            }

            String projectName = autoTxtProjectName.getText().toString().trim();
            String projectId = "";
            if (spnrPropertyLocation.getSelectedIndex() > 0) {
                projectId = cityResponseList.get(spnrPropertyLocation.getSelectedIndex() - 1).getCityCode();
            }
            // The project sent is selectedProjectId, not the typed text. A name that was neither
            // picked nor added therefore goes out as an empty id.
            Call<ArrangeClientResponseModel> call = sbAppInterface.addLeads(userId, name, email, mobile, prop_type_id,
                    lead_type_id, prop_location_id, selectedProjectId, budget_id, source_id, comments);
            call.enqueue(new Callback<ArrangeClientResponseModel>() {
                @Override
                public void onResponse(Call<ArrangeClientResponseModel> call, Response<ArrangeClientResponseModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        ArrangeClientResponseModel arrangeClientResponseModel = response.body();
                        // Code 1 means success; any other code shows the server's message in a
                        // snackbar and the screen stays open.
                        if (arrangeClientResponseModel.getCode() == 1) {

                            Toast.makeText(AddLeadActivity.this, arrangeClientResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
                            // The static flag and the NEW_LEAD extra both mark that a lead was
                            // added. This screen finishes after starting the dashboard.
                            Constants.RELOAD_LEADLIST_NEW_LEAD_ADDED = true;
                            Intent intent = new Intent(AddLeadActivity.this, LeadDashboardActivity.class);
                            intent.putExtra("NEW_LEAD", true);
                            startActivity(intent);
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
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Checks run in the order name, mobile, terms; the first failure shows a toast and stops.
     * Email, comments and the spinners are not required here.
     */
    private void validateFields() {
        if (commonUtils.isNetworkAvailable()) {
            // Uses the trimmed length, so spaces alone count as empty.
            if (edtName.getText().toString().trim().length() < 1) {
                Toast.makeText(this, "Please enter name", Toast.LENGTH_SHORT).show();
                return;
            }
            if (edtMobile.getText().toString().trim().length() < 1) {
                Toast.makeText(this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!chb_tc.isChecked()) {
                chb_tc.requestFocus();
                Toast.makeText(this, "Please Accept Terms & Conditions", Toast.LENGTH_SHORT).show();
                return;
            }
            // apiAddLead checks the network again before building the request.
            apiAddLead();
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Resolves a tapped suggestion. The position is within the adapter's filtered list, not the
     * full project data: if typing narrows 10 projects down to 3, position 1 is the second of
     * those 3.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            hideKeyboard();
            // The id and name are stored before setText, so the watcher sees text equal to
            // selectedProjectName and keeps them.
            selectedProjectId = adapter.getFilteredList().get(position).getProjectId();
            selectedProjectName = adapter.getFilteredList().get(position).getProjectName();
            autoTxtProjectName.setText(selectedProjectName);
            // Puts the cursor at the end of the filled-in name.
            autoTxtProjectName.setSelection(autoTxtProjectName.getText().toString().length());
            // Hidden after setText, because the watcher had just made it visible again.
            imgAddLead.setVisibility(View.GONE);
        }
    };
}
