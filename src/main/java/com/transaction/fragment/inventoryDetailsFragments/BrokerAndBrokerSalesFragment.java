/*
 * Drives a cascading inventory filter in which choosing a builder, project, tower and wing each
 * triggers a Retrofit request that fills the next spinner. Submitting validates the choices and
 * opens InventoryDetailsActivity with the chosen ids, area and a numeric status code. The response
 * lists share one rule with the spinners: index 0 is a prompt, so list entry i sits at spinner
 * index i + 1. Fields such as builder_id, PROJECT_ID, INVENTORY_ID and status are written by
 * earlier requests and read by later ones, so the requests depend on the selection order.
 */
package com.transaction.fragment.inventoryDetailsFragments;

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
import com.transaction.getset.GetAreaModel;
import com.transaction.getset.GetBuilderModel;
import com.transaction.getset.GetProjectModel;
import com.transaction.getset.GetStatusModel;
import com.transaction.getset.GetTowerModel;
import com.transaction.getset.GetWingsModel;
import com.transaction.global.GlobalLog;
import com.transaction.ui.InventoryDashBoardActivity;
import com.transaction.ui.InventoryDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosted by InventoryDashBoardActivity, which onViewCreated casts to directly. commonUtils,
 * sharedPref and sbAppInterface are used here but declared outside this class.
 */
public class BrokerAndBrokerSalesFragment extends AbstractFragment {

    private static final String TAG = "BrokerSalesFragment";
    /**
     * Only builder_id has an initializer, "0". user_id and userType stay null until initView reads
     * them from preferences. For sales users, builder_id is later replaced by the stored builder
     * id, and for other users by the selected builder.
     */
    String user_id, userType, builder_id = "0";
    @BindView(R.id.spnrSelectProject)
    MaterialSpinner spinnerProject;
    @BindView(R.id.spnrSelectBuilder)
    MaterialSpinner spinnerBuilder;
    @BindView(R.id.spnrTower)
    MaterialSpinner spinnerTower;
    @BindView(R.id.spnrWing)
    MaterialSpinner spinnerWing;
    @BindView(R.id.spnrConfiguration)
    MaterialSpinner spinnerArea;
    @BindView(R.id.spnrStatus)
    MaterialSpinner spinnerStatus;
    @BindView(R.id.imgBackground)
    ImageView imgBackground;
    @BindView(R.id.coordinatorLayout)
    ConstraintLayout coordinatorLayout;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.relWing)
    RelativeLayout ll_wing;
    @BindView(R.id.relStatus)
    RelativeLayout ll_status;
    @BindView(R.id.relTower)
    RelativeLayout ll_tower;
    @BindView(R.id.relProject)
    RelativeLayout ll_project;
    @BindView(R.id.relBuilder)
    RelativeLayout ll_builder;
    @BindView(R.id.relConfiguration)
    RelativeLayout ll_area;
    View view;
    Unbinder unbinder;
    /**
     * PROJECT_ID and INVENTORY_ID are written by getStatusByUserId and read again at submit.
     * status holds "wing" or "tower" as set by getWingsByUserId and is sent with the area and
     * status requests. It stays null until a wings response sets it.
     */
    String PROJECT_ID, INVENTORY_ID, INV_AREA, INV_STATUS,status;
    /**
     * Each list holds the latest server data for one spinner. A spinner index n maps to list.get(n
     * - 1), so index 3 reads entry 2.
     */
    private List<GetBuilderModel.Data> buildersResponseList = new ArrayList<>();
    List<GetProjectModel.Data> projectsResponseList = new ArrayList<>();
    List<GetTowerModel.Data> towerResponseList = new ArrayList<>();
    List<GetWingsModel.Data> wingsResponseList = new ArrayList<>();
    List<GetStatusModel.Data> statusResponseList = new ArrayList<>();
    List<GetAreaModel.Data> areaResponseList = new ArrayList<>();
    /**
     * One loader dialog is shared by every request. When two requests run at once, whichever
     * answers first dismisses it.
     */
    private Dialog dialog;

    FragmentListener fragmentListener;

    public BrokerAndBrokerSalesFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a new instance with no arguments. All setup happens later, in onViewCreated.
     */
    public static BrokerAndBrokerSalesFragment getFragment() {
        BrokerAndBrokerSalesFragment fragment = new BrokerAndBrokerSalesFragment();
        return fragment;
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_broker_and_broker_sales_employee, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((InventoryDashBoardActivity) getActivity()).setAppBarTitle("Inventory Management");
        this.view = view;
        initView();
    }

    /**
     * Binds the views, loads the background and user data, then starts the first request. The
     * first request is projects for sales users and builders for everyone else. It then wires the
     * chain of spinner listeners and the submit button.
     */
    private void initView() {
        dialog = commonUtils.createCustomLoader(getActivity(), false);
        // Must run before any @BindView field is touched. The Glide call and the ll_builder
        // visibility change below both depend on it.
        unbinder = ButterKnife.bind(this, view);

        // The same drawable serves as placeholder, error image and the loaded resource, so the
        // background never shows blank.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.splash_bg)
                .error(R.drawable.splash_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        Glide.with(getActivity()).
                load(R.drawable.splash_bg).
                apply(requestOptions).into(imgBackground);


        user_id = sharedPref.getDataFromPref("user.id");
        userType = sharedPref.getDataFromPref("user.type");
        // Matches "Sales" in any letter case and stores it lowercased, so "SALES" is sent as
        // "sales". A sales user's builder comes from preferences rather than from a spinner.
        if (userType.equalsIgnoreCase("Sales")) {
            userType = userType.toLowerCase();
            builder_id = sharedPref.getDataFromPref("builder.id");
        }

        // Still matches after lowercasing. Sales users skip the builder step: the builder row is
        // hidden and projects load directly.
        if (userType.equalsIgnoreCase("Sales")){
            loadProjects();
            ll_builder.setVisibility(View.GONE);
        } else {
            loadBuilders();
        }

        // Each listener in the chain follows the same pattern. The prompt at index 0 resets every
        // spinner below it to its prompt, and a real choice requests the next level's data.
        spinnerBuilder.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                if (position == 0){
                    spinnerProject.setSelectedIndex(0);
                    spinnerTower.setSelectedIndex(0);
                    spinnerWing.setSelectedIndex(0);
                    spinnerArea.setSelectedIndex(0);
                    spinnerStatus.setSelectedIndex(0);
                }else {
                    getProjectsByUserId();
                }
            }
        });

        // A real project choice loads towers for that project. Towers are fetched with the
        // builder_id field as it stands at that moment.
        spinnerProject.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                if (position == 0){
                    spinnerTower.setSelectedIndex(0);
                    spinnerWing.setSelectedIndex(0);
                    spinnerArea.setSelectedIndex(0);
                    spinnerStatus.setSelectedIndex(0);
                }else {
                    getTowersByUserId();
                }
            }
        });

        // Choosing the tower prompt also hides the wing row. This matters because submit only
        // requires a wing while that row is visible.
        spinnerTower.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                if (position == 0){
                    ll_wing.setVisibility(View.GONE);
                    spinnerWing.setSelectedIndex(0);
                    spinnerArea.setSelectedIndex(0);
                    spinnerStatus.setSelectedIndex(0);
                }else {
                    getWingsByUserId();
                }
            }
        });

        // A real wing choice starts the area and status requests together. Both read the project
        // and tower selections, not the wing itself.
        spinnerWing.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                if (position == 0){
                    spinnerArea.setSelectedIndex(0);
                    spinnerStatus.setSelectedIndex(0);
                }else {
                    getAreaByUserId();
                    getStatusByUserId();
                }
            }
        });

        // Area has no follow-up request. Only its reset back to the prompt cascades, clearing the
        // status spinner.
        spinnerArea.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                if (position == 0){
                    spinnerStatus.setSelectedIndex(0);
                }
            }
        });

        // All validation and mapping happens in getInventoryDetails. The button itself only
        // forwards the click.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getInventoryDetails();
            }
        });
    }

    /**
     * Requests the flat statuses for the selected project and tower. It also stores PROJECT_ID and
     * INVENTORY_ID in fields, which submit later sends as extras. Both project and tower spinners
     * must be on a real entry, since index 0 would read list.get(-1).
     */
    private void getStatusByUserId() {

        Integer selectedIndexProject = spinnerProject.getSelectedIndex();
        PROJECT_ID = projectsResponseList.get(selectedIndexProject - 1).getProject_id();

        Integer selectedIndexInventory = spinnerTower.getSelectedIndex();
         INVENTORY_ID = towerResponseList.get(selectedIndexInventory - 1).getInventory_id();
         // Cleared so the status request is sent with an empty area value. Submit recomputes
         // INV_AREA from the area spinner anyway.
         INV_AREA = "";

        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, getActivity());
            Call<GetStatusModel> call = sbAppInterface.getStatusDetails(user_id, userType, PROJECT_ID, INVENTORY_ID, status,INV_AREA);
            call.enqueue(new Callback<GetStatusModel>() {
                @Override
                public void onResponse(Call<GetStatusModel> call, Response<GetStatusModel> response) {
                    // The loader is dismissed before the success check. An unsuccessful HTTP
                    // response therefore closes the dialog and shows no message.
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());

                    if (response.isSuccessful()) {
                        GetStatusModel statusModel = response.body();
                        GlobalLog.e("===>>>>" + statusModel.getCode());

                        if (statusModel.getCode() == 1) {
                            statusResponseList = statusModel.getData();

                            if (statusResponseList != null) {
                                // One slot larger than the list so the prompt can sit at index 0.
                                // For example, two statuses give the array {"Select Status", s0,
                                // s1}.
                                String[] sstatus = new String[statusResponseList.size() + 1];

                                sstatus[0] = "Select Status";
                                for (int i = 0; i < statusResponseList.size(); i++) {
                                    sstatus[i + 1] = statusResponseList.get(i).getFlat_status();
                                }

                                spinnerStatus.setItems(sstatus);
                            } else {
                                commonUtils.snackbar(coordinatorLayout, "The status is not assigned");
                            }
                        } else {
                            commonUtils.snackbar(coordinatorLayout, "The status is not assigned");
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetStatusModel> call, Throwable t) {
                    GlobalLog.e("BrokerSalesFragment status", "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Requests the flat areas for the selected project and tower, along with the current status
     * value. Unlike getStatusByUserId, it keeps the ids in locals and leaves the fields unchanged.
     */
    private void getAreaByUserId() {

        Integer selectedIndexProject = spinnerProject.getSelectedIndex();
        String PROJECT_ID = projectsResponseList.get(selectedIndexProject - 1).getProject_id();
        Integer selectedIndexInventory = spinnerTower.getSelectedIndex();
        String INVENTORY_ID = towerResponseList.get(selectedIndexInventory - 1).getInventory_id();


        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, getActivity());
            Call<GetAreaModel> call = sbAppInterface.getAreaDetails(user_id, userType, PROJECT_ID, INVENTORY_ID, status);
            call.enqueue(new Callback<GetAreaModel>() {
                @Override
                public void onResponse(Call<GetAreaModel> call, Response<GetAreaModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());

                    if (response.isSuccessful()) {
                        GetAreaModel areaModel = response.body();
                        GlobalLog.e("===>>>>" + areaModel.getCode());

                        if (areaModel.getCode() == 1) {
                            areaResponseList = areaModel.getData();

                            if (areaResponseList != null) {
                                String[] area = new String[areaResponseList.size() + 1];

                                area[0] = "Select Area";
                                for (int i = 0; i < areaResponseList.size(); i++) {
                                    // The " sq ft" suffix is only for display. Submit reads the
                                    // raw getFlat_area value from areaResponseList, so the suffix
                                    // never reaches the extras.
                                    area[i + 1] = areaResponseList.get(i).getFlat_area() + " sq ft";
                                }
                                spinnerArea.setItems(area);
                            } else {
                                commonUtils.snackbar(coordinatorLayout, "The configuration is not assigned");
                            }
                        } else {
                            commonUtils.snackbar(coordinatorLayout, "The configuration is not assigned");
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetAreaModel> call, Throwable t) {
                    GlobalLog.e("BrokerSalesFragment area", "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }

    }

    /**
     * Sends the selected tower entry's name and its inventory id, in that order after user_id and
     * userType, together with builder_id. The response decides whether a wing step exists at all.
     */
    private void getWingsByUserId() {
        Integer selectedIndex = spinnerTower.getSelectedIndex();
        String TOWER_ID = towerResponseList.get(selectedIndex - 1).getTower_name();
        String PROJECT_ID = towerResponseList.get(selectedIndex - 1).getInventory_id();

        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, getActivity());
            Call<GetWingsModel> call = sbAppInterface.getWingsDetails(user_id, userType, TOWER_ID, PROJECT_ID, builder_id);
            call.enqueue(new Callback<GetWingsModel>() {
                @Override
                public void onResponse(Call<GetWingsModel> call, Response<GetWingsModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());

                    if (response.isSuccessful()) {
                        GetWingsModel wingsModel = response.body();
                        GlobalLog.e("===>>>>" + wingsModel.getCode());

                        // Code 1 with data fills the wing spinner and leaves the area and status
                        // requests to the wing listener. If every wing name is empty, the row
                        // stays hidden and status is not changed by this call.
                        if (wingsModel.getCode() == 1) {
                            wingsResponseList = wingsModel.getData();

                            if (wingsResponseList != null) {
                                String[] wings = new String[wingsResponseList.size() + 1];

                                wings[0] = "Select Wing";
                                boolean hasWing = false;
                                for (int i = 0; i < wingsResponseList.size(); i++) {
                                    wings[i + 1] = wingsResponseList.get(i).getWing();

                                    // The wing row is shown once any entry has a name; it stays
                                    // hidden only while every name seen so far is empty.
                                    if (!hasWing && wingsResponseList.get(i).getWing().equalsIgnoreCase("")){
                                        ll_wing.setVisibility(View.GONE);
                                    } else {
                                        ll_wing.setVisibility(View.VISIBLE);
                                        // "wing" is sent as the status argument by later area and
                                        // status requests, telling them the selection goes down to
                                        // wing level.
                                        status = "wing";
                                        hasWing = true;
                                    }
                                }
                                spinnerWing.setItems(wings);
                            }
                        } else {
                            // With no wings for this tower, the flow skips the wing step. It marks
                            // status as "tower" first, because the two requests that follow read
                            // that field, and hides the wing row so submit does not require a
                            // wing.
                            status = "tower";
                            getAreaByUserId();
                            getStatusByUserId();
                            ll_wing.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetWingsModel> call, Throwable t) {
                    GlobalLog.e("BrokerSalesFragment wing", "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Loads towers for the selected project using the current builder_id field. That field holds
     * the chosen builder, or the stored builder for sales users.
     */
    private void getTowersByUserId() {
        Integer selectedIndex = spinnerProject.getSelectedIndex();
        String PROJECT_ID = projectsResponseList.get(selectedIndex - 1).getProject_id();

        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, getActivity());
            Call<GetTowerModel> call = sbAppInterface.getTowerDetails(user_id, userType,
                    PROJECT_ID, builder_id);
            call.enqueue(new Callback<GetTowerModel>() {
                @Override
                public void onResponse(Call<GetTowerModel> call, Response<GetTowerModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());

                    if (response.isSuccessful()) {
                        GetTowerModel getTowerModel = response.body();

                        if (getTowerModel.getCode() == 1) {
                            towerResponseList = getTowerModel.getData();

                            if (towerResponseList != null) {
                                String[] tower = new String[towerResponseList.size() + 1];

                                tower[0] = "Select Tower";
                                for (int i = 0; i < towerResponseList.size(); i++) {
                                    String towerName = towerResponseList.get(i).getTower_name();
                                    // A null tower name becomes "", so the spinner array never
                                    // holds a null entry.
                                    tower[i + 1] = towerName == null ? "" : towerName;
                                }
                                spinnerTower.setItems(tower);
                            } else {
                                commonUtils.snackbar(coordinatorLayout, "The tower is not assigned");
                            }
                        } else {
                            commonUtils.snackbar(coordinatorLayout, "The tower is not assigned");
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetTowerModel> call, Throwable t) {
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
     * Runs when a real builder is picked. It copies that builder's id into the builder_id field,
     * which the tower and wing requests then reuse.
     */
    private void getProjectsByUserId() {
        Integer selectedIndex = spinnerBuilder.getSelectedIndex();
        // The builder spinner must be past its prompt; index 0 would read list.get(-1). The
        // listener only calls this for positions above 0.
        builder_id = buildersResponseList.get(selectedIndex - 1).getBuilderId();

        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, getActivity());
            Call<GetProjectModel> call = sbAppInterface.getProjectDetails(user_id, userType, builder_id);
            call.enqueue(new Callback<GetProjectModel>() {
                @Override
                public void onResponse(Call<GetProjectModel> call, Response<GetProjectModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());

                    if (response.isSuccessful()) {
                        GetProjectModel modelGetProjectModel = response.body();

                        if (modelGetProjectModel.getCode() == 1) {
                            projectsResponseList = modelGetProjectModel.getData();

                            if (projectsResponseList != null) {
                                String[] projects = new String[projectsResponseList.size() + 1];

                                projects[0] = "Select Project";
                                for (int i = 0; i < projectsResponseList.size(); i++) {
                                    projects[i + 1] = projectsResponseList.get(i).getProject_name();
                                }
                                spinnerProject.setItems(projects);
                            } else {
                                commonUtils.snackbar(coordinatorLayout, "The project is not assigned");
                            }
                        } else {
                            commonUtils.snackbar(coordinatorLayout, "The project is not assigned");
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetProjectModel> call, Throwable t) {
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
     * Fills the builder spinner for non-sales users. It is the first request in their chain.
     */
    private void loadBuilders() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, getActivity());
            Call<GetBuilderModel> call = sbAppInterface.inventoryGetBuilder(user_id, userType);
            call.enqueue(new Callback<GetBuilderModel>() {
                @Override
                public void onResponse(Call<GetBuilderModel> call, Response<GetBuilderModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());

                    if (response.isSuccessful()) {
                        GetBuilderModel getBuilderModel = response.body();
                        if (getBuilderModel.getCode() == 1) {
                            buildersResponseList = getBuilderModel.getData();

                            if (buildersResponseList != null) {
                                String[] builders = new String[buildersResponseList.size() + 1];

                                builders[0] = "Select Builder";
                                for (int i = 0; i < buildersResponseList.size(); i++) {
                                    builders[i + 1] = buildersResponseList.get(i).getBuilderName();
                                }

                                // Logs every spinner entry, including the prompt at index 0.
                                for (int i = 0; i < builders.length; i++) {
                                    Log.e(TAG, "onResponse: " + builders[i]);
                                }
                                spinnerBuilder.setItems(builders);
                            } else {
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

    /**
     * Loads projects for sales users. It does not show the loader before the request, but the
     * response and failure paths still dismiss it.
     */
    private void loadProjects() {
        if (commonUtils.isNetworkAvailable()) {
            // This local shadows the builder_id field, so the project request goes out with an
            // empty builder id. The field itself is left unchanged.
            String builder_id = "";

            Call<GetProjectModel> call = sbAppInterface.getProjectDetails(user_id, userType, builder_id);
            call.enqueue(new Callback<GetProjectModel>() {
                @Override
                public void onResponse(Call<GetProjectModel> call, Response<GetProjectModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());

                    if (response.isSuccessful()) {
                        GetProjectModel modelGetProjectModel = response.body();

                        if (modelGetProjectModel.getCode() == 1) {
                            projectsResponseList = modelGetProjectModel.getData();

                            if (projectsResponseList != null) {
                                String[] projects = new String[projectsResponseList.size() + 1];

                                projects[0] = "Select Project";
                                for (int i = 0; i < projectsResponseList.size(); i++) {
                                    projects[i + 1] = projectsResponseList.get(i).getProject_name();
                                }
                                spinnerProject.setItems(projects);
                            } else {
                                commonUtils.snackbar(coordinatorLayout, "The project is not assigned");
                            }
                        } else {
                            commonUtils.snackbar(coordinatorLayout, "The project is not assigned");
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetProjectModel> call, Throwable t) {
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
     * Checks the required choices in cascade order and stops at the first one missing. Builder is
     * checked only while its row is visible and wing only while its row is visible, while project,
     * tower and status are always required. Area is optional.
     */
    private void getInventoryDetails() {

        if (commonUtils.isNetworkAvailable()) {
            if (ll_builder.getVisibility() == View.VISIBLE && spinnerBuilder.getSelectedIndex() == 0) {
                Toast.makeText(getActivity(), "Please select builder", Toast.LENGTH_SHORT).show();
            } else if (spinnerProject.getSelectedIndex() == 0) {
                Toast.makeText(getActivity(), "Please select project", Toast.LENGTH_SHORT).show();
            } else if (spinnerTower.getSelectedIndex() == 0) {
                Toast.makeText(getActivity(), "Please select tower", Toast.LENGTH_SHORT).show();
            } else if (ll_wing.getVisibility() == View.VISIBLE && spinnerWing.getSelectedIndex() == 0) {
                Toast.makeText(getActivity(), "Please select wing", Toast.LENGTH_SHORT).show();
            } else if (spinnerStatus.getSelectedIndex() == 0) {
                Toast.makeText(getActivity(), "Please select status", Toast.LENGTH_SHORT).show();
            } else {
                // Area is optional: index 0 sends an empty area. Index 2, for example, sends
                // areaResponseList.get(1).getFlat_area() without the display suffix.
                Integer selectedIndexArea = spinnerArea.getSelectedIndex();
                if (selectedIndexArea > 0) {
                    INV_AREA = areaResponseList.get(selectedIndexArea - 1).getFlat_area();
                } else {
                    INV_AREA = "";
                }
                Integer selectedIndexStatus = spinnerStatus.getSelectedIndex();
                // Reads the status label for the chosen index. PROJECT_ID and INVENTORY_ID are not
                // re-read here; they keep the values from the last getStatusByUserId call.
                INV_STATUS = statusResponseList.get(selectedIndexStatus - 1).getFlat_status();

                // Re-read from preferences because initView may have lowercased the stored value.
                // Only a "broker" user, in any letter case, has builder_id replaced here.
                userType = sharedPref.getDataFromPref("user.type");
                if (userType.equalsIgnoreCase("broker")) {
                    // Uses whichever builder is selected now, so a broker's builder_id always
                    // matches the visible builder spinner.
                    builder_id = buildersResponseList.get(spinnerBuilder.getSelectedIndex() - 1).getBuilderId();
                }

                Log.e("INV_STATUSSSS", builder_id);
                Log.e("INV_STATUSSSS", PROJECT_ID);
                Log.e("INV_STATUSSSS", INVENTORY_ID);
                Log.e("INV_STATUSSSS", INV_AREA);
                // Maps status labels to codes: Available 1, Not Available 2, On-Hold 3, Internal
                // Hold 4, Total 8. For example, "On-Hold" becomes "3", and "3" matches none of the
                // later labels, so at most one mapping applies. Any other label is passed through
                // unchanged.
                if (INV_STATUS.equalsIgnoreCase("Available")) {
                    INV_STATUS = "1";
                }
                if (INV_STATUS.equalsIgnoreCase("Not Available")) {
                    INV_STATUS = "2";
                }
                if (INV_STATUS.equalsIgnoreCase("On-Hold")) {
                    INV_STATUS = "3";
                }
                if (INV_STATUS.equalsIgnoreCase("Internal Hold")) {
                    INV_STATUS = "4";
                }
                if (INV_STATUS.equalsIgnoreCase("Total")) {
                    INV_STATUS = "8";
                }
                Log.e("INV_STATUSSSS", INV_STATUS);

                // All five extras are strings. inv_area may be empty, and inv_status is either a
                // mapped code or the raw label.
                Intent intent = new Intent(getActivity(), InventoryDetailsActivity.class);
                intent.putExtra("builder_id", builder_id);
                intent.putExtra("project_id", PROJECT_ID);
                intent.putExtra("inventory_id", INVENTORY_ID);
                intent.putExtra("inv_area", INV_AREA);
                intent.putExtra("inv_status", INV_STATUS);
                startActivity(intent);

            }
        } else {
            commonUtils.internetConnectionToast();
        }
    }



}
