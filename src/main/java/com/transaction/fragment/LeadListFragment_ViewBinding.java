package com.transaction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.transaction.R;

public class LeadListFragment_ViewBinding implements Unbinder {
    private LeadListFragment target;

    public LeadListFragment_ViewBinding(LeadListFragment target, View source) {
        this.target = target;

        target.rootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'rootConstraintLayout'", ConstraintLayout.class);
        target.txtResultCount = Utils.findRequiredViewAsType(source, R.id.txtResultCount, "field 'txtResultCount'", TextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        LeadListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootConstraintLayout = null;
        target.txtResultCount = null;
        target.searchView = null;
        target.imgFilter = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.fab = null;
    }
}
