/*
 * Wires the views of the query main fragment's layout into its fields and later clears them. The
 * constructor looks up each view once by resource id under the given root view and writes it
 * straight into a field of the target, so those fields can't be private in the fragment. unbind()
 * nulls the same 26 fields and drops the target, and it may run only once per binding.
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
 * @see QueryMainFragment
 */
public class QueryMainFragment_ViewBinding<T extends QueryMainFragment> implements Unbinder {
	/**
	 * Fragment whose fields are filled. It is held so that unbind() reaches the same instance, and
	 * it is set to null once unbind() finishes, which also marks the binding as cleared.
	 */
	protected T target;

	/**
	 * Must run on the main thread after the layout under source is inflated. Every lookup below is
	 * required, so a missing id or a view of another class aborts construction at that lookup,
	 * leaving earlier fields set and later ones untouched.
	 */
	@UiThread
	public QueryMainFragment_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType finds the view by id beneath source and casts it to the given
		// class. The quoted text only names the field in the error raised when the view is absent
		// or of the wrong class.
		target.mRecommendLayout = Utils
				.findRequiredViewAsType(source, R.id.query_main_recommend_layout, "field 'mRecommendLayout'", LinearLayout.class);
		target.mInfoLayout = Utils
				.findRequiredViewAsType(source, R.id.query_main_info_layout, "field 'mInfoLayout'", LinearLayout.class);
		target.mAchievementBtn = Utils
				.findRequiredViewAsType(source, R.id.query_main_achievement_btn, "field 'mAchievementBtn'", Button.class);
		target.mSubjectSelectBtn = Utils.findRequiredViewAsType(source, R.id.query_main_professional_selection_btn,
				"field 'mSubjectSelectBtn'", Button.class);
		target.mOccupationBtn = Utils
				.findRequiredViewAsType(source, R.id.query_main_occupation_btn, "field 'mOccupationBtn'", Button.class);
		target.mRuleBtn = Utils
				.findRequiredViewAsType(source, R.id.query_main_rule_btn, "field 'mRuleBtn'", Button.class);
		target.mCollegeBtn = Utils
				.findRequiredViewAsType(source, R.id.query_main_universuty_btn, "field 'mCollegeBtn'", Button.class);
		target.mAdmissionBtn = Utils
				.findRequiredViewAsType(source, R.id.query_main_admission_btn, "field 'mAdmissionBtn'", Button.class);
		target.mSchoolEmploymentBtn = Utils.findRequiredViewAsType(source, R.id.query_main_school_employment_btn,
				"field 'mSchoolEmploymentBtn'", Button.class);
		target.mSchoolRankBtn = Utils
				.findRequiredViewAsType(source, R.id.query_main_ranking_btn, "field 'mSchoolRankBtn'", Button.class);
		target.mCityBtn = Utils
				.findRequiredViewAsType(source, R.id.query_main_city_btn, "field 'mCityBtn'", Button.class);
		target.mCityEconomicBtn = Utils
				.findRequiredViewAsType(source, R.id.query_main_analysis_btn, "field 'mCityEconomicBtn'", Button.class);
		target.mCityEmploymentBtn = Utils
				.findRequiredViewAsType(source, R.id.query_main_obtain_employment_btn, "field 'mCityEmploymentBtn'", Button.class);
		target.mCityRankBtn = Utils
				.findRequiredViewAsType(source, R.id.query_main_turn_professional_btn, "field 'mCityRankBtn'", Button.class);
		target.mRecommendBtn = Utils
				.findRequiredViewAsType(source, R.id.query_main_intelligence_btn, "field 'mRecommendBtn'", Button.class);
		target.mAdmissionRuleBtn = Utils
				.findRequiredViewAsType(source, R.id.query_main_job_btn, "field 'mAdmissionRuleBtn'", Button.class);
		target.mChangeProfBtn = Utils
				.findRequiredViewAsType(source, R.id.query_main_counterpartpng_btn, "field 'mChangeProfBtn'", Button.class);
		target.mClassroomBtn = Utils
				.findRequiredViewAsType(source, R.id.query_main_classroom_btn, "field 'mClassroomBtn'", Button.class);
		// The cast class must match what the layout actually inflates at each id, including the
		// pager, indicator, scroll view and search views.
		target.mViewPager = Utils
				.findRequiredViewAsType(source, R.id.query_main_view_pager, "field 'mViewPager'", ViewPager.class);
		target.mPageIndicator = Utils
				.findRequiredViewAsType(source, R.id.service_main_pager_indicator, "field 'mPageIndicator'", CirclePageIndicator.class);
		target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.query_main_search_btn, "field 'mSearchBtn'", TextView.class);
		target.mSearchBtn2 = Utils.findRequiredViewAsType(source, R.id.query_main_search_btn2, "field 'mSearchBtn2'", TextView.class);
		target.mScrollView = Utils
				.findRequiredViewAsType(source, R.id.query_main_scroll_view, "field 'mScrollView'", CustomPtrScrollView.class);
		target.mGradeLayout = Utils
				.findRequiredViewAsType(source, R.id.query_main_grade_layouy, "field 'mGradeLayout'", LinearLayout.class);
		target.mSearchLayout = Utils
				.findRequiredViewAsType(source, R.id.query_main_search_layout, "field 'mSearchLayout'", LinearLayout.class);
		target.mSearchLayout2 = Utils
				.findRequiredViewAsType(source, R.id.query_main_search_layout2, "field 'mSearchLayout2'", LinearLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		// A second call to unbind() finds the target null and throws IllegalStateException instead
		// of doing nothing.
		T target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		// Each field set in the constructor is nulled here, so a field added above needs a
		// matching line here.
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

		// Clearing target uses up this binding. Any subclass that overrides unbind() must call
		// through here, as @CallSuper requires.
		this.target = null;
	}
}
