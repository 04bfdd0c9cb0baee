/*
 * Connects ResaleInventoryDetailFragment's annotated view fields to views inside the fragment's
 * root view and clears them again. Every lookup checks both the resource id and the declared type,
 * so a layout without one of these views fails as soon as binding runs. unbind can run only once
 * for each binding and nulls all fourteen fields.
 */
package com.transaction.fragment.resaleInventory;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class ResaleInventoryDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; nulled by unbind to record that the bindings are cleared.
   */
  private ResaleInventoryDetailFragment target;

  /**
   * The source is the fragment's inflated root view, so ids are searched only within that view,
   * not the whole window.
   */
  public ResaleInventoryDetailFragment_ViewBinding(ResaleInventoryDetailFragment target,
      View source) {
    this.target = target;

    // The ConstraintLayout with id rootConstraintLayout is stored in the field named
    // coordinatorLayout; the quoted text names that field in any error.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'coordinatorLayout'", ConstraintLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txtMobile, "field 'txtMobile'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.txtPropertyType = Utils.findRequiredViewAsType(source, R.id.txtPropertyType, "field 'txtPropertyType'", TextView.class);
    target.txtPropertyTypeOption = Utils.findRequiredViewAsType(source, R.id.txtPropertyTypeOption, "field 'txtPropertyTypeOption'", TextView.class);
    target.txtPropertyFor = Utils.findRequiredViewAsType(source, R.id.txtPropertyFor, "field 'txtPropertyFor'", TextView.class);
    target.txtPropertyLocation = Utils.findRequiredViewAsType(source, R.id.txtPropertyLocation, "field 'txtPropertyLocation'", TextView.class);
    target.txtProjectName = Utils.findRequiredViewAsType(source, R.id.txtProjectName, "field 'txtProjectName'", TextView.class);
    target.txtSuperArea = Utils.findRequiredViewAsType(source, R.id.txtSuperArea, "field 'txtSuperArea'", TextView.class);
    target.txtBudget = Utils.findRequiredViewAsType(source, R.id.txtBudget, "field 'txtBudget'", TextView.class);
    target.txtSourceOfLead = Utils.findRequiredViewAsType(source, R.id.txtSourceOfLead, "field 'txtSourceOfLead'", TextView.class);
    target.txtCreatedDateValue = Utils.findRequiredViewAsType(source, R.id.txtCreatedDateValue, "field 'txtCreatedDateValue'", TextView.class);
    // The image grid must be a RecyclerView because the fragment sets a layout manager and an
    // adapter on it.
    target.recyclerImageview = Utils.findRequiredViewAsType(source, R.id.recyclerImageview, "field 'recyclerImageview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResaleInventoryDetailFragment target = this.target;
    // A repeated unbind throws because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference so that the destroyed view hierarchy is not kept alive by the
    // fragment.
    target.coordinatorLayout = null;
    target.txtName = null;
    target.txtMobile = null;
    target.txtEmail = null;
    target.txtPropertyType = null;
    target.txtPropertyTypeOption = null;
    target.txtPropertyFor = null;
    target.txtPropertyLocation = null;
    target.txtProjectName = null;
    target.txtSuperArea = null;
    target.txtBudget = null;
    target.txtSourceOfLead = null;
    target.txtCreatedDateValue = null;
    target.recyclerImageview = null;
  }
}
