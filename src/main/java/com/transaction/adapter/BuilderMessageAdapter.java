package com.transaction.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.global.Constants;
import com.transaction.model.BuilderMessageResponseModel;
import com.transaction.ui.DetailedBuilderMessageActivity;

import java.util.List;

/**
 * Lists builder messages; each row shows a shortened message and opens the full message in
 * DetailedBuilderMessageActivity when tapped.
 */
public class BuilderMessageAdapter extends RecyclerView.Adapter<BuilderMessageAdapter.MyViewHolder>{

    private Context context;
    private List<BuilderMessageResponseModel.Data> builderArrayList;
    private String userID;

    public BuilderMessageAdapter(Context context, List<BuilderMessageResponseModel.Data> builderArrayList, String userID) {
        this.context = context;
        this.builderArrayList = builderArrayList;
        this.userID = userID;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_builder_message, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return builderArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final View cardView;
        private View rowView;
        TextView tv_message, tv_date, readMore,tv_builder_name, tv_project_name;
        RelativeLayout rlParent;

        MyViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            tv_message = (TextView) itemView.findViewById(R.id.tv_message);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            rlParent  = (RelativeLayout) itemView.findViewById(R.id.rlparent);
            readMore = (TextView) itemView.findViewById(R.id.readMore);
            tv_project_name = (TextView) itemView.findViewById(R.id.tv_project_name);
            tv_builder_name = (TextView) itemView.findViewById(R.id.tv_builder_name);
            this.rowView = itemView;
        }

        void bindView(final int position) {

            // Each getter chain is dereferenced without a check, so a null nested object in any
            // item throws while binding that row.
            final BuilderMessageResponseModel.Data model = builderArrayList.get(position);
            String msg = model.getMessageBoardAppusersAlls().getMessage();
            // Messages longer than 25 characters are cut to their first 25 and given "..." (28
            // characters shown); shorter ones are shown whole.
            if (msg.length() >25){
                msg = msg.substring(0, 25);
                msg += "...";
            }
            tv_message.setText(msg);
            tv_date.setText(model.getMessageBoardAppusersAlls().getCreated());
            tv_project_name.setText(model.getProject().getProject_name());
            tv_builder_name.setText(model.getWebsiteuser().getBuilder_name());
            // This writes a shared static field, so after a scroll it holds the status of
            // whichever row was bound last, not of any particular message.
            Constants.MESSAGE_READ_STATUS = model.getAppusermessages().getStatus();
            // Only a status of "0" tints the row grey. Nothing resets the colour for other
            // statuses, so a recycled holder can keep a grey from an earlier row.
            if (Constants.MESSAGE_READ_STATUS.equalsIgnoreCase("0")){
                rlParent.setBackgroundColor(Color.parseColor("#E0E0E0"));
            }



            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The row goes back to white with black text at once on tap, before the detail
                    // screen opens; the data item itself is not changed here.
                    rlParent.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tv_message.setTextColor(Color.parseColor("#000000"));
                    tv_date.setTextColor(Color.parseColor("#000000"));
                    readMore.setTextColor(Color.parseColor("#000000"));
                    tv_project_name.setTextColor(Color.parseColor("#000000"));
                    tv_builder_name.setTextColor(Color.parseColor("#000000"));

                    // The detail screen receives the full untruncated message along with its id
                    // and status, so it does not need the list model.
                    Intent intent = new Intent(context, DetailedBuilderMessageActivity.class);
                    intent.putExtra("message", model.getMessageBoardAppusersAlls().getMessage());
                    intent.putExtra("date", model.getMessageBoardAppusersAlls().getCreated());
                    intent.putExtra("id", model.getMessageBoardAppusersAlls().getId());
                    intent.putExtra("status", model.getAppusermessages().getStatus());
                    intent.putExtra("project_name", model.getProject().getProject_name());
                    intent.putExtra("builder_name", model.getWebsiteuser().getBuilder_name());
                    context.startActivity(intent);
                }

            });
        }
    }

}
