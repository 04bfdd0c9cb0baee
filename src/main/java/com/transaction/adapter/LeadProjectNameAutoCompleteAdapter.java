package com.transaction.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.transaction.getset.LeadProjectsByCityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Project-name suggestions for the lead and inventory forms: shows the projects of one city whose
 * name contains the typed text; getFilteredList() holds the rows now shown, in dropdown order.
 */
public class LeadProjectNameAutoCompleteAdapter extends ArrayAdapter<LeadProjectsByCityModel.Data> {

    private final List<LeadProjectsByCityModel.Data> items;
    private final List<LeadProjectsByCityModel.Data> filteredList = new ArrayList<>();
    private final int textViewResourceId;

    public LeadProjectNameAutoCompleteAdapter(Context context, int resource, int textViewResourceId, List<LeadProjectsByCityModel.Data> items) {
        super(context, resource, textViewResourceId);
        this.items = items;
        this.textViewResourceId = textViewResourceId;
    }

    public List<LeadProjectsByCityModel.Data> getFilteredList() {
        return filteredList;
    }

    @Override
    public int getCount() {
        return filteredList.size();
    }

    @Override
    public LeadProjectsByCityModel.Data getItem(int position) {
        return filteredList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(textViewResourceId)).setText(getItem(position).getProjectName());
        return view;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString().toLowerCase();
                List<LeadProjectsByCityModel.Data> matches = new ArrayList<>();
                for (LeadProjectsByCityModel.Data item : items) {
                    if (item.getProjectName() != null && item.getProjectName().toLowerCase().contains(query)) {
                        matches.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredList.clear();
                filteredList.addAll((List<LeadProjectsByCityModel.Data>) results.values);
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((LeadProjectsByCityModel.Data) resultValue).getProjectName();
            }
        };
    }
}
