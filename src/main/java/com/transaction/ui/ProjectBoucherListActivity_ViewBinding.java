/*
 * Butter Knife binding for ProjectBoucherListActivity: the constructor finds the document
 * RecyclerView and the title TextView in the source view and assigns them to the activity's
 * fields, failing if either is missing or has the wrong type. unbind clears both fields.
 */
package com.transaction.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.transaction.R;

public class ProjectBoucherListActivity_ViewBinding implements Unbinder {
  private ProjectBoucherListActivity target;

  public ProjectBoucherListActivity_ViewBinding(ProjectBoucherListActivity target) {
    // Looks the views up from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectBoucherListActivity_ViewBinding(ProjectBoucherListActivity target, View source) {
    this.target = target;

    target.projectDocumentRecycler = Utils.findRequiredViewAsType(source, R.id.projectDocumentRecycler, "field 'projectDocumentRecycler'", RecyclerView.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBarTitle, "field 'appBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectBoucherListActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectDocumentRecycler = null;
    target.appBarTitle = null;
  }
}
