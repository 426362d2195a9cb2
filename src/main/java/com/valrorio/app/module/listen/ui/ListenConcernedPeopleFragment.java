/*
 * Shows a pull-to-refresh list of followed people with a checkbox on each row, and lets the user
 * delete the checked people from the title bar's right button. The presenter, created in initData,
 * loads pages and hands them back through setListDatas and addListDatas. After a delete it reports
 * through success or failure, and success reloads the list. The adapter keeps the checked rows in
 * its own list and empties it whenever its whole data set is replaced through setDatas.
 */
package com.valrorio.app.module.listen.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.fragment.CommonPtrFragment;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.module.listen.presenter.ConcerPresenter;
import com.valrorio.app.module.listen.presenter.ConcerPresenterImpl;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.mine.ui.widget.ResponserInfo;
import com.valrorio.app.module.mine.util.RefreshHelper;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertListData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 关注的人
 */
public class ListenConcernedPeopleFragment extends
		CommonPtrFragment<MResMemberExpertListData> implements
		PtrView<MResMemberExpertListData>,ICollectListener {

	/**
	 * Stays null until initData runs, which is why the pull handlers check it before use.
	 */
	private ConcerPresenter mPresenter;
	/**
	 * Assigned in createAdapter; the delete button and the adapter's setDatas override reach the
	 * selection through this reference.
	 */
	private ConcerListAdapter mAdapter;

	@Override
	protected String getFragmentTitle() {
		return "关注的人";
	}

	@Override
	protected QuickAdapter<MResMemberExpertListData> createAdapter() {
		mAdapter = new ConcerListAdapter();
		return mAdapter;
	}

	@Override
	protected void initData() {
		super.initData();
		mPresenter = new ConcerPresenterImpl(this);
	}

	@Override
	protected void configTitleValues(TitleView title) {
		super.configTitleValues(title);
		TextView rightBtn = title.getRightTextBtn();
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setText("删除");
		rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With nothing checked, only a toast is shown and no request is sent.
				if (mAdapter.getSelectedDatas().isEmpty()) {
					showToast("请选择数据！");
				} else {
					// The fragment passes itself as the callback, so the result comes back to
					// success or failure below.
					mPresenter.deleteCancel(getIds(mAdapter.getSelectedDatas()),
							ListenConcernedPeopleFragment.this);
				}
			}
		});
	}
	
	/**
	 * Joins the user ids of the given rows with commas and no trailing comma, e.g. ids 12, 34, 56
	 * give "12,34,56"; an empty list would give an empty string, but the caller never passes one.
	 */
	private String getIds(List<MResMemberExpertListData> datas){
		StringBuilder sBuilder = new StringBuilder();
		Iterator<MResMemberExpertListData> it = datas.iterator();
		while (it.hasNext()) {
			sBuilder.append(String.valueOf(it.next().getUserId()));
			// A separator is added only when another element follows, which keeps the last id
			// bare.
			if (it.hasNext()) {
				sBuilder.append(",");
			}
		}
		System.out.println(sBuilder.toString());
		return sBuilder.toString();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list's header takes position 0, so the first data row arrives as position 1 and maps
		// to item 0; the result is null-checked before jumping to the detail page.
		MResMemberExpertListData data = getItem(position - 1); // 减去头部刷新部分
		if (null != data) {
			FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(), data.getUserId());
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (null != mPresenter) {
			mPresenter.onRefresh();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (null != mPresenter) {
			mPresenter.onLoadMore();
		}
	}

	@Override
	public String getType() {
		return null;
	}

	@Override
	public void setListDatas(List<MResMemberExpertListData> datas) {
		setDatas(datas);
	}

	@Override
	public void addListDatas(List<MResMemberExpertListData> datas) {
		addDatas(datas);
	}

	@Override
	public void onLoadComplete() {
		// Stops the pull-to-refresh indicator once the presenter has finished a load.
		getPtrFragment().onRefreshComplete();
	}
	
	
	
	
	
	
	/**
	 * Row adapter that also feeds each row's ResponserInfo view and tracks which rows are checked.
	 */
	private class ConcerListAdapter extends
			QuickAdapter<MResMemberExpertListData>
			implements
				ResponserInfo.ResponseInfoDataGetter<MResMemberExpertListData> {

		/**
		 * Selection is kept by item, not by position, so add, remove and contains rely on the data
		 * class's equals.
		 */
		List<MResMemberExpertListData> mSelectedDatas = new ArrayList<MResMemberExpertListData>();

		private class ViewHolder {
			ResponserInfo<MResMemberExpertListData> mResponser;
			CheckBox mCkb;

			public ViewHolder(View view) {
				this.mResponser = (ResponserInfo<MResMemberExpertListData>) view
						.findViewById(R.id.listen_concern_item_responser);
				this.mCkb = (CheckBox) view
						.findViewById(R.id.listen_concern_item_ckb);
			}
		}

		@Override
		protected int getLayoutRes(int type) {
			return R.layout.listen_concern_list_item2;
		}

		@Override
		protected void fillView(int position, View convertView,
				ViewGroup parent, final MResMemberExpertListData data) {

			// The holder is cached in the row view's tag, so recycled views skip the findViewById
			// lookups.
			ViewHolder holder = (ViewHolder) convertView.getTag();
			if (null == holder) {
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}
			holder.mResponser.setData(data, this);
			final ViewHolder finalHolder = holder;
			// The listener is replaced on every fill so it captures this row's current data; a
			// recycled view would otherwise toggle the item it showed before.
			holder.mCkb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					boolean isChecked = finalHolder.mCkb.isChecked();
					if (isChecked) {
						mSelectedDatas.add(data);
					} else {
						mSelectedDatas.remove(data);
					}
				}
			});
			holder.mResponser.setBottomLineVisiable(false);
			// Restores the checkbox from the selection after reuse; setChecked does not fire the
			// click listener, so this does not change the selection.
			holder.mCkb.setChecked(mSelectedDatas.contains(data));
		}

		public List<MResMemberExpertListData> getSelectedDatas() {
			return mSelectedDatas;
		}

		/**
		 * Redraws the list so the checkboxes shown on screen are cleared as well.
		 */
		public void clearSelectedDatas() {
			mSelectedDatas.clear();
			notifyDataSetChanged();
		}

		@Override
		public void setDatas(
				Collection<? extends MResMemberExpertListData> datas) {
			super.setDatas(datas);
			// Replacing the whole data set drops the old selection, so stale items are not sent
			// with the next delete.
			mAdapter.clearSelectedDatas();
		}

		@Override
		public ResponserInfo.ResponserInfoData getResponseData(
				MResMemberExpertListData itemData) {
			ResponserInfo.ResponserInfoData result = new ResponserInfo.ResponserInfoData();
			result.setmImgUrl(itemData.getHeadImgUrl());
			result.setmName(itemData.getName());
			result.setmLabel1(itemData.getTitle());
			// Builds the second label from two counts, e.g. 15 followers and 3 answers give
			// "15人关注.3条回答".
			result.setmLabel2(String.format("%d人关注.%d条回答",
					itemData.getConcernedCount(), itemData.getAnswerCount()));
			return result;
		}

	}

	@Override
	public void success() {
		showToast("操作成功！");
		// Reloading replaces the data, which also empties the selection through the adapter's
		// setDatas.
		mPresenter.onRefresh();
	}
	@Override
	public void failure() {
		showToast("操作失败！");
	}
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Each time the window gains focus, the list is refreshed by simulating a pull-down.
			new RefreshHelper(getPtrFragment()).pullDownToRefresh();
		}
	}
}
