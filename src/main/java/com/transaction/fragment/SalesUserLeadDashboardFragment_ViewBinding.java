/*
 * Connects SalesUserLeadDashboardFragment's list and spinner fields to the sales_user_dashboard_rv
 * and slab_spinner views of a layout, and sets both back to null on unbind. Each lookup throws if
 * its view is missing or of another type. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.transaction.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class SalesUserLeadDashboardFragment_ViewBinding implements Unbinder {
  private SalesUserLeadDashboardFragment target;

  public SalesUserLeadDashboardFragment_ViewBinding(SalesUserLeadDashboardFragment target,
      View source) {
    this.target = target;

    target.salesUserDashboardRV = Utils.findRequiredViewAsType(source, R.id.sales_user_dashboard_rv, "field 'salesUserDashboardRV'", RecyclerView.class);
    target.slabSpinner = Utils.findRequiredViewAsType(source, R.id.slab_spinner, "field 'slabSpinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    SalesUserLeadDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salesUserDashboardRV = null;
    target.slabSpinner = null;
  }
}
