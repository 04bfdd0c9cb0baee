/*
 * Lists projects by name, one row per ProjectDetailModel in the list passed to the constructor.
 * Each row has three icons that open YoutubeActivity, ImageActivity or DocumentActivity. Each
 * activity gets the row's project id under the "project_id" extra. The click listeners are
 * attached once when a holder is created. They find their row through getAdapterPosition at click
 * time, so the id follows whichever project the holder is showing.
 */
package com.transaction.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.model.ProjectDetailModel;
import com.transaction.ui.DocumentActivity;
import com.transaction.ui.ImageActivity;
import com.transaction.ui.YoutubeActivity;

import java.util.ArrayList;

public class ProjectDocumentRecyclerAdapter extends RecyclerView.Adapter<ProjectDocumentRecyclerAdapter.ProjectDocumentViewHolder> {


    private Context context;
    /**
     * Kept by reference, so the caller's changes to this list show here after a notify call; its
     * size is the row count.
     */
    private ArrayList<ProjectDetailModel> projectDetailModelArrayList;

    public ProjectDocumentRecyclerAdapter(Context context, ArrayList<ProjectDetailModel> projectDetailModelArrayList) {
        this.context = context;
        this.projectDetailModelArrayList = projectDetailModelArrayList;
    }

    @NonNull
    @Override
    public ProjectDocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProjectDocumentViewHolder(LayoutInflater.from(context).inflate(R.layout.project_recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectDocumentViewHolder holder, int position) {
        // Only the name needs per-row binding; the icons find their project at click time rather
        // than storing it here.
        holder.projectNameTV.setText(projectDetailModelArrayList.get(position).getProjectName());

    }

    @Override
    public int getItemCount() {
        return projectDetailModelArrayList.size();
    }

    public class ProjectDocumentViewHolder extends RecyclerView.ViewHolder {
        private final TextView projectNameTV;
        private final ImageView imagesIv;
        private final ImageView docsIv;
        private final ImageView youtubeIv;

        public ProjectDocumentViewHolder(@NonNull View itemView) {
            super(itemView);
            projectNameTV = itemView.findViewById(R.id.project_name_tv);
            imagesIv = itemView.findViewById(R.id.images_iv);
            docsIv = itemView.findViewById(R.id.docs_iv);
            youtubeIv = itemView.findViewById(R.id.youtube_iv);
            // Starting an activity from the adapter's context, which the three listeners share,
            // and each passes only the project id.
            youtubeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, YoutubeActivity.class);
                    // getAdapterPosition is read at tap time so a recycled holder sends the id of
                    // the project now bound to it.
                    i.putExtra("project_id", projectDetailModelArrayList.get(getAdapterPosition()).getProjectId());
                    context.startActivity(i);
                }
            });
            imagesIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, ImageActivity.class);
                    i.putExtra("project_id", projectDetailModelArrayList.get(getAdapterPosition()).getProjectId());
                    context.startActivity(i);
                }
            });
            docsIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, DocumentActivity.class);
                    i.putExtra("project_id", projectDetailModelArrayList.get(getAdapterPosition()).getProjectId());
                    context.startActivity(i);
                }
            });
        }
    }
}
