/*
 * Lists project documents for the logged-in user inside LeadDetailActivity. When the view is
 * created it binds the recycler, stores the current lead's mobile number in preferences under
 * lead_phone, sets a vertical layout and requests the project list with the stored user id. A
 * reply with a non-empty list is shown through ProjectDocumentRecyclerAdapter. A null body or an
 * empty list leaves the recycler without an adapter, and failures are only logged.
 */
package com.transaction.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.adapter.ProjectDocumentRecyclerAdapter;
import com.transaction.model.ProjectDocumentResponseModel;
import com.transaction.ui.LeadDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Use the {@link ProjectBoucherFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProjectBoucherFragment extends AbstractFragment {

    /**
     * Bound in onCreateView, and initView depends on that having happened first.
     */
    @BindView(R.id.projectRecycler)
    RecyclerView projectRecycler;
    Unbinder unbinder;
    /**
     * Bundle keys that newInstance uses to store its two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public ProjectBoucherFragment() {
        // Required empty public constructor
    }

    /**
     * Placing the values in the arguments bundle lets them survive when the system recreates the
     * fragment, unlike constructor parameters.
     */
    public static ProjectBoucherFragment newInstance(String param1, String param2) {
        ProjectBoucherFragment fragment = new ProjectBoucherFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_project_boucher, container, false);
        // Binding must come before initView, which uses projectRecycler. The next statement casts
        // the host to LeadDetailActivity, so hosting this fragment anywhere else throws
        // ClassCastException.
        ButterKnife.bind(this, view);
        // The image, document and video screens send to this lead's number (SharedPref.getLeadMobile).
        sharedPref.setDataInPref("lead_phone", ((LeadDetailActivity) requireActivity()).getLeadDataModel().getData().getLeadDetailsData().getMobile());
        initView();
        // The request is sent each time the view is created, so returning to this fragment reloads
        // the list.
        fetchProjectDetail();
        return view;
    }

    private void initView() {
        projectRecycler.setHasFixedSize(true);
        // The layout manager is built from requireActivity(), which throws if the fragment is not
        // attached; here it runs during onCreateView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.projectRecycler.setLayoutManager(linearLayoutManager);
    }

    private void fetchProjectDetail() {

        String userID = sharedPref.getDataFromPref("user.id");
        Call<ProjectDocumentResponseModel> call = sbAppInterface.customprojectApi(userID);

        call.enqueue(new Callback<ProjectDocumentResponseModel>() {
            @Override
            public void onResponse(Call<ProjectDocumentResponseModel> call, Response<ProjectDocumentResponseModel> response) {

                Log.e("sds", response.toString());
                // A reply that arrives after the fragment is detached is dropped, because
                // requireActivity() below would throw.
                if (getActivity() == null) {
                    return;
                }

                // The adapter is only set for a body whose list has at least one entry; otherwise
                // the recycler keeps whatever it showed before.
                if (response.body() != null && (response.body().getProjectDetailModelArrayList().size() > 0)) {

                    ProjectDocumentRecyclerAdapter projectDocumentRecyclerAdapter = new ProjectDocumentRecyclerAdapter(requireActivity(),
                            response.body().getProjectDetailModelArrayList());

                    projectRecycler.setAdapter(projectDocumentRecyclerAdapter);


                }
            }

            @Override
            public void onFailure(Call<ProjectDocumentResponseModel> call, Throwable t) {

                // Failure is only logged, and the user sees no message.
                Log.e("sds", t.toString());
            }
        });
    }


}
