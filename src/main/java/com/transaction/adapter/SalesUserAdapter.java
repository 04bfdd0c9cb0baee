/*
 * Lists sales users by name, each with a button that hands that user to a ReassignClickListener.
 * onBindViewHolder sets the name and wires the button for each row; no other state is shared
 * between rows.
 */
package com.transaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.listners.ReassignClickListener;
import com.transaction.model.SalesUserResponse;

import java.util.ArrayList;

public class SalesUserAdapter extends RecyclerView.Adapter<SalesUserAdapter.SalesUserAdapterViewHolder> {

    private Context context;
    private ArrayList<SalesUserResponse> salesUserResponseArrayList;
    private ReassignClickListener reassignClickListener;

    /**
     * The list is held by reference, and getItemCount reads its current size on each call.
     */
    public SalesUserAdapter(Context context, ArrayList<SalesUserResponse> salesUserResponseArrayList, ReassignClickListener reassignClickListener) {
        this.context = context;
        this.salesUserResponseArrayList = salesUserResponseArrayList;
        this.reassignClickListener = reassignClickListener;
    }

    @NonNull
    @Override
    public SalesUserAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the constructor's context rather than the parent's. attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new SalesUserAdapterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reassign_rv, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull SalesUserAdapterViewHolder holder, int position) {

        SalesUserResponse salesUserResponse = salesUserResponseArrayList.get(position);

        holder.salesNameTv.setText(salesUserResponse.getSalesName());

        // The handler captures the bound SalesUserResponse object itself rather than the position,
        // so a tap reports the entry this holder was last bound to.
        holder.chevronRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reassignClickListener.onReassignClickListener(salesUserResponse);
            }
        });
    }

    @Override
    public int getItemCount() {
        return salesUserResponseArrayList.size();
    }

    /**
     * Caches only the name view and the reassign button of each row.
     */
    public class SalesUserAdapterViewHolder extends RecyclerView.ViewHolder {

        private final TextView salesNameTv;
        private final Button chevronRight;

        public SalesUserAdapterViewHolder(@NonNull View itemView) {
            super(itemView);

            salesNameTv = itemView.findViewById(R.id.sales_name_tv);
            chevronRight = itemView.findViewById(R.id.chevronRight);
        }
    }
}
