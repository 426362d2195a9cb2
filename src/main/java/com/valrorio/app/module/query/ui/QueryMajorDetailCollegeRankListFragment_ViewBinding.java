/*
 * Attaches the ranking fragment to its layout. The constructor finds the title view and the
 * pull-to-refresh list by id and assigns them to the fragment's fields. unbind sets both fields
 * and the held target to null.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

public class QueryMajorDetailCollegeRankListFragment_ViewBinding<T extends QueryMajorDetailCollegeRankListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryMajorDetailCollegeRankListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mPtrListView = Utils.findRequiredViewAsType(source, R.id.common_list, "field 'mPtrListView'", CustomPtrListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mPtrListView = null;

    this.target = null;
  }
}
