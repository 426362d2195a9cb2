/*
 * Connects QueryMajorRankingFragment's five view fields to views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

public class QueryMajorRankingFragment_ViewBinding<T extends QueryMajorRankingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryMajorRankingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes ButterKnife throw
    // instead of leaving the field null.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.query_major_ranking_back_btn, "field 'mBackBtn'", ImageButton.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.query_major_ranking_title_text, "field 'mTitleView'", TextView.class);
    target.mRankList = Utils.findRequiredViewAsType(source, R.id.query_major_ranking_list, "field 'mRankList'", CustomPtrListView.class);
    target.mFilterCheck = Utils.findRequiredViewAsType(source, R.id.query_major_ranking_filter_check, "field 'mFilterCheck'", CheckBox.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the old view tree.
    target.mBackBtn = null;
    target.mTitleView = null;
    target.mRankList = null;
    target.mFilterCheck = null;
    target.mStatusBar = null;

    this.target = null;
  }
}
