/*
 * Shows a paged, filterable list of schools' employment entries and opens a school's detail page
 * when a row is tapped. After the activity is created, the fragment first fetches the search
 * parameters. Only when that succeeds does it fill three popups (sort, area, filter), seed the
 * shared request object with default ids and load the first page. Each popup's complete button
 * writes its choice into that same request object and reloads from offset zero. Pull-down refresh
 * reloads, and pull-up appends the next page. Until the parameters arrive, mCheckBoxUtil stays
 * null and the three buttons ignore clicks.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.data.Constants;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQuerySchoolEmploymentSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolEmploymentSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolEmploymentSearchParamData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.CheckBoxUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.meg7.widget.CircleImageView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 学校就业
 */

public class QueryCollegeEmploymentFragment extends UsualFragment {
    /**
     * Shared query state. It is written by initPopupView and by the popup listeners, and read by
     * requestSchoolEmploymentSearch on every page load. A negative id means unset and is sent as
     * an empty string.
     */
    private MReqQuerySchoolEmploymentSearchData mSchoolEmployReqData;
    /**
     * Null until initPopupView runs after a successful parameter request. Each filter button's
     * click handler returns early while it is null.
     */
    private CheckBoxUtil mCheckBoxUtil;
    private XxjyAdapter mEmploymentAdapter;
    private PopupWindowUtil mLxPopupUtil;
    private PopupWindowUtil mDqPopupUtil;
    private PopupWindowUtil mSxPopupUtil;

    /**
     * Page size sent with each request. It also decides whether pull-up stays enabled: a page
     * shorter than this ends paging.
     */
    private int mSize = 10;

    @BindView(R.id.query_college_employment_filter_btn)
    CheckBox mSxCheck;
    @BindView(R.id.query_college_employment_area_btn)
    CheckBox mDqCheck;
    @BindView(R.id.query_college_employment_rate_list)
    CustomPtrListView mEmploymentList;

    @BindView(R.id.query_college_employment_class_btn)
    CheckBox mLxCheck;
    @BindView(R.id.common_title)
    TitleView mTitleView;

    /**
     * The three filter buttons handed to CheckBoxUtil together. They are added only inside
     * initPopupView.
     */
    private List<CheckBox> mFilterCheckList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_college_employment_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters. initData creates the request object and popups that initPopupView fills.
        // initView creates the adapter whose count sets the load-more offset. The parameter
        // request comes last because its callback uses all of them.
        initData();
        initView();
        setEvent();
        requestSchoolEmploymentSearchParam();
    }

    private void initData() {
        mSchoolEmployReqData = new MReqQuerySchoolEmploymentSearchData();
        mLxPopupUtil = new PopupWindowUtil(getContext());
        mDqPopupUtil = new PopupWindowUtil(getContext());
        mSxPopupUtil = new PopupWindowUtil(getContext());
    }

    private void initView() {
        AQuery aq = new AQuery(getView());
        aq.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        aq.id(R.id.common_title_text).text("学校就业");

        mEmploymentAdapter = new XxjyAdapter();
        mEmploymentList.setAdapter(mEmploymentAdapter);
        // The empty view is set on the inner ListView that the pull-to-refresh wrapper holds, not
        // on the wrapper.
        ListViewUtils.setDefaultEmpty(mEmploymentList.getRefreshableView());
    }

    private void setEvent() {
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLxCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 类别
                if (mCheckBoxUtil == null) {
                    return;
                }
                // The clicked box goes to CheckBoxUtil, which was built with the orange and black
                // colour resources for the three buttons. Its popup then toggles.
                mCheckBoxUtil.swichCheckBoxColor(mLxCheck);
                setPopupWinDowVisible(mLxPopupUtil, mLxCheck);
            }
        });
        mDqCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 地区
                if (mCheckBoxUtil == null) {
                    return;
                }
                mCheckBoxUtil.swichCheckBoxColor(mDqCheck);
                setPopupWinDowVisible(mDqPopupUtil, mDqCheck);
            }
        });
        mSxCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 筛选
                if (mCheckBoxUtil == null) {
                    return;
                }
                mCheckBoxUtil.swichCheckBoxColor(mSxCheck);
                setPopupWinDowVisible(mSxPopupUtil, mSxCheck);
            }
        });
        // Pull-down restarts from offset 0 and replaces the rows. Pull-up asks for the next page
        // and appends it.
        mEmploymentList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestSchoolEmploymentSearch(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestSchoolEmploymentSearch(true);
            }
        });
        mEmploymentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's data comes from the tag that fillView stored on the item view, so the
                // click position is never used.
                MResQuerySchoolEmploymentSearchData employmentData
                        = (MResQuerySchoolEmploymentSearchData)view.getTag();
                // The school id is passed on as a decimal string.
                FragmentJumpUtil.toCollegeDetail(getUsualFragment(), employmentData.getSchoolId() + "");
            }
        });
    }

    /**
     * Toggles the popup: a second tap on the same button hides a popup that is already showing.
     */
    private void setPopupWinDowVisible(PopupWindowUtil window, CheckBox checkBox) {
        if (window.isPopupShowing()) {
            window.hidePopupWindow();
        } else {
            window.showPopupWindow(checkBox);
        }
    }

    /**
     * Fills each popup from the server parameters. The sort popup gets the sort types, already
     * marked by initSortTypesStatus. The area popup gets the area tree. The filter popup gets five
     * group nodes from createFilterDatas. Completion listeners and CheckBoxUtil are set up next,
     * and the request defaults are seeded last.
     */
    private void initPopupView(MResQuerySchoolEmploymentSearchParamData data) {
        mLxPopupUtil.initSelectPopup5(mLxCheck,
                initSortTypesStatus(data.getSortTypes(), data.getDefaultSort(), data.getDefaultVal()));
        mDqPopupUtil.initSelectPopup3(mDqCheck, data.getDqList());
        mSxPopupUtil.initSelectPopup3(mSxCheck, createFilterDatas(data));

        mDqPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
            @Override
            public void onClick(MResQueryIdPairData selectedData,
                                Map<Long, MResQueryIdPairData> selectPairMap, MResQueryIdPairData topSelectParent) {
                // The area popup is two-level. The top-level parent supplies areaId and the chosen
                // entry supplies proId, and the button shows the chosen name.
                mSchoolEmployReqData.setAreaId(topSelectParent.getTheId());
                mSchoolEmployReqData.setProId(selectedData.getTheId());
                mDqCheck.setText(selectedData.getName());
                requestSchoolEmploymentSearch(false);
            }
        });

        mLxPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
            @Override
            public void onClick(MResQueryIdPairData selectedData,
                                Map<Long, MResQueryIdPairData> selectPairMap, MResQueryIdPairData topSelectParent) {
                // Choosing a sort stores both its type id and its sort value, and shows its name
                // in the list title view.
                mSchoolEmployReqData.setSortTypeId(selectedData.getTheId());
                mSchoolEmployReqData.setSortVal(selectedData.getSortVal());
                ViewUtil.setText(getView(),R.id.query_college_employment_title,
                        selectedData.getName());
                requestSchoolEmploymentSearch(false);
            }
        });

        mSxPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
            @Override
            public void onClick(MResQueryIdPairData selectedData,
                                Map<Long, MResQueryIdPairData> selectPairMap, MResQueryIdPairData topSelectParent) {
                // selectPairMap is keyed by the group ids createFilterDatas assigned. A group with
                // nothing chosen yields null, which getDefaultParamId turns into -1 and so is sent
                // as empty.
                mSchoolEmployReqData.setLbId(getDefaultParamId(selectPairMap.get(Constants.LB_ID)));
                mSchoolEmployReqData.setYxtsId(getDefaultParamId(selectPairMap.get(Constants.YXTS_ID)));
                mSchoolEmployReqData.setYxlsId(getDefaultParamId(selectPairMap.get(Constants.YXLS_ID)));
                mSchoolEmployReqData.setXlccId(getDefaultParamId(selectPairMap.get(Constants.XLCC_ID)));
                mSchoolEmployReqData.setBxxzId(getDefaultParamId(selectPairMap.get(Constants.BXXZ_ID)));
                requestSchoolEmploymentSearch(false);
            }
        });
        mFilterCheckList.add(mLxCheck);
        mFilterCheckList.add(mDqCheck);
        mFilterCheckList.add(mSxCheck);
        // Created only after the popups are filled, so the buttons start reacting just when they
        // have something to show.
        mCheckBoxUtil = new CheckBoxUtil(getContext(), mFilterCheckList, R.color.text_orange, R.color.text_black);

        mSchoolEmployReqData.setSortTypeId(data.getDefaultSort());
        mSchoolEmployReqData.setSortVal(data.getDefaultVal());
        // Default area and province come from the first branch of the area tree. For [A(id 1,
        // children [B(id 5)])], areaId is 1 and proId is 5. If A has no children, both are 1. An
        // empty list gives -1 for both.
        mSchoolEmployReqData.setAreaId(ArrayListUtil.isEmpty(data.getDqList()) ?
                -1 : data.getDqList().get(0).getTheId());
        mSchoolEmployReqData.setProId(getDefaultParamId(getDefaultSelectedData(data.getDqList())));
        mSchoolEmployReqData.setLbId(getDefaultParamId(getDefaultSelectedData(data.getLbList())));
        mSchoolEmployReqData.setYxtsId(getDefaultParamId(getDefaultSelectedData(data.getYxtsList())));
        mSchoolEmployReqData.setYxlsId(getDefaultParamId(getDefaultSelectedData(data.getYxlsList())));
        mSchoolEmployReqData.setXlccId(getDefaultParamId(getDefaultSelectedData(data.getXlccList())));
        mSchoolEmployReqData.setBxxzId(getDefaultParamId(getDefaultSelectedData(data.getBxxzList())));
    }

    /**
     * Mutates the given items in place and returns the same list. The item whose id equals
     * defaultSortId is selected and takes defaultSelectedVal. Every other item is deselected with
     * sort value 2. A null or empty list is returned untouched.
     */
    private List<MResQueryIdPairData> initSortTypesStatus(List<MResQueryIdPairData> data,
                                                          long defaultSortId, long defaultSelectedVal) {
    	if(!ArrayListUtil.isEmpty(data)){
    		for(MResQueryIdPairData item : data){
    			if( item.getTheId()==defaultSortId ){
    				item.setSelected(true);
    				item.setSortVal(defaultSelectedVal);
    			} else {
    				item.setSelected(false);
    				item.setSortVal(2);
    			}
    		}
    	}
    	return data;
    }


    /**
     * Follows the first element down each level until it reaches one with no children. For
     * [X(children [Y(children [Z])])] it returns Z. It returns null for a null or empty list, and
     * also when the first element itself is null.
     */
    private MResQueryIdPairData getDefaultSelectedData(List<MResQueryIdPairData> list) {
        MResQueryIdPairData result = null;
        if (!ArrayListUtil.isEmpty(list)) {
            // descend through the first entries down to the deepest one
            if (list.get(0) != null && !ArrayListUtil.isEmpty(list.get(0).getChildren())) {
                result = getDefaultSelectedData(list.get(0).getChildren());
            } else {
                result = list.get(0);
            }
        }
        return result;
    }

    /**
     * Maps a missing selection to -1, the sentinel that getIdStr later sends as an empty string.
     */
    private long getDefaultParamId(MResQueryIdPairData data){
        return data == null ? -1 : data.getTheId();
    }

    /**
     * Wraps each server option list in a named group node whose id is the matching Constants key.
     * Those same keys later index selectPairMap in the filter listener. A null argument gives an
     * empty list.
     */
    private List<MResQueryIdPairData> createFilterDatas(MResQuerySchoolEmploymentSearchParamData paramData) {
        List<MResQueryIdPairData> filterList = new ArrayList<>();
        if (paramData != null) {
            filterList.add(createOneFilterData(Constants.LB_ID, "类别", paramData.getLbList()));
            filterList.add(createOneFilterData(Constants.YXTS_ID, "院校特色", paramData.getYxtsList()));
            filterList.add(createOneFilterData(Constants.YXLS_ID, "院校隶属", paramData.getYxlsList()));
            filterList.add(createOneFilterData(Constants.XLCC_ID, "学历层次", paramData.getXlccList()));
            filterList.add(createOneFilterData(Constants.BXXZ_ID, "办学性质", paramData.getBxxzList()));
        }
        return filterList;
    }

    private MResQueryIdPairData createOneFilterData(long theId, String name, List<MResQueryIdPairData> children) {
        MResQueryIdPairData data = new MResQueryIdPairData();
        data.setName(name);
        data.setChildren(children);
        data.setTheId(theId);
        return data;
    }

    /**
     * Only negative ids become an empty string. 0 is still sent as "0", and 12 becomes "12".
     */
    private String getIdStr(long id){
        if( id<0 ){
            return "";
        } else {
            return id + "";
        }
    }

    /**
     * On failure nothing further happens: the popups stay empty, CheckBoxUtil stays null and no
     * list request is made.
     */
    private void requestSchoolEmploymentSearchParam() {
        Request.getQuerySchoolEmploymentSearchParam(ListenerAdapter.createObjectListener(
                MResQuerySchoolEmploymentSearchParamData.class,
                new UsualDataBackListener<MResQuerySchoolEmploymentSearchParamData>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQuerySchoolEmploymentSearchParamData result) {
                        if(isSuccess){
                            initPopupView(result);
                            requestSchoolEmploymentSearch(false);
                        }
                    }
                }
        ));
    }

    /**
     * The offset for a load-more request is the number of rows already shown. With 20 rows loaded,
     * a pull-up sends start "20" and size "10"; a refresh always sends start "0".
     */
    private void requestSchoolEmploymentSearch(final boolean isLoadMore) {
        int start = isLoadMore ? mEmploymentAdapter.getCount() : 0;

        String sortTypeIdStr = getIdStr(mSchoolEmployReqData.getSortTypeId());
        String sortValStr = getIdStr(mSchoolEmployReqData.getSortVal());
        String areaIdStr = getIdStr(mSchoolEmployReqData.getAreaId());
        String proIdStr = getIdStr(mSchoolEmployReqData.getProId());
        String lbIdStr = getIdStr(mSchoolEmployReqData.getLbId());
        String yxtsIdStr = getIdStr(mSchoolEmployReqData.getYxtsId());
        String yxlsIdStr = getIdStr(mSchoolEmployReqData.getYxlsId());
        String xlccIdStr = getIdStr(mSchoolEmployReqData.getXlccId());
        String bxxzIdStr = getIdStr(mSchoolEmployReqData.getBxxzId());

        Request.getQuerySchoolEmploymentSearch(sortTypeIdStr, sortValStr, areaIdStr, proIdStr
                , lbIdStr, yxtsIdStr, yxlsIdStr, xlccIdStr, bxxzIdStr, start + "", mSize + "", ListenerAdapter.createArrayListener(
                MResQuerySchoolEmploymentSearchData.class,
                new UsualDataBackListener<List<MResQuerySchoolEmploymentSearchData>>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResQuerySchoolEmploymentSearchData> result) {
                        // Called before the success check so the refresh indicator stops even when
                        // the request fails.
                        mEmploymentList.onRefreshComplete();
                        if(isSuccess){
                            // A short page disables pull-up. 7 results with a size of 10 leaves
                            // only PULL_FROM_START, while exactly 10 keeps BOTH, so one more
                            // pull-up is allowed and returns the remainder or nothing.
                            PullToRefreshBase.Mode refreshMode = result.size() < mSize ?
                                    PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                            mEmploymentList.setMode(refreshMode);
                            if( isLoadMore ){
                                // When appending, the adapter's current rows and the new page go
                                // through ViewUtil.mergeList, and its result replaces the adapter
                                // data.
                                result = ViewUtil.mergeList(mEmploymentAdapter.getDatas(), result);
                            }
                            mEmploymentAdapter.setDatas(result);
                        }
                    }
                }
        ));
    }

    /**
     * Every row uses one layout. fillView writes the icon and three text fields and tags the row
     * with its data.
     */
    private class XxjyAdapter extends QuickAdapter<MResQuerySchoolEmploymentSearchData> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.query_college_employment_item;
        }

        @Override
        protected void fillView(int position, View itemView, ViewGroup parent,
                                MResQuerySchoolEmploymentSearchData data) {
            AQuery aq = new AQuery(itemView);
            // init icon
            CircleImageView icon = (CircleImageView)aq.id(R.id.query_college_employment_icon).getView();
            // The icon skips the memory cache but keeps the source image in Glide's disk cache.
            Glide.with(getActivity()).load(data.getSchoolIconUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true).into(icon);
            aq.id(R.id.query_college_employment_name).text(data.getSchoolName());
            aq.id(R.id.query_college_employment_rank).text(data.getRankDes());
            aq.id(R.id.query_college_employment_val).text(data.getVal());
            // The item click listener reads this tag to find which school was tapped.
            itemView.setTag(data);
        }
    }



}
