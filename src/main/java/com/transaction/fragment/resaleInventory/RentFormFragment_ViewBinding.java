/*
 * Binds RentFormFragment's annotated fields to views in its layout and wires three click handlers.
 * The constructor finds each view by id in source, casts it to the field's type and assigns it
 * into the fragment. It gives the two date fields and the submit button debounced listeners that
 * call calenderFrom, calenderTo and validateFields. unbind undoes all of it: it nulls every bound
 * field and removes the three listeners. A second unbind throws IllegalStateException.
 */
package com.transaction.fragment.resaleInventory;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.transaction.R;

public class RentFormFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null means the bindings are already cleared.
   */
  private RentFormFragment target;

  /**
   * Kept, like the two views below, only so that unbind can detach its click listener.
   */
  private View txtCalendarFromView;

  private View txtCalendarToView;

  private View btnSubmitView;

  public RentFormFragment_ViewBinding(final RentFormFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the layout lacks
    // the id or the view has another type.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'coordinatorLayout'", ConstraintLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.edtemail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtemail'", EditText.class);
    target.edtNotes = Utils.findRequiredViewAsType(source, R.id.edtNote, "field 'edtNotes'", EditText.class);
    target.edtCurrentRent = Utils.findRequiredViewAsType(source, R.id.edtCurrentRent, "field 'edtCurrentRent'", EditText.class);
    target.edtExpectedRent = Utils.findRequiredViewAsType(source, R.id.edtExpectedRent, "field 'edtExpectedRent'", EditText.class);
    // Reused for the three views that also need a click listener, so each is looked up only once.
    View view;
    view = Utils.findRequiredView(source, R.id.txtCalendarFrom, "field 'txtCalendarFrom' and method 'calenderFrom'");
    target.txtCalendarFrom = Utils.castView(view, R.id.txtCalendarFrom, "field 'txtCalendarFrom'", TextView.class);
    txtCalendarFromView = view;
    // The debouncing listener ignores more clicks until the current one has been handled, so a
    // quick double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calenderFrom();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCalendarTo, "field 'txtCalendarTo' and method 'calenderTo'");
    target.txtCalendarTo = Utils.castView(view, R.id.txtCalendarTo, "field 'txtCalendarTo'", TextView.class);
    txtCalendarToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calenderTo();
      }
    });
    target.rentSpinner = Utils.findRequiredViewAsType(source, R.id.rent_spinner, "field 'rentSpinner'", Spinner.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", TextInputLayout.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", TextInputLayout.class);
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.inputMobile, "field 'inputMobile'", TextInputLayout.class);
    target.constCalendarFrom = Utils.findRequiredViewAsType(source, R.id.constCalendarFrom, "field 'constCalendarFrom'", ConstraintLayout.class);
    target.constCalendarTo = Utils.findRequiredViewAsType(source, R.id.constCalendarTo, "field 'constCalendarTo'", ConstraintLayout.class);
    target.inputCurrentRent = Utils.findRequiredViewAsType(source, R.id.inputCurrentRent, "field 'inputCurrentRent'", TextInputLayout.class);
    target.inputExpectedRent = Utils.findRequiredViewAsType(source, R.id.inputExpectedRent, "field 'inputExpectedRent'", TextInputLayout.class);
    target.inputNote = Utils.findRequiredViewAsType(source, R.id.inputNote, "field 'inputNote'", TextInputLayout.class);
    // The button has no field, only a listener. Debouncing here keeps a double tap from running
    // validateFields twice.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'validateFields'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateFields();
      }
    });
  }

  @Override
  public void unbind() {
    RentFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any repeated call.
    this.target = null;

    target.coordinatorLayout = null;
    target.edtName = null;
    target.edtMobile = null;
    target.edtemail = null;
    target.edtNotes = null;
    target.edtCurrentRent = null;
    target.edtExpectedRent = null;
    target.txtCalendarFrom = null;
    target.txtCalendarTo = null;
    target.rentSpinner = null;
    target.inputName = null;
    target.inputEmail = null;
    target.inputMobile = null;
    target.constCalendarFrom = null;
    target.constCalendarTo = null;
    target.inputCurrentRent = null;
    target.inputExpectedRent = null;
    target.inputNote = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners that call it.
    txtCalendarFromView.setOnClickListener(null);
    txtCalendarFromView = null;
    txtCalendarToView.setOnClickListener(null);
    txtCalendarToView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
