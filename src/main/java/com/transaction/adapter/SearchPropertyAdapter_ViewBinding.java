/*
 * Fills and clears the @BindView fields of a SearchPropertyAdapter. The constructor looks up each
 * id in source and casts the view to the field's type. unbind sets the same fields back to null
 * and can succeed only once per binding.
 */
package com.transaction.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class SearchPropertyAdapter_ViewBinding implements Unbinder {
  private SearchPropertyAdapter target;

  @UiThread
  public SearchPropertyAdapter_ViewBinding(SearchPropertyAdapter target, View source) {
    this.target = target;

    // These lookups are required; the quoted text names the field in the failure message when a
    // view cannot be found or cast.
    target.imgPropertyImage = Utils.findRequiredViewAsType(source, R.id.imgPropertyImage, "field 'imgPropertyImage'", ImageView.class);
    target.txtProjectName = Utils.findRequiredViewAsType(source, R.id.txtProjectName, "field 'txtProjectName'", TextView.class);
    target.txtDeveloperName = Utils.findRequiredViewAsType(source, R.id.txtDeveloperName, "field 'txtDeveloperName'", TextView.class);
    target.txtPropertyArea = Utils.findRequiredViewAsType(source, R.id.txtPropertyArea, "field 'txtPropertyArea'", TextView.class);
    target.txtBHK = Utils.findRequiredViewAsType(source, R.id.txtBHK, "field 'txtBHK'", TextView.class);
    target.txtPropertyStatus = Utils.findRequiredViewAsType(source, R.id.txtPropertyStatus, "field 'txtPropertyStatus'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.btnJoinAsChannelPartner = Utils.findRequiredViewAsType(source, R.id.btnJoinAsChannelPartner, "field 'btnJoinAsChannelPartner'", Button.class);
  }

  @Override
  public void unbind() {
    SearchPropertyAdapter target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPropertyImage = null;
    target.txtProjectName = null;
    target.txtDeveloperName = null;
    target.txtPropertyArea = null;
    target.txtBHK = null;
    target.txtPropertyStatus = null;
    target.txtPrice = null;
    target.btnJoinAsChannelPartner = null;
  }
}
