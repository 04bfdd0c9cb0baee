/*
 * Shows the same lead card layout as a read-only, searchable list: the call and edit icons are
 * always hidden, and only card taps reach the LeadListListeners callback. As in the other lead
 * adapter, list is the full set that searches scan, and mFilteredList is what is drawn and what
 * tap positions index. getFilter's search matches lead names only, and publishResults replaces the
 * visible list and redraws every row.
 */
package com.transaction.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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

public class LeadListPdfGeneratorAdapter extends RecyclerView.Adapter<LeadListPdfGeneratorAdapter.ViewHolder> implements Filterable {

    /**
     * Every lead, stored as the caller's list object; each search starts from it.
     */
    ArrayList<LeadListResponseModel.Data> list = new ArrayList<>();
    /**
     * Visible leads; starts as a copy of the constructor's items and is later replaced wholesale
     * by publishResults.
     */
    ArrayList<LeadListResponseModel.Data> mFilteredList = new ArrayList<>();
    Activity activityContext;

    LeadListListeners leadListListeners;

    RequestOptions options;

    public LeadListPdfGeneratorAdapter(ArrayList<LeadListResponseModel.Data> list, Activity activityContext, LeadListListeners leadListListeners) {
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
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        LeadListResponseModel.Data indexData = mFilteredList.get(position);

        // Hidden on every bind, together with imgCall below, so no row of this adapter offers
        // editing or calling.
        holder.txtEdit.setVisibility(View.GONE);
        holder.txtLeadName.setText(indexData.getLeadName());
        holder.txtAction.setText(indexData.getLeadStatus());
        // Reformats from "yyyy-MM-dd HH:mm:ss" to "dd MMM yyyy, hh:mm a", e.g. "2023-05-01
        // 14:30:00" becomes "01 May 2023, 02:30 PM"; blank when it does not parse.
        holder.txtCreatedDateValue.setText(getFormattedDate(indexData.getLeadCreationDate()));

        holder.txtReminderDateValue.setText(getFormattedDate(indexData.getReminderDate()));

        // The tapped lead is looked up in mFilteredList, so a tap after a search reports the
        // filtered lead at that row.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leadListListeners.onClickCell(v, (mFilteredList.get(position)));
            }
        });
        holder.imgCall.setVisibility(View.GONE);

        // Each branch sets the reminder date text and every reminder view's visibility, so a
        // recycled row never shows another lead's reminder; with no reminder date, the date is
        // blanked and status, purpose and notes are hidden.
        if (indexData.getReminder_calendar_date() != null && !"".equalsIgnoreCase(indexData.getReminder_calendar_date())) {
            holder.txtReminderDateValue.setText(indexData.getReminder_calendar_date());
            holder.txtClientStatus.setVisibility(View.VISIBLE);
            holder.txtPurpose.setVisibility(View.VISIBLE);
            holder.txtClientStatus.setText("Status: " + indexData.getReminder_client_status());
            holder.txtPurpose.setText("Purpose: " + indexData.getReminder_purpose());
            // Notes show only when non-empty, separately from status and purpose.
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
    }

    @Override
    public int getItemCount() {
        // Returns 0 rather than failing if mFilteredList is null.
        return mFilteredList != null ? mFilteredList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Search here covers lead names only, lowercasing both the name and the query.
                String charString = charSequence.toString().toLowerCase();
                ArrayList<LeadListResponseModel.Data> results;
                // An empty query means show all, and list itself is returned rather than a copy.
                if (charString.isEmpty()) {
                    results = list;
                } else {
                    ArrayList<LeadListResponseModel.Data> filteredList = new ArrayList<>();
                    // e.g. query "AN" becomes "an" and keeps leads named "Anita" and "Rohan";
                    // leads with a null name are skipped.
                    for (LeadListResponseModel.Data leadData : list) {
                        if (leadData.getLeadName() != null && leadData.getLeadName().toLowerCase().contains(charString)) {
                            filteredList.add(leadData);
                        }
                    }
                    results = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the list built by performFiltering and redraws every row, since no
                // per-item change is computed.
                mFilteredList = (ArrayList<LeadListResponseModel.Data>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Row view references are looked up once per inflated row; no txtReminderDate is kept, since
     * this adapter never changes row colours.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView txtLeadName, txtAction, txtCreatedDateValue, txtReminderDateValue, txtClientStatus, txtPurpose, txtNotes;
        ImageView imgCall;
        ImageView txtEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            txtLeadName = itemView.findViewById(R.id.txtLeadName);
            txtEdit = itemView.findViewById(R.id.txtEdit);
            txtAction = itemView.findViewById(R.id.txtAction);
            txtCreatedDateValue = itemView.findViewById(R.id.txtCreatedDateValue);
            txtReminderDateValue = itemView.findViewById(R.id.txtReminderDateValue);
            imgCall = itemView.findViewById(R.id.imgCall);
            txtClientStatus = itemView.findViewById(R.id.txtClientStatus);
            txtPurpose = itemView.findViewById(R.id.txtPurpose);
            txtNotes = itemView.findViewById(R.id.txtNotes);
        }
    }

    //Reformat a server date for display; empty when it can't be parsed
    private String getFormattedDate(String strCurrentDate) {
        // Starts empty so a null or unparsable date yields "" instead of an exception; "HH" reads
        // a 24-hour hour and "hh:mm a" writes it with AM/PM in the device's default locale.
        String date = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date newDate = dateFormat.parse(strCurrentDate);
            dateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            date = dateFormat.format(newDate);
        } catch (Exception e) {
        }
        return date;
    }
}
