/*
 * Shows a pull-to-refresh list of entrance entries for one school, fetched page by page from one
 * of two endpoints chosen by a list type read from the hosting intent. onActivityCreated reads the
 * intent, sets up the title and adapter, attaches listeners and then loads the first page.
 * Pull-down reloads from offset 0 and pull-up appends the next page. Each response ends the
 * refresh animation, and on success it sets the list mode and replaces or extends the adapter's
 * data.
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
import com.valrorio.app.module.query.adapter.QueryEntranceAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryEntranceData;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.List;

public class QueryCollegeDetailCglxListFragment extends UsualFragment {
    /**
     * Intent keys read in initData: LIST_TYPE picks the endpoint and title, and SCHOOL_ID names
     * the school sent with each request.
     */
    public static final String LIST_TYPE = "ListType";
    public static final String SCHOOL_ID = "SchoolId";
    private QueryEntranceAdapter mAdapter;
    /**
     * 1 selects the overseas list and 2 the domestic one; any other value loads nothing.
     */
    private int mListType;
    @BindView(R.id.common_list)
    CustomPtrListView mPtrListView;
    private String mSchoolId;
    @BindView(R.id.common_title)
    TitleView mTitleView;
    /**
     * Page size sent with each request; a reply shorter than this is taken as the last page.
     */
    private int mSize = 10;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.common_list_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
        // Runs last because it needs mSchoolId, mListType and mAdapter, which the calls before it
        // set.
        requestDataList(false);
    }

    private void initData() {
        IntentUtil intentUtil = new IntentUtil(getIntent());
        this.mSchoolId = intentUtil.getString(SCHOOL_ID);
        // With no value in the intent the type defaults to 1, the overseas list.
        this.mListType = intentUtil.getInt(LIST_TYPE, 1);
    }

    private void initView() {
        AQuery query = new AQuery(getView());
        query.id(R.id.common_title_left_btn_back).visibility(0);
        query.id(R.id.common_title_text).text(this.mListType == 1 ? "出国留学主要国家（地区）或大学" : "国内升学主要大学或类别");
        this.mAdapter = new QueryEntranceAdapter();
        this.mPtrListView.setAdapter(this.mAdapter);
    }

    private void setEvent() {
        this.mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QueryCollegeDetailCglxListFragment.this.finish();
            }
        });
        this.mPtrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override // com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                QueryCollegeDetailCglxListFragment.this.requestDataList(false);
            }

            @Override // com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                QueryCollegeDetailCglxListFragment.this.requestDataList(true);
            }
        });
    }

    private void requestDataList(boolean isLoadMore) {
        if (this.mListType == 1) {
            requestSchoolDetailOverSeasList(isLoadMore);
        } else if (this.mListType == 2) {
            requestSchoolDetailEntranceList(isLoadMore);
        }
    }

    private void requestSchoolDetailOverSeasList(boolean isLoadMore) {
        // Load-more uses the current row count as the offset: with 20 rows shown and mSize 10, the
        // request asks for offset "20" and size "10", while a refresh asks from "0".
        String offset = isLoadMore ? this.mAdapter.getCount() + "" : "0";
        Request.getQuerySchoolDetailOverseasList(this.mSchoolId, offset, this.mSize + "", ListenerAdapter.createArrayListener(MResQueryEntranceData.class, new UsualDataBackListener<List<MResQueryEntranceData>>(this) {
            @Override // com.valrorio.app.module.common.listener.UsualDataBackListener
            protected void onComplete(boolean success, List<MResQueryEntranceData> mResQueryEntranceDatas) {
                // The refresh indicator is stopped before the success check, so a failed request
                // still ends the pull.
                QueryCollegeDetailCglxListFragment.this.mPtrListView.onRefreshComplete();
                if (success) {
                    // A full page keeps both pull directions, while a short one, say 7 of 10,
                    // allows only pull-down, which stops further load-more.
                    PullToRefreshBase.Mode mode = mResQueryEntranceDatas.size() < QueryCollegeDetailCglxListFragment.this.mSize ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                    QueryCollegeDetailCglxListFragment.this.mPtrListView.setMode(mode);
                    // Load-more appends the new page after the rows already shown; a refresh
                    // replaces them.
                    QueryCollegeDetailCglxListFragment.this.mAdapter.setDatas(isLoadMore ? ViewUtil.mergeList(QueryCollegeDetailCglxListFragment.this.mAdapter.getDatas(), mResQueryEntranceDatas) : mResQueryEntranceDatas);
                }
            }
        }));
    }

    private void requestSchoolDetailEntranceList(boolean isLoadMore) {
        // Same paging, mode and merge rules as the overseas request, against the domestic entrance
        // endpoint.
        String offset = isLoadMore ? this.mAdapter.getCount() + "" : "0";
        Request.getQuerySchoolDetailEntranceList(this.mSchoolId, offset, this.mSize + "", ListenerAdapter.createArrayListener(MResQueryEntranceData.class, new UsualDataBackListener<List<MResQueryEntranceData>>(this) {
            @Override // com.valrorio.app.module.common.listener.UsualDataBackListener
            protected void onComplete(boolean success, List<MResQueryEntranceData> mResQueryEntranceDatas) {
                QueryCollegeDetailCglxListFragment.this.mPtrListView.onRefreshComplete();
                if (success) {
                    PullToRefreshBase.Mode mode = mResQueryEntranceDatas.size() < QueryCollegeDetailCglxListFragment.this.mSize ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                    QueryCollegeDetailCglxListFragment.this.mPtrListView.setMode(mode);
                    QueryCollegeDetailCglxListFragment.this.mAdapter.setDatas(isLoadMore ? ViewUtil.mergeList(QueryCollegeDetailCglxListFragment.this.mAdapter.getDatas(), mResQueryEntranceDatas) : mResQueryEntranceDatas);
                }
            }
        }));
    }
}
