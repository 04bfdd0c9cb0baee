/*
 * Connects SignupActivity's view fields to the views with matching ids and can clear them again.
 * The one-argument constructor searches the activity window's decor view; the two-argument one
 * searches the given root, casts each view to its field's type and fails with the quoted field
 * name if a view is missing or has the wrong type. unbind clears the stored target first and then
 * sets every bound field to null.
 */
package com.transaction.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.R;

public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  public SignupActivity_ViewBinding(SignupActivity target) {
    // The decor view is the top of the window's view tree, so every id in the activity's layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public SignupActivity_ViewBinding(SignupActivity target, View source) {
    this.target = target;

    // Binding runs in field order and stops at the first missing view, which leaves any later
    // fields unset.
    target.rootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'rootConstraintLayout'", ConstraintLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.edtOrganization = Utils.findRequiredViewAsType(source, R.id.edtOrganization, "field 'edtOrganization'", EditText.class);
    target.edtReraNo = Utils.findRequiredViewAsType(source, R.id.edtReraNo, "field 'edtReraNo'", EditText.class);
    target.spnrSelectCity = Utils.findRequiredViewAsType(source, R.id.spnrSelectCity, "field 'spnrSelectCity'", MaterialSpinner.class);

    target.linSignupBtn = Utils.findRequiredViewAsType(source, R.id.linSignupBtn, "field 'linSignupBtn'", LinearLayout.class);
    target.chb_tc = Utils.findRequiredViewAsType(source, R.id.chb_tc, "field 'chb_tc'", CheckBox.class);
    target.tv_terms_conditions = Utils.findRequiredViewAsType(source, R.id.tv_terms_conditions, "field 'tv_terms_conditions'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    SignupActivity target = this.target;
    // Because target is set to null next, a second call to unbind fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootConstraintLayout = null;
    target.edtName = null;
    target.edtEmail = null;
    target.edtMobile = null;
    target.edtOrganization = null;
    target.edtReraNo = null;
    target.spnrSelectCity = null;

    target.linSignupBtn = null;
    target.chb_tc = null;
    target.tv_terms_conditions = null;
    target.tvPrivacyPolicy = null;
  }
}
