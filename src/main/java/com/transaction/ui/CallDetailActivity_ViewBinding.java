/*
 * Assigns views found by id to the activity's annotated fields and clears them again on unbind.
 * Each lookup throws if its view is missing or of another type, so layout ids and field types must
 * agree.
 */
package com.transaction.ui;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.transaction.R;

public class CallDetailActivity_ViewBinding implements Unbinder {
  private CallDetailActivity target;

  public CallDetailActivity_ViewBinding(CallDetailActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CallDetailActivity_ViewBinding(CallDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBarTitle, "field 'appBarTitle'", TextView.class);
    target.timeSpinner = Utils.findRequiredViewAsType(source, R.id.time_spinner, "field 'timeSpinner'", Spinner.class);
    target.startDateEdt = Utils.findRequiredViewAsType(source, R.id.start_date_edt, "field 'startDateEdt'", TextInputEditText.class);
    target.endDateEdt = Utils.findRequiredViewAsType(source, R.id.end_date_edt, "field 'endDateEdt'", TextInputEditText.class);
    target.applyBtn = Utils.findRequiredViewAsType(source, R.id.apply_btn, "field 'applyBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    CallDetailActivity target = this.target;
    // A second unbind throws, because the first one nulls target to mark the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarTitle = null;
    target.timeSpinner = null;
    target.startDateEdt = null;
    target.endDateEdt = null;
    target.applyBtn = null;
  }
}
