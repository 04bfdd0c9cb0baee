/*
 * Displays a list of today's schedule records in a RecyclerView, one row per record.
 * onCreateViewHolder inflates the row layout, and the holder looks up its six text views once.
 * onBindViewHolder then copies the record's name, new-lead value and four time-slot values into
 * those views. The list passed to the constructor is the only data source, and getItemCount
 * reports its size.
 */
package com.transaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.model.TodayScheduleApiDataModel;

import java.util.ArrayList;

public class TodaysAppointmentRVAdapter extends RecyclerView.Adapter<TodaysAppointmentRVAdapter.TodaysAppointmentRVViewHolder> {

    private final Context context;
    /**
     * Kept by reference, not copied, so edits to the caller's list show up here. RecyclerView only
     * redraws after the caller sends a notify call for those edits.
     */
    private final ArrayList<TodayScheduleApiDataModel> todayScheduleApiDataModelArrayList;

    public TodaysAppointmentRVAdapter(Context context, ArrayList<TodayScheduleApiDataModel> todayScheduleApiDataModelArrayList) {
        this.context = context;
        this.todayScheduleApiDataModelArrayList = todayScheduleApiDataModelArrayList;
    }

    @NonNull
    @Override
    public TodaysAppointmentRVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's params are resolved against it.
        return new TodaysAppointmentRVViewHolder(LayoutInflater.from(context).inflate(R.layout.todays_appointment_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TodaysAppointmentRVViewHolder holder, int position) {

        // position runs from 0 to getItemCount() minus one, so each get here indexes an existing
        // record.
        holder.salesPersonNameTV.setText(todayScheduleApiDataModelArrayList.get(position).getName());
        holder.salesPersonNewsLeadTV.setText(todayScheduleApiDataModelArrayList.get(position).getNewleads());
        holder.slab912TV.setText(todayScheduleApiDataModelArrayList.get(position).getValue9To12());
        holder.slab123TV.setText(todayScheduleApiDataModelArrayList.get(position).getValue12To3());
        holder.slab36TV.setText(todayScheduleApiDataModelArrayList.get(position).getValue3To6());
        holder.slab68TV.setText(todayScheduleApiDataModelArrayList.get(position).getValue6To8());

    }

    @Override
    public int getItemCount() {
        return todayScheduleApiDataModelArrayList.size();
    }

    public static class TodaysAppointmentRVViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found once per holder, so rebinding a recycled row skips the view lookups.
         */
        private final TextView salesPersonNameTV, salesPersonNewsLeadTV, slab912TV, slab123TV, slab36TV, slab68TV;

        public TodaysAppointmentRVViewHolder(View itemView) {
            super(itemView);

            salesPersonNameTV = itemView.findViewById(R.id.sales_person_name_tv);
            salesPersonNewsLeadTV = itemView.findViewById(R.id.sales_person_news_lead_tv);
            slab912TV = itemView.findViewById(R.id.slab_9_12_tv);
            slab123TV = itemView.findViewById(R.id.slab_12_3_tv);
            slab36TV = itemView.findViewById(R.id.slab_3_6_tv);
            slab68TV = itemView.findViewById(R.id.slab_6_8_tv);

        }
    }
}
