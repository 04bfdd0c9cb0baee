/*
 * Connects ResaleInventoryDetailActivity's annotated view fields to views in its layout and clears
 * them again. Each field is looked up by resource id and checked against its declared type, so a
 * missing or mismatched view fails at binding time instead of later.
 */
package com.transaction.fragment.resaleInventory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.transaction.R;

public class ResaleInventoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound; set to null by unbind to mark the bindings as cleared.
   */
  private ResaleInventoryDetailActivity target;

  public ResaleInventoryDetailActivity_ViewBinding(ResaleInventoryDetailActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ResaleInventoryDetailActivity_ViewBinding(ResaleInventoryDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different class; the
    // quoted text names the field in that error message.
    target.rootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rootRelativeLayout, "field 'rootRelativeLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_signupLogin, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_signupLogin, "field 'viewPager'", ViewPager.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBarTitle, "field 'appBarTitle'", TextView.class);
    target.linCall = Utils.findRequiredViewAsType(source, R.id.linCall, "field 'linCall'", LinearLayout.class);
    target.linMessage = Utils.findRequiredViewAsType(source, R.id.linMessage, "field 'linMessage'", LinearLayout.class);
    target.linDelete = Utils.findRequiredViewAsType(source, R.id.linDelete, "field 'linDelete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResaleInventoryDetailActivity target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so that the activity no longer holds references to its views.
    target.rootRelativeLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.appBarTitle = null;
    target.linCall = null;
    target.linMessage = null;
    target.linDelete = null;
  }
}
