/*
 * Shows a paged city ranking list that is filtered by a selected feature-ranking dimension. On
 * activity creation it builds the request holder and the two popup helpers, wires the listeners,
 * then fetches the search parameters. When that fetch succeeds, the parameters fill the feature
 * popup and pick a default dimension id, and the first search runs. Each search sends the
 * dimension id, a start offset and the page size, and then either replaces the adapter rows or
 * appends to them. mCityRankReqData carries the selected id into every search, and mShowTitle
 * carries the selected title into the row rendering.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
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
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryCityRankSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityRankSearchIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityRankSearchParamData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableCellData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.CheckBoxUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 城市排名
 */
public class QueryCityRankingFragment extends UsualFragment {
    @BindView(R.id.common_title) TitleView mTitleView;
    /** 综合排名 */
    @BindView(R.id.query_city_rank_zhpm_btn) CheckBox mZhpmCheck;
    /** 特色排名 */
    @BindView(R.id.query_city_rank_tspm_btn) CheckBox mTspmCheck;
    @BindView(R.id.query_city_rank_list) CustomPtrListView mCityRankListView;

    /**
     * There is one popup helper per filter checkbox, and a click on that checkbox shows or hides
     * it.
     */
    private PopupWindowUtil mZhpmPopupWindowUtil;
    private PopupWindowUtil mTspmPopupWindowUtil;
    /**
     * This stays null until the parameter request succeeds, so both filter click handlers do
     * nothing before then.
     */
    private CheckBoxUtil mCheckBoxUtil;
    private CityRankAdapter mCityRankAdapter;
    /**
     * This holds the feature-ranking id that each search sends as its dimension, or -1 when no
     * default could be picked.
     */
    private MReqQueryCityRankSearchData mCityRankReqData;

    /** 每页查询记录数 */
    private int mSize = 10;
    /** 选中的特色排名的显示标题，追加在第三列数值之后 */
    private String mShowTitle = "";

    /** 筛选列表，用于管理checkBox */
    private List<CheckBox> mFilterCheckList = new ArrayList<CheckBox>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.query_city_ranking_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
        // This call goes last because its callback uses the popup helpers from initData and the
        // adapter from initView. The first search waits for these parameters so that it carries a
        // dimension id.
        requestCityRankSearchParam();
    }

    private void initData() {
        mCityRankReqData = new MReqQueryCityRankSearchData();
        mZhpmPopupWindowUtil = new PopupWindowUtil(getContext());
        mTspmPopupWindowUtil = new PopupWindowUtil(getContext());
    }

    private void initView() {
        // Rooting AQuery at getView() works here because onCreateView has already returned the
        // inflated root.
        AQuery aquery = new AQuery(getView());
        aquery.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        aquery.id(R.id.common_title_text).text("城市排名");
        mCityRankAdapter = new CityRankAdapter();
        mCityRankListView.setAdapter(mCityRankAdapter);
    }

    private void setEvent() {
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 综合排名按钮
        mZhpmCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This returns early while the parameters are not loaded, since there is no
                // CheckBoxUtil to recolor the buttons yet.
                if (mCheckBoxUtil == null) {
                    return;
                }
                // The checkbox colors are switched first, and then this button's own popup is
                // toggled.
                mCheckBoxUtil.swichCheckBoxColor(mZhpmCheck);
                setPopupWindowVisible(mZhpmCheck, mZhpmPopupWindowUtil);
            }
        });

        // 特色排名按钮
        mTspmCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckBoxUtil == null) {
                    return;
                }
                mCheckBoxUtil.swichCheckBoxColor(mTspmCheck);
                setPopupWindowVisible(mTspmCheck, mTspmPopupWindowUtil);
            }
        });

        // Pulling down reloads from offset 0. Pulling up appends a page that starts at the current
        // row count.
        mCityRankListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestCityRankSearch(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestCityRankSearch(true);
            }
        });
        mCityRankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // fillView sets the tag to the city cell's extra value, and a missing tag becomes
                // an empty id.
                String theId = (view.getTag() == null ? "" : view.getTag().toString());
                // Only positions above 1 open the city detail, so the first two list positions
                // never navigate. The adapter's row 0 is drawn as a gray header in fillView.
                if (position > 1) {
                    FragmentJumpUtil.toCityDetail(getUsualFragment(), theId, "3");
                }
            }
        });
    }

    /**
     * 是否显示popupWindow
     */
     private void setPopupWindowVisible(View view, PopupWindowUtil pwu) {
         // A second click on the same button closes the popup it opened.
         if (pwu.isPopupShowing()) {
             pwu.hidePopupWindow();
         } else {
             pwu.showPopupWindow(view);
         }
     }

    /**
     * 初始化弹出框
     */
    private void initPopupWindow(MResQueryCityRankSearchParamData data) {
        // With null data nothing is set up, including mCheckBoxUtil, and the following search
        // keeps whatever id the request object started with.
        if (data != null) {
            mTspmPopupWindowUtil.initSelectPopup2(mTspmCheck, changeDataFormat(data.getTspm()));
            // The button shows the first option's name, or the fixed label when there are no
            // options.
            mTspmCheck.setText(ArrayListUtil.isEmpty(data.getTspm())
                    ? "特色排名" : data.getTspm().get(0).getName());
            mTspmPopupWindowUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
                @Override
                public void onClick(MResQueryIdPairData mPairData, Map<Long, MResQueryIdPairData> map, MResQueryIdPairData intactReturnData) {
                    // A completed selection stores the id, the button label and the display title,
                    // then reloads from offset 0 so the list matches the new dimension.
                    mCityRankReqData.setTspmId(mPairData.getTheId());
                    mTspmCheck.setText(mPairData.getName());
                    mShowTitle = mPairData.getTitle();
                    requestCityRankSearch(false);
                }
            });

            // Both checkboxes are appended on every call, so the list holds one pair per
            // successful parameter response.
            mFilterCheckList.add(mZhpmCheck);
            mFilterCheckList.add(mTspmCheck);
            mCheckBoxUtil = new CheckBoxUtil(getContext(), mFilterCheckList, R.color.text_orange, R.color.text_black);
            mShowTitle = ArrayListUtil.isEmpty(data.getTspm()) ? "" : data.getTspm().get(0).getShowTitle();
            // The default id is the first leaf reached by following first children, or -1 when the
            // option list is empty.
            mCityRankReqData.setTspmId(getDefaultParamId(getDefaultSelectedData(changeDataFormat(data.getTspm()))));
        }
    }

    /**
     * This copies showTitle into title, which is the value the popup callback later reads through
     * getTitle(). Null or empty input yields an empty list, never null.
     */
    private List<MResQueryIdPairData> changeDataFormat(List<MResQueryCityRankSearchIdPairData> sourceDatas) {
        List<MResQueryIdPairData> destDatas = new ArrayList<>();
        if (!ArrayListUtil.isEmpty(sourceDatas)) {
            for (MResQueryCityRankSearchIdPairData source : sourceDatas) {
                MResQueryIdPairData dest = new MResQueryIdPairData();
                dest.setTheId(source.getTheId());
                dest.setName(source.getName());
                dest.setTitle(source.getShowTitle());
                destDatas.add(dest);
            }
        }
        return destDatas;
    }

    /** 获取到默认选中的数据 */
    private MResQueryIdPairData getDefaultSelectedData(List<MResQueryIdPairData> children) {
        MResQueryIdPairData data = null;
        if (!ArrayListUtil.isEmpty(children)) {
            if (children.get(0) != null && !ArrayListUtil.isEmpty(children.get(0).getChildren())) {
                data = getDefaultSelectedData(children.get(0).getChildren());
            } else {
                data = children.get(0);
            }
        }
        return data;
    }

    private long getDefaultParamId(MResQueryIdPairData data) {
        return data == null ? -1 : data.getTheId();
    }

    /**
     * 获取城市排名分析参数
     */
    private void requestCityRankSearchParam() {
        Request.getQueryCityRankSearchParam(ListenerAdapter.createObjectListener(MResQueryCityRankSearchParamData.class, new UsualDataBackListener<MResQueryCityRankSearchParamData>(this) {
            @Override
            protected void onComplete(boolean isSuccess, MResQueryCityRankSearchParamData resObj) {
                // On failure no search is made, so the list stays empty until a manual pull.
                if (isSuccess) {
                    initPopupWindow(resObj);
                    requestCityRankSearch(false);
                }
            }
        }));
    }

    /**
     * 城市排名分析搜索
     */
    private void requestCityRankSearch(final boolean isLoadMore) {
        // The id is sent as text, so the -1 default becomes "-1".
        String dimensionId = mCityRankReqData.getTspmId() + "";
        // With 20 rows loaded, a load-more sends from "20" and size "10", while a refresh always
        // sends "0".
        String from = isLoadMore? mCityRankAdapter.getCount() + "" : "0";
        String size = mSize + "";
        Request.getQueryCityRankSearch(dimensionId, from, size,
                ListenerAdapter.createObjectListener(MResQueryTextTableData.class, new UsualDataBackListener<MResQueryTextTableData>(this) {
            @Override
            protected void onComplete(boolean isSuccess, MResQueryTextTableData resObj) {
                // This runs before the success check, so the refresh indicator stops even when the
                // request fails.
                mCityRankListView.onRefreshComplete();
                if (isSuccess) {
                    // A short page, for example 7 rows when mSize is 10, leaves only pull-down
                    // enabled, so no further load-more is offered. A full page of 10 keeps both
                    // directions.
                    PullToRefreshBase.Mode mode = ViewUtil.getListCount(resObj.getDatas()) < mSize
                            ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                    mCityRankListView.setMode(mode);

                    if (isLoadMore) {
                        // The existing rows come first and the new page is appended after them,
                        // and the merged list then replaces the adapter data.
                        resObj.setDatas(ViewUtil.mergeList(mCityRankAdapter.getDatas(), resObj.getDatas()));
                    }
                    mCityRankAdapter.setDatas(resObj.getDatas());
                }
            }
        }));
    }

    /**
     * Each row is a list of cells, and fillView reads cells 0 to 2 as rank, city and feature
     * value, so every row needs at least three cells.
     */
    private class CityRankAdapter extends QuickAdapter<List<MResQueryTextTableCellData>> {
        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.query_city_ranking_item;
        }

        @Override
        protected void fillView(int position, View rowView, ViewGroup parent, List<MResQueryTextTableCellData> content) {
            AQuery aquery = new AQuery(rowView);
            // 综合排名，城市，特色
            TextView val1TV = aquery.id(R.id.query_city_ranking_item_val1).getTextView();
            TextView val2TV = aquery.id(R.id.query_city_ranking_item_val2).getTextView();
            TextView val3TV = aquery.id(R.id.query_city_ranking_item_val3).getTextView();
            // Row 0 is styled as the header with gray text and a hidden arrow. invisible() keeps
            // the arrow's space, so the columns stay aligned with the rows below.
            if (position == 0) {
                val1TV.setTextColor(getResources().getColor(R.color.text_gray));
                val2TV.setTextColor(getResources().getColor(R.color.text_gray));
                val3TV.setTextColor(getResources().getColor(R.color.text_gray));
                aquery.id(R.id.query_city_ranking_item_next).invisible();
            } else {
                val1TV.setTextColor(getResources().getColor(R.color.text_black));
                val2TV.setTextColor(getResources().getColor(R.color.text_black));
                val3TV.setTextColor(getResources().getColor(R.color.text_black));
                aquery.id(R.id.query_city_ranking_item_next).visible();
            }

            String val1 = content.get(0) == null ? "" : content.get(0).getText();
            String val2 = content.get(1) == null ? "" : content.get(1).getText();
            String val3;
            if (content.get(2) == null) {
                val3 = "";
            } else {
                // 表头行只显示原文，其余行追加显示标题
                String val3Text = TextUtils.isEmpty(content.get(2).getText()) ? "-" : content.get(2).getText();
                // For example, text "85" with title "pts" shows "85pts". Empty text shows "-"
                // without the title.
                String counstStr = TextUtils.isEmpty(content.get(2).getText()) ? "-" : content.get(2).getText() + mShowTitle;
                val3 = position == 0 ? val3Text : counstStr;
            }

            val1TV.setText(val1);
            val2TV.setText(val2);
            val3TV.setText(val3);

            // This tag is the id that the item click listener passes to the city detail page.
            String tagStr = content.get(1) == null ? "" : content.get(1).getExtraVal();
            rowView.setTag(tagStr);
        }
    }
}
