/*
 * Shows a titled list of count rows, one CommonCountView for each key-number item whose value is
 * above zero. The owner sets it up with chained setters that return the fragment, then calls
 * setDatas, which stores the list and rebuilds the rows through refreshUI. setTitleText,
 * setUnitText and setDatas write into the inflated layout, so they need the view to exist first.
 */
package com.valrorio.app.module.query.ui.college_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.query.view.CommonCountView;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryKeyNumberData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.ViewUtil;
import com.wendianshi.app.ask.R;

import java.util.List;

@SuppressLint("ValidFragment")
public class QueryCollegeDetailObtainEmploymentCountFragment extends UsualFragment {
	private AQuery mQuery;

	private List<MResQueryKeyNumberData> mDatas;
	private LinearLayout mContentLayout;
	private TextView mTitleText;
	private String mTitle;
	/**
	 * Only mIsRide starts true; mIsAutoHide starts false, so an empty list keeps the fragment
	 * visible unless setAutoHide(true) is called.
	 */
	private boolean mIsAutoHide,mIsRide = true;
	/**
	 * Passed as-is to every CommonCountView; -1 is the value until setMax is called.
	 */
	private int mMax = -1;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.query_college_detail_obtain_employment_common_count_fragment, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initData();
		initView();
		setEvent();
	}

	private void initData() {
		mQuery = new AQuery(getView());
	}

	private void initView() {
		mTitleText = mQuery.id(R.id.common_count_title).getTextView();
		mContentLayout = (LinearLayout) mQuery.id(R.id.common_count_container_layout).getView();
	}

	private void setEvent(){
	}

	private void refreshUI() {
		// Clears the old rows first so repeated setDatas calls do not stack up rows.
		mContentLayout.removeAllViews();
		if (mTitle != null)
			mTitleText.setText(mTitle);

		if (!ArrayListUtil.isEmpty(mDatas)) {
			getView().setVisibility(View.VISIBLE);
			for(MResQueryKeyNumberData data : mDatas){
				// Items whose value is zero or negative get no row.
				if(data.getVal() > 0){
					CommonCountView countView = new CommonCountView(getContext(), data, mIsRide, mMax);
					mContentLayout.addView(countView);
				}
			}

		} else {
			// With null or empty data the whole fragment view is hidden only when auto-hide is on;
			// otherwise it stays as it was.
			if (mIsAutoHide)
				getView().setVisibility(View.GONE);
		}
	}

	public QueryCollegeDetailObtainEmploymentCountFragment setTitleText(String title){
		// Writes straight to the view, unlike mTitle, which refreshUI would apply.
		ViewUtil.setText(getView(), R.id.common_count_title, title);
		return this;
	}

	public QueryCollegeDetailObtainEmploymentCountFragment setUnitText(String text){
		ViewUtil.setText(getView(), R.id.common_count_unit, text);
		return this;
	}

	/**
	 * Affects only rows built by later refreshUI calls, so it must come before setDatas.
	 */
	public QueryCollegeDetailObtainEmploymentCountFragment isRide(boolean isRide){
		this.mIsRide = isRide;
		return  this;
	}
	public List<MResQueryKeyNumberData> getDatas() {
		return mDatas;
	}

	public QueryCollegeDetailObtainEmploymentCountFragment setAutoHide(boolean autoHide){
		mIsAutoHide = autoHide;
		return this;
	}

	/**
	 * Also read only when refreshUI builds rows, so call it before setDatas.
	 */
	public QueryCollegeDetailObtainEmploymentCountFragment setMax(int max){
		mMax = max;
		return this;
	}

	public void setDatas(List<MResQueryKeyNumberData> datas) {
		mDatas = datas;
		refreshUI();
	}
}
