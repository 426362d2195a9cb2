/*
 * Assigns MinePublishCommentFragment's title view field from the common title id in the layout.
 * unbind clears that field and marks the binding finished, throwing if it is called again.
 */
package com.valrorio.app.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class MinePublishCommentFragment_ViewBinding<T extends MinePublishCommentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MinePublishCommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The view must exist and be a TitleView, or the lookup fails.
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
