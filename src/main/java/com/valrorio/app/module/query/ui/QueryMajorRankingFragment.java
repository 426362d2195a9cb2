/*
 * Shows a paged ranking of majors for one rank directory, with a popup filter to switch
 * directories. The rank id, display name and a JSON directory tree come from the launching intent,
 * and the tree is converted into id-pair nodes for the popup. Every load goes through
 * requestProfRankList, which fetches a page by offset and then either replaces or appends to the
 * adapter's rows. mRankId is set at start and replaced by the filter, and it selects which ranking
 * is fetched. Each row carries its data as the view tag, so a tap can open that major's detail
 * page.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfRankDirData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfRankListData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QueryMajorRankingFragment extends UsualFragment {

    @BindView(R.id.title_status_bar_view)
    View mStatusBar;

    @BindView(R.id.query_major_ranking_back_btn)
    ImageButton mBackBtn;

    @BindView(R.id.query_major_ranking_title_text)
    TextView mTitleView;

    @BindView(R.id.query_major_ranking_list)
    CustomPtrListView mRankList;

    @BindView(R.id.query_major_ranking_filter_check)
    CheckBox mFilterCheck;

    /**
     * Page size sent with each request. A reply shorter than this is taken as the last page and
     * turns off pull-up loading.
     */
    private int mSize = 10;

    /**
     * Directory id sent with every request. A filter choice overwrites it, so later pulls and
     * load-mores stay on the chosen ranking.
     */
    private String mRankId;

    /**
     * Parsed directory tree. The filter popup is only built from it when it is not null.
     */
    private List<MResQueryProfRankDirData> mRankDirData;

    private TableDataAdapter mRankAdapter;

    private PopupWindowUtil mFilterPopupWindowUtil;

    private String mRankShowName;

    /**
     * Intent extra keys. RANK_DIR_DATA holds the directory list as a JSON array string, read back
     * with ParseUtil.
     */
    public static final String RANK_ID = "RankId";
    public static final String RANK_SHOW_NAME = "RankShowName";
    public static final String RANK_DIR_DATA = "RankDirData";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.query_major_ranking_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: initData creates the popup helper that initView configures, and initView
        // creates the adapter that requestProfRankList reads before the first load.
        initData();
        initView();
        setEvent();

        requestProfRankList(false, true);
    }

    private void initData() {
        IntentUtil intentUtil = new IntentUtil(getIntent());
        mRankId = intentUtil.getString(RANK_ID);
        mRankShowName = intentUtil.getString(RANK_SHOW_NAME);
        String json = intentUtil.getString(RANK_DIR_DATA);
        mRankDirData = ParseUtil.parseArray(json, MResQueryProfRankDirData.class);

        mFilterPopupWindowUtil = new PopupWindowUtil(getContext());
    }

    private void initView() {
        mTitleView.setText("专业排名");
        mRankAdapter = new TableDataAdapter();
        mRankList.setAdapter(mRankAdapter);
        ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);
        ListViewUtils.setDefaultEmpty(mRankList.getRefreshableView());
        ViewUtil.setText(getView(), R.id.query_major_ranking_list_title, mRankShowName);

        if (mRankDirData != null) {
            List<MResQueryIdPairData> filterDatas = createFilterData(mRankDirData);
            mFilterPopupWindowUtil.initSelectPopup4(mFilterCheck, filterDatas);
            mFilterPopupWindowUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
                @Override
                public void onClick(MResQueryIdPairData data, Map<Long, MResQueryIdPairData> map, MResQueryIdPairData parent) {
                    mRankId = "" + data.getTheId(); // 更新榜单目录id
                    mRankShowName = data.getTitle(); // 更新榜单名称
                    ViewUtil.setText(getView(), R.id.query_major_ranking_list_title, mRankShowName);
                    // Reloads from offset 0, so the rows of the previous ranking are replaced
                    // rather than merged.
                    requestProfRankList(false, true);
                }
            });
        }
    }

    private void setEvent() {
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mFilterCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the filter box toggles the popup, anchored on the box.
                if (mFilterPopupWindowUtil.isPopupShowing()) {
                    mFilterPopupWindowUtil.hidePopupWindow();
                } else {
                    mFilterPopupWindowUtil.showPopupWindow(mFilterCheck);
                }
            }
        });

        // Pull-down reloads the first page and pull-up appends the next one. Pull-up is only
        // possible while the mode set from the last reply is BOTH.
        mRankList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestProfRankList(false, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestProfRankList(true, false);
            }
        });

        mRankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on fillView having stored each row's data as its tag.
                MResQueryProfRankListData data = (MResQueryProfRankListData) view.getTag();
                FragmentJumpUtil.toMajorDetail1(QueryMajorRankingFragment.this.getUsualFragment(), "" + data.getProfId());
            }
        });
    }

    /** 生成筛选数据 **/
    private List<MResQueryIdPairData> createFilterData(List<MResQueryProfRankDirData> dirDatas) {
        // Converts the directory tree depth-first, keeping order. The id, name, show name and
        // level are copied, and children are recursed only when non-empty, so leaves get no
        // setChildren call. An input that ArrayListUtil reports empty gives an empty list.
        List<MResQueryIdPairData> idPairDatas = new ArrayList<>();
        if (!ArrayListUtil.isEmpty(dirDatas)) {
            for (MResQueryProfRankDirData dirData : dirDatas) {
                MResQueryIdPairData idPairData = new MResQueryIdPairData();
                idPairData.setTheId(dirData.getRankId());
                idPairData.setName(dirData.getRankName());
                idPairData.setTitle(dirData.getRankShowName());
                idPairData.setLevel(dirData.getLevel());
                if (!ArrayListUtil.isEmpty(dirData.getChildren())) {
                    idPairData.setChildren(createFilterData(dirData.getChildren()));
                }
                idPairDatas.add(idPairData);
            }
        }
        return idPairDatas;
    }

    private void requestProfRankList(final boolean isLoadMore, boolean isAutoRefresh) {
        // Offset of the page: the current row count when loading more, else 0. Example: with 20
        // rows shown, a load-more asks for offset 20 and size 10.
        int pos = isLoadMore ? mRankAdapter.getCount() : 0;
        // Used on first load and after a filter change, not for user pulls, which have already
        // started the refresh themselves.
        if (isAutoRefresh) mRankList.pullDownRefresh();

        Request.getQueryProfRankList(mRankId, "" + pos, "" + mSize, ListenerAdapter.createArrayListener(MResQueryProfRankListData.class, new UsualDataBackListener<List<MResQueryProfRankListData>>(this) {

            @Override
            protected void onComplete(boolean isSuccess, List<MResQueryProfRankListData> data) {
                // Ends the refresh on success and failure alike. A failed reply leaves the rows
                // and the mode untouched.
                mRankList.onRefreshComplete();
                if (isSuccess) {

                    // Example: a reply of 7 rows (under 10) switches to PULL_FROM_START, so
                    // pull-up asks for no further page. A full reply of 10 keeps BOTH, so one more
                    // pull-up may return an empty page.
                    PullToRefreshBase.Mode mode = data.size() < mSize ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                    mRankList.setMode(mode);

                    // Load-more appends the new page to the current rows via ViewUtil.mergeList;
                    // any other load replaces them.
                    data = isLoadMore ? ViewUtil.mergeList(mRankAdapter.getDatas(), data) : data;
                    mRankAdapter.setDatas(data);
                }
            }
        }));
    }

    /**
     * Binds each ranking row: rank, class name, major name and value, each into its own text view.
     */
    private class TableDataAdapter extends QuickAdapter<MResQueryProfRankListData> {

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_major_ranking_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, MResQueryProfRankListData data) {
            AQuery query = new AQuery(convertView);
            query.id(R.id.query_major_ranking_item_rank).text(data.getRank() + "");
            query.id(R.id.query_major_ranking_item_class_name).text(data.getClassName());
            query.id(R.id.query_major_ranking_item_name).text(data.getProfName());
            query.id(R.id.query_major_ranking_item_val).text(data.getVal());

            // The item click listener reads this tag back, so it must be set on every bind,
            // including for recycled views.
            convertView.setTag(data);
        }
    }
}
