/*
 * Butter Knife binding that looks up the pager and the bottom radio group in the given view and
 * stores them in the target fragment's fields. unbind clears both fields and the target, so it can
 * run only once.
 */
package com.valrorio.app.module.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wendianshi.app.ask.R;

public class HomeMainFragment_ViewBinding<T extends HomeMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mPager'", ViewPager.class);
    target.mRgTabs = Utils.findRequiredViewAsType(source, R.id.main_bottom_radio_group, "field 'mRgTabs'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPager = null;
    target.mRgTabs = null;

    this.target = null;
  }
}
