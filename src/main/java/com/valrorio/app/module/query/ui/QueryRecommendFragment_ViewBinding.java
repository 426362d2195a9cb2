/*
 * Connects QueryRecommendFragment's fields to views inside source using ButterKnife's lookup
 * helpers, and clears them again on unbind. The constructor assigns every field once. Each lookup
 * throws if the id is missing or the view is of another type, so the layout must contain all of
 * them. After unbind, the fragment's fields and this object's target are null, and a further
 * unbind throws.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.ControlLinearLayout;
import com.wendianshi.app.ask.R;

/**
 * T is bounded by QueryRecommendFragment, so the same field assignments serve that fragment or any
 * subclass of it.
 */
public class QueryRecommendFragment_ViewBinding<T extends QueryRecommendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryRecommendFragment_ViewBinding(T target, View source) {
    // target is kept so unbind can later null the same fields.
    this.target = target;

    // The quoted text names the field in the exception message when a lookup fails.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.query_recommend_back_btn, "field 'mBackBtn'", ImageButton.class);
    target.mGradeTextView = Utils.findRequiredViewAsType(source, R.id.query_recommend_exam_grade, "field 'mGradeTextView'", TextView.class);
    target.mChangeGradeBtn = Utils.findRequiredViewAsType(source, R.id.query_recommend_change_grade, "field 'mChangeGradeBtn'", TextView.class);
    target.mProTextView = Utils.findRequiredViewAsType(source, R.id.query_recommend_pro_name, "field 'mProTextView'", TextView.class);
    target.mPointTextView = Utils.findRequiredViewAsType(source, R.id.query_recommend_point, "field 'mPointTextView'", TextView.class);
    target.mProjectsTextView = Utils.findRequiredViewAsType(source, R.id.query_recommend_projects, "field 'mProjectsTextView'", TextView.class);
    target.mMajorLayout = Utils.findRequiredViewAsType(source, R.id.query_recommend_major_layout, "field 'mMajorLayout'", RelativeLayout.class);
    target.mMajorCheck = Utils.findRequiredViewAsType(source, R.id.query_recommend_major_check, "field 'mMajorCheck'", CheckBox.class);
    target.mChooseMajorBtn = Utils.findRequiredViewAsType(source, R.id.query_recommend_choose_major, "field 'mChooseMajorBtn'", TextView.class);
    target.mMajorContentLayout = Utils.findRequiredViewAsType(source, R.id.query_recommend_major_content_layout, "field 'mMajorContentLayout'", LinearLayout.class);
    target.mMajorOpenCheck = Utils.findRequiredViewAsType(source, R.id.query_recommend_major_open_check, "field 'mMajorOpenCheck'", CheckBox.class);
    target.mWorkLayout = Utils.findRequiredViewAsType(source, R.id.query_recommend_work_layout, "field 'mWorkLayout'", RelativeLayout.class);
    target.mWorkCheck = Utils.findRequiredViewAsType(source, R.id.query_recommend_work_check, "field 'mWorkCheck'", CheckBox.class);
    target.mChooseWorkBtn = Utils.findRequiredViewAsType(source, R.id.query_recommend_choose_work, "field 'mChooseWorkBtn'", TextView.class);
    target.mWorkContentLayout = Utils.findRequiredViewAsType(source, R.id.query_recommend_work_content_layout, "field 'mWorkContentLayout'", LinearLayout.class);
    target.mWorkOpenCheck = Utils.findRequiredViewAsType(source, R.id.query_recommend_work_open_check, "field 'mWorkOpenCheck'", CheckBox.class);
    target.mStartBtn = Utils.findRequiredViewAsType(source, R.id.query_recommend_start_btn, "field 'mStartBtn'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.query_recommend_content_layout, "field 'mContentLayout'", LinearLayout.class);
    // The root is looked up as the app's ControlLinearLayout, so a plain LinearLayout at this id
    // would fail the type check.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.query_recomment_root_layout, "field 'mRootLayout'", ControlLinearLayout.class);
    // The status bar is taken as a plain View, with no type check.
    target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.query_recommend_scroll_view, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before the null check lets the method fail fast on a second call.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is reset here, in the same order.
    target.mBackBtn = null;
    target.mGradeTextView = null;
    target.mChangeGradeBtn = null;
    target.mProTextView = null;
    target.mPointTextView = null;
    target.mProjectsTextView = null;
    target.mMajorLayout = null;
    target.mMajorCheck = null;
    target.mChooseMajorBtn = null;
    target.mMajorContentLayout = null;
    target.mMajorOpenCheck = null;
    target.mWorkLayout = null;
    target.mWorkCheck = null;
    target.mChooseWorkBtn = null;
    target.mWorkContentLayout = null;
    target.mWorkOpenCheck = null;
    target.mStartBtn = null;
    target.mContentLayout = null;
    target.mRootLayout = null;
    target.mStatusBar = null;
    target.mScrollView = null;

    // Clearing target last marks the binding as used up for the check above.
    this.target = null;
  }
}
