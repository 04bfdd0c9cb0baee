/*
 * Binds ProjectsFragment's view fields to views looked up by id in the inflated layout, and clears
 * them again on unbind. The constructor resolves every field with findRequiredViewAsType, which
 * throws if a view with that id is missing or has a different type. unbind nulls its target
 * reference first, so a second call throws IllegalStateException, and then nulls all eleven
 * fields.
 */
package com.transaction.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.R;

public class ProjectsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value means the bindings are already cleared.
   */
  private ProjectsFragment target;

  public ProjectsFragment_ViewBinding(ProjectsFragment target, View source) {
    this.target = target;

    target.relBuilder = Utils.findRequiredViewAsType(source, R.id.relBuilder, "field 'relBuilder'", RelativeLayout.class);
    target.relProject = Utils.findRequiredViewAsType(source, R.id.relProject, "field 'relProject'", RelativeLayout.class);
    target.relUnit = Utils.findRequiredViewAsType(source, R.id.relUnit, "field 'relUnit'", RelativeLayout.class);
    target.relPayment = Utils.findRequiredViewAsType(source, R.id.relPayment, "field 'relPayment'", RelativeLayout.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    // The submit button field is bound to the btnLogin id.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnSubmit'", Button.class);
    target.spinnerBuilder = Utils.findRequiredViewAsType(source, R.id.spnrSelectBuilder, "field 'spinnerBuilder'", MaterialSpinner.class);
    target.spinnerProjects = Utils.findRequiredViewAsType(source, R.id.spnrSelectProject, "field 'spinnerProjects'", MaterialSpinner.class);
    target.spinnerPayments = Utils.findRequiredViewAsType(source, R.id.spnrSelectPayment, "field 'spinnerPayments'", MaterialSpinner.class);
    target.spinnerUnits = Utils.findRequiredViewAsType(source, R.id.spnrSelectUnit, "field 'spinnerUnits'", MaterialSpinner.class);
    // The field named coordinatorLayout is bound to the root ConstraintLayout and used as the
    // snackbar anchor.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'coordinatorLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ProjectsFragment target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is released before the fields are cleared, so the fragment is no longer held
    // by this object.
    this.target = null;

    target.relBuilder = null;
    target.relProject = null;
    target.relUnit = null;
    target.relPayment = null;
    target.imgBackground = null;
    target.btnSubmit = null;
    target.spinnerBuilder = null;
    target.spinnerProjects = null;
    target.spinnerPayments = null;
    target.spinnerUnits = null;
    target.coordinatorLayout = null;
  }
}
