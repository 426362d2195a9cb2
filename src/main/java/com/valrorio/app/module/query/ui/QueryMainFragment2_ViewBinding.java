/*
 * Connects the QueryMainFragment2 fields to the views in its layout and disconnects them again.
 * The constructor looks up each of the 26 views by id in source and assigns it, cast to the
 * expected type, to the matching field of target. unbind sets the same fields to null and drops
 * target, so it must be called once, after the views are no longer needed and only after the
 * constructor has run.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.viewpagerindicator.CirclePageIndicator;
import com.wendianshi.app.ask.R;

/**
 * Kept generic over the fragment type so subclasses of QueryMainFragment2 can reuse the same
 * binding.
 */
public class QueryMainFragment2_ViewBinding<T extends QueryMainFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public QueryMainFragment2_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType requires the view to exist and have the given type; the quoted field
    // name appears in the error raised when it does not, so one missing id stops all binding.
    target.mRecommendLayout = Utils.findRequiredViewAsType(source, R.id.query_main_recommend_layout, "field 'mRecommendLayout'", LinearLayout.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.query_main_info_layout, "field 'mInfoLayout'", LinearLayout.class);
    target.mAchievementBtn = Utils.findRequiredViewAsType(source, R.id.query_main_achievement_btn, "field 'mAchievementBtn'", Button.class);
    target.mSubjectSelectBtn = Utils.findRequiredViewAsType(source, R.id.query_main_professional_selection_btn, "field 'mSubjectSelectBtn'", Button.class);
    target.mOccupationBtn = Utils.findRequiredViewAsType(source, R.id.query_main_occupation_btn, "field 'mOccupationBtn'", Button.class);
    target.mRuleBtn = Utils.findRequiredViewAsType(source, R.id.query_main_rule_btn, "field 'mRuleBtn'", Button.class);
    target.mCollegeBtn = Utils.findRequiredViewAsType(source, R.id.query_main_universuty_btn, "field 'mCollegeBtn'", Button.class);
    target.mAdmissionBtn = Utils.findRequiredViewAsType(source, R.id.query_main_admission_btn, "field 'mAdmissionBtn'", Button.class);
    target.mSchoolEmploymentBtn = Utils.findRequiredViewAsType(source, R.id.query_main_school_employment_btn, "field 'mSchoolEmploymentBtn'", Button.class);
    target.mSchoolRankBtn = Utils.findRequiredViewAsType(source, R.id.query_main_ranking_btn, "field 'mSchoolRankBtn'", Button.class);
    target.mCityBtn = Utils.findRequiredViewAsType(source, R.id.query_main_city_btn, "field 'mCityBtn'", Button.class);
    target.mCityEconomicBtn = Utils.findRequiredViewAsType(source, R.id.query_main_analysis_btn, "field 'mCityEconomicBtn'", Button.class);
    target.mCityEmploymentBtn = Utils.findRequiredViewAsType(source, R.id.query_main_obtain_employment_btn, "field 'mCityEmploymentBtn'", Button.class);
    // The pairing follows the ids as written, not the field names: mCityRankBtn receives the
    // query_main_turn_professional_btn view, and mAdmissionRuleBtn receives query_main_job_btn.
    target.mCityRankBtn = Utils.findRequiredViewAsType(source, R.id.query_main_turn_professional_btn, "field 'mCityRankBtn'", Button.class);
    target.mRecommendBtn = Utils.findRequiredViewAsType(source, R.id.query_main_intelligence_btn, "field 'mRecommendBtn'", Button.class);
    target.mAdmissionRuleBtn = Utils.findRequiredViewAsType(source, R.id.query_main_job_btn, "field 'mAdmissionRuleBtn'", Button.class);
    target.mChangeProfBtn = Utils.findRequiredViewAsType(source, R.id.query_main_counterpartpng_btn, "field 'mChangeProfBtn'", Button.class);
    target.mClassroomBtn = Utils.findRequiredViewAsType(source, R.id.query_main_classroom_btn, "field 'mClassroomBtn'", Button.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.query_main_view_pager, "field 'mViewPager'", ViewPager.class);
    // The page indicator comes from an id in the service_main naming group while sharing this
    // layout with the query_main views.
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.service_main_pager_indicator, "field 'mPageIndicator'", CirclePageIndicator.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.query_main_search_btn, "field 'mSearchBtn'", TextView.class);
    target.mSearchBtn2 = Utils.findRequiredViewAsType(source, R.id.query_main_search_btn2, "field 'mSearchBtn2'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.query_main_scroll_view, "field 'mScrollView'", CustomPtrScrollView.class);
    target.mGradeLayout = Utils.findRequiredViewAsType(source, R.id.query_main_grade_layouy, "field 'mGradeLayout'", LinearLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.query_main_search_layout, "field 'mSearchLayout'", LinearLayout.class);
    target.mSearchLayout2 = Utils.findRequiredViewAsType(source, R.id.query_main_search_layout2, "field 'mSearchLayout2'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this one, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is cleared so the fragment stops holding views after the binding is released.
    target.mRecommendLayout = null;
    target.mInfoLayout = null;
    target.mAchievementBtn = null;
    target.mSubjectSelectBtn = null;
    target.mOccupationBtn = null;
    target.mRuleBtn = null;
    target.mCollegeBtn = null;
    target.mAdmissionBtn = null;
    target.mSchoolEmploymentBtn = null;
    target.mSchoolRankBtn = null;
    target.mCityBtn = null;
    target.mCityEconomicBtn = null;
    target.mCityEmploymentBtn = null;
    target.mCityRankBtn = null;
    target.mRecommendBtn = null;
    target.mAdmissionRuleBtn = null;
    target.mChangeProfBtn = null;
    target.mClassroomBtn = null;
    target.mViewPager = null;
    target.mPageIndicator = null;
    target.mSearchBtn = null;
    target.mSearchBtn2 = null;
    target.mScrollView = null;
    target.mGradeLayout = null;
    target.mSearchLayout = null;
    target.mSearchLayout2 = null;

    // Cleared last so the null check above detects any later call.
    this.target = null;
  }
}
