/*
 * Attaches eleven view fields of QueryInputInfoFragment to views in its layout and sets them back
 * to null in unbind. Only fields are bound here; no click handlers are attached, so unbind has no
 * listeners to remove.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.valrorio.app.widget.view.lineview.LineViewEdit;
import com.valrorio.app.widget.view.lineview.LineViewText;
import com.wendianshi.app.ask.R;

public class QueryInputInfoFragment_ViewBinding<T extends QueryInputInfoFragment> implements Unbinder
{
  protected T target;

  @UiThread
  public QueryInputInfoFragment_ViewBinding(T target, View source)
  {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mNameLine = Utils.findRequiredViewAsType(source, R.id.query_input_info_name, "field 'mNameLine'", LineViewText.class);
    target.mCityLine = Utils.findRequiredViewAsType(source, R.id.query_input_info_city, "field 'mCityLine'", LineViewText.class);
    target.mSchoolNameLine = Utils.findRequiredViewAsType(source, R.id.query_input_info_school_name, "field 'mSchoolNameLine'", LineViewEdit.class);
    target.mGradeLine = Utils.findRequiredViewAsType(source, R.id.query_input_info_grade, "field 'mGradeLine'", LineViewText.class);
    target.mSubjectLine = Utils.findRequiredViewAsType(source, R.id.query_input_info_subject, "field 'mSubjectLine'", LineViewText.class);
    target.mScoreLine = Utils.findRequiredViewAsType(source, R.id.query_input_info_college_entrance_examination, "field 'mScoreLine'", LineViewText.class);
    target.mSimScoreLine = Utils.findRequiredViewAsType(source, R.id.query_input_info_simulation_test, "field 'mSimScoreLine'", LineViewText.class);
    target.mRankLine = Utils.findRequiredViewAsType(source, R.id.query_input_info_province_rank, "field 'mRankLine'", LineViewText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.query_input_info_scroll_view, "field 'mScrollView'", CustomPtrScrollView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mNameLine = null;
    target.mCityLine = null;
    target.mSchoolNameLine = null;
    target.mGradeLine = null;
    target.mSubjectLine = null;
    target.mScoreLine = null;
    target.mSimScoreLine = null;
    target.mRankLine = null;
    target.mScrollView = null;
    target.mTvTip = null;

    // Clearing target is what makes a later unbind fail the check above.
    this.target = null;
  }
}
