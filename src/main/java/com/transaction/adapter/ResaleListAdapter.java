/*
 * Lists resale entries in cards and narrows them by a text search. Two lists are kept: list holds
 * every entry and is the source for filtering, while mFilteredList holds what is shown.
 * getItemCount, onBindViewHolder and both click handlers read mFilteredList. getFilter builds a
 * Filter whose performFiltering picks matching entries from list and whose publishResults swaps
 * mFilteredList and refreshes the whole view. Taps on a card or on its call icon go to the
 * ResaleListListeners callback along with the displayed entry.
 */
package com.transaction.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.transaction.R;
import com.transaction.getset.ResaleListResponseModel;
import com.transaction.listners.ResaleListListeners;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ResaleListAdapter extends RecyclerView.Adapter<ResaleListAdapter.ViewHolder> implements Filterable {

    /**
     * Holds the full set of entries. After construction it is the caller's list itself, so this
     * initial empty ArrayList is replaced.
     */
    ArrayList<ResaleListResponseModel.Data> list = new ArrayList<>();
    /**
     * Starts as a separate copy of the caller's entries, so the first display shows them all.
     * After a search it is whatever list the filter produced.
     */
    ArrayList<ResaleListResponseModel.Data> mFilteredList = new ArrayList<>();
    Activity activityContext;
    ResaleListListeners leadListListeners;

    RequestOptions options;

    public ResaleListAdapter(ArrayList<ResaleListResponseModel.Data> leadList, Activity activityContext, ResaleListListeners leadListListeners) {
        this.activityContext = activityContext;
        this.list = leadList;
        // Because of this copy, later changes to the caller's list are not shown until a filter
        // pass replaces mFilteredList.
        mFilteredList.addAll(leadList);
        this.leadListListeners = leadListListeners;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.resale_list_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Reads from the filtered list, so position is an index into the currently displayed
        // entries, not into the full list.
        ResaleListResponseModel.Data resaleInvBuilder = mFilteredList.get(position);

        // A missing name, mobile or created date shows "----", so the reused view never keeps an
        // older row's text.
        if (resaleInvBuilder.getName() != null) {
            holder.txtLeadName.setText("" + resaleInvBuilder.getName());
        } else {
            holder.txtLeadName.setText("----");
        }

        if (resaleInvBuilder.getMobile() != null) {
            holder.txtAction.setText("" + resaleInvBuilder.getMobile());
        } else {
            holder.txtAction.setText("----");
        }

        if (resaleInvBuilder.getCreated() != null) {
            // An unparseable date makes getFormattedDate return an empty string, so the row shows
            // a blank rather than "----".
            holder.txtCreatedDateValue.setText("" + getFormattedDate(resaleInvBuilder.getCreated()));
        } else {
            holder.txtCreatedDateValue.setText("----");
        }

        // The reminder value, notes, reminder-date block and edit icon are hidden on every bind,
        // whatever the entry holds.
        holder.txtReminderDateValue.setVisibility(View.GONE);

        if (resaleInvBuilder.getPropertyFor() != null) {
            holder.txtClientStatus.setText("Property For: " + resaleInvBuilder.getPropertyFor());
            holder.txtClientStatus.setVisibility(View.VISIBLE);
        } else {
            // Hidden when null; the true branch sets VISIBLE again so a recycled row shows the
            // value for a later entry that has it.
            holder.txtClientStatus.setVisibility(View.GONE);
        }

        if (resaleInvBuilder.getPropertyType() != null) {
            holder.txtPurpose.setText("Property Type: " + resaleInvBuilder.getPropertyType());
            holder.txtPurpose.setVisibility(View.VISIBLE);
        } else {
            holder.txtPurpose.setVisibility(View.GONE);
        }

        holder.txtNotes.setVisibility(View.GONE);
        holder.linReminderDate.setVisibility(View.GONE);
        holder.txtEdit.setVisibility(View.GONE);

        // The listeners capture this bind's position and look the entry up in mFilteredList only
        // when tapped.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the tap is passed on, the card is painted white and the reminder-date
                // label grey.
                holder.txtReminderDate.setTextColor(Color.parseColor("#B6B6B6"));
                holder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                leadListListeners.onClickCell(v, mFilteredList.get(position));
            }
        });

        holder.imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leadListListeners.onClickCallButton(v, mFilteredList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mFilteredList != null ? mFilteredList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Filter runs performFiltering on a worker thread and
        // publishResults on the main thread, so only publishResults touches the displayed list.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // The query is lowercased once with the default locale, and each field is
                // lowercased the same way, which makes the match case-insensitive. For example,
                // "PARK" matches an address containing "park".
                String charString = charSequence.toString().toLowerCase();
                ArrayList<ResaleListResponseModel.Data> filteredResults;
                if (charString.isEmpty()) {
                    // An empty query shows the full list; mFilteredList then becomes the same
                    // object as list rather than a copy.
                    filteredResults = list;

                } else {
                    ArrayList<ResaleListResponseModel.Data> filteredList = new ArrayList<>();
                    for (ResaleListResponseModel.Data leadData : list) {
                        // An entry is kept when its name, address, locality, email or mobile
                        // contains the query. Null fields are skipped rather than failing the
                        // match.
                        if ((leadData.getName() != null && leadData.getName().toLowerCase().contains(charString))
                                || (leadData.getAddress() != null && leadData.getAddress().toLowerCase().contains(charString))
                                || (leadData.getLocality() != null && leadData.getLocality().toLowerCase().contains(charString))
                                || (leadData.getEmail() != null && leadData.getEmail().toLowerCase().contains(charString))
                                || (leadData.getMobile() != null && leadData.getMobile().toLowerCase().contains(charString))) {
                            filteredList.add(leadData);
                        }
                    }
                    filteredResults = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredResults;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering above is what sets values, and it always
                // sets an ArrayList of Data.
                mFilteredList = (ArrayList<ResaleListResponseModel.Data>) filterResults.values;
                // The whole view is refreshed because the new list can differ from the old one at
                // any position.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches the card, its text fields, the call and edit icons and the reminder-date block for
     * one row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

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
        LinearLayout linReminderDate;

        public ViewHolder(@NonNull View itemView) {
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

            linReminderDate = itemView.findViewById(R.id.linReminderDate);
        }
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" into e.g. "05 Mar 2021, 02:30 PM"; returns "" when the text
     * cannot be parsed.
     */
    private String getFormattedDate(String strCurrentDate) {
        // Starts empty, so a parse failure returns "" instead of null.
        String formattedDate = "";
        try {
            // HH is the 24-hour field, so an input hour of 14 comes out as 02 PM and 12 as
            // 12 PM.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // parse throws ParseException for text that does not start with the input pattern; the
            // catch below swallows it.
            Date newDate = format.parse(strCurrentDate);

            // The month name and AM/PM marker follow the device's default locale, because no
            // Locale is passed.
            format = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            formattedDate = format.format(newDate);
        } catch (Exception e) {
            //error in formatting date
        }
        return formattedDate;
    }

}
