/*
 * Attaches the school list fragment to its layout. The constructor looks up the title view and the
 * pull-to-refresh list by id and stores them in the fragment's fields. unbind sets both fields and
 * its own target reference back to null.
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

public class QueryMajorDetailCollegeListFragment_ViewBinding<T extends QueryMajorDetailCollegeListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryMajorDetailCollegeListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mPtrListView = Utils.findRequiredViewAsType(source, R.id.common_list, "field 'mPtrListView'", CustomPtrListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mPtrListView = null;

    this.target = null;
  }
}
