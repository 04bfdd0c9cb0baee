/*
 * Connects BrokerAndBrokerSalesFragment's view fields to views in a given layout and later clears
 * them. The constructor looks up each required view by id, checks its type and stores it on the
 * target. unbind sets every stored field back to null and releases the target, so it can run only
 * once per binding.
 */
package com.transaction.fragment.inventoryDetailsFragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.R;

/**
 * Implements Butter Knife's Unbinder, so the fragment can keep this object and call unbind when
 * its view is torn down.
 */
public class BrokerAndBrokerSalesFragment_ViewBinding implements Unbinder {
  private BrokerAndBrokerSalesFragment target;

  public BrokerAndBrokerSalesFragment_ViewBinding(BrokerAndBrokerSalesFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name is used in that error message.
    target.spinnerBuilder = Utils.findRequiredViewAsType(source, R.id.spnrSelectBuilder, "field 'spinnerBuilder'", MaterialSpinner.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    target.spinnerProject = Utils.findRequiredViewAsType(source, R.id.spnrSelectProject, "field 'spinnerProject'", MaterialSpinner.class);
    target.spinnerTower = Utils.findRequiredViewAsType(source, R.id.spnrTower, "field 'spinnerTower'", MaterialSpinner.class);
    target.spinnerWing = Utils.findRequiredViewAsType(source, R.id.spnrWing, "field 'spinnerWing'", MaterialSpinner.class);
    target.spinnerArea = Utils.findRequiredViewAsType(source, R.id.spnrConfiguration, "field 'spinnerArea'", MaterialSpinner.class);
    target.spinnerStatus = Utils.findRequiredViewAsType(source, R.id.spnrStatus, "field 'spinnerStatus'", MaterialSpinner.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", ConstraintLayout.class);
    target.ll_wing = Utils.findRequiredViewAsType(source, R.id.relWing, "field 'll_wing'", RelativeLayout.class);
    target.ll_builder = Utils.findRequiredViewAsType(source, R.id.relBuilder, "field 'll_builder'", RelativeLayout.class);
    target.ll_project = Utils.findRequiredViewAsType(source, R.id.relProject, "field 'll_project'", RelativeLayout.class);
    target.ll_tower = Utils.findRequiredViewAsType(source, R.id.relTower, "field 'll_tower'", RelativeLayout.class);
    target.ll_area = Utils.findRequiredViewAsType(source, R.id.relConfiguration, "field 'll_area'", RelativeLayout.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.relStatus, "field 'll_status'", RelativeLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    BrokerAndBrokerSalesFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerBuilder = null;
    target.imgBackground = null;
    target.spinnerProject = null;
    target.spinnerTower = null;
    target.spinnerWing = null;
    target.spinnerArea = null;
    target.spinnerStatus = null;
    target.coordinatorLayout = null;
    target.ll_wing = null;
    target.ll_builder = null;
    target.ll_project = null;
    target.ll_tower = null;
    target.ll_area = null;
    target.ll_status = null;
    target.btnSubmit = null;
  }
}
