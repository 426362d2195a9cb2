/*
 * Looks up the required views of the rank fragment's layout by id, stores them into the fragment's
 * fields and clears them again in unbind. The constructor has to run before the fragment uses any
 * of these views, and unbind succeeds only once, since a second call finds target null and throws.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

public class QueryCollegeRankFragment_ViewBinding<T extends QueryCollegeRankFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryCollegeRankFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail, naming the quoted field.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.query_college_rank_back_btn, "field 'mBackBtn'", ImageButton.class);
    target.mPmlxCheck = Utils.findRequiredViewAsType(source, R.id.query_college_rank_title_text, "field 'mPmlxCheck'", CheckBox.class);
    target.mZhpmCheck = Utils.findRequiredViewAsType(source, R.id.query_college_rank_comprehensive_btn, "field 'mZhpmCheck'", CheckBox.class);
    target.mDqCheck = Utils.findRequiredViewAsType(source, R.id.query_college_rank_area_btn, "field 'mDqCheck'", CheckBox.class);
    target.mRankListView = Utils.findRequiredViewAsType(source, R.id.query_college_rank_list, "field 'mRankListView'", CustomPtrListView.class);
    // mStatusBar is bound as a plain View, so no type cast is checked for it.
    target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mPmlxCheck = null;
    target.mZhpmCheck = null;
    target.mDqCheck = null;
    target.mRankListView = null;
    target.mStatusBar = null;

    // Clearing the reference makes any later unbind throw.
    this.target = null;
  }
}
