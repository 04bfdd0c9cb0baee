/*
 * Displays a searchable list of leads in a RecyclerView, one card per lead, and passes card, call
 * and edit taps to a LeadListListeners callback. Two lists are kept: list holds every lead and is
 * what each search scans, while mFilteredList holds what is on screen and backs onBindViewHolder,
 * getItemCount and the tap handlers. The Filter from getFilter builds a new visible list on a
 * worker thread, and publishResults swaps it in and redraws every row. Each card shows name,
 * status, a reformatted creation date and optional reminder details, with colours chosen by
 * getReadUnradFlag.
 */
package com.transaction.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.transaction.R;
import com.transaction.getset.LeadListResponseModel;
import com.transaction.listners.LeadListListeners;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LeadListAdapter extends RecyclerView.Adapter<LeadListAdapter.ViewHolder> implements Filterable {

    /**
     * Full set of leads, kept as the caller's own list object; every search starts from it, so
     * clearing the query brings every lead back.
     */
    ArrayList<LeadListResponseModel.Data> list = new ArrayList<>();
    /**
     * Leads currently shown; the positions given to onBindViewHolder and to the click handlers
     * index into this list, not into list.
     */
    ArrayList<LeadListResponseModel.Data> mFilteredList = new ArrayList<>();
    Activity activityContext;

    LeadListListeners leadListListeners;

    RequestOptions options;

    /**
     * The caller's list is stored by reference while its items are copied into mFilteredList, so
     * until a filter runs, later changes to the caller's list change what searches scan but not
     * what is drawn.
     */
    public LeadListAdapter(ArrayList<LeadListResponseModel.Data> list, Activity activityContext, LeadListListeners leadListListeners) {
        this.activityContext = activityContext;
        this.list = list;
        this.mFilteredList.addAll(list);
        this.leadListListeners = leadListListeners;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lead_list_item_view, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        LeadListResponseModel.Data indexData = mFilteredList.get(position);

        holder.txtLeadName.setText(indexData.getLeadName());
        holder.txtAction.setText(indexData.getLeadStatus());
        // The creation date goes through getFormattedDate, so a null or unparsable value shows as
        // an empty string rather than raw text.
        holder.txtCreatedDateValue.setText(getFormattedDate(indexData.getLeadCreationDate()));
        // Recycled holders keep the visibility of their last lead, so both branches set every
        // reminder view explicitly; a null or empty reminder date blanks the date and hides
        // status, purpose and notes.
        if (indexData.getReminder_calendar_date()!=null && !"".equalsIgnoreCase(indexData.getReminder_calendar_date())) {
            // The reminder date is shown exactly as received, unlike the creation date.
            holder.txtReminderDateValue.setText(indexData.getReminder_calendar_date());
            holder.txtClientStatus.setVisibility(View.VISIBLE);
            holder.txtPurpose.setVisibility(View.VISIBLE);
            holder.txtClientStatus.setText("Status: " + indexData.getReminder_client_status());
            holder.txtPurpose.setText("Purpose: " + indexData.getReminder_purpose());
            // Notes get their own check: status and purpose are shown with their labels whenever a
            // reminder date exists, but notes only when non-empty.
            if (indexData.getReminder_notes() != null && !"".equalsIgnoreCase(indexData.getReminder_notes())) {
                holder.txtNotes.setVisibility(View.VISIBLE);
                holder.txtNotes.setText(indexData.getReminder_notes());
            } else {
                holder.txtNotes.setVisibility(View.GONE);
            }
        } else {
            holder.txtReminderDateValue.setText("");
            holder.txtClientStatus.setVisibility(View.GONE);
            holder.txtPurpose.setVisibility(View.GONE);
            holder.txtNotes.setVisibility(View.GONE);
        }
        // Only the string "1" selects dark text on a grey card; null, empty or any other value
        // gives light-grey text on a white card.
        if ("1".equalsIgnoreCase(indexData.getReadUnradFlag())) {
            holder.txtReminderDate.setTextColor(Color.parseColor("#000000"));
            holder.cardView.setCardBackgroundColor(Color.parseColor("#E0E0E0"));
        } else {
            holder.txtReminderDate.setTextColor(Color.parseColor("#B6B6B6"));
            holder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // Set both ways on every bind so a recycled row does not keep the previous lead's edit
        // icon.
        if (indexData.getLeadEditIcon()) {
            holder.txtEdit.setVisibility(View.VISIBLE);
        } else {
            holder.txtEdit.setVisibility(View.GONE);
        }

        // A tap switches the card to the light-grey-on-white style before the listener runs; only
        // the view changes, so the next bind repaints it from getReadUnradFlag.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.txtReminderDate.setTextColor(Color.parseColor("#B6B6B6"));
                holder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                leadListListeners.onClickCell(v, (mFilteredList.get(position)));
            }
        });
        // Call and edit taps just hand the lead at the bound position to the listener; the adapter
        // does nothing else with them.
        holder.imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leadListListeners.onClickCallButton(v, (mFilteredList.get(position)));
            }
        });
        holder.txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leadListListeners.onClickEditButton(v, (mFilteredList.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 if mFilteredList is null, which could only come from publishResults receiving
        // a null values field.
        return mFilteredList != null ? mFilteredList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; Filter runs performFiltering on a worker thread and
        // hands its result to publishResults.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The lead name, the project name and the query are lowercased for those matches;
                // mobile numbers are matched as typed.
                String charString = charSequence.toString();
                ArrayList<LeadListResponseModel.Data> result;
                // An empty query hands back list itself, not a copy, so afterwards mFilteredList
                // and list are the same object.
                if (charString.isEmpty()) {
                    result = list;
                } else {
                    ArrayList<LeadListResponseModel.Data> filteredList = new ArrayList<>();
                    // The else-if chain adds each lead at most once even when several fields
                    // match; e.g. query "12" adds a lead named "Ram" with mobile "98123" once,
                    // through the mobile test.
                    for (LeadListResponseModel.Data leadData : list) {
                        if (leadData.getLeadName() != null && leadData.getLeadName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(leadData);
                        } else if (leadData.getMobile() != null && leadData.getMobile().contains(charSequence)) {
                            filteredList.add(leadData);
                        } else if (leadData.getProjectName() != null && leadData.getProjectName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(leadData);
                        }
                    }
                    // mFilteredList is only assigned in publishResults on the main thread.
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering always stores an ArrayList of leads;
                // notifyDataSetChanged redraws every row since the old and new lists are not
                // compared.
                mFilteredList = (ArrayList<LeadListResponseModel.Data>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds a row's views, looked up once when the row is inflated so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView txtLeadName, txtAction, txtCreatedDateValue, txtReminderDateValue, txtClientStatus, txtPurpose, txtNotes;
        TextView txtReminderDate;
        ImageView imgCall;
        ImageView txtEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            txtLeadName = (TextView) itemView.findViewById(R.id.txtLeadName);
            txtAction = (TextView) itemView.findViewById(R.id.txtAction);
            txtCreatedDateValue = (TextView) itemView.findViewById(R.id.txtCreatedDateValue);
            txtReminderDate = (TextView) itemView.findViewById(R.id.txtReminderDate);
            txtReminderDateValue = (TextView) itemView.findViewById(R.id.txtReminderDateValue);
            imgCall = (ImageView) itemView.findViewById(R.id.imgCall);
            txtEdit = itemView.findViewById(R.id.txtEdit);
            txtClientStatus = itemView.findViewById(R.id.txtClientStatus);
            txtPurpose = itemView.findViewById(R.id.txtPurpose);
            txtNotes = itemView.findViewById(R.id.txtNotes);
        }
    }

    //Reformat a server date for display; empty when it can't be parsed
    private String getFormattedDate(String strCurrentDate) {
        // Starts empty so a null or malformed input returns "" instead of throwing; any exception
        // from parsing is swallowed by the catch below.
        String date = "";
        try {
            // "HH" is the 24-hour field of the server's times, so "2023-05-01 14:30:00" gives
            // "01 May 2023, 02:30 PM", formatted in the device's default locale and time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date newDate = dateFormat.parse(strCurrentDate);
            dateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            date = dateFormat.format(newDate);
        } catch (Exception e) {
        }
        return date;
    }
}
