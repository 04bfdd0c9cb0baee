/*
 * Lists leads for reassignment. Each row shows the lead's name, status, creation date and, when a
 * reminder date exists, the reminder's status, purpose and notes. A read flag picks the row's
 * colours, and a checkbox selects the lead. Tapping the checkbox flips the lead's own selected
 * flag and adds the lead to mSelectedData or removes it. The caller reads that list through
 * getSelectedList. The flag on each lead is what restores the checkbox when a row is rebound after
 * scrolling.
 */
package com.transaction.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.getset.LeadListResponseModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ReassignLeadsRvAdapter extends RecyclerView.Adapter<ReassignLeadsRvAdapter.ReassignLeadsRvVH> {

    private final Context context;
    private final ArrayList<LeadListResponseModel.Data> data;
    /**
     * Starts empty for every adapter instance; leads already flagged selected in data are not
     * placed here until tapped.
     */
    private final ArrayList<LeadListResponseModel.Data> mSelectedData;

    public ReassignLeadsRvAdapter(Context context, ArrayList<LeadListResponseModel.Data> data) {
        this.context = context;
        this.data = data;
        mSelectedData = new ArrayList<>();
    }

    @NonNull
    @Override
    public ReassignLeadsRvVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReassignLeadsRvVH(LayoutInflater.from(context).inflate(R.layout.reasssign_lead_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReassignLeadsRvVH holder, int position) {
        holder.txtLeadName.setText(data.get(position).getLeadName());
        holder.txtAction.setText(data.get(position).getLeadStatus());
        // Same conversion as the reminder-free date path: "yyyy-MM-dd HH:mm:ss" in, "dd MMM yyyy,
        // hh:mm a" out, empty on failure.
        holder.txtCreatedDateValue.setText(getFormattedDate(data.get(position).getLeadCreationDate()));
        // A non-null, non-empty reminder date switches on the status and purpose lines; without it
        // all three reminder lines are hidden so a recycled row shows none of the previous lead's
        // reminder.
        if (data.get(position).getReminder_calendar_date() != null && !"".equalsIgnoreCase(data.get(position).getReminder_calendar_date())) {
            holder.txtReminderDateValue.setText(data.get(position).getReminder_calendar_date());
            holder.txtClientStatus.setVisibility(View.VISIBLE);
            holder.txtClientStatus.setText("Status: " + data.get(position).getReminder_client_status());
            holder.txtPurpose.setVisibility(View.VISIBLE);
            holder.txtPurpose.setText("Purpose: " + data.get(position).getReminder_purpose());
            // Notes have their own null-or-empty check and are hidden even when a reminder date is
            // present.
            if (data.get(position).getReminder_notes() != null && !"".equalsIgnoreCase(data.get(position).getReminder_notes())) {
                holder.txtNotes.setVisibility(View.VISIBLE);
                holder.txtNotes.setText(data.get(position).getReminder_notes());
            } else
                holder.txtNotes.setVisibility(View.GONE);
        } else {
            // Clearing the date text matters because holders are reused across leads.
            holder.txtReminderDateValue.setText("");
            holder.txtClientStatus.setVisibility(View.GONE);
            holder.txtPurpose.setVisibility(View.GONE);
            holder.txtNotes.setVisibility(View.GONE);
        }
        // A flag of "1" (compared case-insensitively) selects one text colour and card background,
        // and any other value, including null, the other pair. Both branches set both colours so
        // reused rows never keep old ones.
        if ("1".equalsIgnoreCase(data.get(position).getReadUnradFlag())) {
            holder.txtReminderDate.setTextColor(Color.parseColor("#000000"));
            holder.cardView.setCardBackgroundColor(Color.parseColor("#E0E0E0"));
        } else {
            holder.txtReminderDate.setTextColor(Color.parseColor("#B6B6B6"));
            holder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // The checkbox mirrors the stored flag, so scrolling never loses a selection.
        holder.imgCheckSelect.setChecked(data.get(position).isSelected());
    }

    @Override
    public int getItemCount() {
        // The list passed in is used directly and must not be null.
        return data.size();
    }

    /**
     * Returns the live list, not a copy, so the caller sees later taps too.
     */
    public ArrayList<LeadListResponseModel.Data> getSelectedList() {
        return mSelectedData;
    }

    /**
     * The parse failure is printed and an empty string returned, so the created date shows blank.
     */
    private String getFormattedDate(String strCurrentDate) {
        String date = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date newDate = format.parse(strCurrentDate);
            format = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            date = format.format(newDate);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return date;
    }

    public class ReassignLeadsRvVH extends RecyclerView.ViewHolder {

        CardView cardView;
        TextView txtLeadName;
        TextView txtAction;
        TextView txtCreatedDateValue;
        TextView txtReminderDate;
        TextView txtReminderDateValue;
        TextView txtClientStatus;
        TextView txtPurpose;
        TextView txtNotes;
        private final CheckBox imgCheckSelect;

        public ReassignLeadsRvVH(@NonNull View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            txtLeadName = (TextView) itemView.findViewById(R.id.txtLeadName);
            txtAction = (TextView) itemView.findViewById(R.id.txtAction);
            txtCreatedDateValue = (TextView) itemView.findViewById(R.id.txtCreatedDateValue);
            txtReminderDate = (TextView) itemView.findViewById(R.id.txtReminderDate);
            txtReminderDateValue = (TextView) itemView.findViewById(R.id.txtReminderDateValue);
            txtClientStatus = (TextView) itemView.findViewById(R.id.txtClientStatus);
            txtPurpose = (TextView) itemView.findViewById(R.id.txtPurpose);
            txtNotes = (TextView) itemView.findViewById(R.id.txtNotes);
            imgCheckSelect = (CheckBox) itemView.findViewById(R.id.imgCheckSelect);
            // The toggle keeps the lead's flag and mSelectedData in step: setting true appends the
            // lead and setting false removes it. ArrayList.remove(Object) drops the first element
            // equal to that lead.
            imgCheckSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.get(getAdapterPosition()).isSelected()) {
                        data.get(getAdapterPosition()).setSelected(false);
                        mSelectedData.remove(data.get(getAdapterPosition()));
                    } else {
                        data.get(getAdapterPosition()).setSelected(true);
                        mSelectedData.add(data.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
