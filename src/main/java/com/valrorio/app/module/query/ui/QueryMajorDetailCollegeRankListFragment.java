/*
 * Shows a pull-to-refresh ranking of schools for one major, ten rows per request. initData reads
 * the major id, initView creates the rank adapter, and setEvent wires the back, pull and tap
 * handlers. The first page is requested only after these steps, because the reply is written into
 * that adapter. Pull-down restarts from offset zero, while pull-up asks for the rows after those
 * shown and appends them. A tapped row opens the school whose id is stored in its view tag.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.adapter.SchoolRankAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

/**
 * 开设学校的专业排名 一览
 */
public class QueryMajorDetailCollegeRankListFragment extends UsualFragment {

    @BindView(R.id.common_title)
    TitleView mTitleView;
    @BindView(R.id.common_list)
    CustomPtrListView mPtrListView;
    private SchoolRankAdapter mSchoolRankAdapter;

    private String mProfId;
    /**
     * Rows requested per call. A successful reply with fewer rows than this ends pull-up paging.
     */
    private int mSize = 10;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_list_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();

        requestProfDetailSchoolRankList(false);
    }

    private void initData() {
        IntentUtil intentUtil = new IntentUtil(getIntent());
        // Uses the PROF_ID key defined on QueryMajorDetailFragment. The id is then sent unchanged
        // with every ranking request.
        mProfId = intentUtil.getString(QueryMajorDetailFragment.PROF_ID);
    }

    private void initView() {
        AQuery aQuery = new AQuery(getView());

        aQuery.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        aQuery.id(R.id.common_title_text).text("开设学校的专业排名");

        // Created before the first request, so the success callback, which calls setDatas on it,
        // always finds an adapter.
        mSchoolRankAdapter = new SchoolRankAdapter(getContext());
        mPtrListView.setAdapter(mSchoolRankAdapter);
    }

    private void setEvent() {
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mPtrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestProfDetailSchoolRankList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestProfDetailSchoolRankList(true);
            }
        });

        mPtrListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row view without a tag yields an empty id, which the check below rejects.
                String sciId = view.getTag() == null ? "" : view.getTag().toString();
                // Besides having an id, the row must be past position 1, so taps on positions 0
                // and 1 do nothing.
                if (position > 1 && !TextUtils.isEmpty(sciId)) {
                    FragmentJumpUtil.toCollegeDetail(QueryMajorDetailCollegeRankListFragment.this.getUsualFragment(), sciId);
                }
            }

        });


    }


    /**
     * 开设学校的专业排名列表
     * @param bLoadMore 是否加载更多
     */
    private void requestProfDetailSchoolRankList(final boolean bLoadMore) {
        // 请求offset = 自己负责的数据条目
        // 默认0
        final int offset = bLoadMore ? mSchoolRankAdapter.getCount() : 0;
        // With 30 ranked rows loaded, a pull-up sends offset "30" and size "10". A pull-down sends
        // offset "0" no matter how many rows are shown.
        Request.getQueryProfDetailListSchoolRank(mProfId, offset + "", mSize + "", ListenerAdapter.createObjectListener(MResQueryTextTableData.class, new UsualDataBackListener<MResQueryTextTableData>(QueryMajorDetailCollegeRankListFragment.this) {

            @Override
            protected void onComplete(boolean bSucc, MResQueryTextTableData response) {
                // Runs whether or not the request succeeded, so the pull indicator never keeps
                // spinning after a reply.
                mPtrListView.onRefreshComplete();
                if (bSucc) {
                    // Only a successful reply touches the list. A failed one leaves it as it was.

                    // 不足一页时不再允许上拉加载
                    PullToRefreshBase.Mode mode = response.getDatas().size() < mSize ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                    // With 4 rows returned, 4 < 10 selects PULL_FROM_START. With 10 rows it
                    // selects BOTH, so one more pull-up is possible and returns an empty page if
                    // nothing remains.
                    mPtrListView.setMode(mode);

                    // 数据合并
                    if (bLoadMore) {
                        // On load-more, the response's list becomes the merge of the rows already
                        // in the adapter with the new page.
                        response.setDatas(ViewUtil.mergeList(mSchoolRankAdapter.getDatas(), response.getDatas()));
                    }
                    // For a pull-down, the adapter receives only the fresh page, which drops the
                    // earlier rows.
                    mSchoolRankAdapter.setDatas(response.getDatas());
                }
            }
        }));
    }


}
