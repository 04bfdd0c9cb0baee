/*
 * Lets the user choose a project, then a floor, then an inventory type through three chained
 * spinners, and opens the web link the server returns for that choice in InventoryWebViewActivity.
 * Projects load when the view is created. Picking a project enables the floor spinner and loads
 * its floors, and picking a floor enables the type spinner and loads its types. Picking the prompt
 * entry at either level resets and disables the levels below it. Every spinner's items begin with
 * a "Select" prompt, so spinner index i is read from entry i-1 of the matching response list. For
 * that reason each list must be replaced only together with the spinner items built from it.
 */
package com.transaction.fragment.inventoryDetailsFragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.transaction.getset.GetFloorModel;
import com.transaction.getset.GetInventoryTypeModel;
import com.transaction.getset.GetProjectModel;
import com.transaction.getset.InventoryWebViewResponseModel;
import com.transaction.global.GlobalLog;
import com.transaction.ui.InventoryDashBoardActivity;
import com.transaction.ui.InventoryWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InventorySearchOnWebFragment extends AbstractFragment {
    View view;
    private static final String TAG = "InventorySearchOnWebFragment";
    /**
     * Holds the result of ButterKnife.bind in initView.
     */
    Unbinder unbinder;

    @BindView(R.id.coordinatorLayout)
    ConstraintLayout coordinatorLayout;

    @BindView(R.id.spnrSelectProject)
    MaterialSpinner spinnerProject;

    @BindView(R.id.spnrFloor)
    MaterialSpinner spnrFloor;

    @BindView(R.id.spnrType)
    MaterialSpinner spnrType;

    @BindView(R.id.imgBackground)
    ImageView imgBackground;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    private Dialog dialog;
    /**
     * builder_id keeps the value "0" unless the stored user type is Sales, in which case it is
     * read from preferences.
     */
    String user_id, userType, builder_id = "0";
    /**
     * These hold the server data behind the three spinners; each is replaced as a whole by its
     * loader's response.
     */
    List<GetProjectModel.Data> projectsResponseList = new ArrayList<>();
    List<GetFloorModel.Data> floorResponseList = new ArrayList<>();
    List<GetInventoryTypeModel.Data> inventoryTypeResponseList = new ArrayList<>();


    FragmentListener fragmentListener;

    public static InventorySearchOnWebFragment getFragment() {
        InventorySearchOnWebFragment fragment = new InventorySearchOnWebFragment();
        return fragment;
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inventory_search_on_web, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((InventoryDashBoardActivity) getActivity()).setAppBarTitle("Inventory On Web");
        this.view = view;
        initView();
    }

    private void initView() {
        dialog = commonUtils.createCustomLoader(getActivity(), false);
        // Binding has to happen before any bound view is used below; until then the @BindView
        // fields are null.
        unbinder = ButterKnife.bind(this, view);

        // The same drawable serves as the image, the placeholder and the error image, so the
        // background shows it whatever the load outcome; it is cached on disk at high priority.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.splash_bg).error(R.drawable.splash_bg).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
        Glide.with(getActivity()).load(R.drawable.splash_bg).apply(options).into(imgBackground);

        user_id = sharedPref.getDataFromPref("user.id");
        userType = sharedPref.getDataFromPref("user.type");
        // Sales users get a lower-case type and a builder id from preferences, and other users
        // keep the type as stored.
        if (userType.equalsIgnoreCase("Sales")) {
            userType = userType.toLowerCase();
            builder_id = sharedPref.getDataFromPref("builder.id");
        }

        spinnerProject.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Index 0 is the "Select Project" prompt, so the floor and type choices are
                // returned to their prompts and locked.
                if (position == 0) {
                    spnrFloor.setSelectedIndex(0);
                    spnrType.setSelectedIndex(0);
                    spnrFloor.setEnabled(false);
                    spnrType.setEnabled(false);
                } else {
                    spnrFloor.setEnabled(true);
                    // loadFloors reads the newly selected project index, so it has to run after
                    // the selection has changed.
                    loadFloors();
                }
            }

        });


        spnrFloor.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Returning the floor to its prompt locks the type spinner, because a type is only
                // valid for a chosen floor.
                if (position == 0) {
                    spnrType.setSelectedIndex(0);
                    spnrType.setEnabled(false);
                } else {
                    spnrType.setEnabled(true);
                    loadInventoryType();
                }
            }

        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getInventoryDetails();
            }
        });

        loadProjects();
    }

    private void loadFloors() {


        // This is only reached for a real project choice, so the index is at least 1; for example,
        // index 3 reads projectsResponseList.get(2).
        Integer index = spinnerProject.getSelectedIndex();
        String project_id = projectsResponseList.get(index - 1).getProject_id();


        if (commonUtils.isNetworkAvailable()) {
            // The loader stays up while the request runs, and both callbacks dismiss it.
            commonUtils.showCustomDialog(dialog, getActivity());

                Call<GetFloorModel> call = sbAppInterface.getFloorData(user_id, userType, project_id);
                call.enqueue(new Callback<GetFloorModel>() {
                    @Override
                    public void onResponse(Call<GetFloorModel> call, Response<GetFloorModel> response) {
                        // The loader is dismissed before the body is examined, so every response
                        // outcome closes it.
                        commonUtils.dismissCustomDialog(dialog);
                        GlobalLog.e("====" + response.isSuccessful());
                        if (response.isSuccessful()) {
                            GetFloorModel getFloorModel = response.body();
                            if (getFloorModel.getCode() == 1) {

                                // If this response is null, the old floor list is replaced by
                                // null and the floor spinner is reset to its prompt until floors
                                // load again.
                                floorResponseList = getFloorModel.getData();
                                if (floorResponseList != null) {
                                    // First entry is the "Select" prompt, so data items are offset by one.
                                    String[] array = new String[floorResponseList.size() + 1];
                                    array[0] = "Select Floor";
                                    for (int j = 0; j < floorResponseList.size(); j++) {
                                        String building = floorResponseList.get(j).getName();
                                        // A null floor name is shown as an empty item instead of
                                        // being dropped, so the spinner positions stay in line
                                        // with floorResponseList.
                                        if (building != null) {
                                            array[j + 1] = building;
                                        } else {
                                            array[j + 1] = "";
                                        }
                                    }
                                    spnrFloor.setItems(array);
                                } else {
                                    // With no floors, the spinner keeps only its prompt, so a
                                    // floor cannot be chosen or submitted.
                                    spnrFloor.setItems("Select Floor");
                                    spnrFloor.setSelectedIndex(0);
                                    commonUtils.snackbar(coordinatorLayout, "The floor is not assigned");
                                }

                            } else {
                                // A reply whose code is not 1 also leaves only the prompt in the
                                // floor spinner.
                                spnrFloor.setItems("Select Floor");
                                spnrFloor.setSelectedIndex(0);
                                commonUtils.snackbar(coordinatorLayout, "The floor is not assigned");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetFloorModel> call, Throwable t) {
                        GlobalLog.e(TAG, "ERROR : " + t.toString());
                        commonUtils.errorToast();
                        commonUtils.dismissCustomDialog(dialog);
                    }
                });


        } else {
            commonUtils.internetConnectionToast();
        }
    }

    private void loadProjects() {
        if (commonUtils.isNetworkAvailable()) {
            String builderID = "";
            Call<GetProjectModel> call = sbAppInterface.getProjectData(user_id, userType, builderID);
            call.enqueue(new Callback<GetProjectModel>() {
                @Override
                public void onResponse(Call<GetProjectModel> call, Response<GetProjectModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        GetProjectModel modelGetProjectModel = response.body();
                        if (modelGetProjectModel.getCode() == 1) {

                            // Replaces the list that spinner indexes are mapped against, so it has
                            // to match the items set just below.
                            projectsResponseList = modelGetProjectModel.getData();
                            if (projectsResponseList != null) {
                                String[] array = new String[projectsResponseList.size() + 1];
                                array[0] = "Select Project";
                                for (int j = 0; j < projectsResponseList.size(); j++) {
                                    String building = projectsResponseList.get(j).getProject_name();
                                    // Project names are copied as they are, unlike floor names,
                                    // which get a null check.
                                    array[j + 1] = building;
                                }
                                spinnerProject.setItems(array);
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


    private void loadInventoryType() {
        if (commonUtils.isNetworkAvailable()) {
            // Both lookups subtract one for the prompt entry; this only runs after a real floor
            // choice, so both indexes are at least 1.
            String project_id = projectsResponseList.get(spinnerProject.getSelectedIndex() - 1).getProject_id();
            String floor_id = floorResponseList.get(spnrFloor.getSelectedIndex() - 1).getId();

            Call<GetInventoryTypeModel> call = sbAppInterface.getInventoryTypeData(user_id, userType, project_id, floor_id);
            call.enqueue(new Callback<GetInventoryTypeModel>() {
                @Override
                public void onResponse(Call<GetInventoryTypeModel> call, Response<GetInventoryTypeModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        GetInventoryTypeModel getInventoryTypeModel = response.body();
                        if (getInventoryTypeModel.getCode() == 1) {

                            // The new type list takes the place of the previous one that the type
                            // spinner indexes refer to.
                            inventoryTypeResponseList = getInventoryTypeModel.getData();
                            if (inventoryTypeResponseList != null) {
                                String[] array = new String[inventoryTypeResponseList.size() + 1];
                                array[0] = "Select Type";
                                for (int j = 0; j < inventoryTypeResponseList.size(); j++) {
                                    String building = inventoryTypeResponseList.get(j).getName();
                                    array[j + 1] = building;
                                }
                                spnrType.setItems(array);
                            } else {
                                // A missing type list or a reply whose code is not 1 leaves the
                                // type spinner with only its prompt, which blocks submission.
                                spnrType.setItems("Select Type");
                                spnrType.setSelectedIndex(0);
                                commonUtils.snackbar(coordinatorLayout, "The project is not assigned");
                            }

                        } else {
                            spnrType.setItems("Select Type");
                            spnrType.setSelectedIndex(0);
                            commonUtils.snackbar(coordinatorLayout, "The project is not assigned");
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetInventoryTypeModel> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });

        } else {
            commonUtils.internetConnectionToast();
        }
    }


    private void getInventoryDetails() {
        if (commonUtils.isNetworkAvailable()) {
            // Checks run in the order project, floor, type, and only the first missing choice is
            // reported.
            if (spinnerProject.getSelectedIndex() == 0) {
                Toast.makeText(getActivity(), "Please select project", Toast.LENGTH_SHORT).show();
            } else if (spnrFloor.getSelectedIndex() == 0) {
                Toast.makeText(getActivity(), "Please select floor", Toast.LENGTH_SHORT).show();
            } else if (spnrType.getSelectedIndex() == 0) {
                Toast.makeText(getActivity(), "Please select type", Toast.LENGTH_SHORT).show();
            } else {
                // Reaching this point guarantees that all three spinner indexes are at least 1,
                // which the lookups in getInventoryWebLink depend on.
                getInventoryWebLink();
            }
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    private void getInventoryWebLink() {

        // Each index is shifted by one for the prompt; for example, type index 2 reads
        // inventoryTypeResponseList.get(1).
        Integer index = spinnerProject.getSelectedIndex();
        String project_id = projectsResponseList.get(index - 1).getProject_id();

        Integer index1 = spnrFloor.getSelectedIndex();
        String floor_id = floorResponseList.get(index1 - 1).getId();

        Integer index2 = spnrType.getSelectedIndex();
        String type_id = inventoryTypeResponseList.get(index2 - 1).getId();

        // Network availability is checked again here, just before the request is sent.
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, getActivity());
            Call<InventoryWebViewResponseModel> call = sbAppInterface.getInventoryWebViewLink(user_id, userType, project_id, floor_id, type_id);
            call.enqueue(new Callback<InventoryWebViewResponseModel>() {
                @Override
                public void onResponse(Call<InventoryWebViewResponseModel> call, Response<InventoryWebViewResponseModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        InventoryWebViewResponseModel inventoryWebViewResponseModel = response.body();

                        // The link is read only for code 1, so a body or data section missing
                        // from a code 1 response fails here.
                        String inventoryUrl = inventoryWebViewResponseModel.getCode() == 1 ? inventoryWebViewResponseModel.getData().getWebviewLink() : null;
                        // A code other than 1, a null link or an empty link all lead to the
                        // "Invalid Link" message instead of opening the web view.
                        if (inventoryWebViewResponseModel.getCode() == 1 && inventoryUrl != null && !"".equalsIgnoreCase(inventoryUrl)) {
                            Intent intent = new Intent(getActivity(), InventoryWebViewActivity.class);
                            // The link is passed to the web view screen under the extra key "url".
                            intent.putExtra("url", inventoryUrl);
                            startActivity(intent);

                        } else {
                            commonUtils.snackbar(coordinatorLayout, "Invalid Link");
                        }
                    }
                }

                @Override
                public void onFailure(Call<InventoryWebViewResponseModel> call, Throwable t) {
                    // A transport failure is logged and reported with a generic error toast before
                    // the loader is dismissed.
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });

        } else {
            commonUtils.internetConnectionToast();
        }
    }

}
