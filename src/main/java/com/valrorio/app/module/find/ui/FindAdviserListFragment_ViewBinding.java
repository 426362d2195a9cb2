/*
 * Binds FindAdviserListFragment's title bar and pull-to-refresh list from a root view, and clears
 * them on unbind. Both lookups throw when their id is missing or has the wrong type. unbind can
 * run only once, because it nulls the target it checks.
 */
package com.valrorio.app.module.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class FindAdviserListFragment_ViewBinding<T extends FindAdviserListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindAdviserListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mPtrListView = Utils.findRequiredViewAsType(source, R.id.find_adviser_list, "field 'mPtrListView'", PullToRefreshListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Any call after the first one throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mPtrListView = null;

    this.target = null;
  }
}
