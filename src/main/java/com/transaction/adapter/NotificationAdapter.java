/*
 * Binds a list of notification entries to RecyclerView rows, showing each entry's reminder text
 * and reminder date. The list comes from the constructor and is kept by reference and read on
 * every bind. After the caller changes it, the adapter's notify methods must be called for the
 * rows to update.
 */
package com.transaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.model.NotificationResponse;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    /**
     * A caller-owned list read directly on each bind; getItemCount treats a null list as empty.
     */
    ArrayList<NotificationResponse> list;

    private boolean isViewed = false;
    Context mContex;

    public NotificationAdapter(Context mContex,ArrayList<NotificationResponse> list) {
        this.list = list;
        this.mContex = mContex;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_notification, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        NotificationResponse indexData = list.get(position);

        // Both values are shown exactly as received; the date is not reformatted here.
        holder.txtNotificationText.setText(indexData.getReminderText());
        holder.txtDate.setText(indexData.getReminderDate());

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Looks up the row's views once when the row is inflated; onBindViewHolder writes only to the
     * two text views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final View cardView;
        TextView txtNotificationText, txtDate;
        RelativeLayout rlParent;
        private View rowView;

        public MyViewHolder(View itemView) {
            super(itemView);
            rowView = itemView;
            cardView = itemView.findViewById(R.id.cardView);
            txtNotificationText = (TextView) itemView.findViewById(R.id.txtNotificationText);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            rlParent=itemView.findViewById(R.id.rlparent);

        }
    }
}
