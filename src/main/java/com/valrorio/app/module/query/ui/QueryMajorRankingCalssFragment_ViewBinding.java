/*
 * Binds the fragment's title view, pull-to-refresh scroll view and category container from the
 * source view. ButterKnife fails if any id is missing or has the wrong type. unbind nulls those
 * three fields and drops the target, so a second call throws instead of clearing again.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.wendianshi.app.ask.R;

public class QueryMajorRankingCalssFragment_ViewBinding<T extends QueryMajorRankingCalssFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryMajorRankingCalssFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.query_major_ranking_class_scroll_view, "field 'mScrollView'", CustomPtrScrollView.class);
    target.mMajorClassLayout = Utils.findRequiredViewAsType(source, R.id.query_major_ranking_class_layout, "field 'mMajorClassLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Already unbound: target was nulled by the earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mScrollView = null;
    target.mMajorClassLayout = null;

    this.target = null;
  }
}
