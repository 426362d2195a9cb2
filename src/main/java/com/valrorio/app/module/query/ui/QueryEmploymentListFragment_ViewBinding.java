/*
 * Binds QueryEmploymentListFragment's mTitleView to the common_title view in the given root, and
 * sets the field back to null on unbind.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class QueryEmploymentListFragment_ViewBinding<T extends QueryEmploymentListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryEmploymentListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if common_title is missing from source or is not a TitleView.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
  }
}
