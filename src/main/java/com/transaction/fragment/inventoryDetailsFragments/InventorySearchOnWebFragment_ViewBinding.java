package com.transaction.fragment.inventoryDetailsFragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.R;

public class InventorySearchOnWebFragment_ViewBinding implements Unbinder {
  private InventorySearchOnWebFragment target;

  public InventorySearchOnWebFragment_ViewBinding(InventorySearchOnWebFragment target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", ConstraintLayout.class);
    target.spinnerProject = Utils.findRequiredViewAsType(source, R.id.spnrSelectProject, "field 'spinnerProject'", MaterialSpinner.class);
    target.spnrFloor = Utils.findRequiredViewAsType(source, R.id.spnrFloor, "field 'spnrFloor'", MaterialSpinner.class);
    target.spnrType = Utils.findRequiredViewAsType(source, R.id.spnrType, "field 'spnrType'", MaterialSpinner.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    InventorySearchOnWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.spinnerProject = null;
    target.spnrFloor = null;
    target.spnrType = null;
    target.imgBackground = null;
    target.btnSubmit = null;
  }
}
