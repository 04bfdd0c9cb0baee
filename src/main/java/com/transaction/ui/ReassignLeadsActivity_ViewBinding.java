package com.transaction.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class ReassignLeadsActivity_ViewBinding implements Unbinder {
  private ReassignLeadsActivity target;

  public ReassignLeadsActivity_ViewBinding(ReassignLeadsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReassignLeadsActivity_ViewBinding(ReassignLeadsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBarTitle, "field 'appBarTitle'", TextView.class);
    target.filterIv = Utils.findRequiredViewAsType(source, R.id.filter_iv, "field 'filterIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ReassignLeadsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarTitle = null;
    target.filterIv = null;
  }
}
