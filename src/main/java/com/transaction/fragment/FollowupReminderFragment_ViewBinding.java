/*
 * Binds the views of FollowupReminderFragment: the constructor finds each view by id in the source
 * view and assigns it to the matching fragment field, and unbind clears those fields again.
 */
package com.transaction.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.R;

public class FollowupReminderFragment_ViewBinding implements Unbinder {
  private FollowupReminderFragment target;

  /**
   * Each lookup fails with an exception if the id is missing from the layout or the view has the
   * wrong type; the quoted string names the field in that error.
   */
  public FollowupReminderFragment_ViewBinding(FollowupReminderFragment target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'coordinatorLayout'", ConstraintLayout.class);
    target.constCalendar = Utils.findRequiredViewAsType(source, R.id.constCalendar, "field 'constCalendar'", ConstraintLayout.class);
    target.constTime = Utils.findRequiredViewAsType(source, R.id.constTime, "field 'constTime'", ConstraintLayout.class);
    target.txtCalendar = Utils.findRequiredViewAsType(source, R.id.txtCalendar, "field 'txtCalendar'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.spnrPurpose = Utils.findRequiredViewAsType(source, R.id.spnrPurpose, "field 'spnrPurpose'", MaterialSpinner.class);
    target.spnrClientStatus = Utils.findRequiredViewAsType(source, R.id.spnrClientStatus, "field 'spnrClientStatus'", MaterialSpinner.class);
    target.edtNotes = Utils.findRequiredViewAsType(source, R.id.edtNotes, "field 'edtNotes'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    FollowupReminderFragment target = this.target;
    // The target is set to null on the first unbind, so a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from holding views after its layout has gone.
    target.coordinatorLayout = null;
    target.constCalendar = null;
    target.constTime = null;
    target.txtCalendar = null;
    target.txtTime = null;
    target.spnrPurpose = null;
    target.spnrClientStatus = null;
    target.edtNotes = null;
    target.btnSubmit = null;
  }
}
