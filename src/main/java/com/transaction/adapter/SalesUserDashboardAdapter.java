/*
 * Shows one row per sales user with that user's lead counts. Each DashboardLeadsSalesUserApiData
 * entry supplies the person's name through getDashBoardLeadSalesName and six counts through
 * getDashboardLeadsSalesUserApiResponseData. onBindViewHolder copies these values into the
 * matching TextViews. No click handlers are set, so the adapter only displays data.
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
import com.transaction.model.DashboardLeadsSalesUserApiData;

import java.util.ArrayList;

public class SalesUserDashboardAdapter extends RecyclerView.Adapter<SalesUserDashboardAdapter.SalesUserDashboardVH> {

    private ArrayList<DashboardLeadsSalesUserApiData> salesUserApiDataArrayList;
    private Context context;

    /**
     * Stores the list by reference, so rows reflect its contents at the time each one is bound.
     */
    public SalesUserDashboardAdapter(Context context, ArrayList<DashboardLeadsSalesUserApiData> salesUserApiDataArrayList) {

        this.salesUserApiDataArrayList = salesUserApiDataArrayList;
        this.context = context;

    }

    @NonNull
    @Override
    public SalesUserDashboardVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Uses the stored context for inflation. attachToRoot is false because RecyclerView adds
        // the row itself.
        return new SalesUserDashboardVH(LayoutInflater.from(this.context).inflate(R.layout.sales_user_dashboard_rv_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull SalesUserDashboardVH holder, int position) {

        // Each value goes to setText exactly as the getter returns it, with no null check or
        // formatting. All seven views are set on every bind, so a reused row never keeps an older
        // user's numbers.
        holder.salesPersonNameTV.setText(salesUserApiDataArrayList.get(position).getDashBoardLeadSalesName().getName());

        // The total and the five status counts all come from the same nested data object, which is
        // looked up again for each field.
        holder.totalLeadTV.setText(salesUserApiDataArrayList.get(position).getDashboardLeadsSalesUserApiResponseData().getTotalLead());

        holder.junkCountTV.setText(salesUserApiDataArrayList.get(position).getDashboardLeadsSalesUserApiResponseData().getJunk());

        holder.followupTV.setText(salesUserApiDataArrayList.get(position).getDashboardLeadsSalesUserApiResponseData().getFollowup());

        holder.pendingTV.setText(salesUserApiDataArrayList.get(position).getDashboardLeadsSalesUserApiResponseData().getPending());

        holder.notInterestedTV.setText(salesUserApiDataArrayList.get(position).getDashboardLeadsSalesUserApiResponseData().getNotInterested());

        holder.closedTV.setText(salesUserApiDataArrayList.get(position).getDashboardLeadsSalesUserApiResponseData().getClosed());
    }

    @Override
    public int getItemCount() {
        return salesUserApiDataArrayList.size();
    }

    /**
     * A static holder that finds the seven row views once per inflated row.
     */
    public static class SalesUserDashboardVH extends RecyclerView.ViewHolder {

        private final TextView salesPersonNameTV;
        private final TextView totalLeadTV;
        private final TextView junkCountTV;
        private final TextView followupTV;
        private final TextView pendingTV;
        private final TextView notInterestedTV;
        private final TextView closedTV;

        public SalesUserDashboardVH(@NonNull View itemView) {
            super(itemView);

            salesPersonNameTV = itemView.findViewById(R.id.sales_person_name_tv);
            totalLeadTV = itemView.findViewById(R.id.total_lead_tv);
            junkCountTV = itemView.findViewById(R.id.junk_count_tv);
            followupTV = itemView.findViewById(R.id.followup_tv);
            pendingTV = itemView.findViewById(R.id.pending_tv);
            notInterestedTV = itemView.findViewById(R.id.not_interested_tv);
            closedTV = itemView.findViewById(R.id.closed_tv);
        }
    }

}
