/*
 * Looks up each view of QuerySubjectFragment2's layout by its id and assigns it to the matching
 * field; unbind sets those fields back to null. A second unbind throws instead of clearing the
 * fields again.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

public class QuerySubjectFragment2_ViewBinding<T extends QuerySubjectFragment2> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public QuerySubjectFragment2_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view cannot be found or cast.
    target.mXtkmsCheck = Utils.findRequiredViewAsType(source, R.id.query_subject_title_text, "field 'mXtkmsCheck'", CheckBox.class);
    target.mPxlxCheck = Utils.findRequiredViewAsType(source, R.id.query_subject_order_by_btn, "field 'mPxlxCheck'", CheckBox.class);
    target.mZylbCheck = Utils.findRequiredViewAsType(source, R.id.query_subject_major_type_btn, "field 'mZylbCheck'", CheckBox.class);
    target.mXxlbCheck = Utils.findRequiredViewAsType(source, R.id.query_subject_college_type_btn, "field 'mXxlbCheck'", CheckBox.class);
    target.mParamLayout = Utils.findRequiredViewAsType(source, R.id.query_subject_param_layout, "field 'mParamLayout'", FrameLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.query_subject_back_btn, "field 'mBackBtn'", ImageButton.class);
    target.mEditBtn = Utils.findRequiredViewAsType(source, R.id.query_subject_edit_btn, "field 'mEditBtn'", TextView.class);
    target.mSubjectPtrListView = Utils.findRequiredViewAsType(source, R.id.query_subject_ptr_list, "field 'mSubjectPtrListView'", CustomPtrListView.class);
    // mStatusBar is a plain View, so no type is checked.
    target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXtkmsCheck = null;
    target.mPxlxCheck = null;
    target.mZylbCheck = null;
    target.mXxlbCheck = null;
    target.mParamLayout = null;
    target.mBackBtn = null;
    target.mEditBtn = null;
    target.mSubjectPtrListView = null;
    target.mStatusBar = null;

    // Dropping the reference makes any later unbind call throw.
    this.target = null;
  }
}
