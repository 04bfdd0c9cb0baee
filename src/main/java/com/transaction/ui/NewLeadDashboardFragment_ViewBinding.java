/*
 * Fills the three view fields of NewLeadDashboardFragment from a root view and clears them again
 * on unbind. findRequiredViewAsType fails when an id is missing or the view has the wrong type.
 * Because the constructor keeps target, unbind works only once: a second call finds it null and
 * throws IllegalStateException.
 */
package com.transaction.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.transaction.R;

public class NewLeadDashboardFragment_ViewBinding implements Unbinder {
  private NewLeadDashboardFragment target;

  public NewLeadDashboardFragment_ViewBinding(NewLeadDashboardFragment target, View source) {
    this.target = target;

    target.rootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'rootConstraintLayout'", ConstraintLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_signupLogin, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_signupLogin, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewLeadDashboardFragment target = this.target;
    // Setting target to null on the next line is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootConstraintLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
