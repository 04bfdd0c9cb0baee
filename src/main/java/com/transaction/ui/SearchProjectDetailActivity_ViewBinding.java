/*
 * Fills SearchProjectDetailActivity's view fields from its layout and empties them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the search root,
 * so it only works after the activity's content view is set. The two-argument form lets any
 * inflated view act as the root. Each field is assigned in the constructor and nulled in unbind,
 * so the activity must not use these views after unbind.
 */
package com.transaction.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class SearchProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private SearchProjectDetailActivity target;

  public SearchProjectDetailActivity_ViewBinding(SearchProjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchProjectDetailActivity_ViewBinding(SearchProjectDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws during
    // construction. Fields assigned before the failing one stay set, since nothing undoes them.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    // The found view is cast to the class passed here before assignment, so each field's declared
    // type in the activity must accept that class.
    target.imgSliderViewPager = Utils.findRequiredViewAsType(source, R.id.imgSliderViewPager, "field 'imgSliderViewPager'", ViewPager.class);
    target.txtProjectName = Utils.findRequiredViewAsType(source, R.id.txtProjectName, "field 'txtProjectName'", TextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
    target.txtPriceValue = Utils.findRequiredViewAsType(source, R.id.txtPriceValue, "field 'txtPriceValue'", TextView.class);
    target.txtSizeRangeValue = Utils.findRequiredViewAsType(source, R.id.txtSizeRangeValue, "field 'txtSizeRangeValue'", TextView.class);
    target.txtLaunchDateValue = Utils.findRequiredViewAsType(source, R.id.txtLaunchDateValue, "field 'txtLaunchDateValue'", TextView.class);
    target.txtExpectedCompletionDateValue = Utils.findRequiredViewAsType(source, R.id.txtExpectedCompletionDateValue, "field 'txtExpectedCompletionDateValue'", TextView.class);
    target.txtLandAreaValue = Utils.findRequiredViewAsType(source, R.id.txtLandAreaValue, "field 'txtLandAreaValue'", TextView.class);
    target.txtNumberOfTowerValue = Utils.findRequiredViewAsType(source, R.id.txtNumberOfTowerValue, "field 'txtNumberOfTowerValue'", TextView.class);
    target.txtTotalUnitValue = Utils.findRequiredViewAsType(source, R.id.txtTotalUnitValue, "field 'txtTotalUnitValue'", TextView.class);
    target.txtConstructionStatusValue = Utils.findRequiredViewAsType(source, R.id.txtConstructionStatusValue, "field 'txtConstructionStatusValue'", TextView.class);
    target.txtReraIdValue = Utils.findRequiredViewAsType(source, R.id.txtReraIdValue, "field 'txtReraIdValue'", TextView.class);
    target.txtAboutInfo = Utils.findRequiredViewAsType(source, R.id.txtAboutInfo, "field 'txtAboutInfo'", TextView.class);
    // The price list, brochure and video entries are looked up as LinearLayout containers, so the
    // layout must declare those ids as LinearLayout or a subclass of it.
    target.linPriceList = Utils.findRequiredViewAsType(source, R.id.linPriceList, "field 'linPriceList'", LinearLayout.class);
    target.linBrochure = Utils.findRequiredViewAsType(source, R.id.linBrochure, "field 'linBrochure'", LinearLayout.class);
    target.linVideos = Utils.findRequiredViewAsType(source, R.id.linVideos, "field 'linVideos'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The row holding the view-contact and arrange-client buttons is bound alongside each of its
    // buttons, so the activity can reach both the container and each button directly.
    target.btnJoinAsChannelPartner = Utils.findRequiredViewAsType(source, R.id.btnJoinAsChannelPartner, "field 'btnJoinAsChannelPartner'", Button.class);
    target.linViewContactNarrangeClient = Utils.findRequiredViewAsType(source, R.id.linViewContactNarrangeClient, "field 'linViewContactNarrangeClient'", LinearLayout.class);
    target.btnViewContact = Utils.findRequiredViewAsType(source, R.id.btnViewContact, "field 'btnViewContact'", Button.class);
    target.btnArrangeClient = Utils.findRequiredViewAsType(source, R.id.btnArrangeClient, "field 'btnArrangeClient'", Button.class);
  }

  @Override
  public void unbind() {
    SearchProjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes any later unbind throw rather than touch
    // the activity again.
    this.target = null;

    // Fields are cleared in the same order they were bound, so the activity no longer holds
    // references to any of these views.
    target.rootLayout = null;
    target.imgSliderViewPager = null;
    target.txtProjectName = null;
    target.txtInfo = null;
    target.txtPriceValue = null;
    target.txtSizeRangeValue = null;
    target.txtLaunchDateValue = null;
    target.txtExpectedCompletionDateValue = null;
    target.txtLandAreaValue = null;
    target.txtNumberOfTowerValue = null;
    target.txtTotalUnitValue = null;
    target.txtConstructionStatusValue = null;
    target.txtReraIdValue = null;
    target.txtAboutInfo = null;
    target.linPriceList = null;
    target.linBrochure = null;
    target.linVideos = null;
    target.scrollView = null;
    target.btnJoinAsChannelPartner = null;
    target.linViewContactNarrangeClient = null;
    target.btnViewContact = null;
    target.btnArrangeClient = null;
  }
}
