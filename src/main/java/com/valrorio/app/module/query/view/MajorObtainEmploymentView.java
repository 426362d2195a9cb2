/*
 * Pairs a checkbox header, labelled with a sub-title, with a pull-to-refresh list that the caller
 * gets through getPtrListView. Tapping the header toggles a selection popup, which exists only
 * after setSearchParamData, setSearchParamData2 or setPopupWindowUtil has supplied one. The two
 * data setters also pick a default choice and store it: the first leaf found by following first
 * entries down the tree. getSelectedDataId turns the stored choice into a string id.
 */
package com.valrorio.app.module.query.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.List;

public class MajorObtainEmploymentView extends FrameLayout {

    private String mSubTitle;       // 列表查询参数标题
    private Context mContext;

    private CheckBox mSearchParamCheck;
    private CustomPtrListView mPtrListView;
    private PopupWindowUtil mPopupWindowUtil;           // 查询参数弹窗

    // 列表筛选-修改之后保存，备用
    private MResQueryIdPairData mSelectedData;

    public MajorObtainEmploymentView(Context context, String subTitle) {
        this(context, null, subTitle);
    }

    public MajorObtainEmploymentView(Context context, AttributeSet attrs, String subTitle) {
        this(context, attrs, 0, subTitle);
    }

    public MajorObtainEmploymentView(Context context, AttributeSet attrs, int defStyle, String subTitle) {
        super(context, attrs, defStyle);
        mContext = context;
        mSubTitle = subTitle;
        initView(context);
        setEvent();
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.query_major_obtain_employment_view, this);
        if (view != null) {
            mSearchParamCheck = (CheckBox) view.findViewById(R.id.query_major_obtain_employment_search_param_check);
            mPtrListView = (CustomPtrListView) view.findViewById(R.id.query_major_obtain_employment_list);
        }
        mSearchParamCheck.setText(mSubTitle);
    }

    private void setEvent() {
        mSearchParamCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a popup has been set.
                if (mPopupWindowUtil != null) {
                    if (mPopupWindowUtil.isPopupShowing()) {
                        mPopupWindowUtil.hidePopupWindow();
                    } else {
                        mPopupWindowUtil.showPopupWindow(mSearchParamCheck);
                    }
                }
            }
        });
    }

    public CustomPtrListView getPtrListView() {
        return mPtrListView;
    }

    public PopupWindowUtil getPopupWindowUtil() {
        return mPopupWindowUtil;
    }

    public void setPopupWindowUtil(PopupWindowUtil popupWindowUtil) {
        mPopupWindowUtil = popupWindowUtil;
    }

    public void setSelectedParam(MResQueryIdPairData selectedData) {
        mSelectedData = selectedData;
    }

    public void setSearchParamData(List<MResQueryIdPairData> datas) {
        // Each call replaces any earlier popup with a new one built from these options.
        mPopupWindowUtil = new PopupWindowUtil(mContext);
        mPopupWindowUtil.initSelectPopup1(mSearchParamCheck, datas);

        mSelectedData = getDefaultSelectedData(datas);
        setSelectedParam(mSelectedData);
        // The header shows the default item's name; with no items it keeps its current text.
        if (mSelectedData != null) mSearchParamCheck.setText(mSelectedData.getName());
    }

    public void setSearchParamData2(List<MResQueryIdPairData> datas) {
        mPopupWindowUtil = new PopupWindowUtil(mContext);
        // Same as setSearchParamData, except that it builds the popup with initSelectPopup3 and
        // leaves the header text unchanged.
        mPopupWindowUtil.initSelectPopup3(mSearchParamCheck, datas);

        mSelectedData = getDefaultSelectedData(datas);
        setSelectedParam(mSelectedData);
    }

    public String getSelectedDataId() {
        // Returns an empty string when nothing is selected; otherwise returns the id converted to
        // text.
        return mSelectedData == null ? "" : "" + mSelectedData.getTheId();
    }

    public void setCheckTitle(String title) {
        if (mSearchParamCheck != null) mSearchParamCheck.setText(title);
    }

    /** 获取默认选中项 */
    private MResQueryIdPairData getDefaultSelectedData(List<MResQueryIdPairData> datas) {
        // Example: for [A (children A1, A2), B] it descends into A and returns A1, because A1 has
        // no children. An empty or null list gives null. A null first entry is returned as is, so
        // that case is null too.
        if (!ArrayListUtil.isEmpty(datas)) {
            // 每次或默认选中的，都是第一大类下的第一子类
            if (datas.get(0) != null && !ArrayListUtil.isEmpty(datas.get(0).getChildren())) {
                return getDefaultSelectedData(datas.get(0).getChildren());
            } else {
                return datas.get(0);
            }
        }
        return null;
    }

}
