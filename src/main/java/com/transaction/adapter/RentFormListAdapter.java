/*
 * Shows a list of ReSaleRecordModel entries as rows whose layout depends on each entry's property
 * status. onCreateViewHolder inflates one row layout, and MyViewHolder looks up its title, value
 * and Barrier views once. onBindViewHolder then fills the notes and, for each status, sets the
 * status label, fills values and shows or hides the rent, price and availability groups. Holders
 * are reused across positions, so each status branch sets the visibility of all three groups
 * rather than relying on the layout's defaults.
 */
package com.transaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.model.ReSaleRecordModel;

import java.util.ArrayList;
import java.util.List;

public class RentFormListAdapter extends RecyclerView.Adapter<RentFormListAdapter.MyViewHolder>{

    /**
     * Used only to resolve string resources for the status labels and field titles.
     */
    Context context;
    List<ReSaleRecordModel> list;
    /**
     * The list is kept by reference, so getItemCount and binding see whatever the caller's list
     * holds at that moment.
     */
    public RentFormListAdapter(Context context, ArrayList<ReSaleRecordModel> list){
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rent_form_list_item_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Notes are filled for every status, including a status that matches none of the branches
        // below.
        holder.notes.setText(list.get(position).getNotes());
        // The comparison ignores case, so "Rent" or "RENT" take this branch. A status matching
        // none of the three branches leaves the label and visibilities as the reused holder last
        // had them.
        if(list.get(position).getPropertyStatus().equalsIgnoreCase("rent")){
            holder.propertyStatus.setText(context.getString(R.string.rent));
            holder.expectedRent.setText(list.get(position).getExpectedRent());
            holder.currentRent.setText(list.get(position).getCurrentRent());
            holder.availableFrom.setText(list.get(position).getDateFrom());

            // All three groups are shown here, undoing any GONE states that a buy or Not Available
            // row left on this holder.
            holder.expectedRent.setVisibility(View.VISIBLE);
            holder.expectedRentTitle.setVisibility(View.VISIBLE);
            holder.expectedRentBarrier.setVisibility(View.VISIBLE);
            // The title is set back to expected rent because a buy row uses the same view for
            // expected price.
            holder.expectedRentTitle.setText(context.getString(R.string.expected_rent));
            holder.currentRent.setVisibility(View.VISIBLE);
            holder.currentRentTitle.setVisibility(View.VISIBLE);
            holder.currentRentBarrier.setVisibility(View.VISIBLE);

            holder.availableFrom.setVisibility(View.VISIBLE);
            holder.availableFromTitle.setVisibility(View.VISIBLE);
            holder.availableFromBarrier.setVisibility(View.VISIBLE);

        }else if(list.get(position).getPropertyStatus().equalsIgnoreCase("buy")){
            holder.propertyStatus.setText(context.getString(R.string.buy));
            // The expected-rent views are made visible again, since a holder last used for a "Not
            // Available" row has them hidden.
            holder.expectedRent.setText(list.get(position).getExpectedPrice());
            holder.expectedRent.setVisibility(View.VISIBLE);
            holder.expectedRentTitle.setVisibility(View.VISIBLE);
            holder.expectedRentBarrier.setVisibility(View.VISIBLE);
            holder.expectedRentTitle.setText(context.getString(R.string.expected_price));
            // A buy row shows only the price, so the current-rent and available-from groups, with
            // their barriers, are removed from the layout.
            holder.currentRent.setVisibility(View.GONE);
            holder.currentRentTitle.setVisibility(View.GONE);
            holder.currentRentBarrier.setVisibility(View.GONE);

            holder.availableFrom.setVisibility(View.GONE);
            holder.availableFromTitle.setVisibility(View.GONE);
            holder.availableFromBarrier.setVisibility(View.GONE);
        }
        else if(list.get(position).getPropertyStatus().equalsIgnoreCase("Not Available")){
            // Not Available shows just the status and the notes. Every value group and barrier is
            // set GONE, so the row collapses around them.
            holder.propertyStatus.setText(context.getString(R.string.not_available));
            holder.expectedRent.setVisibility(View.GONE);
            holder.expectedRentTitle.setVisibility(View.GONE);
            holder.expectedRentBarrier.setVisibility(View.GONE);

            holder.currentRent.setVisibility(View.GONE);
            holder.currentRentTitle.setVisibility(View.GONE);
            holder.currentRentBarrier.setVisibility(View.GONE);

            holder.availableFrom.setVisibility(View.GONE);
            holder.availableFromTitle.setVisibility(View.GONE);
            holder.availableFromBarrier.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder is static, so it keeps no reference to the adapter. Views are found once per
     * inflated row instead of on each bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView propertyStatusTitle;
        private final TextView expectedRentTitle;
        private final TextView currentRentTitle;
        private final TextView availableFromTitle;
        private final TextView notesTitle;
        private final TextView propertyStatus;
        private final TextView expectedRent;
        private final TextView currentRent;
        private final TextView availableFrom;
        private final TextView notes;
        private final Barrier propertyStatusBarrier;
        private final Barrier expectedRentBarrier;
        private final Barrier currentRentBarrier;
        private final Barrier availableFromBarrier;
        private final Barrier notesBarrier;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            propertyStatusTitle = itemView.findViewById(R.id.property_status_title);
            expectedRentTitle = itemView.findViewById(R.id.expected_rent_title);
            currentRentTitle = itemView.findViewById(R.id.current_rent_title);
            availableFromTitle  = itemView.findViewById(R.id.available_from_title);
            notesTitle  = itemView.findViewById(R.id.notes_title);

            propertyStatus = itemView.findViewById(R.id.property_status);
            expectedRent = itemView.findViewById(R.id.expected_rent);
            currentRent = itemView.findViewById(R.id.current_rent);
            availableFrom = itemView.findViewById(R.id.available_from);
            notes = itemView.findViewById(R.id.notes);

            // barriers
            propertyStatusBarrier = itemView.findViewById(R.id.property_status_barrier);
            // Each value group has a Barrier that is shown or hidden together with its title and
            // value.
            expectedRentBarrier = itemView.findViewById(R.id.expected_rent_barrier);
            currentRentBarrier = itemView.findViewById(R.id.current_rent_barrier);
            availableFromBarrier = itemView.findViewById(R.id.available_from_barrier);
            notesBarrier = itemView.findViewById(R.id.notes_barrier);
        }
    }
}
