/*
 * Binds and releases QueryRecommendAnimationFragment2's mRootLayout field. The constructor finds
 * the view by id inside the source view, casts it and assigns it to the target's field, and unbind
 * later clears that field and the stored target.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.ControlLinearLayout;
import com.wendianshi.app.ask.R;

public class QueryRecommendAnimationFragment2_ViewBinding<T extends QueryRecommendAnimationFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public QueryRecommendAnimationFragment2_ViewBinding(T target, View source) {
    this.target = target;

    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.query_recommend_animation_root_layout, "field 'mRootLayout'", ControlLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootLayout = null;

    this.target = null;
  }
}
