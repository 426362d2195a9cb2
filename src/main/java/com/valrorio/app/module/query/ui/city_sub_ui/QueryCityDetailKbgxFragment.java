/*
 * Shows a city's college data: a table of exam data from a home request, and a paged, filterable
 * list of colleges from a search request. onActivityCreated binds the views, wires the clicks,
 * then requests the home data. On success, refreshUI fills the table, builds the two popups from
 * the returned parameter lists, seeds the shared mCityDetailSchoolReqData with default ids and
 * fires the first search. Each popup's complete callback writes its chosen ids into that request
 * object and searches again from offset 0, while requestCityDetailSchoolSearch(true) appends the
 * next page. Each successful search also reports a pull-to-refresh mode through OnRefreshListener.
 */
package com.valrorio.app.module.query.ui.city_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.data.Constants;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildGridView;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.adapter.QueryTableDataAdapter2;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryCityDetailSchoolSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityDetailSchoolHomeData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityDetailSchoolSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityDetailSchoolSearchParamData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.CheckBoxUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @描述 城市详情 高校名单界面
 */
@SuppressLint("ValidFragment")
public class QueryCityDetailKbgxFragment extends UsualFragment {

    /**
     * Buttons that open the two popups; both join mFilterCheckList once the home data arrives, so
     * that mCheckBoxUtil can recolor them.
     */
    private CheckBox mZhpmCheck;
    private CheckBox mSxCheck;

    // 高校名单列表
    private ChildListView mGxmdListView;
    // 高校高考数据表格
    private ChildGridView mGxgkGrid;
    //高考数据标题
    private TextView mGxgkTitleTextView;

    // 数据适配器
    private GxmdAdapter mGxmdAdapter;
    /**
     * Feeds mGxgkGrid with the rows from the home data's getGxgk().
     */
    private QueryTableDataAdapter2 mGxgkAdapter;

    /**
     * Popup for the single choice set through setZhpmId, built in refreshUI with initSelectPopup2.
     */
    private PopupWindowUtil mZhpmPopupWindowUtil;
    /**
     * Popup for the grouped filters, built with initSelectPopup3 from createFilterDatas; its
     * callback sets five filter ids.
     */
    private PopupWindowUtil mSxPopupWindowUtil;

    private AQuery mQuery;
    /**
     * Page size sent with every search; a page shorter than this is taken as the end of the list.
     */
    private int mSize = 20;

    // 筛选请求参数
    private MReqQueryCityDetailSchoolSearchData mCityDetailSchoolReqData;
    // 筛选按钮列表
    private List<CheckBox> mFilterCheckList = new ArrayList<>();
    /**
     * Recolors the buttons in mFilterCheckList between orange and black. It stays null until
     * refreshUI runs, and the click handlers return early while it is null, so neither popup opens
     * before its contents exist.
     */
    private CheckBoxUtil mCheckBoxUtil;

    // 城市id
    private String mCityId;
    /**
     * Optional; it is told after each successful search so the host can update its pull-to-refresh
     * mode.
     */
    private OnRefreshListener mListener;

    public QueryCityDetailKbgxFragment() {
    }

    /**
     * Stores the city id sent with both the home request and the search request; the no-argument
     * constructor leaves it null.
     */
    public QueryCityDetailKbgxFragment(String cityId) {
        mCityId = cityId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_city_detail_kbgx_view, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The order matters: initData wraps getView(), which exists only after onCreateView;
        // initView reads the views through mQuery; setEvent needs those views; and the request
        // comes last because its callback touches the adapters.
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
        requestCityDetailSchoolHomeData();
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        // Created before any request, so the popup callbacks and the search always have a request
        // object to write to and read from.
        mCityDetailSchoolReqData = new MReqQueryCityDetailSchoolSearchData();

        mGxgkGrid = (ChildGridView) mQuery.id(R.id.query_city_detail_gxgk_grid).getView();
        mZhpmCheck = mQuery.id(R.id.query_city_detail_kbgx_comprehensive_btn).getCheckBox();
        mSxCheck = mQuery.id(R.id.query_city_detail_kbgx_filter_btn).getCheckBox();

        mGxmdListView = (ChildListView) mQuery.id(R.id.query_city_detail_kbgx_college_list).getView();

        mGxgkTitleTextView = mQuery.id(R.id.textView).getTextView();
        //高考数据显示
        mGxgkAdapter = new QueryTableDataAdapter2(getContext());
        mGxgkGrid.setAdapter(mGxgkAdapter);
        // 院校列表显示
        mGxmdAdapter = new GxmdAdapter();
        mGxmdListView.setAdapter(mGxmdAdapter);
        //设置空数据显示
        ListViewUtils.setDefaultEmpty(mGxmdListView);
        //popWindow工具类初始化
        mZhpmPopupWindowUtil = new PopupWindowUtil(getContext());
        mSxPopupWindowUtil = new PopupWindowUtil(getContext());
    }

    private void setEvent() {
        // 综合排名按钮
        mZhpmCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until refreshUI has built mCheckBoxUtil and the popup contents.
                if (mCheckBoxUtil == null) {
                    return;
                }
                mCheckBoxUtil.swichCheckBoxColor(mZhpmCheck);
                // Both popups anchor on the title view, not on the tapped button.
                setPopupWindowVisible(mGxgkTitleTextView, mZhpmPopupWindowUtil);
            }
        });
        // 筛选按钮
        mSxCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckBoxUtil == null) {
                    return;
                }
                mCheckBoxUtil.swichCheckBoxColor(mSxCheck);
                setPopupWindowVisible(mGxgkTitleTextView, mSxPopupWindowUtil);
            }
        });

        // 高校名单列表项的点击事件
        mGxmdListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's data object was stored as the view tag in GxmdAdapter.fillView; a null
                // tag means that row was never filled.
                MResQueryCityDetailSchoolSearchData data = (MResQueryCityDetailSchoolSearchData) view.getTag();
                if (data != null) {
                    // The numeric school id is turned into a string for the detail screen.
                    FragmentJumpUtil.toCollegeDetail(getUsualFragment(), data.getSchoolId() + "");
                } else {
                    showToast("大学信息不存在！");
                }
            }
        });
    }

    /**
     * Toggles the popup: a tap while it is showing hides it, otherwise it is shown anchored to
     * view.
     */
    private void setPopupWindowVisible(View view, PopupWindowUtil popupWindowUtil) {
        if (popupWindowUtil.isPopupShowing()) {
            popupWindowUtil.hidePopupWindow();
        }else {
            popupWindowUtil.showPopupWindow(view);
        }
    }

    private void refreshUI(MResQueryCityDetailSchoolHomeData data) {
        // 刷新高考表格信息数据列表
        mGxgkAdapter.setDatas(data.getGxgk());
        // Shows the data-source note for the table.
        ViewUtil.setText(getView(), R.id.query_city_detail_gxgk_grid_tip, data.getDataFrom());

        // 排序 筛选 城市类型数据 选择弹窗
        MResQueryCityDetailSchoolSearchParamData paramData = data.getGxmdcxcs();
        if (paramData != null) {
            // 初始化 综合排名数据列表列表

            mZhpmPopupWindowUtil.initSelectPopup2(mZhpmCheck, paramData.getZhpm());
            mZhpmPopupWindowUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
                @Override
                public void onClick(MResQueryIdPairData type, Map<Long, MResQueryIdPairData> selectedMap, MResQueryIdPairData disSelected) {
                    mCityDetailSchoolReqData.setZhpmId(getDefaultParamId(type));
                    requestCityDetailSchoolSearch(false);
                }
            });

            // 初始化 筛选数据列表
            mSxPopupWindowUtil.initSelectPopup3(mSxCheck, createFilterDatas(paramData));
            // 筛选弹窗完成时的回调
            mSxPopupWindowUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
                @Override
                public void onClick(MResQueryIdPairData type, Map<Long, MResQueryIdPairData> selectedMap, MResQueryIdPairData disSelected) {
                    // selectedMap is keyed by the Constants group ids given to each parent entry
                    // in createOneFilterData. Each lookup therefore returns the item chosen in
                    // that group, or null, which is sent as -1.
                    mCityDetailSchoolReqData.setYxlbId(getDefaultParamId(selectedMap.get(Constants.LB_ID)));
                    mCityDetailSchoolReqData.setYxtsId(getDefaultParamId(selectedMap.get(Constants.YXTS_ID)));
                    mCityDetailSchoolReqData.setYxnsId(getDefaultParamId(selectedMap.get(Constants.YXLS_ID)));
                    mCityDetailSchoolReqData.setXlccId(getDefaultParamId(selectedMap.get(Constants.XLCC_ID)));
                    mCityDetailSchoolReqData.setBxxzId(getDefaultParamId(selectedMap.get(Constants.BXXZ_ID)));
                    requestCityDetailSchoolSearch(false);
                }
            });
        }

        // Both buttons are registered with mCheckBoxUtil only here, after the home data is known,
        // and creating it is what unlocks their click handlers.
        mFilterCheckList.add(mZhpmCheck);
        mFilterCheckList.add(mSxCheck);
        mCheckBoxUtil = new CheckBoxUtil(getContext(), mFilterCheckList, R.color.text_orange, R.color.text_black);

        // 初始化 请求参数
        mCityDetailSchoolReqData.setZhpmId(0L);
        if (paramData != null) {
            mCityDetailSchoolReqData.setYxlbId(getDefaultParamId(getDefaultSelectedData(paramData.getYxlb())));
            mCityDetailSchoolReqData.setYxtsId(getDefaultParamId(getDefaultSelectedData(paramData.getYxts())));
            mCityDetailSchoolReqData.setYxnsId(getDefaultParamId(getDefaultSelectedData(paramData.getYxns())));
            mCityDetailSchoolReqData.setXlccId(getDefaultParamId(getDefaultSelectedData(paramData.getXlcc())));
            mCityDetailSchoolReqData.setBxxzId(getDefaultParamId(getDefaultSelectedData(paramData.getBxxz())));
        }
    }

    /**
     * Maps a missing selection to -1 and otherwise returns the item's theId; an item with theId 5
     * yields 5.
     */
    private long getDefaultParamId(MResQueryIdPairData data){
        return data == null ? -1 : data.getTheId();
    }

    /**
     * Follows the first entry down each level until that entry has no children, and returns it.
     * Example: [A{children:[B, C]}, D] returns B, and [D] returns D. An empty or null list, or a
     * null first entry, yields null.
     */
    private MResQueryIdPairData getDefaultSelectedData(List<MResQueryIdPairData> datas) {
        MResQueryIdPairData data = null;
        if (!ArrayListUtil.isEmpty(datas)) {
            if (datas.get(0) != null && !ArrayListUtil.isEmpty(datas.get(0).getChildren())) {
                data = getDefaultSelectedData(datas.get(0).getChildren());
            } else {
                data = datas.get(0);
            }
        }
        return data;
    }

    /**
     * Wraps each of the five parameter lists in a labeled parent entry whose theId is a Constants
     * group id, and keeps them in this order. A null argument yields an empty list.
     */
    private List<MResQueryIdPairData> createFilterDatas(MResQueryCityDetailSchoolSearchParamData data) {
        List<MResQueryIdPairData> FilterDatas = new ArrayList<>();
        if (data != null) {
            FilterDatas.add(createOneFilterData(Constants.LB_ID, "院校类别", data.getYxlb()));
            FilterDatas.add(createOneFilterData(Constants.YXTS_ID, "院校特色", data.getYxts()));
            FilterDatas.add(createOneFilterData(Constants.YXLS_ID, "院校隶属", data.getYxns()));
            FilterDatas.add(createOneFilterData(Constants.XLCC_ID, "学历层次", data.getXlcc()));
            FilterDatas.add(createOneFilterData(Constants.BXXZ_ID, "办学性质", data.getBxxz()));
        }
        return FilterDatas;
    }

    // ID = theId
    private MResQueryIdPairData createOneFilterData(long theId, String name, List<MResQueryIdPairData> children) {
        MResQueryIdPairData data = new MResQueryIdPairData();
        data.setName(name);
        data.setChildren(children);
        data.setTheId(theId);
        return data;
    }

    /**
     * 请求城市详情大学首页数据
     */
    private void requestCityDetailSchoolHomeData() {
        // Only on success does it fill the UI and start the first search, so that search runs with
        // the defaults set in refreshUI.
        Request.getQueryCityDetailSchoolHomeData(mCityId, ListenerAdapter.createObjectListener(MResQueryCityDetailSchoolHomeData.class,
                new UsualDataBackListener<MResQueryCityDetailSchoolHomeData>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryCityDetailSchoolHomeData data) {
                        if (isSuccess) {
                            refreshUI(data);
                            requestCityDetailSchoolSearch(false);
                        }
                    }
                }));
    }

    /**
     * 请求城市详情大学搜索
     *
     * @param isLoadMore 是否加载更多
     */
    public void requestCityDetailSchoolSearch(final boolean isLoadMore) {

        // Every id, including -1 for no selection, is sent as its decimal string.
        String zhpmId = mCityDetailSchoolReqData.getZhpmId() + "";
        String yxlbId = mCityDetailSchoolReqData.getYxlbId() + "";
        String yxtsId = mCityDetailSchoolReqData.getYxtsId() + "";
        String yxnsId = mCityDetailSchoolReqData.getYxnsId() + "";
        String xlccId = mCityDetailSchoolReqData.getXlccId() + "";
        String bxxzId = mCityDetailSchoolReqData.getBxxzId() + "";
        String start = "0";
        if (isLoadMore) {
            // Load-more continues at the number of rows already shown: with 40 rows, it sends
            // start=40 and size=20. A fresh search starts at 0.
            start = mGxmdAdapter.getCount() + "";
        }
        String size = mSize + "";

        Request.getQueryCityDetailSchoolSearch(mCityId, zhpmId, yxlbId, yxtsId, yxnsId, xlccId, bxxzId, start, size,
                ListenerAdapter.createArrayListener(MResQueryCityDetailSchoolSearchData.class,
                        new UsualDataBackListener<List<MResQueryCityDetailSchoolSearchData>>(this) {
                            @Override
                            protected void onComplete(boolean isSuccess, List<MResQueryCityDetailSchoolSearchData> data) {
                                if (isSuccess) {
                                    if (mListener != null) {
                                        PullToRefreshBase.Mode mode;
                                        // A short page means there are no more rows: 7 < 20 allows
                                        // only pull-from-start, while a full page of 20 keeps
                                        // BOTH. An exactly full last page leaves BOTH on until a
                                        // later request returns fewer rows.
                                        if (data.size() < mSize) {
                                            mode = PullToRefreshBase.Mode.PULL_FROM_START;
                                        } else {
                                            mode = PullToRefreshBase.Mode.BOTH;
                                        }
                                        // The listener is told before the adapter changes, with
                                        // the mode for the page just received.
                                        mListener.onRefresh(isLoadMore, mode);
                                    }

                                    List<MResQueryCityDetailSchoolSearchData> mData;
                                    if (isLoadMore) {
                                        // Load-more merges the new page into the rows already held
                                        // through ViewUtil.mergeList, while a fresh search
                                        // replaces them.
                                        mData = ViewUtil.mergeList(mGxmdAdapter.getDatas(), data);
                                    } else {
                                        mData = data;
                                    }
                                    mGxmdAdapter.setDatas(mData);
                                }
                            }
                        }));
    }

    /**
     * Refills a row's tag container. Old children are cleared first because a row view can be
     * filled again for another item; then one inflated view is added for each tag string. A null
     * layout is skipped, and an empty tag list leaves the container empty.
     */
    private void addTagViews(FlowLayout mTagFlowLayout, List<String> tags) {
        if (mTagFlowLayout != null) {
            mTagFlowLayout.removeAllViews();
        }
        if (!ArrayListUtil.isEmpty(tags) && mTagFlowLayout != null) {
            for (String tag : tags) {
                View view = View.inflate(getContext(), R.layout.query_college_detail_tag_item, null);

                TextView tv = (TextView) view.findViewById(R.id.query_college_detail_tag_text);
                // 用代码设置标签边距
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
                // Tags are separated only by a right margin of R.dimen.view_margin, with the other
                // margins zeroed. The cast relies on the tag text's parent in that item layout
                // being a LinearLayout.
                params.leftMargin = 0;
                params.topMargin = 0;
                params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.view_margin);
                params.bottomMargin = 0;
                tv.setLayoutParams(params);
                tv.setText(tag);
                mTagFlowLayout.addView(view);
            }
        }
    }

    /**
     * The host sets this to receive refresh modes; with no listener set, the results still fill
     * the list.
     */
    public void setListener(OnRefreshListener listener) {
        this.mListener = listener;
    }


    /**
     * Builds the area label. Equal names give one name, as ("X","X") gives "X"; different names
     * are joined with a middle dot, as ("A","B") gives "A·B". If one name is empty the other is
     * used, and if both are empty the result is "".
     */
    private String getAreaName(String proName, String cityName) {
        String areaName = "";
        if (!TextUtils.isEmpty(proName) && !TextUtils.isEmpty(cityName)) {
            if (TextUtils.equals(proName, cityName)) {
                areaName = proName;
            } else {
                areaName = String.format("%s·%s", proName, cityName);
            }
        } else if (!TextUtils.isEmpty(proName)) {
            areaName = proName;
        } else if (!TextUtils.isEmpty(cityName)) {
            areaName = cityName;
        }
        return areaName;
    }

    /**
     * 高校名单 Item模板
     */
    private class GxmdAdapter extends QuickAdapter<MResQueryCityDetailSchoolSearchData> {
        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_college_rank_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, final MResQueryCityDetailSchoolSearchData data) {
            AQuery query = new AQuery(convertView);
            // icon
            ImageView iconView = query.id(R.id.query_college_rank_icon).getImageView();
            // Glide keeps the source image on disk but skips the memory cache, so icons reload
            // from disk when rows are redrawn.
            Glide.with(getActivity()).load(data.getSchoolIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)
                    .into(iconView);

            FlowLayout flowLayout = (FlowLayout) query.id(R.id.query_college_rank_label_layout).getView();
            addTagViews(flowLayout, data.getTags());
            query.id(R.id.query_college_rank_name).text(data.getSchoolName());
            query.id(R.id.query_college_rank_rank).text(data.getRank());
            query.id(R.id.query_college_rank_area).text(getAreaName(data.getProName(), data.getCityName()));
            // The item click listener reads this tag to find the school.
            convertView.setTag(data);
        }
    }

    /**
     * Implemented by the host: isLoadMore says whether the finished request appended a page, and
     * mode is the pull direction to allow next.
     */
    public interface OnRefreshListener {
        void onRefresh(boolean isLoadMore, PullToRefreshBase.Mode mode);
    }
}
