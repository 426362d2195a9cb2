/*
 * Shows two tabbed lists, one AskListFragment page per QuestionType, with a count in each tab
 * title. initData creates the count presenter with this fragment as its view and asks it for
 * counts. The presenter reports back through setAskCount and setAskMoreCount, and each of these
 * rebuilds both tab titles from the two stored fields. Counts are requested again on every
 * onResume once the presenter exists.
 */
package com.valrorio.app.module.mine.ui;

import com.valrorio.app.module.common.fragment.AbsTabFragment;
import com.valrorio.app.module.common.ptr.fragment.AbsPtrFragment;
import com.valrorio.app.module.mine.presenter.count.RequestCountPresetner;
import com.valrorio.app.module.mine.presenter.count.RequestMineAskCountPresetnerImpl;
import com.valrorio.app.module.mine.ui.count.RequestMineAskCountview;
import com.valrorio.app.module.mine.ui.fragment.AskListFragment;
import com.valrorio.app.module.mine.ui.question.QuestionType;

public class MineAskListFragment extends AbsTabFragment implements RequestMineAskCountview {

	/**
	 * Count shown in the first tab title; it stays 0 until the presenter reports a value.
	 */
	private int				mAskCount;
	/**
	 * Count shown in the second tab title; it also starts at 0.
	 */
	private int				mAskMoreCount;

	private RequestCountPresetner mRequestCountPresnter;

	@Override
	protected String getFragmentTitle() {
		return "\u6211\u7684\u63d0\u95ee";
	}
	
	/**
	 * Reads the current counts, so titles built before any report show 0 for both tabs.
	 */
	protected String[] getInitTitles() {
		return new String[] { "\u6211\u95ee\uff08" + mAskCount + "\uff09", "\u8ffd\u95ee\uff08" + mAskMoreCount + "\uff09" };
	}

	@Override
	protected AbsPtrFragment[] initPageFragment() {
		// Index 0 is the kAsk list and index 1 the kAppen list, in the same order as the titles.
		return new AbsPtrFragment[] { new AskListFragment().setAskListType(QuestionType.kAsk), new AskListFragment().setAskListType(QuestionType.kAppen) };
	}

	@Override
	protected boolean hasTitleView() {
		return true;
	}

	@Override
	protected void initData() {
		super.initData();
		// Passing this as the view is how the presenter reaches the two count setters below.
		mRequestCountPresnter = new RequestMineAskCountPresetnerImpl(this);
		mRequestCountPresnter.getCount();
	}

	@Override
	public void setAskCount(int count) {
		mAskCount = count;
		refreshTitle();
	}

	@Override
	public void setAskMoreCount(int more) {
		mAskMoreCount = more;
		refreshTitle();
	}

	private void refreshTitle() {
		// Both titles are rewritten together, so updating one count keeps the other tab's last
		// stored value.
		setTabTitle("\u6211\u95ee\uff08" + mAskCount + "\uff09", "\u8ffd\u95ee\uff08" + mAskMoreCount + "\uff09");
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// hasFocus is true here, so this marks the page at the ViewPager's current position as
		// visible to the user.
		if (hasFocus) {
			getAdapter().getItem(getViewPager().getCurrentItem()).setUserVisibleHint(hasFocus);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Skips the request while initData has not yet created the presenter.
		if (mRequestCountPresnter != null) {
			mRequestCountPresnter.getCount();
		}
	}

}
