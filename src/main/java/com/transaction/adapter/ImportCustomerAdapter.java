package com.transaction.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.getset.ImportContactsModel;
import com.transaction.listners.ImportContactClickListeners;

import java.util.ArrayList;

/**
 * Device contacts to import, one row per phone number, ticked from each contact's selected flag.
 * The filter matches the name or the number; a tap hands the contact to the listener.
 */
public class ImportCustomerAdapter extends RecyclerView.Adapter<ImportCustomerAdapter.ViewHolder> implements Filterable {

    private final ArrayList<ImportContactsModel.Contacts> list;
    private ArrayList<ImportContactsModel.Contacts> filteredList;
    private final Activity activity;
    private final ImportContactClickListeners listener;

    public ImportCustomerAdapter(ArrayList<ImportContactsModel.Contacts> list, Activity activity, ImportContactClickListeners listener) {
        this.list = list;
        this.filteredList = list;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.import_customer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImportContactsModel.Contacts contact = filteredList.get(position);
        holder.txtName.setText(contact.getName());
        holder.txtMobile.setText(contact.getMobile());
        holder.chbSelect.setChecked(contact.isSelected());
        holder.itemView.setOnClickListener(v -> listener.onClickCell(v, contact, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString().toLowerCase();
                ArrayList<ImportContactsModel.Contacts> result = new ArrayList<>();
                for (ImportContactsModel.Contacts contact : list) {
                    if (query.isEmpty() || String.valueOf(contact.getName()).toLowerCase().contains(query)
                            || String.valueOf(contact.getMobile()).contains(query)) {
                        result.add(contact);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredList = (ArrayList<ImportContactsModel.Contacts>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtMobile;
        CheckBox chbSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtMobile = itemView.findViewById(R.id.txtMobile);
            chbSelect = itemView.findViewById(R.id.chbSelect);
        }
    }
}
