/*
 * Binds the search fragment's title view from the inflated layout and clears it again on unbind.
 * unbind works only once, because it nulls the target and a second call throws
 * IllegalStateException.
 */
package com.valrorio.app.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class MineSearchFragment_ViewBinding<T extends MineSearchFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineSearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the layout has no common_title view of type
    // TitleView.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;

    this.target = null;
  }
}
