/*
 * Drives a cascading selection form and then opens the price calculator with the chosen values.
 * Broker user types first pick a builder, loaded when the view is created; other users start at
 * projects. Each real pick triggers the request for the level below it: project, then unit, then
 * payment plan. Most spinners hold a placeholder at index 0, so spinner index i maps to response
 * element i-1, while the unit lists store their own placeholder and are read at the spinner index
 * directly. Every request shares one loader dialog, which is shown before the call and dismissed
 * in both callbacks.
 */
package com.transaction.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.fragment.inventoryDetailsFragments.FragmentListener;
import com.transaction.getset.GetBuilderModel;
import com.transaction.getset.GetPaymentPlanModel;
import com.transaction.getset.GetProjectModel;
import com.transaction.getset.GetUnitProjectModel;
import com.transaction.global.GlobalLog;
import com.transaction.ui.CalculatorActivity;
import com.transaction.ui.InventoryDashBoardActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProjectsFragment extends AbstractFragment {
    // LogCat tag
    private static final String TAG = "ProjectsFragment";

    @BindView(R.id.btnLogin)
    Button btnSubmit;
    @BindView(R.id.relBuilder)
    RelativeLayout relBuilder;
    @BindView(R.id.relProject)
    RelativeLayout relProject;
    @BindView(R.id.relUnit)
    RelativeLayout relUnit;
    @BindView(R.id.relPayment)
    RelativeLayout relPayment;
    @BindView(R.id.imgBackground)
    ImageView imgBackground;
    @BindView(R.id.spnrSelectBuilder)
    MaterialSpinner spinnerBuilder;
    @BindView(R.id.spnrSelectProject)
    MaterialSpinner spinnerProjects;
    @BindView(R.id.spnrSelectPayment)
    MaterialSpinner spinnerPayments;
    @BindView(R.id.spnrSelectUnit)
    MaterialSpinner spinnerUnits;
    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout coordinatorLayout;
    /**
     * Read from preferences; a "Sales" value in any case is lowercased before being sent, and all
     * other values are sent as stored.
     */
    String userType;
    Unbinder unbinder;
    /**
     * True only for "Broker" or "Broker_sales" (case-insensitive). It decides whether the builder
     * row is shown, whether builders are loaded, and whether a builder id is sent with the project
     * request.
     */
    boolean isBuilder = false;
    FragmentListener fragmentListener;
    private Dialog dialog;

    /**
     * PROJECT_ID is re-derived from the selected project by both the unit and payment requests;
     * PLAN_ID is set only on submit.
     */
    String PROJECT_ID, PLAN_ID;

    /**
     * Project and plan lists hold no placeholder, so the element for spinner index i is at i-1.
     */
    List<GetProjectModel.Data> projectsResponseList = new ArrayList<>();
    List<GetPaymentPlanModel.Data> paymentResponseList = new ArrayList<>();
    /**
     * Parallel lists sharing indices: unit numbers for display and property ids for requests, each
     * seeded with "Select Unit" at index 0. For example, the entry "A-101/57" adds "A-101" here
     * and "57" to the second list at the same index.
     */
    List<String> unitsResponseList = new ArrayList<>();
    List<String> unitsResponseList2 = new ArrayList<>();

    private List<GetBuilderModel.Data> buildersResponseList = new ArrayList<>();

    /**
     * Creates a fresh instance with no arguments.
     */
    public static ProjectsFragment getFragment() {
        return new ProjectsFragment();
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Casts the host to InventoryDashBoardActivity to set the title, so the fragment must be
     * attached to that activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         ((InventoryDashBoardActivity) getActivity()).setAppBarTitle(getString(R.string.price_calculator));
        View rootView = inflater.inflate(R.layout.fragment_projects_new, container, false);

        // The loader is created before any request, because every request shows and dismisses this
        // same dialog.
        dialog = commonUtils.createCustomLoader(getActivity(), false);

        // Binding must come before the first use of any annotated view field below.
        unbinder = ButterKnife.bind(this, rootView);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.splash_bg)
                .error(R.drawable.splash_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        Glide.with(getActivity()).load(R.drawable.splash_bg).apply(options).into(imgBackground);

        userType = sharedPref.getDataFromPref("user.type");

        if (userType.equalsIgnoreCase("Broker") || userType.equalsIgnoreCase("Broker_sales")) {
            isBuilder = true;
        }

        if (userType.equalsIgnoreCase("Sales")) {
            userType = userType.toLowerCase();
        }

        // Broker users start from the builder list; other users go straight to projects, with
        // builder id "0".
        if (isBuilder) {
            relBuilder.setVisibility(View.VISIBLE);
            loadBuilders();
        } else {
            relBuilder.setVisibility(View.GONE);
            getProjectsByUserId();
        }

        spinnerBuilder.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {

                // Picking the placeholder only resets the selection of the spinners below; their
                // items stay as loaded.
                if (position == 0) {
                    spinnerProjects.setSelectedIndex(0);
                    spinnerPayments.setSelectedIndex(0);
                    spinnerUnits.setSelectedIndex(0);

                } else {
                    getProjectsByUserId();
                }

            }
        });

        spinnerProjects.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {

                // Same cascade one level down: a real project loads its units, and the placeholder
                // resets units and payments.
                if (position == 0) {
                    spinnerUnits.setSelectedIndex(0);
                    spinnerPayments.setSelectedIndex(0);

                } else {

                    getUnitsByProjectId();
                }
            }
        });

        spinnerUnits.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {

                // A real unit loads payment plans for the project and property; the placeholder
                // resets payments.
                if (position == 0) {

                    spinnerPayments.setSelectedIndex(0);
                } else {

                    getPaymentByProjectId();
                }

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getProjectDetails();

            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why every response callback checks
        // getView() before touching views.
        unbinder.unbind();
    }

    //====== API Call to get builders by user id
    private void loadBuilders() {

        // When offline, a toast is shown and no request or loader is started; the same pattern
        // repeats in every request method.
        if (commonUtils.isNetworkAvailable()) {

            commonUtils.showCustomDialog(dialog, getActivity());

            Call<GetBuilderModel> call = sbAppInterface.getBuilder(sharedPref.getDataFromPref("user.id"), userType);
            call.enqueue(new Callback<GetBuilderModel>() {
                @Override
                public void onResponse(Call<GetBuilderModel> call, Response<GetBuilderModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    // The loader is dismissed first so it cannot stay open when the view is
                    // already destroyed and the response is dropped.
                    if (getView() == null) return;

                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {

                        GetBuilderModel modelGetBuilderModel = response.body();

                        // The builder response code is compared as a number; the payment and unit
                        // responses handle their codes as strings.
                        if (modelGetBuilderModel.getCode()==1) {

                            // Replaces the whole list; getProjectsByUserId and getProjectDetails
                            // index into it using the builder spinner index minus one.
                            buildersResponseList = modelGetBuilderModel.getData();

                            if (buildersResponseList != null) {
                                // One extra slot for the placeholder. For example, 3 builders give
                                // 4 items, and picking index 2 refers to list element 1.
                                String[] builders = new String[buildersResponseList.size() + 1];

                                builders[0] = "Select Builder";

                                for (int i = 0; i < buildersResponseList.size(); i++) {
                                    builders[i + 1] = buildersResponseList.get(i).getBuilderName();
                                }
                                for (int i = 0; i < builders.length; i++) {
                                    Log.e(TAG, "onResponse: "+builders[i]);
                                }
                                spinnerBuilder.setItems(builders);
                            } else {

                                // A null data list leaves the spinner items unchanged and only
                                // shows the message; an unsuccessful HTTP response shows nothing
                                // beyond closing the loader.
                                commonUtils.snackbar(coordinatorLayout, "The builder is not assigned");
                            }
                        } else {

                            commonUtils.snackbar(coordinatorLayout, "The builder is not assigned");
                        }
                    }

                }

                @Override
                public void onFailure(Call<GetBuilderModel> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    //=========== API CAll to Get Projects List By user_id
    private void getProjectsByUserId() {

        // Non-broker users always send "0" as the builder id.
        String builder_id = "0";
        if (isBuilder) {
            Integer index = spinnerBuilder.getSelectedIndex();
            // Reached only from onCreateView for non-brokers or from a non-placeholder builder
            // pick, so for brokers the index here is at least 1.
            builder_id = buildersResponseList.get(index - 1).getBuilderId();
        }

        if (commonUtils.isNetworkAvailable()) {

            commonUtils.showCustomDialog(dialog, getActivity());

            // The request carries the user id, the possibly lowercased user type and the builder
            // id.
            Call<GetProjectModel> call = sbAppInterface.getProject(sharedPref.getDataFromPref("user.id"), userType, builder_id);
            call.enqueue(new Callback<GetProjectModel>() {
                @Override
                public void onResponse(Call<GetProjectModel> call, Response<GetProjectModel> response) {

                    commonUtils.dismissCustomDialog(dialog);
                    if (getView() == null) return;

                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {

                        GetProjectModel modelGetProjectModel = response.body();

                        if (modelGetProjectModel.getCode()==1) {

                            // Kept for later lookups by the unit, payment and submit code, each of
                            // which subtracts one from the project spinner index.
                            projectsResponseList = modelGetProjectModel.getData();

                            if (projectsResponseList != null) {

                                String[] projects = new String[projectsResponseList.size() + 1];
                                projects[0] = "Select Project";

                                // loop through projects
                                for (int i = 0; i < projectsResponseList.size(); i++) {
                                    projects[i + 1] = projectsResponseList.get(i).getProject_name();
                                }

                                // Filling project spinner
                                spinnerProjects.setItems(projects);

                            } else {

                                // With no data the spinner holds only the placeholder, so no
                                // project can be picked and no units are requested.
                                spinnerProjects.setItems("Select Project");
                                commonUtils.snackbar(coordinatorLayout, "The project is not assigned");
                            }
                        } else {

                            // For any code other than 1 the previously loaded projects stay in the
                            // spinner.
                            commonUtils.snackbar(coordinatorLayout, "The project is not assigned");
                        }
                    }

                }

                @Override
                public void onFailure(Call<GetProjectModel> call, Throwable t) {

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

    //======= API Call to get Payment Plan List by projects and units id
    private void getPaymentByProjectId() {

        // Both the project and the unit must already be real selections, because this runs only
        // from a non-placeholder unit pick.
        Integer index = spinnerProjects.getSelectedIndex();
        PROJECT_ID = projectsResponseList.get(index - 1).getProject_id();

        // The unit spinner index is used without subtracting one, since the property id list
        // stores its own placeholder at index 0; the id is trimmed before sending.
        String PROPERTY_ID = unitsResponseList2.get(spinnerUnits.getSelectedIndex()).trim();
        Log.e("Property_ID:", PROPERTY_ID);

        if (commonUtils.isNetworkAvailable()) {

            commonUtils.showCustomDialog(dialog, getActivity());

            Call<GetPaymentPlanModel> call = sbAppInterface.getPaymentPlan(sharedPref.getDataFromPref("user.id"), PROJECT_ID, PROPERTY_ID);
            call.enqueue(new Callback<GetPaymentPlanModel>() {
                @Override
                public void onResponse(Call<GetPaymentPlanModel> call, Response<GetPaymentPlanModel> response) {

                    commonUtils.dismissCustomDialog(dialog);
                    if (getView() == null) return;

                    if (response.isSuccessful()) {

                        GetPaymentPlanModel modelgetPaymentPlanModel = response.body();

                        // The plan response code is a string and must equal "1", ignoring case.
                        if (modelgetPaymentPlanModel.getCode().equalsIgnoreCase("1")) {

                            // Stored for getProjectDetails, which reads the plan id at the payment
                            // spinner index minus one.
                            paymentResponseList = modelgetPaymentPlanModel.getData();

                            if (paymentResponseList != null) {

                                String[] paymentPlan = new String[paymentResponseList.size() + 1];

                                paymentPlan[0] = "Select Payment";
                                // loop through plans
                                for (int i = 0; i < paymentResponseList.size(); i++) {
                                    paymentPlan[i + 1] = paymentResponseList.get(i).getPlan_name();
                                }

                                // Filling payment spinner
                                spinnerPayments.setItems(paymentPlan);

                            } else {

                                // With no plans only the placeholder remains, so submit stops at
                                // the "Please select payment" check.
                                spinnerPayments.setItems("Select Payment");
                                commonUtils.snackbar(coordinatorLayout, "The plan is not assigned");
                            }
                        } else {

                            commonUtils.snackbar(coordinatorLayout, "The plan is not assigned");
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetPaymentPlanModel> call, Throwable t) {
                    // Unlike the other request failures, this one is not logged; it only shows the
                    // error toast and closes the loader.
                    commonUtils.errorToast();

                    commonUtils.dismissCustomDialog(dialog);

                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    //=========API Call to get Units List By projects id
    private void getUnitsByProjectId() {
        // The project pick is resolved to its id here as well, because the unit request is keyed
        // by project.
        Integer index = spinnerProjects.getSelectedIndex();
        PROJECT_ID = projectsResponseList.get(index - 1).getProject_id();

        if (commonUtils.isNetworkAvailable()) {

            commonUtils.showCustomDialog(dialog, getActivity());

            // The argument order here is user id, project id and user type.
            Call<GetUnitProjectModel> call = sbAppInterface.getUnitProject(sharedPref.getDataFromPref("user.id"), PROJECT_ID,userType);
            call.enqueue(new Callback<GetUnitProjectModel>() {
                @Override
                public void onResponse(Call<GetUnitProjectModel> call, Response<GetUnitProjectModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    if (getView() == null) return;

                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {

                        GetUnitProjectModel modelGetUnitProjectModel = response.body();
                        GlobalLog.e("===>>>>" + modelGetUnitProjectModel.getCode());

                        // Both lists are cleared and reseeded together on every successful
                        // response, so their indices stay aligned even when no units come back.
                        unitsResponseList.clear();
                        unitsResponseList2.clear();

                        unitsResponseList.add(0, "Select Unit");
                        unitsResponseList2.add(0, "Select Unit");

                        // The unit code arrives as a string and is parsed to an int before
                        // comparison.
                        if (Integer.parseInt(modelGetUnitProjectModel.getCode()) == 1) {
                            List<String> unitsResponseListnew = new ArrayList<>();

                            unitsResponseListnew = modelGetUnitProjectModel.getData();


                            if (unitsResponseListnew != null) {
                                for (int i = 0; i < unitsResponseListnew.size(); i++) {

                                    String string = unitsResponseListnew.get(i);
                                    Log.e("==>>", "" + modelGetUnitProjectModel.getData().get(i));
                                    Log.e("=====TAG", "String=====" + string);

                                    // Each entry must contain a "/": the part before it is shown
                                    // as the unit number and the part after it is kept as the
                                    // property id.
                                    String[] parts = string.split("/");
                                    String part1 = parts[0]; // which is Unit Number
                                    String part2 = parts[1]; // which is Property Id

                                    unitsResponseList.add(part1);
                                    unitsResponseList2.add(part2);

                                }


                                // Fill in units spinner
                                spinnerUnits.setItems(unitsResponseList);
                            } else {

                                // Only the placeholder is shown, so a unit cannot be picked and
                                // payment plans are not requested.
                                spinnerUnits.setItems(unitsResponseList);
                                commonUtils.snackbar(coordinatorLayout, "There is no property in this project");
                            }
                        } else {

                            spinnerUnits.setItems(unitsResponseList);
                            commonUtils.snackbar(coordinatorLayout, "There is no property in this project");
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUnitProjectModel> call, Throwable t) {

                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);

                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    //======= Getting project and unit details and start calculator screen
    public void getProjectDetails() {

        // Connectivity is checked before validation, so when offline no selection message appears.
        if (commonUtils.isNetworkAvailable()) {

            // Checks run in order builder, project, payment, unit, and only the first missing
            // choice is reported. The builder check applies only to broker users.
            if (isBuilder && spinnerBuilder.getSelectedIndex() == 0) {
                Toast.makeText(getActivity(), "Please select builder", Toast.LENGTH_SHORT).show();
            } else if (spinnerProjects.getSelectedIndex() == 0) {
                Toast.makeText(getActivity(), "Please select project", Toast.LENGTH_SHORT).show();
            } else if (spinnerPayments.getSelectedIndex() == 0) {
                Toast.makeText(getActivity(), "Please select payment", Toast.LENGTH_SHORT).show();
            } else if (spinnerUnits.getVisibility() == View.VISIBLE && spinnerUnits.getSelectedIndex() == 0) {
                Toast.makeText(getActivity(), "Please select unit", Toast.LENGTH_SHORT).show();
            } else {

                Intent intent = new Intent(getActivity(), CalculatorActivity.class);

                if (isBuilder) {
                    // Only the builder name is passed, not its id.
                    intent.putExtra("builder", buildersResponseList.get(spinnerBuilder.getSelectedIndex() - 1).getBuilderName());
                }

                Integer index = spinnerPayments.getSelectedIndex();
                // Looked up at submit time, so the plan must come from the most recent payment
                // response.
                PLAN_ID = paymentResponseList.get(index - 1).getPlan_id();
                Log.e("Plan_ID:", PLAN_ID);

                intent.putExtra("plan_id", PLAN_ID);
                // Project id and name both come from the same selected project element, at its
                // spinner index minus one.
                intent.putExtra("project.id", projectsResponseList.get(spinnerProjects.getSelectedIndex() - 1).getProject_id());
                intent.putExtra("project", projectsResponseList.get(spinnerProjects.getSelectedIndex() - 1).getProject_name());

                // Getting Unit Number from unitsResponseList
                intent.putExtra("unit", unitsResponseList.get(spinnerUnits.getSelectedIndex()));
                // Getting Property Id from unitsResponseList2, trimmed
                intent.putExtra("propery.id", unitsResponseList2.get(spinnerUnits.getSelectedIndex()).trim());

                // No result is expected back; the calculator screen is simply started.
                startActivity(intent);
            }
        } else {
            commonUtils.internetConnectionToast();
        }
    }

}
