/*
 * Connects NewDashboardFragment's fifteen view fields to views in its inflated layout and later
 * clears them. The constructor does the lookups against the given root view. unbind, which the
 * fragment calls from onDestroyView, sets every field back to null and can run only once per
 * binding.
 */
package com.transaction.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.transaction.R;

public class NewDashboardFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind takes null as the sign that the fields are
     * already cleared.
     */
    private NewDashboardFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing from source or the view is not of the
     * stated type. A layout change that drops or retypes any of these views therefore fails here,
     * when the view is created, not later on a click. The quoted names appear in that error
     * message.
     */
    public NewDashboardFragment_ViewBinding(NewDashboardFragment target, View source) {
        this.target = target;

        target.newLeadTv = Utils.findRequiredViewAsType(source, R.id.new_lead_tv, "field 'newLeadTv'", TextView.class);
        target.followUpTv = Utils.findRequiredViewAsType(source, R.id.follow_up_tv, "field 'followUpTv'", TextView.class);
        target.notInterestedTv = Utils.findRequiredViewAsType(source, R.id.not_interested_tv, "field 'notInterestedTv'", TextView.class);
        target.junkTv = Utils.findRequiredViewAsType(source, R.id.junk_tv, "field 'junkTv'", TextView.class);
        target.closedTv = Utils.findRequiredViewAsType(source, R.id.closed_tv, "field 'closedTv'", TextView.class);
        target.siteVisitPlanTv = Utils.findRequiredViewAsType(source, R.id.site_visit_plan_tv, "field 'siteVisitPlanTv'", TextView.class);
        target.siteVisitDoneTv = Utils.findRequiredViewAsType(source, R.id.site_visit_done_tv, "field 'siteVisitDoneTv'", TextView.class);
        target.addFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.add_floating_action_button, "field 'addFloatingActionButton'", FloatingActionButton.class);
        target.newLeadCl = Utils.findRequiredViewAsType(source, R.id.new_lead_cl, "field 'newLeadCl'", ConstraintLayout.class);
        target.followUpCl = Utils.findRequiredViewAsType(source, R.id.follow_up_cl, "field 'followUpCl'", ConstraintLayout.class);
        target.notInterestedCl = Utils.findRequiredViewAsType(source, R.id.not_interested_cl, "field 'notInterestedCl'", ConstraintLayout.class);
        target.junkCl = Utils.findRequiredViewAsType(source, R.id.junk_cl, "field 'junkCl'", ConstraintLayout.class);
        target.closedCl = Utils.findRequiredViewAsType(source, R.id.closed_cl, "field 'closedCl'", ConstraintLayout.class);
        target.siteVisitPlanCl = Utils.findRequiredViewAsType(source, R.id.site_visit_plan_cl, "field 'siteVisitPlanCl'", ConstraintLayout.class);
        target.siteVisitDoneCl = Utils.findRequiredViewAsType(source, R.id.site_visit_done_cl, "field 'siteVisitDoneCl'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        NewDashboardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the views means any later call fails at the check above instead
        // of running again.
        this.target = null;

        target.newLeadTv = null;
        target.followUpTv = null;
        target.notInterestedTv = null;
        target.junkTv = null;
        target.closedTv = null;
        target.siteVisitPlanTv = null;
        target.siteVisitDoneTv = null;
        target.addFloatingActionButton = null;
        target.newLeadCl = null;
        target.followUpCl = null;
        target.notInterestedCl = null;
        target.junkCl = null;
        target.closedCl = null;
        target.siteVisitPlanCl = null;
        target.siteVisitDoneCl = null;
    }
}
