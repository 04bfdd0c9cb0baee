/*
 * Connects SalesUserLeadDashboardActivity's RecyclerView field to its layout view and later clears
 * it. The one-argument constructor searches the activity's decor view, so the content view must
 * already be set.
 */
package com.transaction.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class SalesUserLeadDashboardActivity_ViewBinding implements Unbinder {
  private SalesUserLeadDashboardActivity target;

  public SalesUserLeadDashboardActivity_ViewBinding(SalesUserLeadDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesUserLeadDashboardActivity_ViewBinding(SalesUserLeadDashboardActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.salesUserDashboardRV = Utils.findRequiredViewAsType(source, R.id.sales_user_dashboard_rv, "field 'salesUserDashboardRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SalesUserLeadDashboardActivity target = this.target;
    // A second unbind fails, because the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salesUserDashboardRV = null;
  }
}
