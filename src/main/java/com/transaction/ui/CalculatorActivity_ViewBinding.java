package com.transaction.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.R;

public class CalculatorActivity_ViewBinding implements Unbinder {
  private CalculatorActivity target;

  public CalculatorActivity_ViewBinding(CalculatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalculatorActivity_ViewBinding(CalculatorActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtBuilder = Utils.findRequiredViewAsType(source, R.id.txtBuilder, "field 'txtBuilder'", TextView.class);
    target.llBuilders = Utils.findRequiredViewAsType(source, R.id.llBuilders, "field 'llBuilders'", LinearLayout.class);
    target.txtProject = Utils.findRequiredViewAsType(source, R.id.txtProject, "field 'txtProject'", TextView.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txtUnit, "field 'txtUnit'", TextView.class);
    target.txtPropertyArea = Utils.findRequiredViewAsType(source, R.id.txtPropertyArea, "field 'txtPropertyArea'", TextView.class);
    target.txtBaseRate = Utils.findRequiredViewAsType(source, R.id.txtBaseRate, "field 'txtBaseRate'", TextView.class);
    target.txtGstOnBase = Utils.findRequiredViewAsType(source, R.id.txtGstOnBase, "field 'txtGstOnBase'", TextView.class);
    target.txtGstOnOther = Utils.findRequiredViewAsType(source, R.id.txtGstOnOther, "field 'txtGstOnOther'", TextView.class);
    target.txtGSTInputCredit = Utils.findRequiredViewAsType(source, R.id.txtGSTInputCredit, "field 'txtGSTInputCredit'", TextView.class);
    target.cbRegistrationCharges = Utils.findRequiredViewAsType(source, R.id.cbRegistrationCharges, "field 'cbRegistrationCharges'", CheckBox.class);
    target.cbGSTOnBase = Utils.findRequiredViewAsType(source, R.id.cbGSTOnBase, "field 'cbGSTOnBase'", CheckBox.class);
    target.cbGSTOnOthers = Utils.findRequiredViewAsType(source, R.id.cbGSTOnOthers, "field 'cbGSTOnOthers'", CheckBox.class);
    target.txtRegistrationCharges = Utils.findRequiredViewAsType(source, R.id.txtRegistrationCharges, "field 'txtRegistrationCharges'", TextView.class);
    target.recyclerMandatory = Utils.findRequiredViewAsType(source, R.id.recyclerMandatory, "field 'recyclerMandatory'", RecyclerView.class);
    target.llMandatory = Utils.findRequiredViewAsType(source, R.id.llMandatory, "field 'llMandatory'", RelativeLayout.class);
    target.recyclerOptional = Utils.findRequiredViewAsType(source, R.id.recyclerOptional, "field 'recyclerOptional'", RecyclerView.class);
    target.llOptional = Utils.findRequiredViewAsType(source, R.id.llOptional, "field 'llOptional'", LinearLayout.class);
    target.recyclerViewCalculator = Utils.findRequiredViewAsType(source, R.id.recyclerViewCalculator, "field 'recyclerViewCalculator'", RecyclerView.class);
    target.table2 = Utils.findRequiredViewAsType(source, R.id.table2, "field 'table2'", TableLayout.class);
    target.spinnerFloors = Utils.findRequiredViewAsType(source, R.id.spinnerFloors, "field 'spinnerFloors'", MaterialSpinner.class);
    target.cbDiscount = Utils.findRequiredViewAsType(source, R.id.cbDiscount, "field 'cbDiscount'", CheckBox.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", EditText.class);
    target.txtDiscountUnit = Utils.findRequiredViewAsType(source, R.id.txtDiscountUnit, "field 'txtDiscountUnit'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.llDiscount, "field 'llDiscount'", LinearLayout.class);
    target.llDiscountMain = Utils.findRequiredViewAsType(source, R.id.llDiscountMain, "field 'llDiscountMain'", LinearLayout.class);
    target.txtTotalCharges = Utils.findRequiredViewAsType(source, R.id.txtTotalCharges, "field 'txtTotalCharges'", TextView.class);
    target.txtBaseCharges = Utils.findRequiredViewAsType(source, R.id.txtBaseCharges, "field 'txtBaseCharges'", TextView.class);
    target.txtGstTotal = Utils.findRequiredViewAsType(source, R.id.txtGstTotal, "field 'txtGstTotal'", TextView.class);
    target.txtAdditionalCharges = Utils.findRequiredViewAsType(source, R.id.txtAdditionalCharges, "field 'txtAdditionalCharges'", TextView.class);
    target.txtStampRegCharges = Utils.findRequiredViewAsType(source, R.id.txtStampRegCharges, "field 'txtStampRegCharges'", TextView.class);
    target.txtTotalCharges1 = Utils.findRequiredViewAsType(source, R.id.txtTotalCharges1, "field 'txtTotalCharges1'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.linSave, "field 'btnSave'", LinearLayout.class);
    target.imgViewPdf = Utils.findRequiredViewAsType(source, R.id.linViewPdf, "field 'imgViewPdf'", LinearLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.linShare, "field 'imgShare'", LinearLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
    target.llGstOnBase = Utils.findRequiredViewAsType(source, R.id.llGstOnBase, "field 'llGstOnBase'", LinearLayout.class);
    target.llGstOnOther = Utils.findRequiredViewAsType(source, R.id.llGstOnOther, "field 'llGstOnOther'", LinearLayout.class);
    target.llGSTInputCredit = Utils.findRequiredViewAsType(source, R.id.llGSTInputCredit, "field 'llGSTInputCredit'", LinearLayout.class);
    target.llGovt = Utils.findRequiredViewAsType(source, R.id.llGovt, "field 'llGovt'", LinearLayout.class);
    target.llRegistractionCharge = Utils.findRequiredViewAsType(source, R.id.llRegistractionCharge, "field 'llRegistractionCharge'", LinearLayout.class);
    target.txtpossessionCharge = Utils.findRequiredViewAsType(source, R.id.txtpossessionCharge, "field 'txtpossessionCharge'", TextView.class);
    target.txtTerraceCharge = Utils.findRequiredViewAsType(source, R.id.txtTerraceCharge, "field 'txtTerraceCharge'", TextView.class);
    target.txtLawnCharge = Utils.findRequiredViewAsType(source, R.id.txtLawnCharge, "field 'txtLawnCharge'", TextView.class);
    target.llpossessionCharge = Utils.findRequiredViewAsType(source, R.id.llpossessionCharge, "field 'llpossessionCharge'", LinearLayout.class);
    target.llTerraceCharge = Utils.findRequiredViewAsType(source, R.id.llTerraceCharge, "field 'llTerraceCharge'", LinearLayout.class);
    target.llLawnCharge = Utils.findRequiredViewAsType(source, R.id.llLawnCharge, "field 'llLawnCharge'", LinearLayout.class);
    target.linEditArea = Utils.findRequiredViewAsType(source, R.id.linEditArea, "field 'linEditArea'", LinearLayout.class);
    target.trStampCharge = Utils.findRequiredViewAsType(source, R.id.trStampCharge, "field 'trStampCharge'", TableRow.class);
  }

  @Override
  public void unbind() {
    CalculatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtBuilder = null;
    target.llBuilders = null;
    target.txtProject = null;
    target.txtUnit = null;
    target.txtPropertyArea = null;
    target.txtBaseRate = null;
    target.txtGstOnBase = null;
    target.txtGstOnOther = null;
    target.txtGSTInputCredit = null;
    target.cbRegistrationCharges = null;
    target.cbGSTOnBase = null;
    target.cbGSTOnOthers = null;
    target.txtRegistrationCharges = null;
    target.recyclerMandatory = null;
    target.llMandatory = null;
    target.recyclerOptional = null;
    target.llOptional = null;
    target.recyclerViewCalculator = null;
    target.table2 = null;
    target.spinnerFloors = null;
    target.cbDiscount = null;
    target.txtDiscount = null;
    target.txtDiscountUnit = null;
    target.llDiscount = null;
    target.llDiscountMain = null;
    target.txtTotalCharges = null;
    target.txtBaseCharges = null;
    target.txtGstTotal = null;
    target.txtAdditionalCharges = null;
    target.txtStampRegCharges = null;
    target.txtTotalCharges1 = null;
    target.btnSave = null;
    target.imgViewPdf = null;
    target.imgShare = null;
    target.parentView = null;
    target.llGstOnBase = null;
    target.llGstOnOther = null;
    target.llGSTInputCredit = null;
    target.llGovt = null;
    target.llRegistractionCharge = null;
    target.txtpossessionCharge = null;
    target.txtTerraceCharge = null;
    target.txtLawnCharge = null;
    target.llpossessionCharge = null;
    target.llTerraceCharge = null;
    target.llLawnCharge = null;
    target.linEditArea = null;
    target.trStampCharge = null;
  }
}
