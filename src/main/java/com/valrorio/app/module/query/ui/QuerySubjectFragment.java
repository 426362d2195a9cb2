/*
 * Shows the user's exam subjects and a paged list of majors and schools that match them, narrowed
 * by four pop-up filters. On activity creation it builds one request object, then fetches the
 * filter options; only when that succeeds does it seed the default filter ids and fetch the exam
 * detail. When the detail arrives, or when a login error makes it load the locally stored copy
 * instead, it copies the subject ids and proId into the request and loads the first page. Filter
 * picks, pull-down and pull-up all go through requestSubjectList, which reads the shared request
 * object, and returning from the edit screen fetches the detail again.
 */
package com.valrorio.app.module.query.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.data.Constants;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.utils.Achi2DetailDataMap;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryProfSubjectSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2SubjectDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfSubjectSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfSubjectSearchParamData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.CheckBoxUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 查询学业业绩 — 已废弃
 */
@Deprecated
public class QuerySubjectFragment extends UsualFragment {
    /** 学业业绩详情数据 */
    public static final String ACHI_DETAIL_DATA = "AchiDetailData";
    /**
     * Wraps the fragment's root view and is created in initData once the views exist. It sets the
     * subject-name text and the average-score title.
     */
    private AQuery mQuery;

    @BindView(R.id.title_status_bar_view)
    View mStatusBar;
    @BindView(R.id.query_subject_back_btn)
    ImageButton mBackBtn;
    @BindView(R.id.query_subject_edit_btn)
    TextView mEditBtn;
    @BindView(R.id.query_subject_param_layout)
    FrameLayout mParamLayout;
    /**
     * Serves as both the subject filter's anchor and its label. Unlike the other three filter
     * boxes it is not in mFilterCheckList, so its color is never switched.
     */
    @BindView(R.id.query_subject_title_text)
    CheckBox mXtkmsCheck;
    @BindView(R.id.query_subject_order_by_btn)
    CheckBox mPxlxCheck;
    @BindView(R.id.query_subject_major_type_btn)
    CheckBox mZylbCheck;
    @BindView(R.id.query_subject_college_type_btn)
    CheckBox mXxlbCheck;
    @BindView(R.id.query_subject_ptr_list)
    CustomPtrListView mSubjectPtrListView;

    /**
     * Exam detail holding the subject list and proId. It may come from the intent, the server or
     * local storage, and stays null until one of them supplies it.
     */
    private MResQueryAchi2DetailData mAchiDetailData;
    /**
     * Option lists for the four filters plus the year, taken from the server. It is assigned only
     * when the parameter request succeeds, just before initSearchData reads it.
     */
    private MResQueryProfSubjectSearchParamData mSubjectSearchData;
    /**
     * The one mutable request shared by every listener. Each filter change rewrites a single
     * field, and requestSubjectList then sends all fields together.
     */
    private MReqQueryProfSubjectSearchData mSubjectSearchReqData;
    private PopupWindowUtil mXtkmsPopupUtil;
    private PopupWindowUtil mPxlxPopupUtil;
    private PopupWindowUtil mZylbPopupUtil;
    private PopupWindowUtil mXxlbPopupUtil;
    private SubjectAdapter mSubjectAdapter;
    /**
     * Holds only the three filters whose popups open under mParamLayout; the subject box is left
     * out.
     */
    private List<CheckBox> mFilterCheckList = new ArrayList<>();
    /** 排序、专业类别、学校类别筛选控件处理辅助类 */
    private CheckBoxUtil mCheckBoxUtil;
    /** 请求数据条数 */
    private int mSize = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_subject_fragment, container, false);
        // Binding right after inflating fills the @BindView fields before onActivityCreated uses
        // them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initData needs the bound views and getView(), initView uses the mQuery
        // built in initData, and the request runs last so its callbacks find the adapter and
        // popups ready.
        initData();
        initView();
        setEvent();
        requestSubjectSearchParam();
    }

    private void initData() {
        mSubjectSearchReqData = new MReqQueryProfSubjectSearchData();
        // Parses the detail passed in the intent extra; the null check below covers the case where
        // this yields no object.
        mAchiDetailData = ParseUtil.parseObject(new IntentUtil(getIntent()).getString(ACHI_DETAIL_DATA), MResQueryAchi2DetailData.class);
        // Without detail data the subject ids start as an empty string.
        String subjectIds = (mAchiDetailData==null) ? "" : getSubjectIds(mAchiDetailData.getSubjects());
        mSubjectSearchReqData.setSubjectIds(subjectIds);
        // The first page always starts at offset 0 and asks for mSize rows.
        mSubjectSearchReqData.setStart(0);
        mSubjectSearchReqData.setSize(mSize);
        mXtkmsPopupUtil = new PopupWindowUtil(getContext());
        mPxlxPopupUtil = new PopupWindowUtil(getContext());
        mZylbPopupUtil = new PopupWindowUtil(getContext());
        mXxlbPopupUtil = new PopupWindowUtil(getContext());
        ListViewUtils.setDefaultEmpty(mSubjectPtrListView.getRefreshableView());
        mSubjectAdapter = new SubjectAdapter();
        mSubjectPtrListView.setAdapter(mSubjectAdapter);

        mFilterCheckList.add(mPxlxCheck);
        mFilterCheckList.add(mZylbCheck);
        mFilterCheckList.add(mXxlbCheck);
        // Hands over the three filter boxes with orange and black color resources, which
        // CheckBoxUtil uses when swichCheckBoxColor is called.
        mCheckBoxUtil = new CheckBoxUtil(getContext(), mFilterCheckList, R.color.text_orange, R.color.text_black);

        mQuery = new AQuery(getView());
    }

    private void initView() {
        refreshSubjectInfo();

        ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);
    }

    private void setEvent() {
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the host screen.
                finish();
            }
        });

        mEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the info-input screen; onActivityResult reacts to its result code only and
                // does not check this request code.
                startFrameActivityForResult(QueryInputInfoFragment.class, 10003);
            }
        });

        mXtkmsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping while the popup is open closes it, so each tap toggles it.
                if (mXtkmsPopupUtil.isPopupShowing()) {
                    mXtkmsPopupUtil.hidePopupWindow();
                } else {
                    // The subject popup anchors at the checkbox itself, while the other three
                    // anchor at mParamLayout.
                    mXtkmsPopupUtil.showPopupWindow(mXtkmsCheck);
                }
            }
        });

        mPxlxCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The color switch runs before the popup toggle on every tap, whether the popup
                // opens or closes.
                mCheckBoxUtil.swichCheckBoxColor(mPxlxCheck);
                if (mPxlxPopupUtil.isPopupShowing()) {
                    mPxlxPopupUtil.hidePopupWindow();
                } else {
                    mPxlxPopupUtil.showPopupWindow(mParamLayout);
                }
            }
        });

        mZylbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckBoxUtil.swichCheckBoxColor(mZylbCheck);
                if (mZylbPopupUtil.isPopupShowing()) {
                    mZylbPopupUtil.hidePopupWindow();
                } else {
                    mZylbPopupUtil.showPopupWindow(mParamLayout);
                }
            }
        });

        mXxlbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckBoxUtil.swichCheckBoxColor(mXxlbCheck);
                if (mXxlbPopupUtil.isPopupShowing()) {
                    mXxlbPopupUtil.hidePopupWindow();
                } else {
                    mXxlbPopupUtil.showPopupWindow(mParamLayout);
                }
            }
        });

        mSubjectPtrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads from offset 0 and replaces the list.
                requestSubjectList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up appends the next page, using the adapter's row count as the offset.
                requestSubjectList(true);
            }
        });

        mSubjectPtrListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // fillView stores each row's data as its view tag, so the tag is the clicked row's
                // data.
                MResQueryProfSubjectSearchData data = (MResQueryProfSubjectSearchData) view.getTag();
                // When isParent is 1 it opens the school's profession list, otherwise the major
                // detail. The two helpers take school id and prof id in opposite order.
                if (data.getIsParent()==1) {
                    FragmentJumpUtil.toProfList(getUsualFragment(), ""+data.getSchoolId(), ""+data.getProfId(), data.getSchoolName());
                } else {
                    FragmentJumpUtil.toMajorDetail2(getUsualFragment(), ""+data.getProfId(), ""+data.getSchoolId(), data.getSchoolName());
                }
            }
        });
    }

    /**
     * 刷新页面上的考试信息
     */
    private void refreshSubjectInfo() {
        if (mAchiDetailData!=null) {
            // Shows the subject names joined by spaces.
            mQuery.id(R.id.query_subject_name).text(getSubjectsName(mAchiDetailData));
            // Re-syncs the subject ids and proId from the current detail, so later list requests
            // use the latest exam info.
            mSubjectSearchReqData.setSubjectIds(getSubjectIds(mAchiDetailData.getSubjects()));
            mSubjectSearchReqData.setProId(mAchiDetailData.getProId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code triggers a fresh detail fetch; any other result is ignored.
        if (resultCode== Constants.ACTIVITY_RESULT_CODE_INPUT_INFO) {
            // 重新请求详情数据
            requestAchiDetail();
        }
    }

    /**
     * Requires mSubjectSearchData to be set. For each filter it builds the popup, picks the
     * default leaf option, stores its id in the request and wires a listener that updates the id
     * and reloads page one.
     */
    private void initSearchData() {
        // 学科选择
        mXtkmsPopupUtil.initSelectPopup1(mXtkmsCheck, mSubjectSearchData.getXtkms());
        // With options [A with children [A1, A2], B], the default is A1 and its id is stored. An
        // empty list gives null, which stores -1.
        MResQueryIdPairData xtkmRootData = getDefaultSelectedData(mSubjectSearchData.getXtkms());
        // The id is written even when there is no default, in which case -1 is stored.
        mSubjectSearchReqData.setXtkmId(getDefaultParamId(xtkmRootData));
        if (xtkmRootData!=null) {
            // 添加默认查询条件
            mXtkmsCheck.setText(xtkmRootData.getName());
        }
        mXtkmsPopupUtil.setListItemClickListener(new PopupWindowUtil.OnListItemClicked() {
            @Override
            public void onClick(MResQueryIdPairData item) {
                // A null pick is ignored, so the previous label and id stay.
                if (item!=null) {
                    mXtkmsCheck.setText(item.getName());
                    mSubjectSearchReqData.setXtkmId(item.getTheId());
                    requestSubjectList(false);
                }
            }
        });

        // 排序类型选择
        mPxlxPopupUtil.initSelectPopup2(mPxlxCheck, mSubjectSearchData.getPxlx());
        // Same default-leaf rule as the subject filter, applied to the sort options.
        MResQueryIdPairData pxlxRootData = getDefaultSelectedData(mSubjectSearchData.getPxlx());
        if (pxlxRootData!=null) {
            // 添加默认查询条件
            mPxlxCheck.setText(pxlxRootData.getName());
        }
        mSubjectSearchReqData.setSortTypeId(getDefaultParamId(pxlxRootData));
        mPxlxPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
            @Override
            public void onClick(MResQueryIdPairData selectedData, Map<Long, MResQueryIdPairData> selectedMap, MResQueryIdPairData clickedData) {
                // Only the single selected option is used; the selection map and the clicked item
                // are ignored.
                if (selectedData!=null) {
                    mPxlxCheck.setText(selectedData.getName());
                    mSubjectSearchReqData.setSortTypeId(selectedData.getTheId());
                    requestSubjectList(false);
                }
            }
        });

        // 专业类别选择
        mZylbPopupUtil.initSelectPopup4(mZylbCheck, mSubjectSearchData.getZylb());
        // Unlike subject and sort, a major-category pick updates only the id, never the checkbox
        // label.
        MResQueryIdPairData zylbRootData = getDefaultSelectedData(mSubjectSearchData.getZylb());
        mSubjectSearchReqData.setZylbId(getDefaultParamId(zylbRootData));
        mZylbPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
            @Override
            public void onClick(MResQueryIdPairData selectedData, Map<Long, MResQueryIdPairData> selectedMap, MResQueryIdPairData clickedData) {
                if (selectedData!=null) {
                    mSubjectSearchReqData.setZylbId(selectedData.getTheId());
                    requestSubjectList(false);
                }
            }
        });

        // 学校类别选择
        mXxlbPopupUtil.initSelectPopup2(mXxlbCheck, mSubjectSearchData.getXxlb());
        // School-category defaults and updates follow the same pattern as major category, also
        // without changing the label.
        MResQueryIdPairData xxlbRootData = getDefaultSelectedData(mSubjectSearchData.getXxlb());
        mSubjectSearchReqData.setXxlbId(getDefaultParamId(xxlbRootData));
        mXxlbPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
            @Override
            public void onClick(MResQueryIdPairData selectedData, Map<Long, MResQueryIdPairData> selectedMap, MResQueryIdPairData clickedData) {
                if (selectedData!=null) {
                    mSubjectSearchReqData.setXxlbId(selectedData.getTheId());
                    requestSubjectList(false);
                }
            }
        });

        // Puts the year number from the parameters into the average-score column title.
        mQuery.id(R.id.query_subject_avg_score_title).text(String.format("%d年平均分", mSubjectSearchData.getYear()));
    }

    private String getSubjectsName(MResQueryAchi2DetailData data) {
        // Null detail yields an empty string.
        if (data == null) return "";

        StringBuilder subjectsBuilder = new StringBuilder();
        List<MResQueryAchi2SubjectDetailData> subjectList = data.getSubjects();
        if (!ArrayListUtil.isEmpty(subjectList)) {
            for (MResQueryAchi2SubjectDetailData detailData : subjectList) {
                if (detailData!=null && !TextUtils.isEmpty(detailData.getSubjectName())) {
                    // Entries that are null or have empty names are skipped. Every name gets a
                    // trailing space, so "Math" and "Physics" give "Math Physics ".
                    subjectsBuilder.append(detailData.getSubjectName()).append(" ");
                }
            }
        }

        return subjectsBuilder.toString();
    }

    /**
     * Descends only through the first element at each level and returns the first leaf of the
     * first branch. It returns null when a list is empty or its first element is null; later
     * elements are never examined.
     */
    private MResQueryIdPairData getDefaultSelectedData(List<MResQueryIdPairData> dataList) {
        MResQueryIdPairData defaultData = null;
        if (!ArrayListUtil.isEmpty(dataList)) {
            if (dataList.get(0) != null) {
                if (!ArrayListUtil.isEmpty(dataList.get(0).getChildren())) {
                    // 说明: 还有子节点
                    defaultData = getDefaultSelectedData(dataList.get(0).getChildren());
                } else {
                    defaultData = dataList.get(0);
                }
            }
        }
        return defaultData;
    }

    private long getDefaultParamId(MResQueryIdPairData data) {
        // -1 is the value sent when a filter has no default option.
        return (data==null) ? -1 : data.getTheId();
    }

    private String getSubjectIds(List<MResQueryAchi2SubjectDetailData> list) {
        // An empty list gives an empty string, which also keeps the substring below from running
        // on an empty builder.
        if (ArrayListUtil.isEmpty(list)) return "";
        StringBuilder subjectIdsBuilder = new StringBuilder();
        for (MResQueryAchi2SubjectDetailData data : list) {
            subjectIdsBuilder.append(data.getSubjectId()).append(",");
        }
        // Drops the trailing comma, so ids 3 and 7 become "3,7," and then "3,7".
        return subjectIdsBuilder.substring(0, subjectIdsBuilder.length()-1).toString();
    }

    //<editor-fold desc="请求服务器接口方法">
    private void requestSubjectSearchParam() {
        // 请求学业业绩 — 搜索参数
        Request.getQueryProfSubjectSearchParam(ListenerAdapter.createObjectListener(MResQueryProfSubjectSearchParamData.class,
                new UsualDataBackListener<MResQueryProfSubjectSearchParamData>(QuerySubjectFragment.this) {
            @Override
            protected void onComplete(boolean isSuccess, MResQueryProfSubjectSearchParamData data) {
                // On failure nothing follows, so neither the detail nor the list is requested.
                if (isSuccess) {
                    mSubjectSearchData = data;
                    initSearchData();
                    // The detail is fetched only after the parameters, so the default filter ids
                    // are already in place before the first list request.
                    requestAchiDetail();
                }
            }
        }));
    }

    /**
     * 请求学业业绩 — 搜索专业和学校列表
     * @param isLoadMore : 是否是加载更多
     */
    private void requestSubjectList(final boolean isLoadMore) {
        // For load-more the offset is the number of rows shown; with 20 rows, the next request
        // starts at 20.
        int start = (isLoadMore) ? mSubjectAdapter.getCount() : 0;
        mSubjectSearchReqData.setStart(start);
        mSubjectSearchReqData.setSize(mSize);
        // Every field is sent as a string built by concatenation, so a -1 default goes out as
        // "-1".
        Request.getQueryProfSubjectSearch(
                ""+mSubjectSearchReqData.getSortTypeId(), ""+mSubjectSearchReqData.getProId(), ""+mSubjectSearchReqData.getSubjectIds(),
                ""+mSubjectSearchReqData.getXtkmId(), ""+mSubjectSearchReqData.getZylbId(), ""+mSubjectSearchReqData.getXxlbId(),
                ""+mSubjectSearchReqData.getStart(), ""+mSubjectSearchReqData.getSize(),
                ListenerAdapter.createArrayListener(MResQueryProfSubjectSearchData.class,
                        new UsualDataBackListener<List<MResQueryProfSubjectSearchData>>(QuerySubjectFragment.this) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResQueryProfSubjectSearchData> dataList) {
                        // The refresh indicator is stopped before the success check, so it stops
                        // on failure as well.
                        mSubjectPtrListView.onRefreshComplete();
                        if (isSuccess) {
                            // With mSize 10, a page of 7 rows leaves only pull-down enabled, while
                            // a full page of 10 also enables pull-up.
                            mSubjectPtrListView.setMode(dataList.size()<mSize ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                            // Load-more merges the new page into the existing rows; a refresh
                            // replaces them.
                            List<MResQueryProfSubjectSearchData> nShowDetailList = (isLoadMore) ? ViewUtil.mergeList(mSubjectAdapter.getDatas(), dataList) : dataList;
                            mSubjectAdapter.setDatas(nShowDetailList);
                        }
                    }
                }));
    }

    /**
     * 请求学业业绩 — 详情数据
     */
    private void requestAchiDetail() {
        Request.getQueryAchi2Detail(ListenerAdapter.createObjectListener(MResQueryAchi2DetailData.class,
                new UsualDataBackListener<MResQueryAchi2DetailData>(QuerySubjectFragment.this, false, false, true) {
            @Override
            protected void onComplete(boolean isSuccess, MResQueryAchi2DetailData data) {
                if (isSuccess) {
                    // Server detail replaces any intent-supplied copy and then takes the same
                    // refresh-and-reload path as the fallback below.
                    mAchiDetailData = data;
                    refreshSubjectInfo();
                    requestSubjectList(false);
                }
            }

            @Override
            public void onFailed(NetData result) {
                // The base handling runs first, and then the login-related codes get the local
                // fallback.
                super.onFailed(result);
                if (result!=null && (result.getErrCode()==Constants.POST_RESULT_CODE_NEED_LOGIN || result.getErrCode()==Constants.POST_RESULT_CODE_OTHER_LOGIN)) {
                    // 错误码为100或101时，使用本地保存的考试信息
                    mAchiDetailData = new Achi2DetailDataMap().map(StorageUtil.getAchiDetailData2());
                    // After the fallback the screen refreshes and reloads exactly as on success;
                    // any other error code leaves the list unloaded.
                    refreshSubjectInfo();
                    requestSubjectList(false);
                }
            }
        }));
    }
    //</editor-fold>

    private class SubjectAdapter extends QuickAdapter<MResQueryProfSubjectSearchData> {
        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.query_subject_item;
        }

        @Override
        protected void fillView(int position, View itemView, ViewGroup parent, MResQueryProfSubjectSearchData data) {
            // A new AQuery is built for each filled row view.
            AQuery aQuery = new AQuery(itemView);
            aQuery.id(R.id.query_subject_item_zszy).text(data.getProfName());
            // The recruit count is turned into text by concatenation.
            aQuery.id(R.id.query_subject_item_zsrs).text(""+data.getRecruitCount());
            aQuery.id(R.id.query_subject_item_xxmc).text(data.getSchoolName());
            // This tag is what onItemClick reads back as the clicked row's data.
            itemView.setTag(data);
        }
    }
}
