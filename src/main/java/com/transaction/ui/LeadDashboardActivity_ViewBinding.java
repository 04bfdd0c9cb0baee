/*
 * Assigns LeadDashboardActivity's bound view fields from a view hierarchy and clears them on
 * unbind. Each id is looked up in the source view and cast to the field's type. unbind drops the
 * target, then nulls all nine fields.
 */
package com.transaction.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class LeadDashboardActivity_ViewBinding implements Unbinder {
  private LeadDashboardActivity target;

  public LeadDashboardActivity_ViewBinding(LeadDashboardActivity target) {
    // Searches the window's decor view, so setContentView must have run first; the activity binds
    // only after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  public LeadDashboardActivity_ViewBinding(LeadDashboardActivity target, View source) {
    this.target = target;

    // Layout id rootConstraintLayout fills the field named constraintLayout, and followup fills
    // followupLead. The description strings name the fields in the error raised for a missing or
    // mistyped view.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    target.totalLeads = Utils.findRequiredViewAsType(source, R.id.totalLeads, "field 'totalLeads'", LinearLayout.class);
    target.newLeads = Utils.findRequiredViewAsType(source, R.id.newLeads, "field 'newLeads'", LinearLayout.class);
    target.followupLead = Utils.findRequiredViewAsType(source, R.id.followup, "field 'followupLead'", LinearLayout.class);
    target.notInterested = Utils.findRequiredViewAsType(source, R.id.notInterested, "field 'notInterested'", LinearLayout.class);
    target.junkLeads = Utils.findRequiredViewAsType(source, R.id.junkLeads, "field 'junkLeads'", LinearLayout.class);
    target.closeLeads = Utils.findRequiredViewAsType(source, R.id.closeLeads, "field 'closeLeads'", LinearLayout.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBarTitle, "field 'appBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LeadDashboardActivity target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.imgBackground = null;
    target.totalLeads = null;
    target.newLeads = null;
    target.followupLead = null;
    target.notInterested = null;
    target.junkLeads = null;
    target.closeLeads = null;
    target.appBarTitle = null;
  }
}
