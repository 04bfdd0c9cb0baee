/*
 * Shows call log entries with a name, a number, a duration, a call type and a date. The duration
 * and call type rows, each with its title, are hidden when that value is null. Rows are inflated
 * with the context given to the constructor, and the list given there is read directly on every
 * bind.
 */
package com.transaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.model.CallLogs;

import java.util.ArrayList;

public class CallLogsAdapter extends RecyclerView.Adapter<CallLogsAdapter.ViewHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;
    private ArrayList<CallLogs> callLogsArrayList;

    public CallLogsAdapter(Context context, ArrayList<CallLogs> callLogs) {
        this.context = context;
        this.callLogsArrayList = callLogs;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.call_logs_rv_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        viewHolder.nameTV.setText(callLogsArrayList.get(position).getName());
        viewHolder.phoneNumber.setText(callLogsArrayList.get(position).getMobile());

        // Views are hidden when a value is null and shown again otherwise, since a recycled holder
        // may have been hidden for an earlier row.
        if(callLogsArrayList.get(position).getCallDuration() == null) {
            viewHolder.durationTitle.setVisibility(View.GONE);
            viewHolder.duration.setVisibility(View.GONE);
        } else {
            viewHolder.durationTitle.setVisibility(View.VISIBLE);
            viewHolder.duration.setVisibility(View.VISIBLE);
        }

        // The text is set even when the row is hidden, so the view never keeps an earlier row's
        // duration.
        viewHolder.duration.setText(callLogsArrayList.get(position).getCallDuration());

        if(callLogsArrayList.get(position).getCallType() == null) {
            viewHolder.callType.setVisibility(View.GONE);
            viewHolder.callTypeTitle.setVisibility(View.GONE);
        } else {
            viewHolder.callType.setVisibility(View.VISIBLE);
            viewHolder.callTypeTitle.setVisibility(View.VISIBLE);
        }

        // As with duration, the call type text is always overwritten, and the visibility check
        // above decides whether it shows.
        viewHolder.callType.setText(callLogsArrayList.get(position).getCallType());
        // The date has no null check and is always visible. The text comes from the entry's call
        // time.
        viewHolder.callDate.setText(callLogsArrayList.get(position).getCallTime());

    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list given to the constructor must not be null.
        return callLogsArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The views are looked up once per holder and reused each time the holder is rebound to
         * another entry.
         */
        private final TextView nameTV, phoneNumber, duration, durationTitle, callTypeTitle, callType, callDate;
        public ViewHolder(View itemView) {
            super(itemView);

            nameTV = itemView.findViewById(R.id.name_tv);
            phoneNumber = itemView.findViewById(R.id.phone_number);
            duration = itemView.findViewById(R.id.duration);
            durationTitle = itemView.findViewById(R.id.duration_title);
            callTypeTitle = itemView.findViewById(R.id.call_type_title);
            callType = itemView.findViewById(R.id.call_type);
            callDate = itemView.findViewById(R.id.call_date);

        }
    }
}
