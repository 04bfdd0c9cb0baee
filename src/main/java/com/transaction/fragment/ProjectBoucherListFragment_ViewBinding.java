/*
 * Connects ProjectBoucherListFragment's projectDocumentRecycler field to the RecyclerView with
 * that id under the given root, and sets it back to null on unbind. Clearing target first makes a
 * second unbind throw IllegalStateException.
 */
package com.transaction.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class ProjectBoucherListFragment_ViewBinding implements Unbinder {
    private ProjectBoucherListFragment target;

    public ProjectBoucherListFragment_ViewBinding(ProjectBoucherListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or its view is not a RecyclerView, and
        // the quoted field description appears in that error.
        target.projectDocumentRecycler = Utils.findRequiredViewAsType(source, R.id.projectDocumentRecycler, "field 'projectDocumentRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProjectBoucherListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.projectDocumentRecycler = null;
    }
}
