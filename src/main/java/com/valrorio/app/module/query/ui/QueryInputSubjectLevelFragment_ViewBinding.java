/*
 * Connects a QueryInputSubjectLevelFragment to its inflated layout. The constructor stores the
 * fragment, then copies the recycler_view RecyclerView from the source tree into its field. unbind
 * clears that field and then the stored fragment.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wendianshi.app.ask.R;

/**
 * Written by hand in the form ButterKnife generates: assigns QueryInputSubjectLevelFragment's @BindView fields.
 */
public class QueryInputSubjectLevelFragment_ViewBinding<T extends QueryInputSubjectLevelFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryInputSubjectLevelFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time, naming mRecyclerView, if the id is absent or the view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
