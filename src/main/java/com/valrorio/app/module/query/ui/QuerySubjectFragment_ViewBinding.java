/*
 * Binds the views of a subject-query layout into fields of a QuerySubjectFragment and later clears
 * them. The constructor looks up each view by resource id under the given root and assigns it to
 * the fragment. unbind then nulls every one of those fields, and it may run only once per binding.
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

public class QuerySubjectFragment_ViewBinding<T extends QuerySubjectFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public QuerySubjectFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class. The quoted field name goes into that exception message, so a layout mismatch fails at
    // bind time.
    target.mXtkmsCheck = Utils.findRequiredViewAsType(source, R.id.query_subject_title_text, "field 'mXtkmsCheck'", CheckBox.class);
    target.mPxlxCheck = Utils.findRequiredViewAsType(source, R.id.query_subject_order_by_btn, "field 'mPxlxCheck'", CheckBox.class);
    target.mZylbCheck = Utils.findRequiredViewAsType(source, R.id.query_subject_major_type_btn, "field 'mZylbCheck'", CheckBox.class);
    target.mXxlbCheck = Utils.findRequiredViewAsType(source, R.id.query_subject_college_type_btn, "field 'mXxlbCheck'", CheckBox.class);
    target.mParamLayout = Utils.findRequiredViewAsType(source, R.id.query_subject_param_layout, "field 'mParamLayout'", FrameLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.query_subject_back_btn, "field 'mBackBtn'", ImageButton.class);
    target.mEditBtn = Utils.findRequiredViewAsType(source, R.id.query_subject_edit_btn, "field 'mEditBtn'", TextView.class);
    target.mSubjectPtrListView = Utils.findRequiredViewAsType(source, R.id.query_subject_ptr_list, "field 'mSubjectPtrListView'", CustomPtrListView.class);
    // The status bar is the only view bound as a plain View, with no class check.
    target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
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

    // The reference is cleared last, so any later unbind hits the check above instead of touching
    // the fragment again.
    this.target = null;
  }
}
