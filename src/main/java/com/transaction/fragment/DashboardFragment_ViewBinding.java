/*
 * Attaches DashboardFragment's view fields to views in its inflated layout by id, and clears them
 * again. The constructor looks up all eight ids in the source view and casts each one to its
 * field's type. unbind nulls the same eight fields and can succeed only once. The field list here
 * has to match the @BindView annotations in DashboardFragment.
 */
package com.transaction.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type. The quoted text names the field in that error.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    target.linPriceCalculator = Utils.findRequiredViewAsType(source, R.id.linPriceCalculator, "field 'linPriceCalculator'", LinearLayout.class);
    target.linInventoryDetail = Utils.findRequiredViewAsType(source, R.id.linInventoryDetail, "field 'linInventoryDetail'", LinearLayout.class);
    target.relSearchProperty = Utils.findRequiredViewAsType(source, R.id.relSearchProperty, "field 'relSearchProperty'", RelativeLayout.class);
    target.spnrSelectBuilder = Utils.findRequiredViewAsType(source, R.id.spnrSelectBuilder, "field 'spnrSelectBuilder'", MaterialSpinner.class);
    target.spnrSelectCity = Utils.findRequiredViewAsType(source, R.id.spnrSelectCity, "field 'spnrSelectCity'", MaterialSpinner.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // Because target is cleared just below, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.imgBackground = null;
    target.linPriceCalculator = null;
    target.linInventoryDetail = null;
    target.relSearchProperty = null;
    target.spnrSelectBuilder = null;
    target.spnrSelectCity = null;
    target.btnSubmit = null;
  }
}
