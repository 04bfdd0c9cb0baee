/*
 * Looks up the spinner and the schedule RecyclerView in a TodayScheduleFragment's view and assigns
 * them to its fields, then clears those fields when unbound.
 */
package com.transaction.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class TodayScheduleFragment_ViewBinding implements Unbinder {
  private TodayScheduleFragment target;

  public TodayScheduleFragment_ViewBinding(TodayScheduleFragment target, View source) {
    this.target = target;

    target.slabSpinner = Utils.findRequiredViewAsType(source, R.id.slab_spinner, "field 'slabSpinner'", AppCompatSpinner.class);
    target.todaysAppointmentRV = Utils.findRequiredViewAsType(source, R.id.todays_appointment_rv, "field 'todaysAppointmentRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TodayScheduleFragment target = this.target;
    // Unbinding twice throws. Clearing target first makes every later call fail this check, and
    // nulling the fields drops the fragment's view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slabSpinner = null;
    target.todaysAppointmentRV = null;
  }
}
