/*
 * Connects MobileLoginFragment's seven annotated view fields to views found by id under the given
 * root, and sets them back to null on unbind. The constructor does all the lookups at once, and
 * unbind can succeed only once per binding.
 */
package com.transaction.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class MobileLoginFragment_ViewBinding implements Unbinder {
    private MobileLoginFragment target;

    public MobileLoginFragment_ViewBinding(MobileLoginFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field description is used in that error message.
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", LinearLayout.class);
        target.chb_tc = Utils.findRequiredViewAsType(source, R.id.chb_tc, "field 'chb_tc'", CheckBox.class);
        target.tv_terms_conditions = Utils.findRequiredViewAsType(source, R.id.tv_terms_conditions, "field 'tv_terms_conditions'", TextView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
        target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
        target.linSignupBtn = Utils.findRequiredViewAsType(source, R.id.linSignupBtn, "field 'linSignupBtn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MobileLoginFragment target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind reaches this
        // check and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMobile = null;
        target.coordinatorLayout = null;
        target.chb_tc = null;
        target.tv_terms_conditions = null;
        target.btnLogin = null;
        target.tvPrivacyPolicy = null;
        target.linSignupBtn = null;
    }
}
