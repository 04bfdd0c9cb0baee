package com.transaction.fragment;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.R;

public class TeamLeadListFragment_ViewBinding implements Unbinder {
    private TeamLeadListFragment target;

    public TeamLeadListFragment_ViewBinding(TeamLeadListFragment target, View source) {
        this.target = target;

        target.txtResultCount = Utils.findRequiredViewAsType(source, R.id.txtResultCount, "field 'txtResultCount'", TextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'rootConstraintLayout'", ConstraintLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.sp_lead_level = Utils.findRequiredViewAsType(source, R.id.sp_lead_level, "field 'sp_lead_level'", MaterialSpinner.class);
        target.sp_lead_members = Utils.findRequiredViewAsType(source, R.id.sp_lead_members, "field 'sp_lead_members'", MaterialSpinner.class);
        target.tv_counts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'tv_counts'", TextView.class);
        target.switchRecod = Utils.findRequiredViewAsType(source, R.id.switch_record, "field 'switchRecod'", Switch.class);
    }

    @Override
    public void unbind() {
        TeamLeadListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtResultCount = null;
        target.searchView = null;
        target.recyclerView = null;
        target.rootConstraintLayout = null;
        target.swipeRefreshLayout = null;
        target.fab = null;
        target.sp_lead_level = null;
        target.sp_lead_members = null;
        target.tv_counts = null;
        target.switchRecod = null;
    }
}
