/*
 * Shows a pull-to-refresh list of rows for one major, fetched page by page using the id read from
 * the launching intent. onActivityCreated runs initData, initView and setEvent before the first
 * request, because the request needs mProfId and its callback writes into the adapter. Pulling
 * down reloads from offset 0. Pulling up asks for the page that starts at the adapter's current
 * count and merges it with the rows already shown.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.adapter.ZypmAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableData;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

/**
 * 专业详情 - 专业排名
 */
public class QueryMajorDetail2RankListFragment extends UsualFragment {
	// 控件
	@BindView(R.id.common_list) CustomPtrListView mPtrListView;
	@BindView(R.id.common_title) TitleView mTitleView;
	// 数据
	private String mTitle = "";
	/**
	 * Page size sent with every request, and also the threshold that decides whether more pages
	 * may exist.
	 */
	private int mSize = 20;
	private String mProfId;
	// 适配器
	private ZypmAdapter mZypmAdapter;

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.common_list_fragment, container, false);
		// Fills the @BindView fields from the inflated layout. mTitleView and mPtrListView can be
		// used only after this call.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
		initView();
		setEvent();
		requestProfList(false);
	}


	private void initData() {
		IntentUtil intentUtil = new IntentUtil(getIntent());
		mProfId = intentUtil.getString("ProfId");
	}

	private void initView() {
		AQuery aq = new AQuery(getView());
		aq.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
		aq.id(R.id.common_title_text).text(mTitle);
		mZypmAdapter = new ZypmAdapter(getContext());
		mPtrListView.setAdapter(mZypmAdapter);
	}

	private void setEvent() {
		mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});
		mPtrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				requestProfList(false);
			}

			@Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				requestProfList(true);
			}
		});
	}

	private void requestProfList(final boolean loadMore) {
		// Offset of the page. With 40 rows shown, a pull-up sends from "40" and size "20". A
		// pull-down or the first load sends "0" and replaces the list.
		int from = loadMore ? mZypmAdapter.getCount() : 0;
		Request.getQuerySchoolProfSchoolProfs(mProfId, from + "", mSize + "", ListenerAdapter.createObjectListener(MResQueryTextTableData.class, new UsualDataBackListener<MResQueryTextTableData>(this) {
			@Override protected void onComplete(boolean result, MResQueryTextTableData data) {
				// Ends the refresh animation whether or not the request succeeded. On failure the
				// list is left as it was.
				mPtrListView.onRefreshComplete();
				if (result) {

					int size = data.getDatas().size();
					// A page shorter than mSize is taken as the last one and disables pull-up. A
					// full page of exactly 20 keeps BOTH, so one more pull-up may return zero
					// rows, and only then does the mode switch.
					PullToRefreshBase.Mode mode = size < mSize ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
					mPtrListView.setMode(mode);

					if (loadMore) {
						data.setDatas(ViewUtil.mergeList(mZypmAdapter.getDatas(), data.getDatas()));
					}

					mZypmAdapter.setDatas(data.getDatas());
				}
			}
		}));
	}
}
