/*
 * Shows each mandatory charge as a checkbox row that is always ticked and cannot be toggled, so
 * the list only displays charges. Each row's label is the charge title followed by a value whose
 * format depends on the charge's unit type.
 */
package com.transaction.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.global.Utils;
import com.transaction.model.Mandatory_charges;

import java.util.ArrayList;

public class CalculatorAdapterMandatory extends RecyclerView.Adapter<CalculatorAdapterMandatory.ViewHolder> {

    /**
     * Rows are read straight from this list at bind time, so changes to it show only after the
     * adapter is notified.
     */
    ArrayList<Mandatory_charges> list ;

    public CalculatorAdapterMandatory(ArrayList<Mandatory_charges> list) {
        this.list = list;
    }
    @Override
    public CalculatorAdapterMandatory.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_charges,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CalculatorAdapterMandatory.ViewHolder holder, int position) {

        String Value="";
        // Unit type 1 is shown as a rupee rate per sq ft, 2 as a flat rupee amount without
        // decimals, and any other value as a percentage of BSP. For example, a value of 5 with
        // unit type 3 gives "5% of BSP", if the helper prints it without decimals.
        if (list.get(position).getUnit_type()==1){
             Value=" ₹ " +list.get(position).getCharge_value()+" / sq ft";
        }else if(list.get(position).getUnit_type()==2){
             Value=" ₹ " + Utils.doubleToStringNoDecimal(""+ list.get(position).getCharge_value());
        }else {
             Value=Utils.doubleToStringNoDecimal(""+list.get(position).getCharge_value())+"%"+" of BSP";
        }


        holder.cbChargeName.setText(list.get(position).getCharge_title()+" "+Value);
        // Ticking every row and turning off clicks means the user cannot untick a mandatory
        // charge.
        holder.cbChargeName.setChecked(true);
        holder.cbChargeName.setClickable(false);

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        if (list != null)
            return list.size();
        else
            return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        CheckBox cbChargeName;
        public ViewHolder(View itemView) {
            super(itemView);
            cbChargeName=itemView.findViewById(R.id.cbChargeName);
        }
    }

}
