/*
 * Fills a floor-row holder's three view fields from its inflated layout and nulls them again on
 * unbind. The constructor does every lookup at once and fails on an absent or mistyped id; unbind
 * clears target before the fields, so a second call throws.
 */
package com.transaction.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class InventoryDetailsActivity$InventoryParentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InventoryDetailsActivity.InventoryParentAdapter.ViewHolder target;

  public InventoryDetailsActivity$InventoryParentAdapter$ViewHolder_ViewBinding(
      InventoryDetailsActivity.InventoryParentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_rows = Utils.findRequiredViewAsType(source, R.id.ll_rows, "field 'll_rows'", LinearLayout.class);
    target.floor_id = Utils.findRequiredViewAsType(source, R.id.floor_id, "field 'floor_id'", TextView.class);
    // rv_child is the nested list that InventoryParentAdapter later fills with the floor's flats.
    target.rv_child = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rv_child'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InventoryDetailsActivity.InventoryParentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_rows = null;
    target.floor_id = null;
    target.rv_child = null;
  }
}
