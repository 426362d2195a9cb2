/*
 * Shows a paged, pull-to-refresh list of subject search results for the user's chosen elective
 * subjects, narrowed by four popup filters that all write into one shared request object,
 * mSubjectSearchReqData. After the activity is created, initData seeds that request from the score
 * data passed in the intent. requestSubjectSearchParam then fetches the filter options, and on
 * success initSearchData fills the popups and default filter ids before requestAchiDetail reloads
 * the score data. Both outcomes of that reload send the first list request. Later filter choices,
 * pulls and a return from the edit screen update the shared request and ask again.
 */
package com.valrorio.app.module.query.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.model.AchiDetailModel;
import com.valrorio.app.module.query.model.impl.AchiDetailModelImpl;
import com.valrorio.app.module.query.utils.AchiScoreFillManager;
import com.valrorio.app.module.query.utils.QueryInputInfoDetailDataMap;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryProfSubjectSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;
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
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuerySubjectFragment2 extends UsualFragment {
    /**
     * Intent extra key; its string value is parsed into mAchiDetailData in initData.
     */
    public static final String ACHI_DETAIL_DATA = "AchiDetailData";

    @BindView(R.id.query_subject_title_text)
    CheckBox mXtkmsCheck;
    @BindView(R.id.query_subject_order_by_btn)
    CheckBox mPxlxCheck;
    @BindView(R.id.query_subject_major_type_btn)
    CheckBox mZylbCheck;
    @BindView(R.id.query_subject_college_type_btn)
    CheckBox mXxlbCheck;
    /**
     * Anchor under which the sort and the two category popups open; the mXtkmsCheck popup opens
     * under that checkbox instead.
     */
    @BindView(R.id.query_subject_param_layout)
    FrameLayout mParamLayout;
    @BindView(R.id.query_subject_back_btn)
    ImageButton mBackBtn;
    @BindView(R.id.query_subject_edit_btn)
    TextView mEditBtn;
    @BindView(R.id.query_subject_ptr_list)
    CustomPtrListView mSubjectPtrListView;
    @BindView(R.id.title_status_bar_view)
    View mStatusBar;
    /**
     * Built from getView() in initData, so it can only be used after the fragment's view exists.
     */
    private AQuery mQuery;
    /**
     * Stays null until the search-param request succeeds; initSearchData reads it and must not run
     * before then.
     */
    private MResQueryProfSubjectSearchParamData mSubjectSearchData;

    private PopupWindowUtil mXtkmsPopupUtil;
    private PopupWindowUtil mPxlxPopupUtil;
    private PopupWindowUtil mZylbPopupUtil;
    private PopupWindowUtil mXxlbPopupUtil;

    /**
     * Holds only the three checkboxes whose colours CheckBoxUtil switches; mXtkmsCheck is left
     * out, so clicking it changes no colour.
     */
    private List<CheckBox> mFilterCheckList = new ArrayList<CheckBox>();
    private CheckBoxUtil mCheckBoxUtil;

    /**
     * Shared state for every list request: filter ids, subject ids, proId and paging. Each filter
     * callback edits it before requesting again.
     */
    private MReqQueryProfSubjectSearchData mSubjectSearchReqData;

    private SubjectAdapter mSubjectAdapter;
    /**
     * Page size for each request, and also the threshold at which pull-up loading is switched off.
     */
    private int mSize = 10;

    private AchiScoreFillManager mScoreFillManager = AchiScoreFillManager.newInstance();


    /**
     * Checked for null before use; while null, the subject label, subject ids and proId are not
     * set from it.
     */
    private MResQueryAchi2DetailData mAchiDetailData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.query_subject_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
        requestSubjectSearchParam();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mSubjectSearchReqData = new MReqQueryProfSubjectSearchData();

        // The score data arrives as a string extra and is mapped into the fill manager, which
        // supplies the selected elective subject ids.
        mAchiDetailData = ParseUtil.parseObject(new IntentUtil(getIntent()).getString(ACHI_DETAIL_DATA), MResQueryAchi2DetailData.class);
        //初始化成绩填充管理类
        mScoreFillManager.setDetailData(new QueryInputInfoDetailDataMap().map(mAchiDetailData));
        // Defaults to an empty id list when there is no score data.
        String subjects = "";
        if (mAchiDetailData != null) {
            subjects = getSubjectIds(mScoreFillManager.getSelectedElectiveSubjectIdList());
        }

        mSubjectSearchReqData.setSubjectIds(subjects);
        // Starts on the first page; requestSubjectList overwrites start and size on every call
        // anyway.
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

        mCheckBoxUtil = new CheckBoxUtil(getContext(), mFilterCheckList, R.color.text_orange, R.color.text_black);

        // getView() is non-null here because onActivityCreated runs after onCreateView has
        // returned the root view.
        mQuery = new AQuery(getView());
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Only fills the label and request fields; no list request is sent until the param and
        // score requests finish.
        refreshSubjectInfo();

        ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);
    }

    /**
     * 事件绑定
     */
    private void setEvent() {
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult checks only the result code, not this request code, before
                // reloading the score data.
                startFrameActivityForResult(QueryInputInfoFragment.class, 10003);
            }
        });

        mXtkmsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mXtkmsPopupUtil.isPopupShowing()) {
                    mXtkmsPopupUtil.hidePopupWindow();
                } else {
                    mXtkmsPopupUtil.showPopupWindow(mXtkmsCheck);
                }
            }
        });

        mPxlxCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colour is switched before the popup is toggled, on every click, whether the
                // popup opens or closes.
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

        // Pull-down reloads from start 0 and replaces the rows; pull-up asks from the current row
        // count and appends.
        mSubjectPtrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestSubjectList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestSubjectList(true);
            }
        });
        mSubjectPtrListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //如果为父类，进入专业列表页
                MResQueryProfSubjectSearchData data = (MResQueryProfSubjectSearchData) view.getTag();
                if (data.getIsParent() == 1) {
                    FragmentJumpUtil.toProfList(getUsualFragment()
                            , data.getSchoolId() + "", data.getProfId() + "", data.getSchoolName());
                } else {
                    FragmentJumpUtil.toMajorDetail2(getUsualFragment()
                            , data.getProfId() + "", data.getSchoolId() + "", data.getSchoolName());
                }
            }
        });
    }

    /**
     * 根据成绩刷新选择的科目
     */
    private void refreshSubjectInfo() {
        // With no score data, the label and the request keep whatever values they already had.
        if (mAchiDetailData != null) {
            ((AQuery) mQuery.id(R.id.query_subject_name)).text(getSubjectsName(mAchiDetailData));
            // Recomputed from the fill manager, so it must run after the manager has been given
            // the current score data.
            mSubjectSearchReqData.setSubjectIds(getSubjectIds(mScoreFillManager.getSelectedElectiveSubjectIdList()));
            mSubjectSearchReqData.setProId(mAchiDetailData.getProId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with this code reloads the score data, which in turn refreshes the label and
        // the list.
        if (resultCode == Constants.ACTIVITY_RESULT_CODE_INPUT_INFO) {
            //获取用户成绩
            requestAchiDetail();
        }
    }

    /**
     * 初始化筛选数据
     */
    private void initSearchData() {
        // For each filter: set up the popup, pick a default (the first leaf), write its id or -1
        // into the request, and register a listener that stores the choice and reloads the first
        // page.
        mXtkmsPopupUtil.initSelectPopup1(mXtkmsCheck, mSubjectSearchData.getXtkms());
        // Only mXtkmsCheck and mPxlxCheck show the default's name; the two category checkboxes
        // keep their own text.
        MResQueryIdPairData xtkmsData = getDefaultSelectedData(mSubjectSearchData.getXtkms());
        mSubjectSearchReqData.setXtkmId(getDefaultParamId(xtkmsData));
        if (xtkmsData != null) {
            mXtkmsCheck.setText(xtkmsData.getName());
        }
        mXtkmsPopupUtil.setListItemClickListener(new PopupWindowUtil.OnListItemClicked() {
            @Override
            public void onClick(MResQueryIdPairData data) {
                if (data != null) {
                    mXtkmsCheck.setText(data.getName());
                    mSubjectSearchReqData.setXtkmId(data.getTheId());
                    requestSubjectList(false);
                }
            }
        });
        mPxlxPopupUtil.initSelectPopup2(mPxlxCheck, mSubjectSearchData.getPxlx());
        MResQueryIdPairData pxlxData = getDefaultSelectedData(mSubjectSearchData.getPxlx());
        if (pxlxData != null) {
            mPxlxCheck.setText(pxlxData.getName());
        }
        mSubjectSearchReqData.setSortTypeId(getDefaultParamId(pxlxData));
        // A null selection is ignored, so the request keeps its previous sort id and nothing is
        // fetched.
        mPxlxPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
            @Override
            public void onClick(MResQueryIdPairData data, Map<Long, MResQueryIdPairData> childrenCheckedMap, MResQueryIdPairData checkedParentData) {
                if (data != null) {
                    mPxlxCheck.setText(data.getName());
                    mSubjectSearchReqData.setSortTypeId(data.getTheId());
                    requestSubjectList(false);
                }
            }
        });
        mZylbPopupUtil.initSelectPopup4(mZylbCheck, mSubjectSearchData.getZylb());
        MResQueryIdPairData zylbData = getDefaultSelectedData(mSubjectSearchData.getZylb());
        mSubjectSearchReqData.setZylbId(getDefaultParamId(zylbData));
        mZylbPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
            @Override
            public void onClick(MResQueryIdPairData data, Map<Long, MResQueryIdPairData> childrenCheckedMap, MResQueryIdPairData checkedParentData) {
                if (data != null) {
                    // Unlike the sort filter, the checkbox text is not changed here; only the
                    // request id is changed.
                    mSubjectSearchReqData.setZylbId(data.getTheId());
                    requestSubjectList(false);
                }
            }
        });
        mXxlbPopupUtil.initSelectPopup2(mXxlbCheck, mSubjectSearchData.getXxlb());
        MResQueryIdPairData xxlbData = getDefaultSelectedData(mSubjectSearchData.getXxlb());
        mSubjectSearchReqData.setXxlbId(getDefaultParamId(xxlbData));
        mXxlbPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
            @Override
            public void onClick(MResQueryIdPairData data, Map<Long, MResQueryIdPairData> childrenCheckedMap, MResQueryIdPairData checkedParentData) {
                if (data != null) {
                    mSubjectSearchReqData.setXxlbId(data.getTheId());
                    requestSubjectList(false);
                }
            }
        });

        ((AQuery) mQuery.id(R.id.query_subject_avg_score_title)).text(String.format("%d年平均分", mSubjectSearchData.getYear()));
    }

    /**
     * 根据前台保存的用户成绩构造科目组合名称
     */
    private String getSubjectsName(MResQueryAchi2DetailData achiDetailData) {
        // The argument is not used; the text comes from the fill manager's current selection.
        return mScoreFillManager.getSelectedElectiveSubjectListDesc();
    }

    /**
     * 获取默认选择的数据对象
     */
    private MResQueryIdPairData getDefaultSelectedData(List<MResQueryIdPairData> lists) {
        MResQueryIdPairData result = null;
        if (!ArrayListUtil.isEmpty(lists)) {
            // Follows the first element's children down until the first element has none. For
            // example, [A{children [B, C]}, D] gives B, and a null first element gives null.
            if (lists.get(0) != null && !ArrayListUtil.isEmpty(lists.get(0).getChildren())) {
                result = getDefaultSelectedData(lists.get(0).getChildren());
            } else {
                result = lists.get(0);
            }
        }
        return result;
    }

    /**
     * 获取默认参数id，无数据时为-1
     */
    private long getDefaultParamId(MResQueryIdPairData data) {
        // -1 stands for no selection and is sent to the server as "-1".
        return data == null ? -1 : data.getTheId();
    }

    /**
     * 根据科目列表获取id 1,2
     */
    private String getSubjectIds(List<Long> subjects) {
        // Returns an empty string when ArrayListUtil.isEmpty reports no subjects.
        if (ArrayListUtil.isEmpty(subjects)) return "";

        StringBuilder stringBuilder = new StringBuilder();
        for (Long str : subjects) {
            stringBuilder.append(str).append(",");
        }
        // Drops the trailing comma, so [3, 7] builds "3,7," and returns "3,7". The list is
        // non-empty here, so the length is at least 2.
        return stringBuilder.substring(0, stringBuilder.length() - 1).toString();
    }

    /**
     * 请求科目搜索参数
     */
    private void requestSubjectSearchParam() {
        Request.getQueryProfSubjectSearchParam(ListenerAdapter.createObjectListener(MResQueryProfSubjectSearchParamData.class
                , new UsualDataBackListener<MResQueryProfSubjectSearchParamData>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryProfSubjectSearchParamData data) {
                        // On failure nothing else is requested, so the list stays empty and the
                        // filters are left unset.
                        if (isSuccess) {
                            mSubjectSearchData = data;
                            // Must run before requestAchiDetail so the default filter ids are in
                            // the request before the first list request.
                            initSearchData();

                            //请求获取用户成绩
                            requestAchiDetail();
                        }
                    }
                }));
    }

    /**
     * 请求专业列表
     */
    private void requestSubjectList(final boolean isLoadMore) {
        // Load-more continues from the rows already shown; with 20 rows the next page starts at
        // 20.
        int start = isLoadMore ? mSubjectAdapter.getCount() : 0;
        mSubjectSearchReqData.setStart(start);
        mSubjectSearchReqData.setSize(mSize);
        // Every field is sent as a string, so unset ids go out as their default values turned into
        // text.
        Request.getQueryProfSubjectSearch(
                mSubjectSearchReqData.getSortTypeId() + ""
                , mSubjectSearchReqData.getProId() + ""
                , mSubjectSearchReqData.getSubjectIds() + ""
                , mSubjectSearchReqData.getXtkmId() + ""
                , mSubjectSearchReqData.getZylbId() + ""
                , mSubjectSearchReqData.getXxlbId() + ""
                , mSubjectSearchReqData.getStart() + ""
                , mSubjectSearchReqData.getSize() + ""
                , ListenerAdapter.createArrayListener(MResQueryProfSubjectSearchData.class
                        , new UsualDataBackListener<List<MResQueryProfSubjectSearchData>>(this) {
                            @Override
                            protected void onComplete(boolean isSuccess, List<MResQueryProfSubjectSearchData> data) {
                                // Ends the refresh indicator whether or not the request succeeded.
                                mSubjectPtrListView.onRefreshComplete();
                                if (isSuccess) {
                                    // A short page such as 7 of 10 means there is no more data, so
                                    // only pull-down stays enabled; a full page keeps both
                                    // directions.
                                    mSubjectPtrListView.setMode(data.size() < mSize ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                                    if (isLoadMore) {
                                        // Appends the new page to the current rows; a plain
                                        // refresh replaces them.
                                        data = ViewUtil.mergeList(mSubjectAdapter.getDatas(), data);
                                    }
                                    mSubjectAdapter.setDatas(data);
                                }
                            }
                        })
        );
    }

    /**
     * 请求获取用户成绩
     */
    private void requestAchiDetail() {
        AchiDetailModel detailModel = new AchiDetailModelImpl();
        detailModel.loadAchiDetailData(this, false, false, true, new AchiDetailModel.AchiDetailCallback() {
            @Override
            public void setAchiDetailData(MResQueryAchi2DetailData achiDetailData) {
                // The score fill manager gets the reloaded data too, so edited electives are used.
                mAchiDetailData = achiDetailData;
                mScoreFillManager.setDetailData(new QueryInputInfoDetailDataMap().map(achiDetailData));
                // Refreshes the label and subject ids from the new data before the list is
                // requested with them.
                refreshSubjectInfo();
                requestSubjectList(false);
            }

            @Override
            public void loadAchiDataError() {
                // On error, the list is still loaded, using the subject ids and proId already in
                // the request.
                requestSubjectList(false);
            }
        });
    }


    /**
     * Binds each search result to a row showing its prof name, recruit count and school name.
     */
    private class SubjectAdapter extends QuickAdapter<MResQueryProfSubjectSearchData> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.query_subject_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, MResQueryProfSubjectSearchData data) {
            AQuery query = new AQuery(convertView);
            ((AQuery) query.id(R.id.query_subject_item_zszy)).text(data.getProfName());
            ((AQuery) query.id(R.id.query_subject_item_zsrs)).text(data.getRecruitCount() + "");
            ((AQuery) query.id(R.id.query_subject_item_xxmc)).text(data.getSchoolName());
            // The click listener in setEvent reads this tag, so every filled row must set it.
            convertView.setTag(data);
        }
    }
}
