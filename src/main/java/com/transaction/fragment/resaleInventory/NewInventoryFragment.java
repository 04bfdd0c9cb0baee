/*
 * Fragment that inflates the fragment_new_inventory layout and nothing more; it holds no state and
 * loads no data.
 */
package com.transaction.fragment.resaleInventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.transaction.R;

public class NewInventoryFragment extends Fragment {

    public NewInventoryFragment() {
        // Required empty public constructor
    }

    /**
     * Passing false returns the view unattached, leaving the fragment manager to add it to the
     * container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_new_inventory, container, false);
    }
}
