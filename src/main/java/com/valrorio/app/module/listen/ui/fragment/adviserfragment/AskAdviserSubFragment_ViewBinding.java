/*
 * Binds AskAdviserSubFragment's mLvAskList to the ListView listen_adviser_ask_list inside the
 * given view, and clears it on unbind.
 */
package com.valrorio.app.module.listen.ui.fragment.adviserfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wendianshi.app.ask.R;

public class AskAdviserSubFragment_ViewBinding<T extends AskAdviserSubFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AskAdviserSubFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife throws here if the view is missing or has the wrong type.
    target.mLvAskList = Utils.findRequiredViewAsType(source, R.id.listen_adviser_ask_list, "field 'mLvAskList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvAskList = null;

    this.target = null;
  }
}
