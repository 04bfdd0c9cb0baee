/*
 * Shows optional charges as checkbox rows that the user can tick or untick. Each toggle is written
 * back into the shared charge list and passed on to a listener, so the host can recompute totals
 * from the updated list. The listener must be registered before the first toggle. getCurrentList
 * hands the same list back, with every tick made so far.
 */
package com.transaction.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.model.Optional_charges;

import java.util.ArrayList;
import java.util.List;

public class CalculatorAdapterOptional extends RecyclerView.Adapter<CalculatorAdapterOptional.ViewHolder> {
    private static final String TAG = "CalculatorAdapterOption";
    ArrayList<Optional_charges> list ;
    /**
     * The change callback calls this without a null check, so setOnCheckChangedListener has to run
     * before any checkbox is toggled.
     */
    public OnCheckChangedListener checkChangedListener;

    public void setOnCheckChangedListener(OnCheckChangedListener checkChangedListener) {
        this.checkChangedListener = checkChangedListener;
    }

    public CalculatorAdapterOptional(ArrayList<Optional_charges> list) {
        this.list = list;
    }
    @Override
    public CalculatorAdapterOptional.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_charges_optional,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CalculatorAdapterOptional.ViewHolder holder, final int position) {
        String Value="";
        // Unlike the mandatory rows, the values here are appended as they are, with no decimal
        // trimming. Unit type 1 is a per-sq-ft rate, 2 is a flat amount, and anything else is a
        // percentage of BSP.
        if (list.get(position).getUnit_type()==1){
             Value=" ₹ " +list.get(position).getCharge_value()+" / sq ft";
        }else if(list.get(position).getUnit_type()==2){
             Value=" ₹ " + list.get(position).getCharge_value();
        }else {
             Value= list.get(position).getCharge_value()+"%"+" of BSP";
        }
        holder.cbChargeName.setText(list.get(position).getCharge_title()+" "+Value);
        // The old row's listener is removed before the tick is set from this row's item, so a
        // recycled checkbox neither shows nor reports an earlier row's tick.
        holder.cbChargeName.setOnCheckedChangeListener(null);
        holder.cbChargeName.setChecked(list.get(position).isChecked());
        // The listener captures the position given at bind time, so each toggle updates the item
        // that was bound to this holder.
        holder.cbChargeName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The serial number is offset from the row index, so the row at position 2 gets
                // serial number 102.
                list.get(position).setSerialNo(100+position);
                list.get(position).setChecked(isChecked);
                // The whole list is passed along with the toggled item, which lets the listener
                // sum all ticked charges, not just this one.
                CalculatorAdapterOptional.this.checkChangedListener.onCheckChanged(isChecked, list , list.get(position) );
            }
        });

    }

    @Override
    public int getItemCount() {
        if (list != null)
            return list.size();
        else
            return 0;
    }


    public List<Optional_charges> getCurrentList() {
        // Logs the size and returns the adapter's own list, not a copy.
        Log.e(TAG , "getCurrentList: " + list.size());
        return list;
    }

    /**
     * Receives the new tick state, the full backing list, and the item that changed.
     */
    public interface OnCheckChangedListener {
        void onCheckChanged(boolean isChecked, ArrayList<Optional_charges> chargesList,Optional_charges item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox cbChargeName;
        public ViewHolder(View itemView) {
            super(itemView);
            cbChargeName=itemView.findViewById(R.id.cbChargeName);
        }
    }

}
