/*
 * Binds the title view of the college-and-major list screen by id when constructed and sets it
 * back to null on unbind. A second unbind throws IllegalStateException, because the stored target
 * is cleared after the first one.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class QueryCollegeAndMajorListFragment_ViewBinding<T extends QueryCollegeAndMajorListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryCollegeAndMajorListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;

    this.target = null;
  }
}
