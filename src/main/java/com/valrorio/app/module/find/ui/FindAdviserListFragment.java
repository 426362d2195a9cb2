/*
 * Fragment that shows one paged, pull-to-refresh list of advisers. The list is chosen by a type
 * code and a query id, both read from the launching intent. onActivityCreated reads the arguments
 * and builds the presenter, then sets up the adapter and listeners, and then asks for the first
 * page. Pull-down reloads from offset 0, and pull-up asks for the next page, starting at the
 * adapter's current row count. As the view, it lets the presenter change the pull mode, end the
 * refresh, read the adapter rows, and replace or append them.
 */
package com.valrorio.app.module.find.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.find.adapter.AdviserAdapter;
import com.valrorio.app.module.find.presenter.FindAdviserListPresenter;
import com.valrorio.app.module.find.view.FindAdviserListView;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertConcernData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertListByClassData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertListByCollectionData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertListByRankData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertListData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 包名： com.valrorio.app.module.find.ui
 * 描述： 发现列表 -> 顾问列表
 */
public class FindAdviserListFragment extends UsualFragment implements FindAdviserListView {

    /**
     * Type codes checked in requestAdviserList. Any other value, including the default 0 used when
     * the intent has none, matches no case, so nothing is ever requested.
     */
    public static final int kByClass = 10000;       // 分类
    public static final int kByCollection = 10001;  // 合集
    public static final int kByRank = 10002;        // 排行榜

    @BindView(R.id.common_title)
    TitleView mTitleView;
    @BindView(R.id.find_adviser_list)
    PullToRefreshListView mPtrListView;

    private AdviserAdapter mAdviserAdapter;


    private AQuery mQuery;
    /**
     * Holds the class id, collection id or rank type as text. It is parsed with Integer.parseInt
     * on every request, so it must be a decimal integer string; null or any other text throws
     * NumberFormatException.
     */
    private String mQueryId; // 分类、合集、排行榜 ID
    private int mAdviserType;   // 查询类型
    /**
     * Page size sent with each request. The presenter compares returned rows against it to decide
     * whether pull-up stays on.
     */
    private int mSize = 10;     // 每页条数

    private FindAdviserListPresenter mPresenter;

    /* 请求参数 */
    private MReqMemberExpertListByClassData mClassReqData;
    private MReqMemberExpertListByCollectionData mCollectionReqData;
    private MReqMemberExpertListByRankData mRankReqData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.find_adviser_list_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initData();
        initView();
        setEvent();

        // Runs last, because it needs the presenter from initData and the adapter from initView.
        requestAdviserList(false);
    }

    /**
     * initData
     */
    private void initData() {
        // getView() is non-null here because onCreateView has already returned the root.
        mQuery = new AQuery(getView());

        /* 获取参数 */
        IntentUtil intentUtil = new IntentUtil(getIntent());
        mQueryId = intentUtil.getString("QueryId");
        mAdviserType = intentUtil.getInt("AdviserType", 0);

        /* Presenter */
        mPresenter = new FindAdviserListPresenter(this);
    }

    /**
     * initView
     */
    private void initView() {
        AQuery query = new AQuery(getView());
        query.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        query.id(R.id.common_title_text).text("顾问列表");

        mAdviserAdapter = new AdviserAdapter(this);
        mPtrListView.setAdapter(mAdviserAdapter);

        // Attaches a default empty view to the inner ListView, not to the pull-to-refresh wrapper.
        ListViewUtils.setDefaultEmpty(mPtrListView.getRefreshableView());
    }

    /**
     * setEvent
     */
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
                requestAdviserList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestAdviserList(true);
            }
        });

        mPtrListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one to skip the header row that the pull-to-refresh list keeps at
                // position 0.
                MResMemberExpertListData item = (MResMemberExpertListData) mAdviserAdapter.getItem(position - 1);
                FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(), item.getUserId());
            }
        });
    }

    /**
     * 根据分类填充顾问列表请求参数
     */
    private void fillClassAdviserListReqData(boolean isLoadMore) {
        if (mClassReqData == null) {
            mClassReqData = new MReqMemberExpertListByClassData();
        }

        // The offset comes from rows already shown. For example, with 20 rows in the adapter,
        // load-more asks for start 20, size 10, while a refresh always sends start 0.
        int start = (isLoadMore) ? getPtrCount() : 0;
        mClassReqData.setStart(start);
        mClassReqData.setSize(mSize);
        mClassReqData.setClassId(Integer.parseInt(mQueryId));
    }

    /**
     * 根据合集填充顾问列表请求参数
     */
    private void fillCollectionAdviserListReqData(boolean isLoadMore) {
        if (mCollectionReqData == null) {
            mCollectionReqData = new MReqMemberExpertListByCollectionData();
        }

        int start = (isLoadMore) ? getPtrCount() : 0;
        mCollectionReqData.setStart(start);
        mCollectionReqData.setSize(mSize);
        mCollectionReqData.setCollectionId(Integer.parseInt(mQueryId));
    }

    /**
     * 根据排行榜填充顾问列表请求参数
     */
    private void fillRankAdviserListReqData(boolean isLoadMore) {
        if (mRankReqData == null) {
            mRankReqData = new MReqMemberExpertListByRankData();
        }

        int start = (isLoadMore) ? getPtrCount() : 0;
        mRankReqData.setStart(start);
        mRankReqData.setSize(mSize);
        mRankReqData.setRankType(Integer.parseInt(mQueryId));
    }

    /**
     * 获取顾问列表数据
     */
    private void requestAdviserList(boolean isLoadMore) {
        // The type code chooses which request object to fill and which presenter overload to call.
        switch (mAdviserType) {
            case kByClass: // 根据分类
                fillClassAdviserListReqData(isLoadMore);
                mPresenter.requestAdviserList(mClassReqData, isLoadMore);
                break;
            case kByCollection: // 根据合集
                fillCollectionAdviserListReqData(isLoadMore);
                mPresenter.requestAdviserList(mCollectionReqData, isLoadMore);
                break;
            case kByRank: // 根据排行榜
                fillRankAdviserListReqData(isLoadMore);
                mPresenter.requestAdviserList(mRankReqData, isLoadMore);
                break;
        }
    }

    /**
     * 关注
     */
    private void concernAdviser(long userId, int isConcerned, OperatorListener l) {
        MReqMemberExpertConcernData reqData = new MReqMemberExpertConcernData();
        // The id is sent as a string, built by concatenating the long with an empty string.
        reqData.setUserIds(userId + "");
        reqData.setIsConcern(isConcerned);
        mPresenter.concernAdviser(reqData, l);
    }

    @Override
    public void stopRefresh() {
        // Ends the pull animation. The presenter calls this after every page, both refresh and
        // load-more.
        mPtrListView.onRefreshComplete();
    }

    @Override
    public void setPtrMode(PullToRefreshBase.Mode mode) {
        mPtrListView.setMode(mode);
    }

    @Override
    public int getPtrCount() {
        // Used as the start offset for the next page, so it has to count every row already loaded.
        return mAdviserAdapter.getCount();
    }

    @Override
    public List<MResMemberExpertListData> getAdapterDatas() {
        return mAdviserAdapter.getDatas();
    }

    @Override
    public void onGetAdviserListSuccess(List<MResMemberExpertListData> datas, boolean isLoadMore) {
        if (isLoadMore) {
            // Load-more appends the page to the rows already shown, while a refresh replaces the
            // whole list.
            mAdviserAdapter.addAll(datas);
        } else {
            mAdviserAdapter.setDatas(datas);
        }
    }

    @Override
    public void onConcernSuccess() {
        showToast("操作成功！");
    }
}
