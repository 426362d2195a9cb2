/*
 * Lists subject rows for one major in a pull-to-refresh list, loading them in pages keyed by the
 * ProfId extra of the launching intent. Setup in onActivityCreated runs in order: the id is read,
 * the adapter is created and attached, the listeners are set, and only then is the first page
 * requested, since its callback calls setDatas on the adapter. Each response replaces the
 * adapter's data; on a pull-up it is first merged with the existing rows.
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
import com.valrorio.app.module.query.adapter.XkpmAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableData;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

/**
 * 专业详情 - 学科列表
 */
public class QueryMajorDetail2SubjectListFragment extends UsualFragment {
	// 控件
	@BindView(R.id.common_list) CustomPtrListView mPtrListView;
	@BindView(R.id.common_title) TitleView mTitleView;
	// 数据
	private String mTitle = "";
	/**
	 * Rows per page. A reply with fewer rows than this is read as the end of the list.
	 */
	private int mSize = 20;
	private String mProfId;
	// 适配器
	private XkpmAdapter mXkpmAdapter;

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.common_list_fragment, container, false);
		// Binding happens here, before onActivityCreated, so initView and setEvent can use the
		// bound views.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
		initView();
		setEvent();
		requestSubjectList(false);
	}


	private void initData() {
		IntentUtil intentUtil = new IntentUtil(getIntent());
		mProfId = intentUtil.getString("ProfId");
	}

	private void initView() {
		AQuery aq = new AQuery(getView());
		aq.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
		aq.id(R.id.common_title_text).text(mTitle);
		mXkpmAdapter = new XkpmAdapter(getContext());
		mPtrListView.setAdapter(mXkpmAdapter);
	}

	private void setEvent() {
		mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});
		mPtrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				requestSubjectList(false);
			}

			@Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				requestSubjectList(true);
			}
		});
	}

	private void requestSubjectList(final boolean loadMore) {
		// A pull-up continues after the rows already held: with 20 rows shown, the next request
		// starts at "20". Otherwise it starts at "0".
		int from = loadMore ? mXkpmAdapter.getCount() : 0;
		Request.getQuerySchoolProfSchoolSubjects(mProfId, from + "", mSize + "", ListenerAdapter.createObjectListener(MResQueryTextTableData.class, new UsualDataBackListener<MResQueryTextTableData>(this) {
			@Override protected void onComplete(boolean result, MResQueryTextTableData data) {
				// Called before result is checked, so the spinner also stops on failure, and the
				// current rows are kept.
				mPtrListView.onRefreshComplete();
				if (result) {

					int size = data.getDatas().size();
					// For example, 13 rows returned means 13 < 20, so only pull-down stays
					// enabled. A reply of 20 rows keeps both directions on.
					PullToRefreshBase.Mode mode = size < mSize ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
					mPtrListView.setMode(mode);

					if (loadMore) {
						data.setDatas(ViewUtil.mergeList(mXkpmAdapter.getDatas(), data.getDatas()));
					}

					mXkpmAdapter.setDatas(data.getDatas());
				}
			}
		}));
	}
}
