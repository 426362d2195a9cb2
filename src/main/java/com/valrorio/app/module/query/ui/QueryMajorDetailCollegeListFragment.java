/*
 * Shows a pull-to-refresh list of the schools that offer one major, fetched from the server ten
 * rows per request. initData reads the major id, initView creates the adapter, and setEvent
 * attaches the back, pull and tap handlers. Only after these three steps is the first page
 * requested, because the request needs the id and the reply is written into the adapter. Pulling
 * down reloads from offset zero, while pulling up appends the rows after those already held. Each
 * successful reply also decides whether pulling up stays enabled.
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
import com.valrorio.app.module.query.adapter.SchoolAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

/**
 * 开设此专业的所有学校一览
 */
public class QueryMajorDetailCollegeListFragment extends UsualFragment {

    @BindView(R.id.common_title)
    TitleView mTitleView;
    @BindView(R.id.common_list)
    CustomPtrListView mPtrListView;
    private SchoolAdapter mSchoolAdapter;

    private String mProfId;
    /**
     * Rows requested per call. It is also the threshold that ends paging, since a reply shorter
     * than this turns pull-up off.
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

        requestProfDetailSchoolList(false);
    }

    private void initData() {
        IntentUtil intentUtil = new IntentUtil(getIntent());
        // Read under the same PROF_ID key that QueryMajorDetailFragment defines. Every request of
        // this list sends this id unchanged.
        mProfId = intentUtil.getString(QueryMajorDetailFragment.PROF_ID);
    }

    private void initView() {
        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        AQuery aQuery = new AQuery(getView());

        aQuery.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        aQuery.id(R.id.common_title_text).text("开设此专业的所有学校");

        // The adapter must exist before any reply arrives, because a successful onComplete calls
        // setDatas on it without checking.
        mSchoolAdapter = new SchoolAdapter(getContext());
        mPtrListView.setAdapter(mSchoolAdapter);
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
                requestProfDetailSchoolList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestProfDetailSchoolList(true);
            }
        });

        mPtrListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The school id comes from the row view's tag. A row with no tag gives an empty
                // string and so opens nothing.
                String sciId = view.getTag() == null ? "" : view.getTag().toString();
                // Positions 0 and 1 are never opened, whatever tag they carry.
                if (position > 1 && !TextUtils.isEmpty(sciId)) {
                    FragmentJumpUtil.toCollegeDetail(QueryMajorDetailCollegeListFragment.this.getUsualFragment(), sciId);
                }
            }

        });


    }


    /**
     * 请求此专业开设的大学列表
     * @param bLoadMore 是否加载更多
     */
    private void requestProfDetailSchoolList(final boolean bLoadMore) {
        // 请求offset = 自己负责的数据条目
        // 默认0
        final int offset = bLoadMore ? mSchoolAdapter.getCount() : 0;
        // The offset is the number of rows already held. With 20 rows loaded, a pull-up sends
        // offset "20" and size "10", while a pull-down always sends "0"; both values travel as
        // strings.
        Request.getQueryProfDetailListSchool(mProfId, offset + "", mSize + "", ListenerAdapter.createObjectListener(MResQueryTextTableData.class, new UsualDataBackListener<MResQueryTextTableData>(QueryMajorDetailCollegeListFragment.this) {

            @Override
            protected void onComplete(boolean bSucc, MResQueryTextTableData response) {
                // Called before the success check, so the refresh indicator also stops after a
                // failed request.
                mPtrListView.onRefreshComplete();
                if (bSucc) {
                    // On failure the rows and the mode are left unchanged.

                    // 不足一页时不再允许上拉加载
                    PullToRefreshBase.Mode mode = response.getDatas().size() < mSize ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                    // For example, 7 rows back against a page size of 10 leaves only pull-down.
                    // Exactly 10 rows keeps both directions, and if nothing remains, the next
                    // pull-up gets 0 rows and turns itself off.
                    mPtrListView.setMode(mode);

                    // 数据合并
                    if (bLoadMore) {
                        // On a pull-up, ViewUtil.mergeList combines the adapter's current rows
                        // with the new page and stores the result back in the response. This lets
                        // the line below handle both cases the same way.
                        response.setDatas(ViewUtil.mergeList(mSchoolAdapter.getDatas(), response.getDatas()));
                    }
                    // A pull-down replaces everything shown with just the first page.
                    mSchoolAdapter.setDatas(response.getDatas());
                }
            }
        }));
    }


}
