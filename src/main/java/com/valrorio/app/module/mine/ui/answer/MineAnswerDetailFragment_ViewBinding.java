/*
 * Fills the pull-to-refresh field of MineAnswerDetailFragment from a source view and clears it
 * again: the constructor requires the view with that id to exist, and unbind nulls the field and
 * drops the target.
 */
package com.valrorio.app.module.mine.ui.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wendianshi.app.ask.R;

public class MineAnswerDetailFragment_ViewBinding<T extends MineAnswerDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineAnswerDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mPtrScv = Utils.findRequiredViewAsType(source, R.id.mine_answer_detail_ptr_scv, "field 'mPtrScv'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrScv = null;

    this.target = null;
  }
}
