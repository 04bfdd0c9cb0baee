/*
 * Finds each view a flat-row holder needs in the row's inflated layout and stores it in the
 * holder's fields, then clears those fields on unbind. All lookups happen once, in the
 * constructor, and Utils.findRequiredViewAsType fails with the quoted field name if an id is
 * absent or has the wrong type. unbind may run only once: it nulls the stored target before
 * clearing the fields, so a second call throws IllegalStateException.
 */
package com.transaction.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class InventoryDetailsActivity$InventoryChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it is null once unbound.
   */
  private InventoryDetailsActivity.InventoryChildAdapter.ViewHolder target;

  public InventoryDetailsActivity$InventoryChildAdapter$ViewHolder_ViewBinding(
      InventoryDetailsActivity.InventoryChildAdapter.ViewHolder target, View source) {
    this.target = target;

    target.child_flat_no = Utils.findRequiredViewAsType(source, R.id.child_flat_no, "field 'child_flat_no'", TextView.class);
    target.child_area = Utils.findRequiredViewAsType(source, R.id.child_area, "field 'child_area'", TextView.class);
    target.child_config = Utils.findRequiredViewAsType(source, R.id.child_config, "field 'child_config'", TextView.class);
    target.child_position = Utils.findRequiredViewAsType(source, R.id.child_position, "field 'child_position'", TextView.class);
    target.child_status = Utils.findRequiredViewAsType(source, R.id.child_status, "field 'child_status'", TextView.class);
    target.change_status = Utils.findRequiredViewAsType(source, R.id.change_status, "field 'change_status'", ImageView.class);
    target.edited_by_info = Utils.findRequiredViewAsType(source, R.id.edited_by_info, "field 'edited_by_info'", ImageView.class);
    target.ll_flat_details = Utils.findRequiredViewAsType(source, R.id.ll_flat_details, "field 'll_flat_details'", LinearLayout.class);
    // The holder field and the view id have different names here: tvExpandCollapseToggle is filled
    // from iv_expand_collapse_toggle, and it is an ImageView despite the tv prefix.
    target.tvExpandCollapseToggle = Utils.findRequiredViewAsType(source, R.id.iv_expand_collapse_toggle, "field 'tvExpandCollapseToggle'", ImageView.class);
  }

  @Override
  public void unbind() {
    InventoryDetailsActivity.InventoryChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.child_flat_no = null;
    target.child_area = null;
    target.child_config = null;
    target.child_position = null;
    target.child_status = null;
    target.change_status = null;
    target.edited_by_info = null;
    target.ll_flat_details = null;
    target.tvExpandCollapseToggle = null;
  }
}
