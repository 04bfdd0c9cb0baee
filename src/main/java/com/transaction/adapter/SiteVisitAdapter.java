/*
 * Shows site visits as cards in the lead list row layout, with name, client status and optional
 * reminder details. Rows are bound from siteVisitDataModels, which is the caller's list kept by
 * reference, and getItemCount uses its size. A card click hands LeadListListeners the model at the
 * same position in mFilteredList, a copy taken when the adapter was built. The two lists match
 * model for model only while the caller's list stays unchanged.
 */
package com.transaction.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.listners.LeadListListeners;
import com.transaction.model.SiteVisitDataModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SiteVisitAdapter extends RecyclerView.Adapter<SiteVisitAdapter.SiteVisitVH> {

    private ArrayList<SiteVisitDataModel> siteVisitDataModels;
    private Context context;
    LeadListListeners leadListListeners;

    /**
     * Within this class only the constructor fills it; clicks read it, binding does not.
     */
    ArrayList<SiteVisitDataModel> mFilteredList = new ArrayList<>();

    public SiteVisitAdapter(ArrayList<SiteVisitDataModel> listData, Context c, LeadListListeners listListeners) {
        siteVisitDataModels = listData;
        context = c;
        mFilteredList.addAll(listData);
        leadListListeners = listListeners;

    }

    @NonNull
    @Override
    public SiteVisitAdapter.SiteVisitVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lead_list_item_view, parent, false);
        return new SiteVisitAdapter.SiteVisitVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SiteVisitAdapter.SiteVisitVH holder, final int position) {


        // Read from siteVisitDataModels, so a change to the caller's list shows here on the next
        // bind.
        final SiteVisitDataModel leadData = siteVisitDataModels.get(position);
        holder.txtLeadName.setText(leadData.getName());
        // The client status fills the action text and, when a reminder exists, the status line as
        // well.
        holder.txtAction.setText(leadData.getClientStatus());
        // A non-empty reminder is shown with status, purpose and any non-empty notes. Otherwise
        // the reminder text is cleared and the three detail views are hidden. Both branches set
        // visibility because rows are recycled.
        if (leadData.getReminder() != null && !"".equalsIgnoreCase(leadData.getReminder())) {
            holder.txtReminderDateValue.setText(leadData.getReminder());

            holder.txtClientStatus.setVisibility(View.VISIBLE);
            holder.txtClientStatus.setText("Status: " + leadData.getClientStatus());

            holder.txtPurpose.setVisibility(View.VISIBLE);
            holder.txtPurpose.setText("Purpose: " + leadData.getPurpose());

            if (leadData.getNotes() != null && !"".equalsIgnoreCase(leadData.getNotes())) {
                holder.txtNotes.setVisibility(View.VISIBLE);
                holder.txtNotes.setText(leadData.getNotes());
            } else {
                holder.txtNotes.setVisibility(View.GONE);
            }

        } else {
            holder.txtReminderDateValue.setText("");
            holder.txtClientStatus.setVisibility(View.GONE);
            holder.txtPurpose.setVisibility(View.GONE);
            holder.txtNotes.setVisibility(View.GONE);

        }

        // The second call wins, so the edit icon ends INVISIBLE: hidden but still taking its space
        // in the row, where GONE would free that space.
        holder.txtEdit.setVisibility(View.GONE);

        holder.txtEdit.setVisibility(View.INVISIBLE);

        // A click first sets the reminder label to light grey and the card to white, then reports
        // the model from mFilteredList.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.txtReminderDate.setTextColor(Color.parseColor("#B6B6B6"));
                holder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                leadListListeners.onClickSiteVisitCell(v, mFilteredList.get(position));
            }
        });

        holder.imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    @Override
    public int getItemCount() {
        return siteVisitDataModels.size();
    }


    public class SiteVisitVH extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView txtLeadName;
        TextView txtAction;
        TextView txtCreatedDateValue;
        TextView txtReminderDate;
        TextView txtReminderDateValue;
        ImageView imgCall;
        ImageView txtEdit;
        TextView txtClientStatus;
        TextView txtPurpose;
        TextView txtNotes;

        public SiteVisitVH(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            txtLeadName = itemView.findViewById(R.id.txtLeadName);
            txtAction = itemView.findViewById(R.id.txtAction);
            txtCreatedDateValue = itemView.findViewById(R.id.txtCreatedDateValue);
            txtReminderDate = itemView.findViewById(R.id.txtReminderDate);
            txtReminderDateValue = itemView.findViewById(R.id.txtReminderDateValue);
            imgCall = itemView.findViewById(R.id.imgCall);
            txtEdit = itemView.findViewById(R.id.txtEdit);
            txtClientStatus = itemView.findViewById(R.id.txtClientStatus);
            txtPurpose = itemView.findViewById(R.id.txtPurpose);
            txtNotes = itemView.findViewById(R.id.txtNotes);
        }
    }

    /**
     * Turns "yyyy-MM-dd hh:mm:ss" into "dd MMM yyyy, hh:mm a", returning "" when the input is null
     * or unreadable. The input pattern uses hh, the 1 to 12 hour, and has no AM/PM marker. Month
     * names follow the default locale.
     */
    private String getFormattedDate(String strCurrentDate) {
        String date = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date newDate = simpleDateFormat.parse(strCurrentDate);
            simpleDateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            date = simpleDateFormat.format(newDate);
        } catch (Exception e) {

        }
        return date;
    }
}
