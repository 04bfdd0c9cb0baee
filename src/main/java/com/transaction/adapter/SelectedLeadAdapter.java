/*
 * Shows a list of leads, one card per entry, with name, status, a formatted creation date and
 * optional reminder details. The list passed to the constructor is kept by reference. Each bind
 * sets every view's text, visibility and colours in both branches, so recycled cards carry nothing
 * over from earlier leads.
 */
package com.transaction.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.getset.LeadListResponseModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SelectedLeadAdapter  extends RecyclerView.Adapter<SelectedLeadAdapter.SelectedLeadVH>
{

    private Context context;
    /**
     * This is the caller's list itself, not a copy; getItemCount and binding read it directly.
     */
    private ArrayList<LeadListResponseModel.Data> data;
    public class SelectedLeadVH extends RecyclerView.ViewHolder{
        CardView cardView;
        TextView txtLeadName;
        TextView txtAction;
        TextView txtCreatedDateValue;
        TextView txtReminderDate;
        TextView txtReminderDateValue;
        TextView txtClientStatus;
        TextView txtPurpose;
        TextView txtNotes;

        public SelectedLeadVH(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            txtLeadName = itemView.findViewById(R.id.txtLeadName);
            txtAction = itemView.findViewById(R.id.txtAction);
            txtCreatedDateValue = itemView.findViewById(R.id.txtCreatedDateValue);
            txtReminderDate = itemView.findViewById(R.id.txtReminderDate);
            txtReminderDateValue =itemView.findViewById(R.id.txtReminderDateValue);
            txtClientStatus = itemView.findViewById(R.id.txtClientStatus);
            txtPurpose = itemView.findViewById(R.id.txtPurpose);
            txtNotes = itemView.findViewById(R.id.txtNotes);
        }
    }

    public SelectedLeadAdapter(Context c, ArrayList<LeadListResponseModel.Data> selectedLead)
    {
        context=c;
        data=selectedLead;
    }
    @Override
    public SelectedLeadAdapter.SelectedLeadVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context; attachToRoot is false because RecyclerView adds
        // the row.
        return new SelectedLeadVH(LayoutInflater.from(context).inflate(R.layout.selected_lead_item,parent,false));
    }

    @Override
    public void onBindViewHolder(SelectedLeadAdapter.SelectedLeadVH holder, int position) {
        holder.txtLeadName.setText(data.get(position).getLeadName());
        holder.txtAction.setText(data.get(position).getLeadStatus());
        // The creation date is reformatted, and an unreadable or null value leaves this text
        // empty.
        holder.txtCreatedDateValue.setText(getFormattedDate(data.get(position).getLeadCreationDate()));
        // A non-empty reminder date is shown as given, not reformatted, along with status and
        // purpose. A null status or purpose appears as "Status: null" or "Purpose: null". Notes
        // show only when non-empty.
        if(data.get(position).getReminder_calendar_date()!=null && !"".equalsIgnoreCase(data.get(position).getReminder_calendar_date())){
            holder.txtReminderDateValue.setText(data.get(position).getReminder_calendar_date());

            holder.txtClientStatus.setVisibility(View.VISIBLE);
            holder.txtClientStatus.setText("Status: " + data.get(position).getReminder_client_status());

            holder.txtPurpose.setVisibility(View.VISIBLE);
            holder.txtPurpose.setText("Purpose: " + data.get(position).getReminder_purpose());

            if (data.get(position).getReminder_notes() != null && !"".equalsIgnoreCase(data.get(position).getReminder_notes())) {
                holder.txtNotes.setVisibility(View.VISIBLE);
                holder.txtNotes.setText(data.get(position).getReminder_notes());
            } else {
                holder.txtNotes.setVisibility(View.GONE);
            }

        }else{
            // No reminder: clear the date and hide all three detail views.
            holder.txtReminderDateValue.setText("");
            holder.txtClientStatus.setVisibility(View.GONE);
            holder.txtPurpose.setVisibility(View.GONE);
            holder.txtNotes.setVisibility(View.GONE);

        }
        // A read flag of "1" gives a black reminder label on a grey card. Any other value,
        // including null, gives a light grey label on a white card.
        if("1".equalsIgnoreCase(data.get(position).getReadUnradFlag())){
            holder.txtReminderDate.setTextColor(Color.parseColor("#000000"));
            holder.cardView.setCardBackgroundColor(Color.parseColor("#E0E0E0"));

        }else{
            holder.txtReminderDate.setTextColor(Color.parseColor("#B6B6B6"));
            holder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));

        }
    }

    @Override
    public int getItemCount(){
        return data.size();
    }


    /**
     * Changes "yyyy-MM-dd HH:mm:ss" to "dd MMM yyyy, hh:mm a", for example "2020-03-05 09:15:00"
     * becomes "05 Mar 2020, 09:15 AM". HH is a 0 to 23 hour, so "13:00:00"
     * becomes 1 PM. Null or unreadable input returns "".
     */
    private String getFormattedDate(String strCurrentDate){

        String date = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date newDate = simpleDateFormat.parse(strCurrentDate);
            // Month names and AM/PM come from the device's default locale, because neither format
            // is given a locale.
            simpleDateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            date = simpleDateFormat.format(newDate);
        }catch (Exception e){

        }
        return date;
    }

}
