package com.transaction.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.R;

public class AddLeadActivity_ViewBinding implements Unbinder {
  private AddLeadActivity target;

  public AddLeadActivity_ViewBinding(AddLeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLeadActivity_ViewBinding(AddLeadActivity target, View source) {
    this.target = target;

    target.rootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'rootConstraintLayout'", ConstraintLayout.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.inputLayoutName, "field 'inputLayoutName'", TextInputLayout.class);
    target.inputLayoutMobile = Utils.findRequiredViewAsType(source, R.id.inputLayoutMobile, "field 'inputLayoutMobile'", TextInputLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.edtComments = Utils.findRequiredViewAsType(source, R.id.edtComments, "field 'edtComments'", EditText.class);
    target.autoTxtProjectName = Utils.findRequiredViewAsType(source, R.id.autoTxtProjectName, "field 'autoTxtProjectName'", AutoCompleteTextView.class);
    target.spnrPropertyType = Utils.findRequiredViewAsType(source, R.id.spnrPropertyType, "field 'spnrPropertyType'", MaterialSpinner.class);
    target.spnrLeadType = Utils.findRequiredViewAsType(source, R.id.spnrLeadType, "field 'spnrLeadType'", MaterialSpinner.class);
    target.spnrPropertyLocation = Utils.findRequiredViewAsType(source, R.id.spnrPropertyLocation, "field 'spnrPropertyLocation'", MaterialSpinner.class);
    target.spnrBudget = Utils.findRequiredViewAsType(source, R.id.spnrBudget, "field 'spnrBudget'", MaterialSpinner.class);
    target.spnrSourceOfLead = Utils.findRequiredViewAsType(source, R.id.spnrSourceOfLead, "field 'spnrSourceOfLead'", MaterialSpinner.class);
    target.linSubmitBtn = Utils.findRequiredViewAsType(source, R.id.linSubmitBtn, "field 'linSubmitBtn'", LinearLayout.class);
    target.txtClose = Utils.findRequiredViewAsType(source, R.id.txtClose, "field 'txtClose'", TextView.class);
    target.imgAddLead = Utils.findRequiredViewAsType(source, R.id.imgAddLead, "field 'imgAddLead'", ImageView.class);
    target.chb_tc = Utils.findRequiredViewAsType(source, R.id.chb_tc, "field 'chb_tc'", CheckBox.class);
    target.tv_terms_conditions = Utils.findRequiredViewAsType(source, R.id.tv_terms_conditions, "field 'tv_terms_conditions'", TextView.class);
  }

  @Override
  public void unbind() {
    AddLeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootConstraintLayout = null;
    target.inputLayoutName = null;
    target.inputLayoutMobile = null;
    target.edtName = null;
    target.edtEmail = null;
    target.edtMobile = null;
    target.edtComments = null;
    target.autoTxtProjectName = null;
    target.spnrPropertyType = null;
    target.spnrLeadType = null;
    target.spnrPropertyLocation = null;
    target.spnrBudget = null;
    target.spnrSourceOfLead = null;
    target.linSubmitBtn = null;
    target.txtClose = null;
    target.imgAddLead = null;
    target.chb_tc = null;
    target.tv_terms_conditions = null;
  }
}
