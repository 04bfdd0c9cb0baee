/*
 * Assigns ImportCustomerActivity's bound view fields from a view hierarchy and clears them again
 * on unbind. Each field is looked up by id in the source view and cast to its declared type;
 * unbind nulls every one of them and drops the target.
 */
package com.transaction.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class ImportCustomerActivity_ViewBinding implements Unbinder {
  private ImportCustomerActivity target;

  public ImportCustomerActivity_ViewBinding(ImportCustomerActivity target) {
    // Without an explicit source the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ImportCustomerActivity_ViewBinding(ImportCustomerActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or of
    // another type.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cbSelectAll, "field 'cbSelectAll'", CheckBox.class);
    target.txtSelectAllCount = Utils.findRequiredViewAsType(source, R.id.txtSelectAllCount, "field 'txtSelectAllCount'", TextView.class);
    target.txtImportSelectedCount = Utils.findRequiredViewAsType(source, R.id.txtImportSelectedCount, "field 'txtImportSelectedCount'", TextView.class);
    target.linImport = Utils.findRequiredViewAsType(source, R.id.linImport, "field 'linImport'", LinearLayout.class);
    target.rootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'rootConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ImportCustomerActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recyclerView = null;
    target.cbSelectAll = null;
    target.txtSelectAllCount = null;
    target.txtImportSelectedCount = null;
    target.linImport = null;
    target.rootConstraintLayout = null;
  }
}
