/*
 * Generated ButterKnife binding for QueryAdmissionFragment: the constructor finds five views by id
 * in the inflated layout and stores them, cast, into the fragment's fields. unbind clears those
 * fields and can be called only once.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.lineview.LineViewEdit;
import com.valrorio.app.widget.view.lineview.LineViewText;
import com.wendianshi.app.ask.R;

public class QueryAdmissionFragment_ViewBinding<T extends QueryAdmissionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryAdmissionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of the wrong type,
    // naming the field in the message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mCollegeLine = Utils.findRequiredViewAsType(source, R.id.query_admision_college_name, "field 'mCollegeLine'", LineViewEdit.class);
    target.mMajorLine = Utils.findRequiredViewAsType(source, R.id.query_admision_major, "field 'mMajorLine'", LineViewText.class);
    target.mTimeLine = Utils.findRequiredViewAsType(source, R.id.query_admision_date, "field 'mTimeLine'", LineViewText.class);
    target.mSubjectsLayout = Utils.findRequiredViewAsType(source, R.id.query_admission_subjects_layout, "field 'mSubjectsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mCollegeLine = null;
    target.mMajorLine = null;
    target.mTimeLine = null;
    target.mSubjectsLayout = null;

    this.target = null;
  }
}
