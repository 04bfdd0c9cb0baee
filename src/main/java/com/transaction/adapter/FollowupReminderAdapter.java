/*
 * Lists the follow-up reminders for a lead, showing the date, notes, client status and purpose on
 * each card. Items are read from the list given to the constructor, and a null list gives zero
 * rows.
 */
package com.transaction.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.transaction.R;
import com.transaction.getset.LeadDetailDataModel;
import com.transaction.listners.LeadListListeners;

import java.util.ArrayList;

public class FollowupReminderAdapter  extends RecyclerView.Adapter<FollowupReminderAdapter.ViewHolder> {

    /**
     * The empty list set here is replaced in the constructor by the caller's list, which may be
     * null.
     */
    ArrayList<LeadDetailDataModel.LeadFollowupReminderData> list = new ArrayList<>();
    Activity activityContext;
    LeadListListeners leadListListeners;
    RequestOptions options;

    public FollowupReminderAdapter(ArrayList<LeadDetailDataModel.LeadFollowupReminderData> leadList, Activity activityContext) {

        this.activityContext = activityContext;
        list = leadList;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.followup_reminder_list_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The item is read once per bind, and each text view is filled from its getters.
        final LeadDetailDataModel.LeadFollowupReminderData data = list.get(position);
        holder.txtDate.setText(data.getCalendarDate());
        holder.txtNotes.setText(data.getNotes());
        holder.txtClientStatus.setText(data.getClient_status());
        // The purpose gets a fixed "Purpose: " label, while the other fields are shown as they
        // are.
        holder.txtPurpose.setText("Purpose: "+data.getPurpose());


        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check matters because the constructor may store a null list over the empty
        // default.
        if (list != null)
            return list.size();
        else
            return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtDate,txtNotes,txtClientStatus,txtPurpose;
        CardView cardView;

        /**
         * All text views and the card are looked up once when the holder is created.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardView);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtNotes = itemView.findViewById(R.id.txtNotes);
            txtClientStatus = itemView.findViewById(R.id.txtClientStatus);
            txtPurpose = itemView.findViewById(R.id.txtPurpose);

        }
    }

}
