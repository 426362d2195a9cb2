/*
 * Assigns MineProfileFragment's pull-to-refresh scroll view and photo grid fields from the layout,
 * checking each view's type. unbind sets both fields back to null and throws if it is called
 * again.
 */
package com.valrorio.app.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valrorio.app.lib.view.ChildGridView;
import com.wendianshi.app.ask.R;

public class MineProfileFragment_ViewBinding<T extends MineProfileFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineProfileFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class.
    target.mPtrScv = Utils.findRequiredViewAsType(source, R.id.mine_ptr_scv, "field 'mPtrScv'", PullToRefreshScrollView.class);
    target.mPhotoGrid = Utils.findRequiredViewAsType(source, R.id.mine_profile_photo_grid, "field 'mPhotoGrid'", ChildGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrScv = null;
    target.mPhotoGrid = null;

    this.target = null;
  }
}
