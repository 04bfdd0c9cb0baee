/*
 * ButterKnife binding for NewAddLeadActivity: it looks up appBarTitle in the window's decor view,
 * or in a given root view, when ButterKnife.bind runs, and clears it again on unbind.
 */
package com.transaction.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class NewAddLeadActivity_ViewBinding implements Unbinder {
  private NewAddLeadActivity target;

  public NewAddLeadActivity_ViewBinding(NewAddLeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewAddLeadActivity_ViewBinding(NewAddLeadActivity target, View source) {
    this.target = target;

    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBarTitle, "field 'appBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewAddLeadActivity target = this.target;
    // Unbinding twice throws, because the first unbind drops the reference to the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarTitle = null;
  }
}
