/*
 * Binds the fragment's title bar for MineChangePhoneNumFragment. The constructor finds the
 * required view with id common_title as a TitleView and stores it in target.mTitleView. unbind
 * clears that field and the target reference.
 */
package com.valrorio.app.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class MineChangePhoneNumFragment_ViewBinding<T extends MineChangePhoneNumFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineChangePhoneNumFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;

    this.target = null;
  }
}
