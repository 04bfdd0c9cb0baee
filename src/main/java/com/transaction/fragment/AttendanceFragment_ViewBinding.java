/*
 * Connects AttendanceFragment's two button fields to the check_in_btn and check_out_btn views
 * inside the given root view, and clears them again on unbind.
 */
package com.transaction.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class AttendanceFragment_ViewBinding implements Unbinder {
  private AttendanceFragment target;

  public AttendanceFragment_ViewBinding(AttendanceFragment target, View source) {
    this.target = target;

    target.checkInBtn = Utils.findRequiredViewAsType(source, R.id.check_in_btn, "field 'checkInBtn'", Button.class);
    target.checkOutBtn = Utils.findRequiredViewAsType(source, R.id.check_out_btn, "field 'checkOutBtn'", Button.class);
  }

  @Override
  public void unbind() {
    AttendanceFragment target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkInBtn = null;
    target.checkOutBtn = null;
  }
}
