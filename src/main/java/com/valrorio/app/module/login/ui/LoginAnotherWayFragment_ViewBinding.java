/*
 * Binds the fragment's title view from the given source view when the binding is built, and clears
 * it again on unbind. The target reference is nulled at the end of unbind, so unbind can run only
 * once per binding.
 */
package com.valrorio.app.module.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class LoginAnotherWayFragment_ViewBinding<T extends LoginAnotherWayFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LoginAnotherWayFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;

    this.target = null;
  }
}
