/*
 * Connects ProjectBoucherFragment's projectRecycler field to the RecyclerView with the same id
 * under the given root and sets it back to null on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.transaction.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class ProjectBoucherFragment_ViewBinding implements Unbinder {
    private ProjectBoucherFragment target;

    public ProjectBoucherFragment_ViewBinding(ProjectBoucherFragment target, View source) {
        this.target = target;

        // Throws when the id is missing or the view is not a RecyclerView, and names the field in
        // the error.
        target.projectRecycler = Utils.findRequiredViewAsType(source, R.id.projectRecycler, "field 'projectRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProjectBoucherFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.projectRecycler = null;
    }
}
