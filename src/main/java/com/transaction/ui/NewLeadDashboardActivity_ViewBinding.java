/*
 * Connects NewLeadDashboardActivity's four view fields to the views in its window and clears them
 * again in unbind, which works only once per binding.
 */
package com.transaction.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.transaction.R;

public class NewLeadDashboardActivity_ViewBinding implements Unbinder {
    private NewLeadDashboardActivity target;

    public NewLeadDashboardActivity_ViewBinding(NewLeadDashboardActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a wrong view type makes findRequiredViewAsType throw here, during onCreate.
     */
    public NewLeadDashboardActivity_ViewBinding(NewLeadDashboardActivity target, View source) {
        this.target = target;

        target.rootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'rootConstraintLayout'", ConstraintLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_signupLogin, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_signupLogin, "field 'viewPager'", ViewPager.class);
        target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBarTitle, "field 'appBarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        NewLeadDashboardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.rootConstraintLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.appBarTitle = null;
    }
}
