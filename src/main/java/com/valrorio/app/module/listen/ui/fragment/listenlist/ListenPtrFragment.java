/*
 * Shows a pull-to-refresh list of question items for one ListenType, with a presenter that loads
 * and pages the data. The presenter is created in initData with this fragment as its view. Pull
 * gestures call its onRefresh and onLoadMore, and it hands results back through setListDatas,
 * addListDatas and onLoadComplete. Whenever the fragment becomes shown or visible to the user, a
 * refresh is started after a short delay.
 */
package com.valrorio.app.module.listen.ui.fragment.listenlist;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.ptr.fragment.AbsPtrFragment;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.module.listen.presenter.PtrPresenterImplListen;
import com.valrorio.app.module.listen.ui.fragment.adapter.ListenListAdapter;
import com.valrorio.app.module.mine.adapter.OnItemIconClickEvent;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListData;
import com.valrorio.app.util.FragmentJumpUtil;

import java.util.List;

public class ListenPtrFragment extends
		AbsPtrFragment<MResMemberQuestionListData> implements
		PtrView<MResMemberQuestionListData> {

	/**
	 * Defaults to kHot. It feeds both the adapter built in createListViewAdapter and the code
	 * returned by getType.
	 */
	private ListenType mType = ListenType.kHot;
	private PtrPresenter mPresenter;

	/**
	 * Call this before the adapter is created, because the adapter reads mType only once. It
	 * returns this so it can be chained right after construction.
	 */
	public ListenPtrFragment setType(ListenType type) {
		mType = type;
		return this;
	}

	@Override
	protected QuickAdapter<MResMemberQuestionListData> createListViewAdapter() {
		ListenListAdapter adapter = new ListenListAdapter(mType);
		adapter.setOnItemIconClickEvent(new OnItemIconClickEvent<MResMemberQuestionListData>() {

			@Override
			public void onIconClickEvent(View view, int pos, MResMemberQuestionListData data) {
				// Tapping an item's icon opens the detail page of the user who answered.
				FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(), data.getAnswerUserId());
			}
		});
		return adapter;
	}
	
	@Override
	protected void initData() {
		super.initData();
		mPresenter = new PtrPresenterImplListen(this);
	}
	
	@Override
	protected void initView(View view) {
		super.initView(view);
		setFinishWhenBackWithoutLogin(false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position is one higher than the data index, so row 1 maps to item 0. The null
		// check skips rows for which getItem gives no item.
		MResMemberQuestionListData item = getItem(position - 1);
		if (item != null) {
			FragmentJumpUtil.toAskQuestionDetailFragment(getUsualFragment(), item.getQuestionId());
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull callbacks can come before initData has built the presenter, so they are ignored
		// until it exists.
		if (mPresenter != null) {
			mPresenter.onRefresh();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (mPresenter != null) {
			mPresenter.onLoadMore();
		}
	}

	@Override
	public String getType() {
		// Returns the type's string code, for example "2" for kFree.
		return mType.getValue();
	}

	@Override
	public void setListDatas(List<MResMemberQuestionListData> datas) {
		setDatas(datas);
	}

	@Override
	public void addListDatas(List<MResMemberQuestionListData> datas) {
		addDatas(datas);
	}

	@Override
	public void onLoadComplete() {
		onRefreshComplete();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			pullDownRefresh();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The visibility hint can arrive before the view exists, so the refresh is only started
		// once the list view is available.
		if (isVisibleToUser && getPtrListView() != null) {
			pullDownRefresh();
		}
	}
	
	/** Waits briefly in the background, then triggers the pull-down refresh on the UI thread */
	private void pullDownRefresh() {
		new AsyncTask<Void, Void, Void>() {
			
			@Override
			protected Void doInBackground(Void... params) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				super.onPostExecute(aVoid);
				getPtrListView().pullDownRefresh();
			}
		}.execute();
	}
	
	@Override
	public void dismissLoadingDialog() {
		super.dismissLoadingDialog();
		// Closing the loading dialog also ends the list's refresh state.
		getPtrListView().onRefreshComplete();
	}
}
