/*
 * Attaches QueryInputInfoFragment2's view fields and its two click handlers to views in the
 * fragment's layout, and detaches them in unbind. The constructor looks up each id through Utils
 * and keeps the two clickable views so unbind can remove their listeners; unbind may run only once
 * per instance.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.valrorio.app.widget.view.lineview.LineViewEdit;
import com.valrorio.app.widget.view.lineview.LineViewText;
import com.wendianshi.app.ask.R;

public class QueryInputInfoFragment2_ViewBinding<T extends QueryInputInfoFragment2> implements Unbinder
{
  protected T target;

  /**
   * Kept only so unbind can clear the listener on the score line.
   */
  private View subjectGradeView;

  /**
   * The level view has no field in the fragment; it is kept here only for its click listener.
   */
  private View subjectLevelView;

  @UiThread
  public QueryInputInfoFragment2_ViewBinding(final T target, View source)
  {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class; the quoted text
    // names the member in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mNameLine = Utils.findRequiredViewAsType(source, R.id.query_input_info_name, "field 'mNameLine'", LineViewText.class);
    target.mCityLine = Utils.findRequiredViewAsType(source, R.id.query_input_info_city, "field 'mCityLine'", LineViewText.class);
    target.mSchoolNameLine = Utils.findRequiredViewAsType(source, R.id.query_input_info_school_name, "field 'mSchoolNameLine'", LineViewEdit.class);
    target.mGradeLine = Utils.findRequiredViewAsType(source, R.id.query_input_info_grade, "field 'mGradeLine'", LineViewText.class);
    target.mSubjectLine = Utils.findRequiredViewAsType(source, R.id.query_input_info_subject, "field 'mSubjectLine'", LineViewText.class);
    target.mRankLine = Utils.findRequiredViewAsType(source, R.id.query_input_info_province_rank, "field 'mRankLine'", LineViewText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.query_input_info_scroll_view, "field 'mScrollView'", CustomPtrScrollView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // One view serves both as field mScoreLnv and as the fillSubjectGrade click target, so it is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.query_input_info_subject_grade, "field 'mScoreLnv' and method 'fillSubjectGrade'");
    target.mScoreLnv = Utils.castView(view, R.id.query_input_info_subject_grade, "field 'mScoreLnv'", LineViewText.class);
    subjectGradeView = view;
    // DebouncingOnClickListener lets repeated quick taps through only once, so the score screen is
    // not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.fillSubjectGrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.query_input_info_subject_level, "method 'fillSubjectLevel'");
    subjectLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.fillSubjectLevel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind throws, since the target is nulled at the end of the first.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mNameLine = null;
    target.mCityLine = null;
    target.mSchoolNameLine = null;
    target.mGradeLine = null;
    target.mSubjectLine = null;
    target.mRankLine = null;
    target.mScrollView = null;
    target.mTvTip = null;
    target.mScoreLnv = null;

    // Removing the listeners drops their reference to the fragment held by the views.
    subjectGradeView.setOnClickListener(null);
    subjectGradeView = null;
    subjectLevelView.setOnClickListener(null);
    subjectLevelView = null;

    this.target = null;
  }
}
