/*
 * Shows a recommendation entry screen with two tappable areas, junior and undergraduate, and hands
 * each tap to a presenter it builds for itself. The presenter calls back into the to… methods
 * here. Those methods open the undergraduate major list, the pay screen with a price, or the
 * junior major list. The presenter keeps this fragment as its view from construction until
 * onDestroy detaches it.
 */
package com.valrorio.app.module.query.ui;

import android.content.Intent;
import android.view.View;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.query.contract.QueryRecommendContract2;
import com.valrorio.app.module.query.contract.impl.QueryRecommendPresenterImpl2;
import com.valrorio.app.module.query.ui.recommend2.QueryRecommendJuniorMajorListFragment;
import com.valrorio.app.module.query.ui.recommend2.QueryRecommendUndergradeMajorListFragment;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class QueryRecommendFragment2 extends BaseFragment implements View.OnClickListener, QueryRecommendContract2.View {

	private static final int REQUEST_CODE_MAJOR = 1;
	/**
	 * Built in the field initializer with this view, so it already exists when setEvent wires the
	 * clicks that reach it.
	 */
	private QueryRecommendContract2.Presenter mPresenter = new QueryRecommendPresenterImpl2(this);

	@Override
	protected boolean hasTitleView() {
		return true;
	}

	@Override
	protected TitleView initTitleView() {
		return (TitleView)getViews(R.id.common_title);
	}

	@Override
	public int getLayoutId() {
		return R.layout.query_recommend_fragment2;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void setEvent() {
		getViews(R.id.cl_junior).setOnClickListener(QueryRecommendFragment2.this);
		getViews(R.id.cl_undergraduate).setOnClickListener(QueryRecommendFragment2.this);
	}

	@Override
	public void onClick(View v) {
		// Any exception thrown while the presenter handles a tap is shown as a toast with its
		// message instead of propagating.
		try{
			switch (v.getId()) {
				case R.id.cl_undergraduate:
					mPresenter.handleRecommendUnderGraduate(getUsualFragment());
					break;
				case R.id.cl_junior:
					mPresenter.handleRecommendJunior(getUsualFragment());
					break;
			}
		}catch (Exception e){
			showToast(e.getMessage());
		}
	}

	@Override
	public void setPresenter(QueryRecommendContract2.Presenter presenter) {

	}

	@Override
	public FragmentListener.UsualViewOperator getUsualViewOperator() {
		return this;
	}

	@Override
	public void onDestroy() {
		// Detaching first cuts the presenter's link to this view before the superclass tears the
		// fragment down.
		mPresenter.detach();
		super.onDestroy();
	}

	@Override
	public void toRecommendUnderGraduate() {
		// Passes no extras and REQUEST_CODE_MAJOR (1) as the request code.
		QueryRecommendUndergradeMajorListFragment.start(getUsualFragment(), null, REQUEST_CODE_MAJOR);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void toRecommendPay(double price) {
		FragmentJumpUtil.toRecommendPay(getUsualFragment(), price);
	}

	@Override
	public void toRecommendJunior() {
		// Opens the junior list through startFrameActivity, with no request code, unlike the
		// undergraduate list.
		startFrameActivity(QueryRecommendJuniorMajorListFragment.class);
	}
}
