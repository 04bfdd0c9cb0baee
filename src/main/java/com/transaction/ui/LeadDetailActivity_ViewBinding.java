/*
 * Connects the activity's annotated view fields to the inflated layout. The one-argument
 * constructor uses the window's decor view as the root, and the two-argument one looks each view
 * up by id under the given source, checks its type and assigns it to the matching field.
 * ButterKnife.bind in onCreate creates this object, so setContentView must already have run.
 * unbind sets every bound field back to null and can run only once.
 */
package com.transaction.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.transaction.R;

public class LeadDetailActivity_ViewBinding implements Unbinder {
  private LeadDetailActivity target;

  public LeadDetailActivity_ViewBinding(LeadDetailActivity target) {
    // Looks views up under the whole window, so they have to be in the content view set just
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LeadDetailActivity_ViewBinding(LeadDetailActivity target, View source) {
    this.target = target;

    // Fails at once, naming the field, if the view is missing or of another type, instead of
    // leaving a null field.
    target.rootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rootRelativeLayout, "field 'rootRelativeLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_signupLogin, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_signupLogin, "field 'viewPager'", ViewPager.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBarTitle, "field 'appBarTitle'", TextView.class);
    target.linCall = Utils.findRequiredViewAsType(source, R.id.linCall, "field 'linCall'", LinearLayout.class);
    target.linMessage = Utils.findRequiredViewAsType(source, R.id.linMessage, "field 'linMessage'", LinearLayout.class);
    target.linWhatsApp = Utils.findRequiredViewAsType(source, R.id.linWhatsApp, "field 'linWhatsApp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeadDetailActivity target = this.target;
    // A second unbind throws because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRelativeLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.appBarTitle = null;
    target.linCall = null;
    target.linMessage = null;
    target.linWhatsApp = null;
  }
}
