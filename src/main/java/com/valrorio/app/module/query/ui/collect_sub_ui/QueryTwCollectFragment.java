/*
 * Shows the member's collected questions in a pull-to-refresh list, with the same paging as the
 * video screen: pages of ten, a reload from offset zero on resume or pull-down, and an append on
 * pull-up. Tapping a row opens that question's detail. unCollect sends the adapter's chosen
 * question ids and reloads the list once the server confirms.
 */
package com.valrorio.app.module.query.ui.collect_sub_ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.CollectHelpFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.adapter.AskAdviserAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberCollectedQuestionListData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 名称：QueryTwCollectFragment
 * 用途：收藏的问题列表
 */
public class QueryTwCollectFragment extends CollectHelpFragment {

    /**
     * Bound to the root view, which exists only after onCreateView; that is why it is created in
     * onActivityCreated.
     */
    private AQuery mQuery;
    private CustomPtrListView mCollectListView;
    /**
     * Page size sent with each request, and compared with the reply length to decide whether
     * pull-up stays enabled.
     */
    private int mSize = 10;
    private AskAdviserAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initData must come before initView, which reads mQuery, and initView must come before
        // setEvent, which uses the list that initView looks up.
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mQuery.id(R.id.common_title).visibility(View.GONE);
        mQuery.id(R.id.common_split_double_line).visibility(View.GONE);
        mCollectListView = (CustomPtrListView) mQuery.id(R.id.common_list).getView();
        ListViewUtils.setDefaultEmpty(mCollectListView.getRefreshableView());
        mAdapter = new AskAdviserAdapter();
        mCollectListView.setAdapter(mAdapter);
    }

    /**
     * Reloads from the first page every time the fragment resumes, replacing whatever rows were
     * shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestQuestionCollectList(false);
    }

    private void setEvent() {
        mCollectListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestQuestionCollectList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestQuestionCollectList(true);
            }
        });
        mCollectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count one ahead of the adapter data, so position 1 reads index 0.
                MResMemberCollectedQuestionListData data = mAdapter.getDatas().get(position - 1);
                FragmentJumpUtil.toAskQuestionDetailFragment(getUsualFragment(), data.getQuestionId());
            }
        });
    }

    /**
     * A load-more uses the current row count as the offset; for example, with 10 rows shown it
     * asks for offset "10" and size "10".
     */
    private void requestQuestionCollectList(final boolean isLoadMore) {
        String offset = "0";
        if (isLoadMore) {
            offset = mAdapter.getCount() + "";
        }
        String size = mSize + "";
        Request.getMemberQuestionListCollect(offset, size, ListenerAdapter.createArrayListener(MResMemberCollectedQuestionListData.class,
                new UsualDataBackListener<List<MResMemberCollectedQuestionListData>>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResMemberCollectedQuestionListData> datas) {
                        // Called before the success check, so the refresh indicator also stops
                        // when the request fails.
                        mCollectListView.onRefreshComplete();
                        if (isSuccess) {
                            // Fewer than mSize rows means the end was reached, so only pull-down
                            // stays available; a full page keeps both directions.
                            PullToRefreshBase.Mode mode = (datas.size() < mSize ? PullToRefreshBase.Mode.PULL_FROM_START
                                    : PullToRefreshBase.Mode.BOTH);
                            mCollectListView.setMode(mode);
                            // Only a load-more merges with the existing rows; a refresh uses the
                            // new list alone.
                            List<MResMemberCollectedQuestionListData> mergeDatas = isLoadMore ? ViewUtil.mergeList(mAdapter.getDatas(), datas) : datas;
                            mAdapter.setDatas(mergeDatas);
                        }
                    }
                }));
    }

    /**
     * An empty id string skips the request entirely; on success the list is reloaded from offset
     * zero and the chosen ids are cleared.
     */
    @Override
    public void unCollect() {
        String mIds = mAdapter.getChoosedIds();
        if (!TextUtils.isEmpty(mIds)) {
            Request.getMemberQuestionCollect(mIds, "0", ListenerAdapter.createObjectListener(Void.class,
                    new UsualDataBackListener<Void>(getUsualFragment(), true, true, false) {
                        @Override
                        protected void onComplete(boolean isSuccess, Void obj) {
                            if (isSuccess) {
                                requestQuestionCollectList(false);
                                mAdapter.clearIds();
                            }
                        }
                    }));
        }

    }
}
