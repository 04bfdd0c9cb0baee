/*
 * Binds the views of LeadDetailFragment: the constructor assigns each text view, plus the root
 * layout used as coordinatorLayout, to the matching fragment field, and unbind clears all of them.
 */
package com.transaction.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class LeadDetailFragment_ViewBinding implements Unbinder {
  private LeadDetailFragment target;

  /**
   * Every lookup is required, so the layout must contain each of these ids with the stated view
   * type, or binding fails with an exception that names the field in quotes.
   */
  public LeadDetailFragment_ViewBinding(LeadDetailFragment target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'coordinatorLayout'", ConstraintLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txtMobile, "field 'txtMobile'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.txtPropertyType = Utils.findRequiredViewAsType(source, R.id.txtPropertyType, "field 'txtPropertyType'", TextView.class);
    target.txtLeadType = Utils.findRequiredViewAsType(source, R.id.txtLeadType, "field 'txtLeadType'", TextView.class);
    target.txtPropertyLocation = Utils.findRequiredViewAsType(source, R.id.txtPropertyLocation, "field 'txtPropertyLocation'", TextView.class);
    target.txtProjectName = Utils.findRequiredViewAsType(source, R.id.txtProjectName, "field 'txtProjectName'", TextView.class);
    target.txtBudget = Utils.findRequiredViewAsType(source, R.id.txtBudget, "field 'txtBudget'", TextView.class);
    target.txtSourceOfLead = Utils.findRequiredViewAsType(source, R.id.txtSourceOfLead, "field 'txtSourceOfLead'", TextView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
    target.txtCreatedDateValue = Utils.findRequiredViewAsType(source, R.id.txtCreatedDateValue, "field 'txtCreatedDateValue'", TextView.class);
  }

  @Override
  public void unbind() {
    LeadDetailFragment target = this.target;
    // A second call throws, because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding itself also stops pointing at the
    // fragment.
    this.target = null;

    // After this point populateData must not run, since every text view it writes to is null.
    target.coordinatorLayout = null;
    target.txtName = null;
    target.txtMobile = null;
    target.txtEmail = null;
    target.txtPropertyType = null;
    target.txtLeadType = null;
    target.txtPropertyLocation = null;
    target.txtProjectName = null;
    target.txtBudget = null;
    target.txtSourceOfLead = null;
    target.txtComments = null;
    target.txtCreatedDateValue = null;
  }
}
