/*
 * Fragment that only inflates the fragment_add_inverntory layout, with no logic or bindings of its
 * own.
 */
package com.transaction.fragment.resaleInventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.transaction.R;

public class AddInverntoryFragment extends Fragment {


    /**
     * Passing false returns the view unattached, for the fragment manager to add.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_inverntory, container, false);
    }
}
