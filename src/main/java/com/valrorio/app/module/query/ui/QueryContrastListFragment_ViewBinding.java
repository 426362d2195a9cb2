/*
 * Binds QueryContrastListFragment's mSatatusBar to the view with id title_status_bar_view in the
 * given root, and sets it back to null on unbind.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wendianshi.app.ask.R;

public class QueryContrastListFragment_ViewBinding<T extends QueryContrastListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryContrastListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws when source lacks this id, so the layout must contain it.
    target.mSatatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mSatatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSatatusBar = null;
  }
}
