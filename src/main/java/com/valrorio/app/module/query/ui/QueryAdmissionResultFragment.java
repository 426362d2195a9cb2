/*
 * Shows admission results for one school. It reads a serialized search request and a list of
 * selectable years from the hosting intent, sends the search, and fills a college table and a
 * major table from the response. onActivityCreated runs initData, initView, setEvent and the first
 * request in that order, because the later steps read the request object, year list, popup helper
 * and AQuery that initData builds. The request object is shared state: the year popup writes the
 * picked year into it and re-sends the search, so each result reflects the last valid pick. Both
 * tables use the inner TableAdapter, which shows five text cells per row.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQuerySchoolAdmissionSearchSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolAdmissionSearchSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableCellData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 录取查询结果
 *
 */
public class QueryAdmissionResultFragment extends UsualFragment {


    /**
     * Intent extra key whose string value initData parses back into the search request object.
     */
    public static final String ADMISSION_REQ_DATA = "AdmissionReqData";
    /**
     * Intent extra key whose string value initData parses as an array of Integer years for the
     * year popup.
     */
    public static final String ADMISSION_YEARS = "AdmissionYears";

    @BindView(R.id.query_admision_result_college_list)
    ChildListView mCollegeList;

    @BindView(R.id.query_admision_result_major_list)
    ChildListView mMajorList;

    @BindView(R.id.query_admission_result_time_check)
    CheckBox mTimeCheck;

    @BindView(R.id.title_status_bar_view)
    View mStatusBar;

    /**
     * Built in initData over the root view; setEvent uses it to wire the back button, so initData
     * must run first.
     */
    private AQuery mQuery;

    private TableAdapter mMajorAdapter;
    private TableAdapter mCollegeAdapter;
    /**
     * Years offered in the popup; null entries are still turned into popup items by
     * createYearData.
     */
    private List<Integer> mYears;
    private PopupWindowUtil mTimePopupWindowUtil;

    /**
     * Search parameters from the intent; popup picks overwrite its year, and every request reads
     * it again.
     */
    private MReqQuerySchoolAdmissionSearchSearchData mAdmissionReqData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment framework adds the
        // returned view itself; ButterKnife.bind then fills the @BindView fields from this view.
        View contentView = inflater.inflate(R.layout.query_admision_result_fragment, container, false);
        ButterKnife.bind(this,contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
        // The first search runs at once with the year that came in the intent.
        requestSchoolAdmissionSearch();
    }

    private void initData() {
        IntentUtil intentUtil = new IntentUtil(getIntent());
        String admBean = intentUtil.getString(ADMISSION_REQ_DATA);
        // initView reads the year from this object right away, so it must be parsed before
        // initView runs.
        mAdmissionReqData = ParseUtil.parseObject(admBean,MReqQuerySchoolAdmissionSearchSearchData.class);

        String years = intentUtil.getString(ADMISSION_YEARS);
        mYears = ParseUtil.parseArray(years, Integer.class);

        mTimePopupWindowUtil = new PopupWindowUtil(getContext());
        mQuery = new AQuery(getView());
    }

    private void initView() {
        AQuery aQuery = new AQuery(getView());


        aQuery.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        aQuery.id(R.id.common_title_text).text("录取查询");

        ViewUtil.setKeepStatusBar(getView(),mStatusBar,getContext(),true);

        // Concatenating with "" turns the year into the check box label, e.g. a year of 2018 shows
        // as "2018".
        mTimeCheck.setText(mAdmissionReqData.getYear()+"");

        mCollegeAdapter = new TableAdapter();
        mCollegeList.setAdapter(mCollegeAdapter);

        mMajorAdapter = new TableAdapter();
        mMajorList.setAdapter(mMajorAdapter);

        // The popup lists the items from createYearData and is anchored to the year check box.
        mTimePopupWindowUtil.initSelectPopup1(mTimeCheck,createYearData());
        mTimePopupWindowUtil.setListItemClickListener(new PopupWindowUtil.OnListItemClicked() {
            @Override
            public void onClick(MResQueryIdPairData data) {
                int year;
                try {
                    // Item names come from year+"" in createYearData, so a null year shows as
                    // "null", fails to parse here, and the click is ignored without changing the
                    // label, the request or the tables.
                    year = Integer.parseInt(data.getName());
                } catch (NumberFormatException e) {
                    return;
                }
                // The label, the request year and the new search change only after the name has
                // parsed as an int.
                mTimeCheck.setText(data.getName());
                mAdmissionReqData.setYear(year);
                requestSchoolAdmissionSearch();
            }
        });
    }

    private void setEvent() {
        mQuery.id(R.id.query_admission_result_back_btn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTimeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same check box both opens and closes the popup, depending on whether it is
                // showing.
                if(!mTimePopupWindowUtil.isPopupShowing()){
                    mTimePopupWindowUtil.showPopupWindow(mTimeCheck);
                }else{
                    mTimePopupWindowUtil.hidePopupWindow();
                }
            }
        });
    }

    private void refreshUI(MResQuerySchoolAdmissionSearchSearchData data){
        // A null response leaves the screen unchanged.
        if(data != null){

            ViewUtil.setText(getView(),R.id.query_admision_result_college_mame,data.getSchoolName());
            ViewUtil.setText(getView(),R.id.query_admision_result_count,String.format("录取人数：%d",data.getAdmissionCount()));

            // A missing table object passes null to the adapter instead of failing; otherwise its
            // row list replaces the rows shown.
            mCollegeAdapter.setDatas(data.getXxlqsj() == null?null:data.getXxlqsj().getDatas());
            mMajorAdapter.setDatas(data.getZylqsj() == null?null:data.getZylqsj().getDatas());

        }
    }

    /**
     * School, major ("" when none is picked), year and province ids are sent as strings; a failed
     * response keeps the tables already shown.
     */
    private void requestSchoolAdmissionSearch(){
        // Each call builds a fresh listener, so repeated year picks each send their own request,
        // and whichever succeeds last sets the tables.
        Request.getQuerySchoolAdmissionSearchSearch(mAdmissionReqData.getSchoolId()+"",
                mAdmissionReqData.getProfId() < 0 ? "" : mAdmissionReqData.getProfId() + "",
                mAdmissionReqData.getYear()+"",
                mAdmissionReqData.getProId()+"",
                mAdmissionReqData.getSubjectIds(),
                ListenerAdapter.createObjectListener(MResQuerySchoolAdmissionSearchSearchData.class,
                        new UsualDataBackListener<MResQuerySchoolAdmissionSearchSearchData>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQuerySchoolAdmissionSearchSearchData data) {
                        if(isSuccess){
                            refreshUI(data);
                        }
                    }
                }));
    }

    /**
     * Builds one popup item per year, keeping their order. Example: [2017, null] yields id 2017
     * with name "2017", then id -1 with name "null". When ArrayListUtil.isEmpty reports the list
     * empty, the popup gets no items.
     */
    private List<MResQueryIdPairData> createYearData(){
        List<MResQueryIdPairData> pairDatas = new ArrayList<>();
        if(!ArrayListUtil.isEmpty(mYears)){
            for(Integer year:mYears){
                MResQueryIdPairData pairData = new MResQueryIdPairData();
                pairData.setTheId(year == null?-1:year);
                pairData.setName(year+"");
                pairDatas.add(pairData);
            }
        }
        return pairDatas;
    }
    /**
     * Row adapter shared by both tables; each item is one row, given as its list of cells.
     */
    private class TableAdapter extends QuickAdapter<List<MResQueryTextTableCellData>>{

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_admission_result_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, List<MResQueryTextTableCellData> itemData) {
            // Rows must hold at least five cells: cells 0 to 4 fill the first five columns, any
            // further cells are not shown, and the sixth column is always hidden.
            AQuery aQuery = new AQuery(convertView);
            aQuery.id(R.id.query_admission_result_item_item_val1).text(itemData.get(0).getText());
            aQuery.id(R.id.query_admission_result_item_item_val2).text(itemData.get(1).getText());
            aQuery.id(R.id.query_admission_result_item_item_val3).text(itemData.get(2).getText());
            aQuery.id(R.id.query_admission_result_item_item_val4).text(itemData.get(3).getText());
            aQuery.id(R.id.query_admission_result_item_item_val5).text(itemData.get(4).getText());
            aQuery.id(R.id.query_admission_result_item_item_val6).gone();
        }
    }
}
