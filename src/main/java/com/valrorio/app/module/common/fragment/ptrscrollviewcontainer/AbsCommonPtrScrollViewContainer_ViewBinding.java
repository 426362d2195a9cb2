/*
 * Looks up the required PullToRefreshScrollView with id common_base_ptr_scv in the source view and
 * assigns it to the target's mPtrScv when constructed; unbind clears that field and drops the
 * target reference.
 */
package com.valrorio.app.module.common.fragment.ptrscrollviewcontainer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wendianshi.app.ask.R;

public class AbsCommonPtrScrollViewContainer_ViewBinding<T extends AbsCommonPtrScrollViewContainer> implements Unbinder {
  protected T target;

  @UiThread
  public AbsCommonPtrScrollViewContainer_ViewBinding(T target, View source) {
    this.target = target;

    target.mPtrScv = Utils.findRequiredViewAsType(source, R.id.common_base_ptr_scv, "field 'mPtrScv'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrScv = null;

    this.target = null;
  }
}
