/*
 * Shows two tabs, a ListenAskFragment page and a ListenVideoFragment page, and puts a count in
 * each tab title. initData creates the count presenter with this fragment as its view and requests
 * counts once. setQuestionCount and setVideoCount store the reported numbers and rewrite both
 * titles. Counts are requested only from initData; onStart and the focus handler do not fetch
 * them.
 */
package com.valrorio.app.module.mine.ui;

import com.valrorio.app.module.common.fragment.AbsTabFragment;
import com.valrorio.app.module.common.ptr.fragment.AbsPtrFragment;
import com.valrorio.app.module.mine.presenter.count.RequestMineListenCountPresetnerImpl;
import com.valrorio.app.module.mine.ui.count.RequestMineListenCountView;
import com.valrorio.app.module.mine.ui.fragment.ListenAskFragment;
import com.valrorio.app.module.mine.ui.fragment.ListenVideoFragment;

public class MineListenFragment extends AbsTabFragment implements RequestMineListenCountView {

	/**
	 * Question and video counts for the two tab titles; both stay 0 until the presenter reports.
	 */
	private int									mQuestionCount;
	private int									mVideoCount;
	private RequestMineListenCountPresetnerImpl	mRequestCountPresetenr;

	@Override
	protected boolean hasTitleView() {
		return true;
	}

	@Override
	protected String getFragmentTitle() {
		return "我的聆听";
	}

	@Override
	protected String[] getInitTitles() {
		// Built from the current counts, so before any report the titles read 聆听（0） and 视频（0）.
		return new String[] { "聆听（" + mQuestionCount + "）", "视频（" + mVideoCount + "）" };
	}

	@Override
	protected AbsPtrFragment[] initPageFragment() {
		// Page order has to match the title order: questions first, videos second.
		return new AbsPtrFragment[] { new ListenAskFragment(), new ListenVideoFragment() };
	}

	@Override
	protected void initData() {
		super.initData();
		mRequestCountPresetenr = new RequestMineListenCountPresetnerImpl(this);
		mRequestCountPresetenr.getCount();
	}

	@Override
	public void onStart() {
		// Adds nothing beyond the superclass behaviour.
		super.onStart();
	}

	@Override
	public void setQuestionCount(int count) {
		mQuestionCount = count;
		refreshTitle();
	}

	@Override
	public void setVideoCount(int count) {
		mVideoCount = count;
		refreshTitle();
	}

	private void refreshTitle() {
		// For example, after setQuestionCount(3) with no video count yet, the titles become 聆听（3）
		// and 视频（0）.
		setTabTitle("聆听（" + mQuestionCount + "）", "视频（" + mVideoCount + "）");
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// On regaining focus, the page the ViewPager currently shows is marked visible to the
			// user.
			getAdapter().getItem(getViewPager().getCurrentItem()).setUserVisibleHint(hasFocus);
		}
	}

}
