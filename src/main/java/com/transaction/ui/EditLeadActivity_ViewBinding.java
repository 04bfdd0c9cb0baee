/*
 * Binds the views of an edit-lead screen to fields of an EditLeadActivity and later releases them,
 * as the ButterKnife Unbinder contract expects. Construction looks up each view by id inside a
 * source view and assigns it straight into the activity's fields. unbind clears those same fields
 * and the stored target. The activity's content view must be set before binding, and unbind may
 * run only once.
 */
package com.transaction.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.R;

public class EditLeadActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can tell a first call from a repeated one; null means the bindings were
   * already cleared.
   */
  private EditLeadActivity target;

  public EditLeadActivity_ViewBinding(EditLeadActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be in
    // place or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public EditLeadActivity_ViewBinding(EditLeadActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has another class; the
    // quoted field text only feeds that error message.
    target.rootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'rootConstraintLayout'", ConstraintLayout.class);
    target.txtAddLead = Utils.findRequiredViewAsType(source, R.id.txtAddLead, "field 'txtAddLead'", TextView.class);
    target.txtSubmit = Utils.findRequiredViewAsType(source, R.id.txtSubmit, "field 'txtSubmit'", TextView.class);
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
  }

  @Override
  public void unbind() {
    EditLeadActivity target = this.target;
    // A second call throws here, because the first call cleared target before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views; code that reads these
    // fields afterwards sees null.
    target.rootConstraintLayout = null;
    target.txtAddLead = null;
    target.txtSubmit = null;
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
  }
}
