package com.transaction.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.model.CalculatorModel;

import java.util.ArrayList;

/**
 * Shows the calculator rows (one per ticked optional charge) as a label and its value.
 */
public class CalculatorAdapter extends RecyclerView.Adapter<CalculatorAdapter.ViewHolder> {

    ArrayList<CalculatorModel> list;

    public CalculatorAdapter(ArrayList<CalculatorModel> list) {
        this.list = list;
    }

    @Override
    public CalculatorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_calculator, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CalculatorAdapter.ViewHolder holder, int position) {
        holder.txtCalcLabel.setText(list.get(position).getCalcLabel());
        holder.txtCalcValue.setText(list.get(position).getCalcValue());
    }

    @Override
    public int getItemCount() {
        if (list != null)
            return list.size();
        else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtCalcLabel, txtCalcValue;

        public ViewHolder(View itemView) {
            super(itemView);
            txtCalcLabel = itemView.findViewById(R.id.txtCalcLabel);
            txtCalcValue = itemView.findViewById(R.id.txtCalcValue);
        }
    }
}
