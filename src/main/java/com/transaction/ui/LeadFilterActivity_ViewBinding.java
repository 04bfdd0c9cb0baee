/*
 * Looks up each of LeadFilterActivity's view fields by id under a root view and assigns it, then
 * clears them all again on unbind. The single-argument constructor uses the activity's window
 * decor view as that root, so it must run after the content view is set. Each lookup requires a
 * view with that id and the named type, and the description string names the field in the failure
 * message.
 */
package com.transaction.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.R;

public class LeadFilterActivity_ViewBinding implements Unbinder {
  private LeadFilterActivity target;

  @UiThread
  public LeadFilterActivity_ViewBinding(LeadFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is stored first so that unbind can later reach it and clear the same fields.
   */
  @UiThread
  public LeadFilterActivity_ViewBinding(LeadFilterActivity target, View source) {
    this.target = target;

    target.spnrPurpose = Utils.findRequiredViewAsType(source, R.id.spnrPurpose, "field 'spnrPurpose'", MaterialSpinner.class);
    target.spnrClientStatus = Utils.findRequiredViewAsType(source, R.id.spnrClientStatus, "field 'spnrClientStatus'", MaterialSpinner.class);
    target.spnrLeadSource = Utils.findRequiredViewAsType(source, R.id.spnrLeadSource, "field 'spnrLeadSource'", MaterialSpinner.class);
    target.constCalendarFrom = Utils.findRequiredViewAsType(source, R.id.constCalendarFrom, "field 'constCalendarFrom'", ConstraintLayout.class);
    target.constCalendarTo = Utils.findRequiredViewAsType(source, R.id.constCalendarTo, "field 'constCalendarTo'", ConstraintLayout.class);
    target.txtCalendarFrom = Utils.findRequiredViewAsType(source, R.id.txtCalendarFrom, "field 'txtCalendarFrom'", TextView.class);
    target.txtCalendarTo = Utils.findRequiredViewAsType(source, R.id.txtCalendarTo, "field 'txtCalendarTo'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", AppCompatButton.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", AppCompatButton.class);
    target.constPurpose = Utils.findRequiredViewAsType(source, R.id.constPurpose, "field 'constPurpose'", ConstraintLayout.class);
    target.constClientStatus = Utils.findRequiredViewAsType(source, R.id.constClientStatus, "field 'constClientStatus'", ConstraintLayout.class);
    target.constLeadSource = Utils.findRequiredViewAsType(source, R.id.constLeadSource, "field 'constLeadSource'", ConstraintLayout.class);
  }

  /**
   * This works only once: the target reference is nulled before the fields are cleared, so a
   * second call finds null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeadFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spnrPurpose = null;
    target.spnrClientStatus = null;
    target.spnrLeadSource = null;
    target.constCalendarFrom = null;
    target.constCalendarTo = null;
    target.txtCalendarFrom = null;
    target.txtCalendarTo = null;
    target.cancelBtn = null;
    target.submitBtn = null;
    target.constPurpose = null;
    target.constClientStatus = null;
    target.constLeadSource = null;
  }
}
