/*
 * Lists a college's employers as rows of a name and a count. Each row comes as a list of text
 * cells: the inner adapter writes cell 0 into the name view and cell 1 into the count view of the
 * item layout. onActivityCreated builds the AQuery, finds the list view and attaches the adapter.
 * setDatas then stores the rows and hands them to the adapter when they are not null.
 */
package com.valrorio.app.module.query.ui.college_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTableIconData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableCellData;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 企业单位 Tab
 */
@SuppressLint("ValidFragment")
public class QueryCollegeDetailObtainEmploymentQydwFragment extends UsualFragment{

    // ========================================================= 变量 方法
    private AQuery mQuery;
    private ChildListView mListView;
    /**
     * Each inner list is one row and must hold at least two cells, because fillView reads index 0
     * and index 1.
     */
    List<List<MResQueryTextTableCellData>> mDatas;

    private QydwAdapter mAdapter;

    public QueryCollegeDetailObtainEmploymentQydwFragment(){
        super();
    }

    public QueryCollegeDetailObtainEmploymentQydwFragment(List<MResQueryTableIconData> datas){}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_college_detail_obtain_employment_qydw_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView uses the mQuery that initData makes from the inflated view, so these two calls
        // must stay in this order.
        initData();
        initView();
        setEvent();
    }

    private void initData(){
        mQuery = new AQuery(getView());
    }

    private void initView(){
        mListView = (ChildListView) mQuery.id(R.id.query_college_detail_obtain_employment_qydw_list).getView();
        mAdapter = new QydwAdapter();
        mListView.setAdapter(mAdapter);
    }

    private void setEvent(){
    }

    private void refreshUI(){
        // A null list is stored but not passed on, so the adapter keeps showing its earlier rows.
        if(mDatas != null) {
            mAdapter.setDatas(mDatas);
        }
    }

    public List<List<MResQueryTextTableCellData>> getDatas() {
        return mDatas;
    }

    /**
     * refreshUI uses mAdapter, which initView creates, so this must follow onActivityCreated.
     */
    public void setDatas(List<List<MResQueryTextTableCellData>> datas) {
        this.mDatas = datas;
        refreshUI();
    }

    // - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    private class QydwAdapter extends QuickAdapter<List<MResQueryTextTableCellData>>{
        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_college_detail_obtain_employment_qydw_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, List<MResQueryTextTableCellData> data) {
            // A new AQuery is wrapped around each row view that is filled, so the ids are looked
            // up inside that row only.
            AQuery query = new AQuery(convertView);

            // A row with fewer than two cells throws IndexOutOfBoundsException here or on the next
            // line.
            query.id(R.id.query_college_detail_obtain_employment_qydw_name).text(data.get(0).getText());
            query.id(R.id.query_college_detail_obtain_employment_qydw_count).text(data.get(1).getText());
        }
    }

}
