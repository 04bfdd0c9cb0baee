/*
 * Connects ReAssignFragment's reAssignRv field to the re_assign_rv view of a layout, and sets it
 * back to null on unbind. The lookup throws if the view is missing or of another type. A second
 * unbind throws IllegalStateException.
 */
package com.transaction.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class ReAssignFragment_ViewBinding implements Unbinder {
  private ReAssignFragment target;

  public ReAssignFragment_ViewBinding(ReAssignFragment target, View source) {
    this.target = target;

    target.reAssignRv = Utils.findRequiredViewAsType(source, R.id.re_assign_rv, "field 'reAssignRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReAssignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reAssignRv = null;
  }
}
