/*
 * Lists project video entries as cards showing the project name, the builder name and the media's
 * created value. bindView reads the entry for its position and installs a click listener on the
 * card. A click either opens VideoViewActivity with both link keys and both full links as extras,
 * or shows a toast when the first link is empty. The inner holder class reads the list and context
 * passed to the constructor, which is why it is not static.
 */
package com.transaction.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.model.VideoResponseModel;
import com.transaction.ui.VideoViewActivity;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyViewHolder> {

    private Context context;
    private List<VideoResponseModel.Data> videoDataArrayList;

    public VideoAdapter(Context context, List<VideoResponseModel.Data> videoDataArrayList) {
        this.context = context;
        this.videoDataArrayList = videoDataArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one. The stored context is
        // used later for the activity start and the toast.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videos, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return videoDataArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_builder_name, tv_builder_date, tv_project_name;
        private final View cardView;
        private View rowView;

        MyViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            tv_builder_name = itemView.findViewById(R.id.tv_builder_name);
            tv_builder_date = itemView.findViewById(R.id.tv_builder_date);
            tv_project_name = itemView.findViewById(R.id.tv_project_name);
            rowView = itemView;
        }

        public void bindView(int position) {
            // Each bind reads the values anew and captures them as final locals. The listener set
            // below replaces the one from the previous binding, so a recycled card opens the entry
            // it now shows.
            final VideoResponseModel.Data videoModel = videoDataArrayList.get(position);

            final String link1 = videoModel.getProjectMedia().getYoutube_link1_key();
            final String link2 = videoModel.getProjectMedia().getYoutube_link2_key();
            final String fullLink1 = videoModel.getProjectMedia().getYoutube_link1();
            final String fullLink2 = videoModel.getProjectMedia().getYoutube_link2();
            tv_project_name.setText(videoModel.getProject().getProject_name());
            tv_builder_name.setText(videoModel.getWebsiteuser().getBuilder_name());
            tv_builder_date.setText(videoModel.getProjectMedia().getCreated());

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity opens when the first link's two values are non-empty; it hides
                    // the second tile when link2 is empty. A null value also passes this check,
                    // because equalsIgnoreCase(null) is false.
                    if(!"".equalsIgnoreCase(link1) && !"".equalsIgnoreCase(fullLink1)){
                        Intent i = new Intent(context, VideoViewActivity.class);
                        // The four extra keys are plain strings. A reader of this intent must use
                        // the same spelling, including the lowercase fulllink1 and fulllink2.
                        i.putExtra("link1",link1);
                        i.putExtra("link2",link2);
                        i.putExtra("fulllink1",fullLink1);
                        i.putExtra("fulllink2",fullLink2);
                        context.startActivity(i);
                    }else {
                        Toast.makeText(context, "Video is not available", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
