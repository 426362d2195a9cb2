/*
 * Main "listen" screen: a tabbed pager of four pull-to-refresh lists under a title bar whose left
 * icon opens the followed-people screen and whose right button opens search history. Visibility
 * hints are passed to the pages by hand. Both when a page is selected and when this fragment
 * itself becomes visible, the page fragment at the pager's current item is told it is visible to
 * the user.
 */
package com.valrorio.app.module.listen.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.valrorio.app.module.common.fragment.AbsTabFragment;
import com.valrorio.app.module.common.ptr.fragment.AbsPtrFragment;
import com.valrorio.app.module.find.ui.FindSearchHistoryFragment;
import com.valrorio.app.module.listen.ui.fragment.listenlist.ListenPtrFragment;
import com.valrorio.app.module.listen.ui.fragment.listenlist.ListenType;
import com.valrorio.app.module.listen.ui.fragment.listenlist.NECCPtrFragment;
import com.valrorio.app.module.listen.ui.fragment.listenlist.VideoPtrFragment;
import com.valrorio.app.widget.view.TabTitle;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

/**
 * 首页－听
 */
public class ListenMainFragment extends AbsTabFragment {

	@Override
	protected boolean hasTitleView() {
		return true;
	}

	@Override
	protected String getFragmentTitle() {
		return "聆听";
	}

	@Override
	protected void initTabTitle(TabTitle tabtitle) {
		super.initTabTitle(tabtitle);
		tabtitle
		.setTitleTabDivBackground(0);
	}

	@Override
	protected void configTitleValues(TitleView title) {
		super.configTitleValues(title);
		title.setLeftImageBtnImg(R.drawable.ask_listen_icon_follow);
		title.setOnLeftImageBtnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startFrameActivity(ListenConcernedPeopleFragment.class);
			}
		});

		title.setRightTextBtnText("搜索");
		title.getRightTextBtn().setVisibility(View.VISIBLE);
		title.setOnRightTextBtnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startFrameActivity(FindSearchHistoryFragment.class);
			}
		});
	}

	@Override
	protected void initView() {
		super.initView();
	}

	@Override
	protected void setEvent() {
		super.setEvent();
		this.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Marks the newly shown page as visible so that page can react to being shown.
				getAdapter().getItem(getViewPager().getCurrentItem()).setUserVisibleHint(true);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@Override
	protected String[] getInitTitles() {
		// Titles pair with the fragments from initPageFragment by index, so both arrays must keep
		// the same order and length.
		return new String[] { "最热", "关注的问题", "直播讲堂", "高考" };
	}

	@Override
	protected AbsPtrFragment[] initPageFragment() {
		// The first two tabs use the same fragment class and differ only in the type set on each.
		return new AbsPtrFragment[] {
				new ListenPtrFragment().setType(ListenType.kHot),
				new ListenPtrFragment().setType(ListenType.kFollow),
				new VideoPtrFragment(), new NECCPtrFragment() };
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only a true hint is forwarded; when this fragment is hidden, the current page is not
		// told it is invisible.
		if (isVisibleToUser) {
			this.getAdapter().getItem(getViewPager().getCurrentItem()).setUserVisibleHint(isVisibleToUser);
		}
	}
}
