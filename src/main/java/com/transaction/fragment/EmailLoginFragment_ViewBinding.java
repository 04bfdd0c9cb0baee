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

public class EmailLoginFragment_ViewBinding implements Unbinder {
    private EmailLoginFragment target;

    public EmailLoginFragment_ViewBinding(EmailLoginFragment target, View source) {
        this.target = target;

        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", LinearLayout.class);
        target.linSignupBtn = Utils.findRequiredViewAsType(source, R.id.linSignupBtn, "field 'linSignupBtn'", LinearLayout.class);
        target.chb_tc = Utils.findRequiredViewAsType(source, R.id.chb_tc, "field 'chb_tc'", CheckBox.class);
        target.tv_terms_conditions = Utils.findRequiredViewAsType(source, R.id.tv_terms_conditions, "field 'tv_terms_conditions'", TextView.class);
        target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
    }

    @Override
    public void unbind() {
        EmailLoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLogin = null;
        target.etEmail = null;
        target.etPassword = null;
        target.coordinatorLayout = null;
        target.linSignupBtn = null;
        target.chb_tc = null;
        target.tv_terms_conditions = null;
        target.tvPrivacyPolicy = null;
    }
}
