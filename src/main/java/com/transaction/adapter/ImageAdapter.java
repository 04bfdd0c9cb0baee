/*
 * Lists projects that have images. Each card shows the project name, the builder name and the
 * image's updated date. Tapping a card opens GridImagesActivity for that project, passing its id
 * as the "project_id" extra. Binding is delegated to the holder, which reads the item at the given
 * position from the list given to the constructor.
 */
package com.transaction.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.model.ImageResponseModel;
import com.transaction.ui.GridImagesActivity;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder>{

    private Context context;
    /**
     * size() is called on this list directly, so it must not be null.
     */
    private List<ImageResponseModel.Data> imgDataArrayList;

    public ImageAdapter(Context context, List<ImageResponseModel.Data> imgDataArrayList) {
        this.context = context;
        this.imgDataArrayList = imgDataArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        // The holder does all the binding, so it needs the position to fetch its item.
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return imgDataArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final View cardView;
        private View rowView;
        TextView tv_builder_name, tv_builder_date, tv_project_name;

        MyViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            tv_builder_name = (TextView) itemView.findViewById(R.id.tv_builder_name);
            tv_builder_date = (TextView) itemView.findViewById(R.id.tv_builder_date);
            tv_project_name = (TextView) itemView.findViewById(R.id.tv_project_name);
            this.rowView = itemView;
        }

        /**
         * Every bind reads the item's project image, project and website-user objects, so each
         * must be present.
         */
        void bindView(final int position) {

            ImageResponseModel.Data imageModel = imgDataArrayList.get(position);
            // The image URL joins the site root with the stored image name. Here it is only
            // written to the log under the tag "ImageLink".
            String ImageURL = "https://www.portal.example/"+imageModel.getProjectImage().getImage_name();
            Log.e("ImageLink", ImageURL);
            tv_project_name.setText(imageModel.getProjectsAndroidApp().getProject_name());
            tv_builder_name.setText(imageModel.getWebsiteuser().getBuilder_name());
            tv_builder_date.setText(imageModel.getProjectImage().getUpdatedDate());
            // The id is read once per bind and captured by the click listener. A recycled card
            // therefore opens the project it currently shows.
            String project_id = imageModel.getProjectImage().getProject_id();

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The stored context starts the activity without FLAG_ACTIVITY_NEW_TASK, so it
                    // is expected to be an Activity.
                    Intent intent = new Intent(context, GridImagesActivity.class);
                    intent.putExtra("project_id", project_id);
                    context.startActivity(intent);
                }

            });
        }
    }

}
