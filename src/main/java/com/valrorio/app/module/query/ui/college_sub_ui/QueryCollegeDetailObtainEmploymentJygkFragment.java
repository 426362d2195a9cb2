/*
 * Shows a college's employment overview as a grid of icon-style entries, with a year picker above
 * it. The parent must supply the years through setmYears before onActivityCreated, which builds
 * the AQuery, the grid adapter and, only when years exist, a popup list that starts on the first
 * year. Picking a year in the popup updates the check box text and passes the year to
 * OnYearClickListener. setDatas then replaces the rows and picks the section title, and
 * setDataFromText fills the footer line that names the data source.
 */
package com.valrorio.app.module.query.ui.college_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildGridView;
import com.valrorio.app.module.query.adapter.QueryTableDataAdapter2;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTableIconData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.ViewUtil;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 就业概况 Tab
 */
@SuppressLint("ValidFragment")
public class QueryCollegeDetailObtainEmploymentJygkFragment extends UsualFragment{

    // ========================================================= 变量 方法
    private AQuery mQuery;
    private CheckBox mYearCheck;
    private ChildGridView mGridView;
    /**
     * Set by the one-argument constructor or by setDatas, and passed to the adapter only inside
     * refreshUI.
     */
    private List<MResQueryTableIconData> mDatas; // 这些数据都是从父 Fragment 中传递过来的

    /**
     * Built only in initView and only when mYears is non-empty; the click handler checks mYears
     * again before using it.
     */
    private PopupWindowUtil mPopupWindowUtil;

    /**
     * Read once in initView, so a list set after onActivityCreated never reaches the popup or the
     * check box.
     */
    private List<Integer> mYears;
    /**
     * Starts as the first entry of mYears and then follows the popup choice; it stays 0 while no
     * years were given.
     */
    private int mSelectedYear;

    private QueryTableDataAdapter2 mAdapter;

    /**
     * May stay null; the popup callback checks for null before calling it.
     */
    private OnYearClickListener mYearListener;

    public QueryCollegeDetailObtainEmploymentJygkFragment(){
        super();
    }

    public QueryCollegeDetailObtainEmploymentJygkFragment(List<MResQueryTableIconData> datas){
        mDatas = datas;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_college_detail_obtain_employment_jygk_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order matters: initData creates mQuery from getView(), initView finds its views
        // through mQuery, and setEvent attaches a listener to the mYearCheck that initView found.
        initData();
        initView();
        setEvent();
    }

    private void initData(){
        mQuery = new AQuery(getView());
    }

    private void initView(){
        mYearCheck = mQuery.id(R.id.query_college_detail_employment_year_check).getCheckBox();

        mGridView = (ChildGridView) mQuery.id(R.id.obtain_employment_icon_grid).getView();
        mAdapter = new QueryTableDataAdapter2(getContext());

        mGridView.setAdapter(mAdapter);

        // 初始化 年份选择框
        if(!ArrayListUtil.isEmpty(mYears)){ // 选择框中显示年份的 popupWindow
            // The first entry becomes the default selection and the check box text, so the caller
            // puts the year it wants shown first at the head of the list.
            mSelectedYear = mYears.get(0);
            mYearCheck.setText(mSelectedYear + "");

            mPopupWindowUtil = new PopupWindowUtil(getContext());
            // Each year becomes a pair whose name is the year as a decimal string and whose id is
            // the year itself.
            mPopupWindowUtil.initSelectPopup1(mYearCheck, createDatas(mYears));
            mPopupWindowUtil.setListItemClickListener(new PopupWindowUtil.OnListItemClicked() {
                @Override
                public void onClick(MResQueryIdPairData data) {
                    // Reading the name back with parseInt works because createDatas wrote each
                    // name as the year's decimal string.
                    mSelectedYear = Integer.parseInt(data.getName());
                    mYearCheck.setText(mSelectedYear + "");

                    if(mYearListener != null){
                        mYearListener.onClick(mSelectedYear); // 回调时传出去的参数是年份信息
                    }
                }
            });
        }
    }

    private void setEvent(){
        mYearCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no years no popup was built, so a tap then does nothing at all.
                if(!ArrayListUtil.isEmpty(mYears)){
                    if(mPopupWindowUtil.isPopupShowing()){
                        mPopupWindowUtil.hidePopupWindow();
                    } else{
                        mPopupWindowUtil.showPopupWindow(mYearCheck);
                    }
                }
            }
       });
    }

    /**
     * Builds the popup rows in the same order as the years; a null or empty list gives an empty
     * list.
     */
    private List<MResQueryIdPairData> createDatas(List<Integer> years){
        List<MResQueryIdPairData> datas = new ArrayList<>();

        if(!ArrayListUtil.isEmpty(years)){
            for(Integer year : years){
                MResQueryIdPairData data = new MResQueryIdPairData();
                data.setName(year + "");
                data.setTheId(year);

                datas.add(data);
            }
        }

        return datas;
    }

    /**
     * Type 2 gives the title with the （专科） suffix, and any other value, such as 1, keeps the plain
     * title.
     */
    private void refreshUI(int dataType){
        String title = "就业概况";

        // 数据类型 2 显示专科标题
        if(dataType == 2)
            title = "就业概况（专科）";

        mQuery.id(R.id.obtain_employment_jygk_title).text(title);

        // Needs the mAdapter created in initView, so it only works after onActivityCreated.
        mAdapter.setDatas(mDatas);
    }

    public List<MResQueryTableIconData> getDatas() {
        return mDatas;
    }

    // 设置文末数据来源文字
    public void setDataFromText(String text){
        // When there are no rows the source line is cleared, so no source text sits under an empty
        // grid.
        if(ArrayListUtil.isEmpty(mDatas))
            text = "";

        ViewUtil.setText(getView(), R.id.obtain_employment_jy_data_from, text);
    }

    /**
     * Calls refreshUI, which uses mQuery and mAdapter, so it must come after onActivityCreated.
     */
    public void setDatas(List<MResQueryTableIconData> datas, int dataType) {
        this.mDatas = datas;
        refreshUI(dataType);
    }

    public void setmYears(List<Integer> years) {
        this.mYears = years;
    }

    public void setmYearListener(OnYearClickListener mYearListener) {
        this.mYearListener = mYearListener;
    }

    /**
     * Gets the year chosen in the popup, not its position in the list.
     */
    public interface OnYearClickListener{
        void onClick(int year);
    }
}
