/*
 * Looks up myZoomageView in a source view and assigns it to the activity's field, then clears that
 * field again on unbind.
 */
package com.transaction.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;
import com.transaction.custom.ZoomageView;

public class ZoomableImageViewActivity_ViewBinding implements Unbinder {
  private ZoomableImageViewActivity target;

  public ZoomableImageViewActivity_ViewBinding(ZoomableImageViewActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZoomableImageViewActivity_ViewBinding(ZoomableImageViewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ZoomageView.
    target.myZoomageView = Utils.findRequiredViewAsType(source, R.id.myZoomageView, "field 'myZoomageView'", ZoomageView.class);
  }

  @Override
  public void unbind() {
    ZoomableImageViewActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myZoomageView = null;
  }
}
