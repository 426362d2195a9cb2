/*
 * Shows the student statistics table in a grid backed by QueryTableDataAdapter, which initView
 * creates once the activity exists. setDatas stores the list and passes a non-null one to the
 * adapter; a null list leaves the grid as it was.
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
import com.valrorio.app.lib.view.ChildGridView;
import com.valrorio.app.module.query.adapter.QueryTableDataAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTableIconData;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 院校概况 学生情况 表格
 */
@SuppressLint("ValidFragment")
public class QueryCollegeDetailIntroduceStudentsFragment extends UsualFragment {
    private AQuery mQuery;

    private ChildGridView mStudentsGrid;
    private QueryTableDataAdapter mAdapter;
    /**
     * The constructor stores this list without showing it; setDatas both stores it and shows it.
     */
    List<MResQueryTableIconData> mDatas;

    public QueryCollegeDetailIntroduceStudentsFragment() {
    }

    public QueryCollegeDetailIntroduceStudentsFragment(List<MResQueryTableIconData> datas) {
        mDatas = datas;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_college_detail_introduce_students_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mStudentsGrid = (ChildGridView) mQuery.id(R.id.query_college_detail_introduce_students_grid).getView();
        mAdapter = new QueryTableDataAdapter(getContext());
        mStudentsGrid.setAdapter(mAdapter);
    }

    private void setEvent() {

    }

    /**
     * mAdapter is created in initView, so calling setDatas with a non-null list needs the view to
     * be set up first.
     */
    private void refreshUI() {
        if (null != mDatas) {
            mAdapter.setDatas(mDatas);
        }
    }

    public List<MResQueryTableIconData> getDatas() {
        return mDatas;
    }

    public void setDatas(List<MResQueryTableIconData> mDatas) {
        this.mDatas = mDatas;
        refreshUI();
    }
}
