/*
 * Lists a college's notable alumni, showing a name and a description for each one.
 * onActivityCreated inflates nothing new: it wraps the view from onCreateView in an AQuery, finds
 * the list and attaches the inner adapter. setDatas stores the entries and passes them to the
 * adapter, which fills one item layout per entry.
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
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolAlumnusData;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 知名校友 Tab
 */
@SuppressLint("ValidFragment")
public class QueryCollegeDetailObtainEmploymentZmxyFragment extends UsualFragment{

    // ========================================================= 变量 方法
    private AQuery mQuery;
    private ChildListView mListView;
    /**
     * Set only through setDatas; getDatas returns this same list.
     */
    private List<MResQuerySchoolAlumnusData> mDatas;

    private ZmxyAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_college_detail_obtain_employment_zmxy_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView finds the list through the mQuery made by initData, so initData must run first.
        initData();
        initView();
        setEvent();
    }

    private void initData(){
        mQuery = new AQuery(getView());
    }

    private void initView(){
        mListView = (ChildListView) mQuery.id(R.id.query_college_detail_obtain_employment_zmxy_list).getView();
        mAdapter = new ZmxyAdapter();
        mListView.setAdapter(mAdapter);
    }

    private void setEvent(){
    }

    private void refreshUI(){
        // A null list is stored but skipped, so the rows shown before stay on screen.
        if(mDatas != null) {
            mAdapter.setDatas(mDatas);
        }
    }

    public List<MResQuerySchoolAlumnusData> getDatas() {
        return mDatas;
    }

    /**
     * refreshUI uses mAdapter, so calls made before onActivityCreated would hit a null adapter.
     */
    public void setDatas(List<MResQuerySchoolAlumnusData> datas) {
        this.mDatas = datas;
        refreshUI();
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    private class ZmxyAdapter extends QuickAdapter<MResQuerySchoolAlumnusData>{
        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_college_detail_obtain_employment_zmxy_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, MResQuerySchoolAlumnusData data) {
            // The AQuery covers only this row view, so the ids below resolve inside the row.
            AQuery query = new AQuery(convertView);

            query.id(R.id.query_college_detail_employment_zmxy_name).text(data.getName());
            query.id(R.id.query_college_detail_employment_zmxy_des).text(data.getDes());
        }
    }
}
