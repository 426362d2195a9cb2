/*
 * Shows a paged, filterable list of schools loaded from the server, with four filter popups and a
 * per-row compare toggle. On activity creation it reads intent extras, builds the list and
 * listeners, then fetches the filter parameters. When they arrive, initPopupView builds the
 * popups, fills the shared request object mSchoolSearchReqData with defaults, applies any filter
 * passed in the intent, and requestSchoolSearch loads page one. Each popup's complete button
 * writes into that same request object and reloads from offset 0, while pull-up appends the next
 * page using the adapter's count as the offset.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.valrorio.app.modules.ask.data.request.mobile.MReqQuerySchoolSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolSearchParamData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.CheckBoxUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.StringUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.meg7.widget.CircleImageView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QueryCollegeEncyclopediaFragment extends UsualFragment {

    /**
     * Intent extra keys read in initData: PARAM_TYPE picks one of the K_ constants below,
     * PARAM_VALUE is the id written into the request, and PARAM_NAME is the label put on the
     * matching filter checkbox.
     */
    public static final String PARAM_TYPE = "ParamType";
    public static final String PARAM_VALUE = "ParamValue";
    public static final String PARAM_NAME = "ParamName";
    /**
     * Values of PARAM_TYPE handled by setNeedFilterParam; a missing extra reads as 0, which
     * applies no preset filter.
     */
    public static final int K_YXTS = 1;
    public static final int K_LQPC = 2;
    public static final int K_SZDQ = 3;
    public static final int K_YXLB = 4;
    public static final int K_ZMDX = 5;

    @BindView(R.id.common_title)
    TitleView mTitleView;
    @BindView(R.id.query_college_area_btn)
    CheckBox mDqCheck;
    @BindView(R.id.query_college_class_btn)
    CheckBox mLbCheck;
    @BindView(R.id.query_college_major_btn)
    CheckBox mZyCheck;
    @BindView(R.id.query_college_filter_btn)
    CheckBox mSxCheck;
    @BindView(R.id.query_college_compare_btn)
    Button mContrastBtn;
    @BindView(R.id.query_college_ptr_list)
    CustomPtrListView mCollegeList;

    private CollegeAdapter mCollegeAdapter;
    /**
     * Search criteria shared by every search: given defaults in initPopupView, then overwritten by
     * popup callbacks and the intent filter, and read field by field in requestSchoolSearch.
     */
    private MReqQuerySchoolSearchData mSchoolSearchReqData;
    private PopupWindowUtil mDqPopupUtil;
    private PopupWindowUtil mLbPopupUtil;
    private PopupWindowUtil mZyPopupUtil;
    private PopupWindowUtil mSxPopupUtil;
    /**
     * Page size, sent as the size parameter and compared with each result's length to decide
     * whether pull-up stays enabled.
     */
    private int mSize = 10;
    /**
     * onActivityCreated already starts a search once parameters arrive, so the first onResume
     * skips it; later resumes reload page one.
     */
    private boolean isFirstShowed = true;
    private List<CheckBox> mFilterCheckList = new ArrayList<>();
    /**
     * Stays null until the filter parameters have loaded; the checkbox click listeners use that
     * null to ignore taps before the popups have content.
     */
    private CheckBoxUtil mCheckBoxUtil;
    private int mParamType;
    /**
     * Defaults to -1000 when the extra is missing, which getIdStr turns into an empty string
     * because it is below -99.
     */
    private long mParamValue;
    private String mParamName;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.query_college_encyclopedia_fragment, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * initData must run before setEvent and the parameter request, because the listeners and the
     * response callback use the popups and request object it creates.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
        requestSchoolSearchParam();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen, for example from a detail or compare screen, reloads page one
        // so compare states shown in the rows are refreshed.
        if (!isFirstShowed) {
            requestSchoolSearch(false);
        }
        isFirstShowed = false;
    }

    private void initData() {
        mSchoolSearchReqData = new MReqQuerySchoolSearchData();
        mDqPopupUtil = new PopupWindowUtil(getContext());
        mLbPopupUtil = new PopupWindowUtil(getContext());
        mZyPopupUtil = new PopupWindowUtil(getContext());
        mSxPopupUtil = new PopupWindowUtil(getContext());
        IntentUtil intentUtil = new IntentUtil(getIntent());
        mParamType = intentUtil.getInt(PARAM_TYPE, 0);
        mParamValue = intentUtil.getLong(PARAM_VALUE, -1000);
        mParamName = intentUtil.getString(PARAM_NAME);

    }

    private void initView() {
        AQuery aq = new AQuery(getView());
        // Shows the back button and sets the title text and the right-hand search icon through
        // AQuery on the inflated title views.
        aq.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        aq.id(R.id.common_title_text).text("院校大全");
        aq.id(R.id.common_title_right_btn_img)
                .image(R.drawable.ask_public_icon_search_orange)
                .visible();

        mCollegeAdapter = new CollegeAdapter();
        mCollegeList.setAdapter(mCollegeAdapter);
        // Gives the inner ListView the shared default empty view, shown until a search returns
        // rows.
        ListViewUtils.setDefaultEmpty(mCollegeList.getRefreshableView());
    }

    private void setEvent() {
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleView.setOnRightImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toQuerySearchHis(getUsualFragment(), 0);
            }
        });
        // Each of the four filter checkboxes follows the same pattern: ignore the tap until
        // parameters loaded, let CheckBoxUtil recolour the group with the orange and black colours
        // it was built with, then toggle that box's popup.
        mDqCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckBoxUtil == null) return;
                mCheckBoxUtil.swichCheckBoxColor(mDqCheck);
                setPopupWinDowVisible(mDqPopupUtil, mDqCheck);
            }
        });
        mLbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckBoxUtil == null) return;
                mCheckBoxUtil.swichCheckBoxColor(mLbCheck);
                setPopupWinDowVisible(mLbPopupUtil, mLbCheck);
            }
        });
        mZyCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckBoxUtil == null) return;
                mCheckBoxUtil.swichCheckBoxColor(mZyCheck);
                setPopupWinDowVisible(mZyPopupUtil, mZyCheck);
            }
        });
        mSxCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckBoxUtil == null) return;
                mCheckBoxUtil.swichCheckBoxColor(mSxCheck);
                setPopupWinDowVisible(mSxPopupUtil, mSxCheck);
            }
        });

        mCollegeList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads from offset 0 and replaces the list; pull-up passes true so
                // the next page is appended.
                requestSchoolSearch(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestSchoolSearch(true);
            }
        });
        mCollegeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row's item from the view tag set at the end of fillView rather than by
                // position.
                MResQuerySchoolSearchData item = (MResQuerySchoolSearchData) view.getTag();
                FragmentJumpUtil.toCollegeDetail(getUsualFragment(), "" + item.getSchoolId());
            }
        });

        mContrastBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toContrastList(getUsualFragment(), 0);
            }
        });
    }

    /**
     * Toggles the popup: hides it if it is showing, otherwise anchors it to the tapped checkbox.
     */
    private void setPopupWinDowVisible(PopupWindowUtil popupWindownUtil, CheckBox ckBox) {
        if (popupWindownUtil.isPopupShowing()) {
            popupWindownUtil.hidePopupWindow();
        } else {
            popupWindownUtil.showPopupWindow(ckBox);
        }
    }

    /**
     * Runs only after the parameter request succeeds; besides filling the popups it creates
     * mCheckBoxUtil, which is what makes the filter checkboxes respond.
     */
    private void initPopupView(MResQuerySchoolSearchParamData data) {
        mDqPopupUtil.initSelectPopup3(mDqCheck, data.getDqList());
        mLbPopupUtil.initSelectPopup2(mLbCheck, data.getLbList());
        mZyPopupUtil.initSelectPopup4(mZyCheck, data.getZyList());
        // The filter popup gets seven parent nodes from createFilterDatas whose ids are Constants
        // keys; its complete callback later looks up the selection map by those same keys.
        mSxPopupUtil.initSelectPopup3(mSxCheck, createFilterDatas(data));
        //Popup监听;
        mDqPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
            @Override
            public void onClick(MResQueryIdPairData parentData, Map<Long, MResQueryIdPairData> selectedDatas, MResQueryIdPairData thirdData) {
                // The area popup reports the chosen child in thirdData and its parent in
                // parentData, so the area id and province id are set together; the checkbox then
                // shows the parent's name.
                mSchoolSearchReqData.setAreaId(thirdData.getTheId());
                mSchoolSearchReqData.setProId(parentData.getTheId());
                mDqCheck.setText(parentData.getName());//点击区域完成后根据 添加的区域显示不同的名称
                requestSchoolSearch(false);
            }
        });
        mLbPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
            @Override
            public void onClick(MResQueryIdPairData parentData, Map<Long, MResQueryIdPairData> selectedDatas, MResQueryIdPairData thirdData) {
                mSchoolSearchReqData.setLbId(parentData.getTheId());
                mLbCheck.setText(parentData.getName());//点击类别完成后根据 添加的类别显示不同的名称
                requestSchoolSearch(false);
            }
        });
        mZyPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
            @Override
            public void onClick(MResQueryIdPairData parentData, Map<Long, MResQueryIdPairData> selectedDatas, MResQueryIdPairData thirdData) {
                mSchoolSearchReqData.setZyId(parentData.getTheId());
                mZyCheck.setText(parentData.getName());//点击专业完成后根据 添加的专业显示不同的名称
                requestSchoolSearch(false);
            }
        });
        mSxPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
            @Override
            public void onClick(MResQueryIdPairData parentData, Map<Long, MResQueryIdPairData> selectedDatas, MResQueryIdPairData thirdData) {
                // A group with no selection gives null from the map, which getDefaultParamId turns
                // into -1.
                mSchoolSearchReqData.setLqpcId(getDefaultParamId(selectedDatas.get(Constants.LQPC_ID)));
                mSchoolSearchReqData.setYxtsId(getDefaultParamId(selectedDatas.get(Constants.YXTS_ID)));
                mSchoolSearchReqData.setYxlsId(getDefaultParamId(selectedDatas.get(Constants.YXLS_ID)));
                mSchoolSearchReqData.setXlccId(getDefaultParamId(selectedDatas.get(Constants.XLCC_ID)));
                mSchoolSearchReqData.setBxxzId(getDefaultParamId(selectedDatas.get(Constants.BXXZ_ID)));
                mSchoolSearchReqData.setGnsxblId(getDefaultParamId(selectedDatas.get(Constants.GNSXBL_ID)));
                mSchoolSearchReqData.setCglxblId(getDefaultParamId(selectedDatas.get(Constants.CGLXBL_ID)));
                requestSchoolSearch(false);
            }
        });
        // The four boxes are listed so CheckBoxUtil can recolour them as one group.
        mFilterCheckList.add(mDqCheck);
        mFilterCheckList.add(mLbCheck);
        mFilterCheckList.add(mZyCheck);
        mFilterCheckList.add(mSxCheck);
        mCheckBoxUtil = new CheckBoxUtil(getContext(), mFilterCheckList, R.color.text_orange, R.color.text_black);
        //默认参数设置;

        mSchoolSearchReqData.setAreaId(ArrayListUtil.isEmpty(data.getDqList()) ? -1 : data.getDqList().get(0).getTheId());
        // The area id uses the first top-level region id, or -1 for an empty list, while the other
        // fields take the deepest first descendant: for [A{children:[B{children:[C]}]}] the id of
        // C is used, and an empty list gives null and so -1.
        mSchoolSearchReqData.setProId(getDefaultParamId(getDefaultSelectedData(data.getDqList())));
        mSchoolSearchReqData.setLbId(getDefaultParamId(getDefaultSelectedData(data.getLbList())));
        mSchoolSearchReqData.setZyId(getDefaultParamId(getDefaultSelectedData(data.getZyList())));

        mSchoolSearchReqData.setLqpcId(getDefaultParamId(getDefaultSelectedData(data.getLqpcList())));
        mSchoolSearchReqData.setYxtsId(getDefaultParamId(getDefaultSelectedData(data.getYxtsList())));
        mSchoolSearchReqData.setYxlsId(getDefaultParamId(getDefaultSelectedData(data.getYxlsList())));
        mSchoolSearchReqData.setXlccId(getDefaultParamId(getDefaultSelectedData(data.getXlccList())));
        mSchoolSearchReqData.setBxxzId(getDefaultParamId(getDefaultSelectedData(data.getBxxzList())));
        mSchoolSearchReqData.setGnsxblId(getDefaultParamId(getDefaultSelectedData(data.getGnsxblList())));
        mSchoolSearchReqData.setCglxblId(getDefaultParamId(getDefaultSelectedData(data.getCglxblList())));
        // Called last so an intent-supplied filter overrides the defaults just set.
        setNeedFilterParam();

    }

    private void setNeedFilterParam() {
        // A type of 0, or any value not matched by the switch, leaves the defaults unchanged.
        if (0 != mParamType) {
            switch (mParamType) {
                case K_YXTS:
                    mSchoolSearchReqData.setYxtsId(mParamValue);
                    break;
                case K_LQPC:
                    mSchoolSearchReqData.setLqpcId(mParamValue);
                    break;
                case K_SZDQ:
                    mSchoolSearchReqData.setProId(mParamValue);
                    // Region and category presets also relabel their checkbox, using PARAM_NAME or
                    // the fallback word when the name is empty.
                    mDqCheck.setText(getValueName("地区"));
                    break;
                case K_YXLB:
                    mSchoolSearchReqData.setLbId(mParamValue);
                    mLbCheck.setText(getValueName("类别"));
                    break;
                case K_ZMDX:
                    mSchoolSearchReqData.setZmdxId(mParamValue);
                    break;
            }
        }
    }

    private String getValueName(String defaultValue) {
        return TextUtils.isEmpty(mParamName) ? defaultValue : mParamName;
    }

    /**
     * Follows the first element down through its children until it reaches a node with no
     * children; a null first element is returned as null, so the caller gets -1.
     */
    private MResQueryIdPairData getDefaultSelectedData(List<MResQueryIdPairData> listData) {
        MResQueryIdPairData outData = null;
        if (!ArrayListUtil.isEmpty(listData)) {
            if (listData.get(0) == null || ArrayListUtil.isEmpty(listData.get(0).getChildren())) {
                outData = listData.get(0);
            } else {
                outData = getDefaultSelectedData(listData.get(0).getChildren());
            }
        }

        return outData;
    }

    private long getDefaultParamId(MResQueryIdPairData data) {
        return data == null ? -1 : data.getTheId();

    }

    /**
     * The order of these seven nodes is the order the groups appear in the filter popup; each node
     * wraps one server list under a fixed heading.
     */
    private List<MResQueryIdPairData> createFilterDatas(MResQuerySchoolSearchParamData data) {
        List<MResQueryIdPairData> outData = new ArrayList<>();
        outData.add(createOneFilterData(Constants.LQPC_ID, "分段", data.getLqpcList()));
        outData.add(createOneFilterData(Constants.YXTS_ID, "院校特色", data.getYxtsList()));
        outData.add(createOneFilterData(Constants.YXLS_ID, "院校隶属", data.getYxlsList()));
        outData.add(createOneFilterData(Constants.XLCC_ID, "学历层次", data.getXlccList()));
        outData.add(createOneFilterData(Constants.BXXZ_ID, "办学性质", data.getBxxzList()));
        outData.add(createOneFilterData(Constants.GNSXBL_ID, "国内升学比例", data.getGnsxblList()));
        outData.add(createOneFilterData(Constants.CGLXBL_ID, "出国留学比例", data.getCglxblList()));

        return outData;
    }

    /**
     * Builds a synthetic parent node whose id is the Constants key used to read the selection back
     * in the filter popup's callback.
     */
    private MResQueryIdPairData createOneFilterData(long id, String name, List<MResQueryIdPairData> list) {
        MResQueryIdPairData outData = new MResQueryIdPairData();
        outData.setName(name);
        outData.setChildren(list);
        outData.setTheId(id);

        return outData;
    }

    /**
     * Ids below -99 are sent as an empty string: -1000 becomes "", while -1 stays "-1" and 5
     * becomes "5".
     */
    private String getIdStr(long id) {
        return id < -99 ? "" : "" + id;
    }

    /**
     * Joins province and city for a row: ("A","B") gives "A·B", ("A","A") gives "A", ("","B")
     * gives "B", and two empty names give "".
     */
    private String getAreaName(String proName, String cityName) {
        String areaName = "";
        if (TextUtils.isEmpty(proName) || TextUtils.isEmpty(cityName)) {
            if (!TextUtils.isEmpty(proName)) {
                areaName = proName;
            } else if (!TextUtils.isEmpty(cityName)) {
                areaName = cityName;
            }
        } else if (TextUtils.equals(proName, cityName)) {
            areaName = proName;
        } else {
            areaName = String.format("%s·%s", proName, cityName);
        }

        return areaName;
    }

    private class CollegeAdapter extends QuickAdapter<MResQuerySchoolSearchData> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.query_college_encyclopedia_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, final MResQuerySchoolSearchData data) {
            AQuery aq = new AQuery(convertView);
            CircleImageView icon = (CircleImageView) aq.id(R.id.query_clollege_item_icon).getView();
            // Loads the school icon with Glide, keeping the downloaded source on disk but skipping
            // the in-memory cache.
            Glide.with(getActivity()).load(data.getSchoolIconUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).into(icon);

            aq.id(R.id.query_clollege_item_name).text(data.getSchoolName());
            aq.id(R.id.query_clollege_item_area).text(getAreaName(data.getProName(), data.getCityName()));
            aq.id(R.id.query_clollege_item_rank).text(data.getRank() + "");
            aq.id(R.id.query_clollege_item_school_time).text(String.format("建校%d年", data.getSchooTime()));
            aq.id(R.id.query_clollege_item_admission_year).text(String.format("%d年录取最低分", data.getAdmissionYear()));
            // A minimum score of 0 or below is shown as "-".
            aq.id(R.id.query_clollege_item_minscore).text((data.getMinScore() <= 0 ? "-" : "" + data.getMinScore()));
            final CheckBox compareCheck = aq.id(R.id.query_clollege_item_contrast_check).getCheckBox();
            // The server marks schools already in the compare list with isInCompare equal to 1;
            // that sets both the check state and the button text.
            boolean isCompare = data.getIsInCompare() == 1;
            aq.id(R.id.query_clollege_item_contrast_check).checked(isCompare).text(isCompare ? "取消对比" : "添加对比");
            // A CheckBox flips its checked state before onClick runs, so isChecked is the new
            // state: checked sends "1", unchecked sends "0", and the text is updated at once
            // without waiting for the server.
            compareCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox me = (CheckBox) v;
                    boolean isChecked = me.isChecked();
                    requestSchooolCompareAdd(data.getSchoolId() + "", isChecked ? "1" : "0");
                    compareCheck.setText(isChecked ? "取消对比" : "添加对比");
                }
            });
            // The tag is what the list's item click listener reads to find the school id.
            convertView.setTag(data);
        }
    }

    /**
     * On failure nothing happens: the list stays empty and the filter checkboxes stay inert
     * because mCheckBoxUtil is never created.
     */
    private void requestSchoolSearchParam() {
        Request.getQuerySchoolSearchParam(ListenerAdapter.createObjectListener(MResQuerySchoolSearchParamData.class, new UsualDataBackListener<MResQuerySchoolSearchParamData>(this) {
            @Override
            protected void onComplete(boolean isSuccess, MResQuerySchoolSearchParamData data) {
                if (isSuccess) {
                    initPopupView(data);
                    requestSchoolSearch(false);
                }
            }
        }));

    }

    private void requestSchoolSearch(final boolean isAdd) {
        // The offset equals the rows already shown: with 20 loaded, a pull-up requests offset 20
        // and size 10, while a refresh uses offset 0.
        int offset = isAdd ? mCollegeAdapter.getCount() : 0;
        String key = StringUtil.getNoNullString(mSchoolSearchReqData.getKey());
        String areaId = getIdStr(mSchoolSearchReqData.getAreaId());
        String proId = getIdStr(mSchoolSearchReqData.getProId());
        String zmdxId = getIdStr(mSchoolSearchReqData.getZmdxId());
        String lbId = getIdStr(mSchoolSearchReqData.getLbId());
        String zyId = getIdStr(mSchoolSearchReqData.getZyId());
        String lqpcId = getIdStr(mSchoolSearchReqData.getLqpcId());
        String yxtsId = getIdStr(mSchoolSearchReqData.getYxtsId());
        String yxlsId = getIdStr(mSchoolSearchReqData.getYxlsId());
        String xlccId = getIdStr(mSchoolSearchReqData.getXlccId());
        String bxxzId = getIdStr(mSchoolSearchReqData.getBxxzId());
        String gnsxblId = getIdStr(mSchoolSearchReqData.getGnsxblId());
        String cglxblId = getIdStr(mSchoolSearchReqData.getCglxblId());
        String offsetStr = offset + "";
        String size = mSize + "";
        Request.getQuerySchoolSearch(key, areaId, proId, zmdxId, lbId, zyId, lqpcId,
                yxtsId, yxlsId, xlccId, bxxzId, gnsxblId, cglxblId, offsetStr, size,
                ListenerAdapter.createArrayListener(MResQuerySchoolSearchData.class, new UsualDataBackListener<List<MResQuerySchoolSearchData>>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResQuerySchoolSearchData> data) {
                        // The refresh indicator is stopped whether or not the request succeeded.
                        mCollegeList.onRefreshComplete();
                        if (isSuccess) {
                            // A short page means no more data: 7 rows with mSize 10 leaves
                            // pull-down only, while a full 10 keeps both directions so pull-up can
                            // fetch more.
                            PullToRefreshBase.Mode listMode = data.size() < mSize ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                            mCollegeList.setMode(listMode);
                            // Appending merges the new page after the current adapter data;
                            // otherwise the result replaces it.
                            List<MResQuerySchoolSearchData> adapterData = isAdd ? ViewUtil.mergeList(mCollegeAdapter.getDatas(), data) : data;
                            mCollegeAdapter.setDatas(adapterData);
                        }
                    }
                }));

    }

    /**
     * The type is "1" to add the school to the compare list and "0" to remove it, as chosen in the
     * row's checkbox listener.
     */
    private void requestSchooolCompareAdd(String id, String type) {
        Request.getQuerySchoolCompareAdd(id, type, ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
            @Override
            protected void onComplete(boolean isSuccess, Object data) {
                if (isSuccess) {
                    showToast("操作成功！");
                    // Success reloads page one so the server's compare state is shown for every
                    // row.
                    requestSchoolSearch(false);
                } else {
                    // Setting the same data again re-runs fillView, which restores each checkbox
                    // and its text from isInCompare and so undoes the local toggle.
                    mCollegeAdapter.setDatas(mCollegeAdapter.getDatas());
                }

            }
        }));
    }
}
