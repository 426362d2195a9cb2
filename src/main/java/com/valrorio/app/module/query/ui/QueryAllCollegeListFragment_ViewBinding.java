/*
 * Binds the layout's common_title view, typed as TitleView, into the fragment's mTitleView field,
 * and nulls that field again on unbind.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class QueryAllCollegeListFragment_ViewBinding<T extends QueryAllCollegeListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryAllCollegeListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;

    this.target = null;
  }
}
