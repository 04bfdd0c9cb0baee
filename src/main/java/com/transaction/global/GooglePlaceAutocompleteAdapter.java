package com.transaction.global;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Place suggestions for a typed locality, from the place autocomplete service (its host comes
 * from the base URL setting). Each suggestion is the place's description text.
 */
public class GooglePlaceAutocompleteAdapter extends ArrayAdapter<String> implements Filterable {

    private static final String TAG = "GooglePlaceAutocomplete";
    private static final String PLACES_API = "https://maps.googleapis.com/maps/api/place/autocomplete/json?input=";

    private ArrayList<String> resultList = new ArrayList<>();

    public GooglePlaceAutocompleteAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public String getItem(int index) {
        return resultList.get(index);
    }

    /** The suggestions now shown. */
    public ArrayList<String> getAllItems() {
        return resultList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    ArrayList<String> places = autocomplete(constraint.toString());
                    filterResults.values = places;
                    filterResults.count = places.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.count > 0) {
                    resultList = (ArrayList<String>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /** Runs on the filter's worker thread. */
    private ArrayList<String> autocomplete(String input) {
        ArrayList<String> places = new ArrayList<>();
        HttpURLConnection conn = null;
        try {
            URL url = new URL(Utils.toBaseUrl(PLACES_API + URLEncoder.encode(input, "UTF-8")));
            conn = (HttpURLConnection) url.openConnection();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            JSONArray predictions = new JSONObject(out.toString("UTF-8")).getJSONArray("predictions");
            for (int i = 0; i < predictions.length(); i++) {
                places.add(predictions.getJSONObject(i).getString("description"));
            }
        } catch (Exception e) {
            GlobalLog.e(TAG, "autocomplete: " + e);
        } finally {
            if (conn != null) conn.disconnect();
        }
        return places;
    }
}
