/*
 * Always shows exactly one dashboard row, inflated from item_call_dashboard_item with the context
 * given to the constructor. Binding sets nothing on it, so the row shows its layout as inflated,
 * whatever the stored dashboard model holds.
 */
package com.transaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.model.CallDashboardDataApiModel;

public class CallDashBoardAdapter extends RecyclerView.Adapter<CallDashBoardAdapter.CallDashBoardViewHolder> {


    private Context context;
    private CallDashboardDataApiModel callDashboardDataApiModel;

    public CallDashBoardAdapter(Context context, CallDashboardDataApiModel callDashboardDataApiModel) {
        this.context = context;
        this.callDashboardDataApiModel = callDashboardDataApiModel;
    }


    @Override
    public CallDashBoardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CallDashBoardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_call_dashboard_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CallDashBoardAdapter.CallDashBoardViewHolder holder, int position) {

    }
    @Override
    public int getItemCount() {
        // The count is fixed at one, regardless of the dashboard model's contents.
        return 1;
    }
    public class CallDashBoardViewHolder extends RecyclerView.ViewHolder {
        public CallDashBoardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
