/*
 * Assigns CallDashboardFragment's view fields from a root view and sets them back to null when
 * unbound. The constructor looks up each id and casts it to the field's type. That covers a type
 * and a log text view plus a constraint layout for each of the incoming, outgoing, missed,
 * connected and unique groups, then two date inputs and an apply button. unbind() reverses this
 * once, and the fragment must not use these fields afterwards.
 */
package com.transaction.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.transaction.R;

public class CallDashboardFragment_ViewBinding implements Unbinder {
  private CallDashboardFragment target;

  /**
   * findRequiredViewAsType throws an exception naming the field when an id is absent or its view
   * has another type, so the layout must contain all eighteen ids with matching view classes.
   */
  public CallDashboardFragment_ViewBinding(CallDashboardFragment target, View source) {
    this.target = target;

    target.incomingCallLogTv = Utils.findRequiredViewAsType(source, R.id.incoming_call_log_tv, "field 'incomingCallLogTv'", TextView.class);
    target.incomingCallTypeTv = Utils.findRequiredViewAsType(source, R.id.incoming_call_type_tv, "field 'incomingCallTypeTv'", TextView.class);
    target.outgoingCallTypeTv = Utils.findRequiredViewAsType(source, R.id.outgoing_call_type_tv, "field 'outgoingCallTypeTv'", TextView.class);
    target.outgoingCallLogTv = Utils.findRequiredViewAsType(source, R.id.outgoing_call_log_tv, "field 'outgoingCallLogTv'", TextView.class);
    target.missCallTypeTv = Utils.findRequiredViewAsType(source, R.id.miss_call_type_tv, "field 'missCallTypeTv'", TextView.class);
    target.missCallLogTv = Utils.findRequiredViewAsType(source, R.id.miss_call_log_tv, "field 'missCallLogTv'", TextView.class);
    target.connectedCallTypeTv = Utils.findRequiredViewAsType(source, R.id.connected_call_type_tv, "field 'connectedCallTypeTv'", TextView.class);
    target.connectedCallLogTv = Utils.findRequiredViewAsType(source, R.id.connected_call_log_tv, "field 'connectedCallLogTv'", TextView.class);
    target.uniqueCallTypeTv = Utils.findRequiredViewAsType(source, R.id.unique_call_type_tv, "field 'uniqueCallTypeTv'", TextView.class);
    target.uniqueCallLogTv = Utils.findRequiredViewAsType(source, R.id.unique_call_log_tv, "field 'uniqueCallLogTv'", TextView.class);
    target.incomingCl = Utils.findRequiredViewAsType(source, R.id.incoming_cl, "field 'incomingCl'", ConstraintLayout.class);
    target.outgoingCl = Utils.findRequiredViewAsType(source, R.id.outgoing_cl, "field 'outgoingCl'", ConstraintLayout.class);
    target.missCallCl = Utils.findRequiredViewAsType(source, R.id.miss_call_cl, "field 'missCallCl'", ConstraintLayout.class);
    target.connectedCl = Utils.findRequiredViewAsType(source, R.id.connected_cl, "field 'connectedCl'", ConstraintLayout.class);
    target.uniqueCallCl = Utils.findRequiredViewAsType(source, R.id.unique_call_cl, "field 'uniqueCallCl'", ConstraintLayout.class);
    target.startDateEdt = Utils.findRequiredViewAsType(source, R.id.start_date_edt, "field 'startDateEdt'", TextInputEditText.class);
    target.endDateEdt = Utils.findRequiredViewAsType(source, R.id.end_date_edt, "field 'endDateEdt'", TextInputEditText.class);
    target.applyBtn = Utils.findRequiredViewAsType(source, R.id.apply_btn, "field 'applyBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    CallDashboardFragment target = this.target;
    // target is cleared before the fields are, so a repeated unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the fragment's references to the views of the destroyed
    // layout.
    target.incomingCallLogTv = null;
    target.incomingCallTypeTv = null;
    target.outgoingCallTypeTv = null;
    target.outgoingCallLogTv = null;
    target.missCallTypeTv = null;
    target.missCallLogTv = null;
    target.connectedCallTypeTv = null;
    target.connectedCallLogTv = null;
    target.uniqueCallTypeTv = null;
    target.uniqueCallLogTv = null;
    target.incomingCl = null;
    target.outgoingCl = null;
    target.missCallCl = null;
    target.connectedCl = null;
    target.uniqueCallCl = null;
    target.startDateEdt = null;
    target.endDateEdt = null;
    target.applyBtn = null;
  }
}
