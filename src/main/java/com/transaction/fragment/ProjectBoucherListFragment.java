package com.transaction.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.model.ProjectDetailModel;
import com.transaction.model.ProjectDocumentResponseModel;
import com.transaction.ui.InventoryDashBoardActivity;
import com.transaction.ui.ProjectBoucherListActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's projects (customprojectApi); a tapped project opens ProjectBoucherListActivity with
 * its documents, to share their links.
 */
public class ProjectBoucherListFragment extends AbstractFragment {

    @BindView(R.id.projectDocumentRecycler)
    RecyclerView projectDocumentRecycler;

    public static ProjectBoucherListFragment getFragment() {
        return new ProjectBoucherListFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_boucher_list, container, false);
        ButterKnife.bind(this, view);
        ((InventoryDashBoardActivity) getActivity()).setAppBarTitle(getString(R.string.lib_project_documents));
        projectDocumentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        fetchProjects();
        return view;
    }

    private void fetchProjects() {
        if (!commonUtils.isNetworkAvailable()) {
            commonUtils.internetConnectionToast();
            return;
        }
        sbAppInterface.customprojectApi(sharedPref.getDataFromPref("user.id")).enqueue(new Callback<ProjectDocumentResponseModel>() {
            @Override
            public void onResponse(Call<ProjectDocumentResponseModel> call, Response<ProjectDocumentResponseModel> response) {
                if (response.body() != null && response.body().getProjectDetailModelArrayList() != null) {
                    projectDocumentRecycler.setAdapter(new ProjectAdapter(response.body().getProjectDetailModelArrayList()));
                }
            }

            @Override
            public void onFailure(Call<ProjectDocumentResponseModel> call, Throwable t) {
                commonUtils.errorToast();
            }
        });
    }

    class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ViewHolder> {
        private final ArrayList<ProjectDetailModel> projects;

        ProjectAdapter(ArrayList<ProjectDetailModel> projects) {
            this.projects = projects;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.project_boucher_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ProjectDetailModel project = projects.get(position);
            holder.projectName.setText(project.getProjectName());
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), ProjectBoucherListActivity.class);
                intent.putExtra("projectDocument", project.getProjectDocumentsModel());
                intent.putExtra("projectId", project.getProjectId());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return projects.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView projectName;

            ViewHolder(View itemView) {
                super(itemView);
                projectName = itemView.findViewById(R.id.project_name_tv);
            }
        }
    }
}
