/*
 * Shows seven lead counts in tappable tiles, plus a floating button for adding a lead or an
 * inventory item. Each time the view is created, onCreateView binds the views, builds a loader
 * dialog and calls initView. initView starts the dashboard request and wires the click listeners.
 * The request reads the user id from shared preferences, shows the loader, and on reply fills the
 * seven count fields. Each tile opens NewAddLeadActivity with its own "value" extra. View fields
 * are bound in onCreateView and set to null in onDestroyView, so code that runs after the view is
 * gone must check them.
 */
package com.transaction.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.fragment.inventoryDetailsFragments.FragmentListener;
import com.transaction.fragment.resaleInventory.AddInventoryActivity;
import com.transaction.model.LeadDashBoardModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * commonUtils, sharedPref and sbAppInterface are not declared here and come from AbstractFragment.
 */
public class NewDashboardFragment extends AbstractFragment {

    /**
     * Tag that loadHomeFragment passes to the child fragment manager; it is static, so every
     * instance of this fragment shares one value.
     */
    public static String CURRENT_TAG = "";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled in onCreate from the arguments bundle; stays null for instances built by getFragment
     * or the public constructor, which set no arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView unbinds it and then sets it to
     * null.
     */
    private Unbinder unbinder;
    @BindView(R.id.new_lead_tv)
    TextView newLeadTv;
    @BindView(R.id.follow_up_tv)
    TextView followUpTv;
    @BindView(R.id.not_interested_tv)
    TextView notInterestedTv;
    @BindView(R.id.junk_tv)
    TextView junkTv;
    @BindView(R.id.closed_tv)
    TextView closedTv;
    @BindView(R.id.site_visit_plan_tv)
    TextView siteVisitPlanTv;
    @BindView(R.id.site_visit_done_tv)
    TextView siteVisitDoneTv;
    @BindView(R.id.add_floating_action_button)
    FloatingActionButton addFloatingActionButton;
    @BindView(R.id.new_lead_cl)
    ConstraintLayout newLeadCl;
    @BindView(R.id.follow_up_cl)
    ConstraintLayout followUpCl;
    @BindView(R.id.not_interested_cl)
    ConstraintLayout notInterestedCl;
    @BindView(R.id.junk_cl)
    ConstraintLayout junkCl;
    @BindView(R.id.closed_cl)
    ConstraintLayout closedCl;
    @BindView(R.id.site_visit_plan_cl)
    ConstraintLayout siteVisitPlanCl;
    @BindView(R.id.site_visit_done_cl)
    ConstraintLayout siteVisitDoneCl;

    /**
     * Loader shown while the dashboard request runs; a new one is created for each view in
     * onCreateView.
     */
    Dialog dialog;

    private FragmentListener fragmentListener;

    public NewDashboardFragment() {
    }

    /**
     * Builds an instance with no arguments bundle, so onCreate leaves mParam1 and mParam2 null.
     */
    public static NewDashboardFragment getFragment() {
        return new NewDashboardFragment();
    }

    /**
     * Stores both strings in the arguments bundle, so they survive the system recreating the
     * fragment and are read back in onCreate.
     */
    public static NewDashboardFragment newInstance(String param1, String param2) {
        NewDashboardFragment fragment = new NewDashboardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the instance came from getFragment or the constructor.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false attaches nothing to container here; the fragment manager adds the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.fragment_new_dashboard, container, false);
        // Binding must come before initView, which sets listeners on the bound fields and would
        // otherwise hit null.
        unbinder = ButterKnife.bind(this, rootView);
        // Created before initView because apiLeadDashBoard shows this dialog at once.
        dialog = commonUtils.createCustomLoader(requireActivity(), false);
        initView();
        return rootView;
    }

    /**
     * Starts the count request first, then sets the listeners. The tiles differ only in the
     * "value" extra, from 2 for the new-lead tile through 8 for the site-visit-done tile, while
     * "type" is always 2.
     */
    private void initView() {
        apiLeadDashBoard();
        addFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertDialog();
            }
        });

        newLeadCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), NewAddLeadActivity.class);
                intent.putExtra("value", 2);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        followUpCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), NewAddLeadActivity.class);
                intent.putExtra("value", 3);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        notInterestedCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), NewAddLeadActivity.class);
                intent.putExtra("value", 4);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        junkCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), NewAddLeadActivity.class);
                intent.putExtra("value", 5);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        closedCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), NewAddLeadActivity.class);
                intent.putExtra("value", 6);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        siteVisitPlanCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), NewAddLeadActivity.class);
                intent.putExtra("value", 7);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        siteVisitDoneCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), NewAddLeadActivity.class);
                intent.putExtra("value", 8);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

    }

    private void showAlertDialog() {
        // Cancelable, so the back key closes the chooser without starting either activity. "Add
        // Lead" starts AddLeadActivity and "Add Inventory" starts AddInventoryActivity.
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(requireContext()).setCancelable(true)
                .setTitle("Select the option")
                .setPositiveButton("Add Lead", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intentAddLead = new Intent(requireActivity(), AddLeadActivity.class);
                        startActivity(intentAddLead);
                    }
                }).setNegativeButton("Add Inventory", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(requireActivity(), AddInventoryActivity.class);
                        startActivity(intent);
                    }
                });
        AlertDialog alertDialog = aBuilder.create();
        alertDialog.show();
    }


    /**
     * In this class it runs only from initView, so the counts are fetched once per view creation.
     */
    private void apiLeadDashBoard() {
        // When offline, the loader is never shown and the tiles keep whatever text they have; only
        // a toast reports it.
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, requireActivity());
            // The id is read from shared preferences under the "user.id" key and sent as stored.
            String userId = sharedPref.getDataFromPref("user.id");
            Call<LeadDashBoardModel> call = sbAppInterface.leadDashBoard(userId);
            // Retrofit's enqueue runs the request off the main thread and delivers both callbacks
            // on it, which lets them touch views directly.
            call.enqueue(new Callback<LeadDashBoardModel>() {
                @Override
                public void onResponse(Call<LeadDashBoardModel> call, Response<LeadDashBoardModel> response) {
                    // Dismissed first in both callbacks, so the loader closes whatever the
                    // outcome.
                    commonUtils.dismissCustomDialog(dialog);
                    // A non-2xx status, an empty body or a reply after the view is gone leaves the
                    // counts unchanged and shows no message.
                    if (response.isSuccessful() && response.body() != null && newLeadTv != null) {
                        // Only newLeadTv is null-checked above. The other six fields are bound and
                        // cleared together with it, so they are non-null whenever it is.
                        newLeadTv.setText(response.body().getLeadDashBoardCodeModel().getTotalLeads());
                        followUpTv.setText(response.body().getLeadDashBoardCodeModel().getFollowup());
                        notInterestedTv.setText(response.body().getLeadDashBoardCodeModel().getNotInterested());
                        junkTv.setText(response.body().getLeadDashBoardCodeModel().getJunk());
                        closedTv.setText(response.body().getLeadDashBoardCodeModel().getClosed());
                        siteVisitPlanTv.setText(response.body().getLeadDashBoardCodeModel().getSiteVisitPlanned());
                        siteVisitDoneTv.setText(response.body().getLeadDashBoardCodeModel().getSiteVisitDone());
                    }


                }

                @Override
                public void onFailure(Call<LeadDashBoardModel> call, Throwable t) {
                    // Network or parsing failures only close the loader; no message is shown and
                    // the counts stay as they were.
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears all fifteen view fields. Nulling unbinder afterwards keeps a second
        // onDestroyView from calling unbind again, which would throw "Bindings already cleared."
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Replaces whatever is in R.id.fragment_holder inside this fragment's own child fragment
     * manager and tags the new fragment with CURRENT_TAG.
     */
    private void loadHomeFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        transaction.replace(R.id.fragment_holder, fragment, CURRENT_TAG);
        // commitAllowingStateLoss lets the commit go through even after the host state is saved,
        // at the cost that the change can be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

}
