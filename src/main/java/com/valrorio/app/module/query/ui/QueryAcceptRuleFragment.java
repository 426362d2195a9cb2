/*
 * Shows a paged, searchable list of schools loaded from the server and filtered by three popup
 * selectors, a type checkbox and a search field. The selector options are fetched when the
 * activity is created. Only after that succeeds are the popups built, the request object seeded
 * with default ids and page one loaded; until then mCheckBoxUtil stays null, so the selector
 * clicks do nothing. Every filter change, text edit, pull-down and later resume mutates
 * mAdnissionReqData and reloads page one, while pull-up appends the next page. Tapping a row opens
 * comparison details for that school, and each row's checkbox adds it to or removes it from the
 * comparison set.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVoluAdmissionSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluAdmissionSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluAdmissionSearchParamData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.CheckBoxUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.meg7.widget.CircleImageView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own TextWatcher on the search field; only afterTextChanged does any work.
 */
public class QueryAcceptRuleFragment extends UsualFragment implements TextWatcher {

    /**
     * Each bound view is filled by ButterKnife.bind in onCreateView and set back to null on
     * unbind, so none may be used outside that window.
     */
    @BindView(R.id.query_accept_rule_back_btn)
    ImageButton mBackBtn;
    @BindView(R.id.query_accept_rule_area_btn)
    CheckBox mDqCheck;
    @BindView(R.id.query_accept_rule_class_btn)
    CheckBox mLbCheck;
    @BindView(R.id.query_accept_rule_filter_btn)
    CheckBox mSxCheck;
    @BindView(R.id.query_accept_rule_college_list)
    CustomPtrListView mRuleList;
    @BindView(R.id.query_accept_rule_compare_btn)
    Button mCompareBtn;
    @BindView(R.id.query_accept_rule_type_btn)
    CheckBox mTypeCheck;
    @BindView(R.id.title_status_bar_view)
    View mStatusBar;
    @BindView(R.id.query_accept_rule_search_edit)
    EditText mSearchEdit;

    // 所有CheckBox样式切换工具
    private CheckBoxUtil mCheckBoxUtil;
    // 地区展示工具
    private PopupWindowUtil mDqPopupUtil;
    // 类别展示工具
    private PopupWindowUtil mLbPopupUtil;
    // 筛选展示工具
    private PopupWindowUtil mSxPopupUtil;

    /**
     * Besides drawing rows, the adapter's item count is the offset for the next page.
     */
    private AdmissionAdapter mAdmissionAdapter;
    /**
     * Holds the current key and filter ids sent with every list request; an id of -1 means unset
     * and is sent as an empty string.
     */
    private MReqQueryVoluAdmissionSearchData mAdnissionReqData;

    /**
     * Page size; a page shorter than this turns off pull-up loading.
     */
    private int mSize = 10;
    // 是否是投档线
    private String mType = "0";
    // 是否是第一次进入界面
    private boolean mIsFirstShowed = true;

    /**
     * The three selector checkboxes handed to CheckBoxUtil in initPopupView.
     */
    private List<CheckBox> mFilterCheckList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_accept_rule_fragment, container, false);
        // Binding must happen here, before onActivityCreated touches any of the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: initData creates the request object and popups that setEvent's
        // listeners and the options callback use.
        initData();
        initView();
        setEvent();

        // 获取页面选项参数
        requestAdmissionRuleSearchParam();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!mIsFirstShowed) {
            // Reloads page one when returning to this screen, so the list picks up any changes
            // made elsewhere.
            requestAdmissionRuleList(false, true);
        }

        mIsFirstShowed = false;
    }

    private void initData() {
        mAdnissionReqData = new MReqQueryVoluAdmissionSearchData();

        mDqPopupUtil = new PopupWindowUtil(getContext());
        mLbPopupUtil = new PopupWindowUtil(getContext());
        mSxPopupUtil = new PopupWindowUtil(getContext());
    }

    private void initView() {
        ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);

        mAdmissionAdapter = new AdmissionAdapter();
        mRuleList.setAdapter(mAdmissionAdapter);
        // Gives the inner list view a default empty view for when there are no rows.
        ListViewUtils.setDefaultEmpty(mRuleList.getRefreshableView());
    }

    private void setEvent() {
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        mSearchEdit.addTextChangedListener(this);

        mTypeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton checkBox, boolean boo) {
                // Unchecked sends "0" and checked sends "1"; any toggle reloads page one.
                mType = boo ? "1" : "0";
                requestAdmissionRuleList(false, true);
            }
        });

        // View点击
        mDqCheck.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Ignores taps until the selector options have loaded and initPopupView has
                // created mCheckBoxUtil.
                if (mCheckBoxUtil == null) return;
                mCheckBoxUtil.swichCheckBoxColor(mDqCheck);
                setPopupWinDowVisible(mDqPopupUtil, mDqCheck);
            }
        });

        mLbCheck.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mCheckBoxUtil == null) return;
                mCheckBoxUtil.swichCheckBoxColor(mLbCheck);
                setPopupWinDowVisible(mLbPopupUtil, mLbCheck);
            }
        });

        mSxCheck.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mCheckBoxUtil == null) return;
                mCheckBoxUtil.swichCheckBoxColor(mSxCheck);
                setPopupWinDowVisible(mSxPopupUtil, mSxCheck);
            }
        });

        mRuleList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Pull-down restarts from offset 0, which replaces the list.
            @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestAdmissionRuleList(false, true);
            }

            @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up requests from the current item count and appends the results.
                requestAdmissionRuleList(true, true);
            }
        });

        mRuleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view,
                                              int position, long id) {
                // The row's data comes from the tag set in fillView rather than from the position.
                MResQueryVoluAdmissionSearchData data =
                        (MResQueryVoluAdmissionSearchData)view.getTag();
                requestVoluRuleCompareExec("" + data.getSchoolId());
            }
        });

        mCompareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFrameActivity(QueryAcceptRuleListFragment.class);
            }
        });
    }

    /**
     * Toggles the given popup: hides it if showing, otherwise anchors it to the checkbox.
     */
    private void setPopupWinDowVisible(PopupWindowUtil popupUtil, CheckBox checkBox) {
        if (popupUtil.isPopupShowing()) {
            popupUtil.hidePopupWindow();
        } else {
            popupUtil.showPopupWindow(checkBox);
        }
    }

    // 初始化弹出页面
    private void initPopupView(MResQueryVoluAdmissionSearchParamData data) {
        // 初始化地区弹窗
        mDqPopupUtil.initSelectPopup3(mDqCheck, data.getDqList());
        mLbPopupUtil.initSelectPopup2(mLbCheck, data.getLbList());

        // The top level of this popup is the seven synthetic groups from createFilterDatas, whose
        // ids are the Constants keys used to read selectDatas below.
        mSxPopupUtil.initSelectPopup3(mSxCheck, createFilterDatas(data));

        // 注册回调事件
        mDqPopupUtil.setCompleteBtnClickListener(
            new PopupWindowUtil.OnCompleteBtnClicked() {
                @Override public void onClick(MResQueryIdPairData data,
                                      Map<Long, MResQueryIdPairData> selectDatas,
                                      MResQueryIdPairData parent) {
                    // For this popup, parent supplies the area id and the chosen item supplies the
                    // pro id.
                    mDqCheck.setText(data.getName());
                    mAdnissionReqData.setAreaId(parent.getTheId());
                    mAdnissionReqData.setProId(data.getTheId());
                    requestAdmissionRuleList(false, true);
                }
            });

        mLbPopupUtil.setCompleteBtnClickListener(
            new PopupWindowUtil.OnCompleteBtnClicked() {
            @Override public void onClick(MResQueryIdPairData data,
                                           Map<Long, MResQueryIdPairData> selectDatas,
                                           MResQueryIdPairData parent) {
                    mLbCheck.setText(data.getName());
                    mAdnissionReqData.setLbId(data.getTheId());
                    requestAdmissionRuleList(false, true);
                }
        });

        mSxPopupUtil.setCompleteBtnClickListener(
            new PopupWindowUtil.OnCompleteBtnClicked() {
                @Override public void onClick(MResQueryIdPairData data,
                                      Map<Long, MResQueryIdPairData> selectDatas,
                                      MResQueryIdPairData parent) {
                    // A group with no selection maps to null, then -1, and is finally sent as an
                    // empty string.
                    mAdnissionReqData.setLqpcId(getDefaultParamId(
                            selectDatas.get(Constants.LQPC_ID)));
                    mAdnissionReqData.setYxtsId(getDefaultParamId(
                            selectDatas.get(Constants.YXTS_ID)));
                    mAdnissionReqData.setYxlsId(getDefaultParamId(
                            selectDatas.get(Constants.YXLS_ID)));
                    mAdnissionReqData.setXlccId(getDefaultParamId(
                            selectDatas.get(Constants.XLCC_ID)));
                    mAdnissionReqData.setBxxzId(getDefaultParamId(
                            selectDatas.get(Constants.BXXZ_ID)));
                    mAdnissionReqData.setGnsxblId(getDefaultParamId(
                            selectDatas.get(Constants.GNSXBL_ID)));
                    mAdnissionReqData.setCglxblId(getDefaultParamId(
                            selectDatas.get(Constants.CGLXBL_ID)));
                    requestAdmissionRuleList(false, true);
                }
        });

        // List管理
        mFilterCheckList.add(mDqCheck);
        mFilterCheckList.add(mLbCheck);
        mFilterCheckList.add(mSxCheck);

        // Created last; its presence is what enables the three selector click handlers.
        mCheckBoxUtil = new CheckBoxUtil(getContext(), mFilterCheckList,
                R.color.text_orange, R.color.text_black);

        // The area id is taken from the first top-level entry itself, without descending. Example:
        // list [A{children [B]}] gives area A and pro B; if B had children [C], pro would be C.
        mAdnissionReqData.setAreaId(
                ArrayListUtil.isEmpty(data.getDqList()) ?
                -1 : data.getDqList().get(0).getTheId());
        mAdnissionReqData.setProId(getDefaultParamId(getDefaultSelectedData(data.getDqList())));
        mAdnissionReqData.setLbId(getDefaultParamId(getDefaultSelectedData(data.getLbList())));
        mAdnissionReqData.setLqpcId(getDefaultParamId(getDefaultSelectedData(data.getLqpcList())));
        mAdnissionReqData.setYxtsId(getDefaultParamId(getDefaultSelectedData(data.getYxtsList())));
        mAdnissionReqData.setYxlsId(getDefaultParamId(getDefaultSelectedData(data.getYxlsList())));
        mAdnissionReqData.setXlccId(getDefaultParamId(getDefaultSelectedData(data.getXlccList())));
        mAdnissionReqData.setBxxzId(getDefaultParamId(getDefaultSelectedData(data.getBxxzList())));
        mAdnissionReqData.setGnsxblId(getDefaultParamId(getDefaultSelectedData(data.getGnsxblList())));
        mAdnissionReqData.setCglxblId(getDefaultParamId(getDefaultSelectedData(data.getCglxblList())));
    }

    /**
     * Follows the first element down through its children until it reaches one without children,
     * and returns that leaf. Returns null for a null or empty list, and also when the first
     * element is null.
     */
    private MResQueryIdPairData getDefaultSelectedData(List<MResQueryIdPairData> datas) {
        if(ArrayListUtil.isEmpty(datas)) {
            return null;
        } else {
            if(datas.get(0) != null && !ArrayListUtil.isEmpty(datas.get(0).getChildren())) {
                return getDefaultSelectedData(datas.get(0).getChildren());
            } else {
                return datas.get(0);
            }
        }
    }

    /**
     * Uses -1 as the "no value" id, which getIdStr later turns into an empty string.
     */
    private long getDefaultParamId(MResQueryIdPairData data) {
        return data == null ? -1 : data.getTheId();
    }

    /**
     * Builds the filter popup's top level as seven fixed groups in this order, each wrapping one
     * option list from the response.
     */
    private List<MResQueryIdPairData> createFilterDatas(MResQueryVoluAdmissionSearchParamData data) {
        List<MResQueryIdPairData> FilterDatas = new ArrayList<>();
        FilterDatas.add(createOneFilterData(Constants.LQPC_ID, "分段", data.getLqpcList()));
        FilterDatas.add(createOneFilterData(Constants.YXTS_ID, "院校特色", data.getYxtsList()));
        FilterDatas.add(createOneFilterData(Constants.YXLS_ID, "院校隶属", data.getYxlsList()));
        FilterDatas.add(createOneFilterData(Constants.XLCC_ID, "学历层次", data.getXlccList()));
        FilterDatas.add(createOneFilterData(Constants.BXXZ_ID, "办学性质", data.getBxxzList()));
        FilterDatas.add(createOneFilterData(Constants.GNSXBL_ID, "国内升学比例", data.getGnsxblList()));
        FilterDatas.add(createOneFilterData(Constants.CGLXBL_ID, "出国留学比例", data.getCglxblList()));

        return FilterDatas;
    }

    /**
     * Wraps a list under a synthetic parent node, using the given Constants key as its id.
     */
    private MResQueryIdPairData createOneFilterData(long theId, String name, List<MResQueryIdPairData> children) {
        MResQueryIdPairData data = new MResQueryIdPairData();
        data.setName(name);
        data.setChildren(children);
        data.setTheId(theId);

        return data;
    }

    // 获取页面选项参数
    private void requestAdmissionRuleSearchParam() {
        // On failure nothing is initialised, so the popups stay inactive and no list request is
        // made.
        Request.getQueryVoluAdmissionSearchParam(ListenerAdapter.createObjectListener(MResQueryVoluAdmissionSearchParamData.class,
        new UsualDataBackListener<MResQueryVoluAdmissionSearchParamData>(this) {
            @Override protected void onComplete(boolean isSuccess, MResQueryVoluAdmissionSearchParamData data) {
                if(isSuccess) {
                    initPopupView(data);
                    // The first page loads without a dialog.
                    requestAdmissionRuleList(false, false);
                }
            }
        }));
    }

    /**
     * Negative ids become an empty string; for example -1 gives "" and 12 gives "12".
     */
    private String getIdStr(long id) {
        return id < 0 ? "" : id + "";
    }

    // 获取院校投档线对比列表
    private void requestAdmissionRuleList(final boolean isLoadMore, boolean isShowDialog) {
        // When loading more, the offset is the number of rows already shown; for example 20 rows
        // give start "20" and size "10".
        String start = isLoadMore ? mAdmissionAdapter.getCount() + "" : "0";
        String size = mSize + "";

        String name = mAdnissionReqData.getKey();
        // A search key that was never set is sent as an empty string.
        name = name == null ? "" : name;
        Request.getQueryVoluAdmissionSearch(name,
                mType, getIdStr(mAdnissionReqData.getAreaId()), getIdStr(mAdnissionReqData.getProId()),
                getIdStr(mAdnissionReqData.getLbId()), getIdStr(mAdnissionReqData.getLqpcId()),
                getIdStr(mAdnissionReqData.getYxtsId()), getIdStr(mAdnissionReqData.getYxlsId()),
                getIdStr(mAdnissionReqData.getXlccId()), getIdStr(mAdnissionReqData.getBxxzId()),
                getIdStr(mAdnissionReqData.getGnsxblId()), getIdStr(mAdnissionReqData.getCglxblId()),
                start, size,
                ListenerAdapter.createArrayListener(MResQueryVoluAdmissionSearchData.class,
                new UsualDataBackListener<List<MResQueryVoluAdmissionSearchData>>(this, true, true, isShowDialog) {
                    @Override protected void onComplete(boolean isSuccess, List<MResQueryVoluAdmissionSearchData> data) {
                        // Stops the refresh indicator whether or not the request succeeded.
                        mRuleList.onRefreshComplete();
                        if(isSuccess) {
                            // A short page means no more data. For example, 7 rows (< 10) allow
                            // only pull-down, while 10 rows allow both; a final page of exactly 10
                            // needs one more empty pull-up before loading stops.
                            PullToRefreshBase.Mode mode = data.size() < mSize ?
                                    PullToRefreshBase.Mode.PULL_FROM_START :
                                    PullToRefreshBase.Mode.BOTH;
                            mRuleList.setMode(mode);

                            // Loading more merges the new page onto the existing rows; any other
                            // load replaces them.
                            List<MResQueryVoluAdmissionSearchData> list =
                                    isLoadMore ? ViewUtil.mergeList(mAdmissionAdapter.getDatas(), data) :
                                            data;
                            mAdmissionAdapter.setDatas(list);
                        }
                    }
                })
        );
    }

    // 对比列表
    private void requestVoluRuleCompareExec(String schoolIds) {
        // Called with the single school id of the tapped row; on success it opens the comparison
        // detail screen with the returned table.
        Request.getQueryVoluRuleCompareExec(schoolIds, ListenerAdapter.createObjectListener(MResQueryTextTableData.class,
        new UsualDataBackListener<MResQueryTextTableData>(this) {
            @Override protected void onComplete(boolean isSuccess, MResQueryTextTableData data) {
                if(isSuccess) {
                    FragmentJumpUtil.toContrastDetail(getUsualFragment(), data, true);
                }
            }
        }));
    }

    // 添加或删除对比列表
    private void requestVoluCompareAdd(String schoolId, String isAdd) {
        // isAdd is "1" to add the school and "0" to remove it.
        Request.getQueryVoluRuleCompareAdd(schoolId, isAdd,
        ListenerAdapter.createObjectListener(Object.class,
                new UsualDataBackListener<Object>(this) {
                    @Override protected void onComplete(boolean isSuccess, Object data) {
                        if(isSuccess) {
                            showToast("操作成功！");
                            // Reloads page one without a dialog, so each row's compare flag
                            // matches the server.
                            requestAdmissionRuleList(false, false);
                        } else {
                            // Hands the unchanged list back to the adapter so rows are filled
                            // again from their stored compare flag, undoing the checkbox toggle.
                            mAdmissionAdapter.setDatas(mAdmissionAdapter.getDatas());
                        }
                    }
                }));
    }

    /**
     * Row views may be reused, so fillView resets the icon, name, checkbox state and click
     * listener on every call.
     */
    private class AdmissionAdapter extends QuickAdapter<MResQueryVoluAdmissionSearchData> {

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_accept_rule_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent,
                                final MResQueryVoluAdmissionSearchData data) {
            AQuery query = new AQuery(convertView);
            CircleImageView mIcon = (CircleImageView) (query.id(
                    R.id.query_accept_rule_item_icon).getView());
            // Loads the school icon with Glide, caching the source on disk but skipping the memory
            // cache.
            Glide.with(getActivity())
                    .load(data.getSchoolIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)
                    .into(mIcon);

            query.id(R.id.query_accept_rule_item_name).text(data.getSchoolName());

            // A compare flag of exactly 1 means the school is already in the comparison set; any
            // other value counts as not.
            boolean isCompare = data.getIsInCompare() == 1;
            query.id(R.id.query_accept_rule_item_contrast_check)
                    .text(isCompare ? "取消对比" : "添加对比").checked(isCompare);
            final CheckBox checkBox = query.id(R.id.query_accept_rule_item_contrast_check).getCheckBox();
            // The listener is replaced on each fill and captures this row's data, so a reused view
            // acts for its current school.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    CheckBox checkBox1 = (CheckBox)v;
                    // By the time onClick runs, the click has already toggled the checked state,
                    // so this is the requested new state.
                    boolean isCheck = checkBox1.isChecked();

                    requestVoluCompareAdd(data.getSchoolId() + "", isCheck ? "1" : "0");

                    // Updates the label at once, before the server answers; a failure redraws it
                    // from the data.
                    checkBox.setText(isCheck ? "取消对比" : "添加对比");
                }
            });

            // Read back by the list's item click listener.
            convertView.setTag(data);
        }
    }

    /**
     * TextWatcher requires this callback; it does nothing here.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * TextWatcher requires this callback; it does nothing here.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit stores the full field text as the key and reloads page one without a dialog.
        Editable editable = mSearchEdit.getText();
        mAdnissionReqData.setKey(editable == null ? "" : editable.toString());
        requestAdmissionRuleList(false, false);
    }
}
