/*
 * Binds the ranking list fragment's title view to the common_title view in its layout, and clears
 * that field on unbind. Calling unbind twice throws because the target reference is cleared the
 * first time.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class QueryRankingListFragment_ViewBinding<T extends QueryRankingListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryRankingListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;

    this.target = null;
  }
}
