/*
 * Binds and releases the seven view fields of QueryMajorDetailFragment2. The constructor looks
 * each one up by id in the inflated view, and unbind nulls them all and drops the target so it
 * cannot run again.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.ChildScrollView;
import com.wendianshi.app.ask.R;

public class QueryMajorDetailFragment2_ViewBinding<T extends QueryMajorDetailFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public QueryMajorDetailFragment2_ViewBinding(T target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
    target.mTitleNavLayout = Utils.findRequiredViewAsType(source, R.id.query_major_detail2_navigate_title_layout, "field 'mTitleNavLayout'", LinearLayout.class);
    target.mTitleNavBar = Utils.findRequiredViewAsType(source, R.id.query_major_detail2_navigate_title_bar, "field 'mTitleNavBar'", RadioGroup.class);
    target.mRealNavBar = Utils.findRequiredViewAsType(source, R.id.query_major_detail2_navigate_bar, "field 'mRealNavBar'", RadioGroup.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.query_detail2_scroll_view, "field 'mScrollView'", ChildScrollView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.query_major_detail2_name, "field 'mNameTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.query_major_detail2_title_text, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field stops the fragment from holding views once the binding is
    // released.
    target.mStatusBar = null;
    target.mTitleNavLayout = null;
    target.mTitleNavBar = null;
    target.mRealNavBar = null;
    target.mScrollView = null;
    target.mNameTextView = null;
    target.mTitleTextView = null;

    this.target = null;
  }
}
