/*
 * Shows one inventory's flats grouped by floor and lets a permitted user change a flat's status.
 * onCreate wires the toolbar and reads the user from shared preferences. initView then gathers the
 * request ids from the launching Intent and preferences, sets up the outer list and starts
 * loadData, which fetches the floors through sbAppInterface and installs InventoryParentAdapter.
 * Each floor row builds its own InventoryChildAdapter for that floor's flats, and a flat's change
 * button opens a dialog that posts the new status and updates the row in place. The adapters read
 * activity state (INV_STATUS, userStatPermission, INVENTORY_ID, USER_ID) that is set before any
 * row binds.
 */
package com.transaction.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.getset.StatusChangeResponseModel;
import com.transaction.global.GlobalLog;
import com.transaction.global.NestedRecyclerLinearLayoutManager;
import com.transaction.model.InventoryChildResponseModel;
import com.transaction.model.InventoryParentResponseModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * sharedPref, commonUtils and sbAppInterface are not declared here; they are inherited, and every
 * step below relies on them.
 */
public class InventoryDetailsActivity extends BaseActivity {

    private static final String TAG = "InventoryDetailsActivity";

    @BindView(R.id.nav_view)
    NavigationView navigationView;

    /**
     * Loader created once in initView and reused by loadData; it is closed on every response and
     * on failure.
     */
    private Dialog dialog;

    RelativeLayout coordinatorLayout;
    TextView brochureBatch;
    TextView builderMessageBatch;
    TextView imagesBatch;
    TextView priceListBatch;

    /**
     * Outer list with one row per floor.
     */
    private RecyclerView recyclerViewParent;

    private Parcelable recyclerViewState;

    /**
     * Floors from the last successful load; the parent adapter holds this same list object.
     */
    private ArrayList<InventoryParentResponseModel.Data> inventoryListArrayList;

    private TextView appBarTitle;

    private AppCompatImageView ivHamburgerMenu;
    InventoryParentAdapter parentAdapter;
    InventoryChildAdapter childAdapter;
    /**
     * Request parameters. BUILDER_ID comes from the Intent for brokers and from preferences
     * otherwise, and USER_ID comes from preferences. The rest are Intent extras. All are set in
     * initView before loadData uses them.
     */
    String BUILDER_ID, PROJECT_ID, INVENTORY_ID, INV_AREA, INV_STATUS, USER_ID;
    /**
     * Label of the radio button picked in the status dialog, which Save maps to a status id. It is
     * one field shared by every dialog, and each newly opened dialog resets it.
     */
    String selectedChangedStatus = "";
    private String userType, userId;

    /**
     * Server-sent permission flag. When INV_STATUS is "8", a value of 1 gives rows the change
     * button and any other value gives the info button. It stays 0 until a load succeeds.
     */
    int userStatPermission = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_inventory_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ivHamburgerMenu = findViewById(R.id.ivHamburgerMenu);
        // The hamburger icon closes the screen outright, while the toolbar navigation icon goes
        // through onBackPressed.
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

        // initView reads user.type again and overwrites this lowercased value; its broker check
        // ignores case either way.
        userType = sharedPref.getDataFromPref("user.type");
        userId = sharedPref.getDataFromPref("user.id");
        Log.e("Usertype:", userType);
        if (userType.equalsIgnoreCase("Sales"))
            userType = userType.toLowerCase();

        initView();
    }

    /**
     * Editor name from the last successful status change, shared by all rows.
     */
    String userName = "";

    /**
     * Reads the request ids, prepares the loader and the outer list, then starts the first load.
     * onCreate calls it once.
     */
    private void initView() {

        userType = sharedPref.getDataFromPref("user.type");
        USER_ID = sharedPref.getDataFromPref("user.id");
        Intent intent = getIntent();

        // Brokers get the builder id from the launching Intent; other users use the one stored in
        // preferences.
        if(userType.equalsIgnoreCase("broker")){
            BUILDER_ID = intent.getStringExtra("builder_id");
        } else {
            BUILDER_ID = sharedPref.getDataFromPref("builder.id");
        }
        PROJECT_ID = intent.getStringExtra("project_id");
        INVENTORY_ID = intent.getStringExtra("inventory_id");
        INV_AREA = intent.getStringExtra("inv_area");
        INV_STATUS = intent.getStringExtra("inv_status");

        Log.d("SSSSS", BUILDER_ID);
        Log.d("SSSSS", PROJECT_ID);
        Log.d("SSSSS", INVENTORY_ID);
        Log.d("SSSSS", INV_AREA);
        Log.d("SSSSS", INV_STATUS);
        Log.d("SSSSS", USER_ID);

        appBarTitle = findViewById(R.id.appBarTitle);
        coordinatorLayout = findViewById(R.id.parentView);
        dialog = commonUtils.createCustomLoader(InventoryDetailsActivity.this, false);

        recyclerViewParent = findViewById(R.id.rv_parent);
        LinearLayoutManager manager = new LinearLayoutManager(InventoryDetailsActivity.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewParent.setLayoutManager(manager);
        // Tells RecyclerView that adapter changes do not alter the outer list's own size.
        recyclerViewParent.setHasFixedSize(true);

        loadData();
    }

    /**
     * Fetches the floors for the current ids and installs a new parent adapter on success. With no
     * network it only shows a toast and leaves the list as it was. The call is asynchronous, so
     * results arrive in the Retrofit callbacks below on the main thread.
     */
    private void loadData() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, InventoryDetailsActivity.this);
            Call<InventoryParentResponseModel> call = sbAppInterface.getInventoryDetails(BUILDER_ID, PROJECT_ID, INVENTORY_ID, INV_AREA, INV_STATUS, USER_ID);
            call.enqueue(new Callback<InventoryParentResponseModel>() {
                @Override
                public void onResponse(Call<InventoryParentResponseModel> call, Response<InventoryParentResponseModel> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    if (response.isSuccessful()) {
                        InventoryParentResponseModel inventoryDetailsResponseModel = response.body();
                        // Only code 1 is handled; any other code, or an unsuccessful HTTP
                        // response, only closes the loader.
                        if (inventoryDetailsResponseModel.getCode() == 1) {
                            // Read before the adapter is set, so every flat row bound for this
                            // load sees the new permission.
                            userStatPermission = inventoryDetailsResponseModel.getUser_inv_permission_stat();
                            // A null list takes the else branch and shows the server message
                            // instead.
                            inventoryListArrayList = (ArrayList<InventoryParentResponseModel.Data>) inventoryDetailsResponseModel.getData();
                            if (inventoryListArrayList != null) {
                                dialog.dismiss();
                                // Gets the application context, which the parent adapter only
                                // passes on to each nested layout manager.
                                parentAdapter = new InventoryParentAdapter(getApplication(), inventoryListArrayList);
                                Log.e("USER_PER", "" + userStatPermission);
                                recyclerViewParent.setAdapter(parentAdapter);

                                // Title is the inventory_details string, a dash, then the tower
                                // from the response.
                                appBarTitle.setText(getString(R.string.inventory_details) + " - " + inventoryDetailsResponseModel.getTower());
                            } else {
                                dialog.dismiss();
                                commonUtils.snackbar(coordinatorLayout, inventoryDetailsResponseModel.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<InventoryParentResponseModel> call, Throwable t) {
                    // Network or parse failure: logs it, shows the generic error toast and closes
                    // the loader, and the list keeps its previous content.
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Floor bound most recently by InventoryParentAdapter. It is overwritten on each bind, so it
     * is current only inside that bind.
     */
    InventoryParentResponseModel.Data p;
    /**
     * One row per floor, each holding a nested list of that floor's flats; every row uses
     * header_layout and one holder type.
     */
    public class InventoryParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Context ctx;
        ArrayList<InventoryParentResponseModel.Data> parentChildData;

        public InventoryParentAdapter(Context ctx, ArrayList<InventoryParentResponseModel.Data> parentChildData) {
            this.parentChildData = parentChildData;
            this.ctx = ctx;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_layout, parent, false);
            InventoryParentAdapter.ViewHolder pavh = new InventoryParentAdapter.ViewHolder(itemLayoutView);
            return pavh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final InventoryParentAdapter.ViewHolder vh = (InventoryParentAdapter.ViewHolder) holder;

            // The click handler below reads only vh, not p, so a later bind of another floor
            // cannot change what it toggles.
            p = parentChildData.get(position);

            vh.floor_id.setText("Floor : " + p.getFloor_id());


            // Reset to visible on every bind, because a recycled holder may still carry a
            // collapsed state from another floor.
            vh.rv_child.setVisibility(View.VISIBLE);
            // Builds a fresh child adapter for this floor on every bind. The floor id becomes the
            // id that the status call sends.
            initChildLayoutManager(vh.rv_child, p.getChild(), p.getFloor_id(), position);


            // Tapping the floor label hides or shows the flat list and its header rows together,
            // posted 50 ms later on the list's queue. Visibility is read at tap time, so a second
            // tap within 50 ms sees the old state and repeats the same change.
            vh.floor_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vh.rv_child.getVisibility() == View.VISIBLE) {
                        vh.rv_child.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                vh.rv_child.setVisibility(View.GONE);
                                vh.ll_rows.setVisibility(View.GONE);
                            }
                        }, 50);

                    } else {
                        vh.rv_child.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                vh.rv_child.setVisibility(View.VISIBLE);
                                vh.ll_rows.setVisibility(View.VISIBLE);
                            }
                        }, 50);
                    }
                }
            });

        }

        /**
         * Gives the nested list its own NestedRecyclerLinearLayoutManager and a new child adapter.
         * childAdapter ends up pointing at the adapter of whichever floor was bound last.
         * parentPosID is the floor id string and parentPos the floor's adapter position.
         */
        private void initChildLayoutManager(RecyclerView recycler, ArrayList<InventoryChildResponseModel> list, String parentPosID, int parentPos) {

            NestedRecyclerLinearLayoutManager layoutManager = new NestedRecyclerLinearLayoutManager(ctx);
            recycler.setLayoutManager(layoutManager);

            childAdapter = new InventoryChildAdapter(list, parentPosID, parentPos);
            recycler.setAdapter(childAdapter);
        }

        @Override
        public int getItemCount() {
            // parentChildData is non-null here, since loadData creates the adapter only after its
            // null check.
            return parentChildData.size();
        }

        /**
         * Views bound by ButterKnife through the generated binding class; the floor toggle shows
         * and hides ll_rows and rv_child together.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.floor_id)
            TextView floor_id;

            @BindView(R.id.rv_child)
            RecyclerView rv_child;

            @BindView(R.id.ll_rows)
            LinearLayout ll_rows;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }
    }

    /**
     * Date from the last successful status change, written onto the flat along with userName.
     */
    String updatedDate = "";

    /**
     * Lists one floor's flats. Each row shows area, configuration, flat number, position, and a
     * status label and background chosen from the status code, plus either a change button or an
     * info button.
     */
    public class InventoryChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<InventoryChildResponseModel> childData;
        /**
         * childDataBk holds the original flats in order, and expandList refills childData from it.
         */
        private ArrayList<InventoryChildResponseModel> childDataBk;
        String parentPositionID;
        int parentPosition;
        /**
         * One holder per adapter, set as the tag of every change button on this floor, so any
         * row's tag yields the same floor id.
         */
        PositionHolder positionHolder;

        /**
         * Created on the main thread during a parent bind, so it runs collapseList and expandList
         * there.
         */
        final Handler handler = new Handler();

        public InventoryChildAdapter(ArrayList<InventoryChildResponseModel> childData, String parentPos, int parentPosition) {
            this.childData = childData;
            // Separate copy made at construction, so removals from childData leave it whole; a
            // null list throws here.
            childDataBk = new ArrayList<>(childData);
            this.parentPositionID = parentPos;
            this.parentPosition = parentPosition;

            positionHolder = new PositionHolder();
            positionHolder.setParentPositionID(parentPos);
            positionHolder.setParentPosition(parentPosition);

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_layout, parent, false);
            InventoryChildAdapter.ViewHolder cavh = new InventoryChildAdapter.ViewHolder(itemLayoutView);
            return cavh;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final InventoryChildAdapter.ViewHolder vh = (InventoryChildAdapter.ViewHolder) holder;

            // c is final so the listeners below can update this exact flat object after a status
            // change.
            final InventoryChildResponseModel c = childData.get(position);
            vh.child_area.setText(c.getArea());
            vh.child_config.setText(c.getConfig());
            vh.child_flat_no.setText(c.getFlat_no());
            vh.child_position.setText(c.getPosition());

            // Captured so the status call and its log use this row's flat number.
            final String flat_no = c.getFlat_no();

            // Only when INV_STATUS is "8" can a flat show the change button, and then only with
            // permission 1; otherwise the user gets the info button. For any other INV_STATUS the
            // change button is hidden and the info button is left untouched.
            if (INV_STATUS.equalsIgnoreCase("8")) {
                if (userStatPermission == 1) {
                    vh.change_status.setVisibility(View.VISIBLE);
                    vh.edited_by_info.setVisibility(View.GONE);
                } else {
                    vh.edited_by_info.setVisibility(View.VISIBLE);
                    vh.change_status.setVisibility(View.GONE);
                }
            } else {
                vh.change_status.setVisibility(View.GONE);
            }

            // The status code then overrides the buttons: codes 2, 3 and 4 each hide change and
            // show info, so only an Available flat (code 1) can be changed. Example: INV_STATUS
            // "8", permission 1 and code "3" give the label On - Hold, a hidden change button and
            // a visible info button. Codes 2 and 4 share the Not Available label and background.
            if (c.getStatus_code().equalsIgnoreCase("1")) { /* AVAILABLE */
                vh.child_status.setText("Available");
                vh.ll_flat_details.setBackgroundColor(Color.parseColor("#dceed6"));
            } else if (c.getStatus_code().equalsIgnoreCase("2")) {
                vh.child_status.setText("Not Available");
                vh.ll_flat_details.setBackgroundColor(Color.parseColor("#efdbdc"));
                vh.change_status.setVisibility(View.GONE);
                vh.edited_by_info.setVisibility(View.VISIBLE);
            } else if (c.getStatus_code().equalsIgnoreCase("3")) { /* On-Hold */
                vh.child_status.setText("On - Hold");
                vh.ll_flat_details.setBackgroundColor(Color.parseColor("#F8C471"));
                vh.change_status.setVisibility(View.GONE);
                vh.edited_by_info.setVisibility(View.VISIBLE);
            } else if (c.getStatus_code().equalsIgnoreCase("4")) { /* Internal - Hold */
                vh.child_status.setText("Not Available");
                vh.ll_flat_details.setBackgroundColor(Color.parseColor("#efdbdc"));
                vh.change_status.setVisibility(View.GONE);
                vh.edited_by_info.setVisibility(View.VISIBLE);
            }

            // Every row on this floor gets the same holder as its tag.
            vh.change_status.setTag(positionHolder);

            recyclerViewState = recyclerViewParent.getLayoutManager().onSaveInstanceState();

            vh.change_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The floor id comes from the tag and the flat number from this bound row.
                    PositionHolder positionh = (PositionHolder) view.getTag();
                    Log.e("Parent:", positionh.getParentPositionID());
                    Log.e("Flat:", flat_no);

                    // A new dialog is built on each tap, so each dialog has its own listeners.
                    final Dialog mdialog = new Dialog(view.getContext());
                    mdialog.setContentView(R.layout.custom_popup_change_status);

                    ImageButton close = mdialog.findViewById(R.id.ib_close);
                    TextView tv_Save = mdialog.findViewById(R.id.tv_save);

                    RadioGroup radioGroup = mdialog.findViewById(R.id.radioGroup);
                    RadioButton available = mdialog.findViewById(R.id.available);

                    // Available is preselected, so Save without any change sends status 1.
                    available.setChecked(true);
                    // The preselected button is the current choice until the user picks another
                    selectedChangedStatus = "Available";

                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                            // This will get the radiobutton that has changed in its check state
                            RadioButton rb = radioGroup.findViewById(checkedId);
                            // Save matches on this label text, so it must equal one of the four
                            // strings compared there, ignoring case.
                            selectedChangedStatus = rb.getText().toString();

                        }
                    });

                    tv_Save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog closes before the request and no loader is shown; the
                            // result appears only as a toast and the row update.
                            mdialog.dismiss();
                            String selectedStatusID = "";

                            // Maps the label to the status id sent to the server: Available 1, Not
                            // Available 2, On - Hold 3, Internal Hold 4. A label that matches none
                            // leaves the id empty, and it is sent that way.
                            if (selectedChangedStatus.equalsIgnoreCase("Available"))
                                selectedStatusID = "1";
                            if (selectedChangedStatus.equalsIgnoreCase("Not Available"))
                                selectedStatusID = "2";
                            if (selectedChangedStatus.equalsIgnoreCase("On - Hold"))
                                selectedStatusID = "3";
                            if (selectedChangedStatus.equalsIgnoreCase("Internal Hold"))
                                selectedStatusID = "4";
                            // Copied into finals so the callback uses this dialog's choice even if
                            // another dialog later changes selectedChangedStatus.
                            final String changedStatus = selectedChangedStatus;
                            final String changedStatusID = selectedStatusID;

                            // Sends the inventory id, the floor id from the tag, the flat number,
                            // the new status id and the user id.
                            Call<StatusChangeResponseModel> call = sbAppInterface.getStatusChange(INVENTORY_ID, positionh.getParentPositionID(), flat_no, selectedStatusID, USER_ID);
                            call.enqueue(new Callback<StatusChangeResponseModel>() {
                                @Override
                                public void onResponse(Call<StatusChangeResponseModel> call, final Response<StatusChangeResponseModel> response) {
                                    // An unsuccessful HTTP response only shows an error
                                    // toast to the user.
                                    if (response.isSuccessful()) {

                                        StatusChangeResponseModel statusChangeResponseModel = response.body();

                                        if (statusChangeResponseModel.getCode() == 1) {
                                            userName = statusChangeResponseModel.getUser_name();
                                            updatedDate = statusChangeResponseModel.getUpdated_date();
                                            // The flat keeps its new status, and its latest
                                            // editor and date for its info dialog, so a rebound
                                            // row shows them too.
                                            c.setEditedBy(userName);
                                            c.setUpdated_date(updatedDate);
                                            c.setStatus_code(changedStatusID);
                                            // Updates the bound views directly, using the same
                                            // labels and backgrounds that onBindViewHolder uses
                                            // for each code.
                                            if (changedStatus.equalsIgnoreCase("Available")) { /* AVAILABLE */

                                                vh.child_status.setText("Available");
                                                vh.ll_flat_details.setBackgroundColor(Color.parseColor("#dceed6"));

                                            }
                                            // Choosing Available leaves the
                                            // change button visible.
                                            if (changedStatus.equalsIgnoreCase("Not Available")) {

                                                vh.child_status.setText("Not Available");
                                                vh.change_status.setVisibility(View.GONE);
                                                vh.edited_by_info.setVisibility(View.VISIBLE);
                                                vh.ll_flat_details.setBackgroundColor(Color.parseColor("#efdbdc"));

                                            }
                                            if (changedStatus.equalsIgnoreCase("On - Hold")) { /* On-Hold */
                                                vh.child_status.setText("On - Hold");
                                                vh.change_status.setVisibility(View.GONE);
                                                vh.edited_by_info.setVisibility(View.VISIBLE);
                                                vh.ll_flat_details.setBackgroundColor(Color.parseColor("#F8C471"));
                                            }
                                            // Internal Hold is shown as Not Available, matching
                                            // code 4 in onBindViewHolder.
                                            if (changedStatus.equalsIgnoreCase("Internal Hold")) { /* Internal Hold */

                                                vh.child_status.setText("Not Available");
                                                vh.change_status.setVisibility(View.GONE);
                                                vh.edited_by_info.setVisibility(View.VISIBLE);
                                                vh.ll_flat_details.setBackgroundColor(Color.parseColor("#efdbdc"));

                                            }

                                            // Acceptance and rejection both show the server's
                                            // message; only acceptance changes the flat.
                                            Toast.makeText(InventoryDetailsActivity.this, statusChangeResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(InventoryDetailsActivity.this, statusChangeResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(InventoryDetailsActivity.this, "Error", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<StatusChangeResponseModel> call, Throwable t) {
                                    // On failure the flat and the row stay unchanged.
                                    Toast.makeText(InventoryDetailsActivity.this, "Error", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mdialog.dismiss();
                        }
                    });

                    mdialog.show();
                }
            });

            // Info button opens a dialog showing the flat's stored editor and update date.
            vh.edited_by_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog mdialog = new Dialog(view.getContext());
                    mdialog.setContentView(R.layout.custom_popup_edited_by_info);

                    ImageButton close = mdialog.findViewById(R.id.ib_close);

                    TextView tvEditedBy = mdialog.findViewById(R.id.tv_edited_by);
                    TextView tvUpdatedOn = mdialog.findViewById(R.id.tv_updated_on);
                    // A successful change has already written its editor and date onto the flat.
                    tvEditedBy.setText(c.getEditedBy());
                    tvUpdatedOn.setText(c.getUpdated_date());


                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mdialog.dismiss();
                        }
                    });

                    mdialog.show();
                }
            });


        }

        @Override
        public int getItemCount() {
            // The count follows childData, which collapseList and expandList shrink and refill.
            return childData.size();
        }

        /**
         * Views bound by ButterKnife through the generated binding class. change_status and
         * edited_by_info are the two buttons whose visibility onBindViewHolder sets.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_expand_collapse_toggle)
            ImageView tvExpandCollapseToggle;

            @BindView(R.id.child_flat_no)
            TextView child_flat_no;

            @BindView(R.id.child_area)
            TextView child_area;

            @BindView(R.id.child_config)
            TextView child_config;

            @BindView(R.id.child_position)
            TextView child_position;

            @BindView(R.id.child_status)
            TextView child_status;

            @BindView(R.id.change_status)
            ImageView change_status;

            @BindView(R.id.edited_by_info)
            ImageView edited_by_info;

            @BindView(R.id.ll_flat_details)
            LinearLayout ll_flat_details;

            private ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);


            }
        }

        /**
         * Removes the second flat, refreshes, and reposts itself every 50 ms until one flat is
         * left. Example: 4 flats take three steps, leaving only the first.
         */
        Runnable collapseList = new Runnable() {
            public void run() {
                if (getItemCount() > 1) {
                    childData.remove(1);
                    notifyDataSetChanged();
                    handler.postDelayed(collapseList, 50);
                }
            }
        };

        /**
         * Appends from childDataBk the flat at the current size, one every 50 ms, until both lists
         * have the same size. Example: from 1 of 4 flats it adds the flats at indexes 1, 2 and 3
         * in three steps. It relies on childData being a leading part of childDataBk, as
         * collapseList leaves it.
         */
        Runnable expandList = new Runnable() {
            public void run() {
                int currSize = childData.size();
                if (currSize == childDataBk.size()) {
                    return;
                }
                if (currSize == 0)
                    childData.add(childDataBk.get(currSize));
                else
                    childData.add(childDataBk.get(currSize));

                notifyDataSetChanged();
                handler.postDelayed(expandList, 50);
            }
        };
    }

    /**
     * Carries a floor's id and adapter position as a view tag; the change-button handler reads the
     * id to send with the status call.
     */
    public class PositionHolder {
        String parentPositionID;
        int parentPosition;

        public PositionHolder() {
        }

        public String getParentPositionID() {
            return parentPositionID;
        }

        public void setParentPositionID(String parentPositionID) {
            this.parentPositionID = parentPositionID;
        }

        public int getParentPosition() {
            return parentPosition;
        }

        public void setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
        }
    }

}
