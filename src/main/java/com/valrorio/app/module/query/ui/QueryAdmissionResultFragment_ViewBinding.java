/*
 * Fills the admission fragment's four @BindView fields from its inflated layout and clears them
 * again on unbind. The constructor looks each view up by id in the source view, typing the two
 * lists as ChildListView and the year control as CheckBox. unbind nulls the same fields and drops
 * the target, so a second unbind throws IllegalStateException.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.lib.view.ChildListView;
import com.wendianshi.app.ask.R;

public class QueryAdmissionResultFragment_ViewBinding<T extends QueryAdmissionResultFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryAdmissionResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mCollegeList = Utils.findRequiredViewAsType(source, R.id.query_admision_result_college_list, "field 'mCollegeList'", ChildListView.class);
    target.mMajorList = Utils.findRequiredViewAsType(source, R.id.query_admision_result_major_list, "field 'mMajorList'", ChildListView.class);
    target.mTimeCheck = Utils.findRequiredViewAsType(source, R.id.query_admission_result_time_check, "field 'mTimeCheck'", CheckBox.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, which makes each binding releasable once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCollegeList = null;
    target.mMajorList = null;
    target.mTimeCheck = null;
    target.mStatusBar = null;

    this.target = null;
  }
}
