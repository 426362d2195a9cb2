/*
 * Wires the classroom screen's five view fields to views in the inflated layout by id, failing if
 * any view is missing or has the wrong type, and sets them back to null on unbind.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

public class QueryClassroomFragment_ViewBinding<T extends QueryClassroomFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryClassroomFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mDqCheck = Utils.findRequiredViewAsType(source, R.id.query_classroom_area_btn, "field 'mDqCheck'", CheckBox.class);
    target.mDirCheck = Utils.findRequiredViewAsType(source, R.id.query_classroom_dir_btn, "field 'mDirCheck'", CheckBox.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.query_classroom_list, "field 'mListView'", CustomPtrListView.class);
    target.mAskBtn = Utils.findRequiredViewAsType(source, R.id.query_classroom_ask_btn, "field 'mAskBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mDqCheck = null;
    target.mDirCheck = null;
    target.mListView = null;
    target.mAskBtn = null;

    // Clearing the target is what makes a second unbind call fail with IllegalStateException at
    // the guard above.
    this.target = null;
  }
}
