/*
 * Shows a study-conditions list in a single grid backed by QueryTableDataAdapter. Data arrives
 * through the constructor or setDatas and is kept in mDatas. Once onActivityCreated has built the
 * view, refreshUI pushes mDatas into the adapter. initData must run before initView because the
 * grid lookup goes through the AQuery wrapper it creates.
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
 * 学习条件
 */
@SuppressLint("ValidFragment")
public class QueryCollegeDetailIntroduceStudyConditionFragment extends UsualFragment
{
    private ChildGridView mGridView;
    private AQuery mQuery;
    private QueryTableDataAdapter mAdapter;

    /**
     * Stays null when the fragment is built through the no-argument constructor, which the
     * framework uses on recreation, so the grid starts empty until setDatas is called.
     */
    private List<MResQueryTableIconData> mDatas;
    public QueryCollegeDetailIntroduceStudyConditionFragment()
    { }

    public QueryCollegeDetailIntroduceStudyConditionFragment(List<MResQueryTableIconData> datas)
    {
        this.mDatas = datas;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.query_college_detail_introduce_study_condition_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
    }


    private void initData()
    {
        mQuery = new AQuery(getView());
    }

    private void initView()
    {
        mGridView = (ChildGridView)mQuery.id(R.id.introduce_study_condition_grid).getView();
        mAdapter = new QueryTableDataAdapter(this.getContext());
        mGridView.setAdapter(mAdapter);
        // 显示构造时传入的数据
        refreshUI();
    }

    private void setEvent()
    {
    }

    private void refreshUI()
    {
        // A null list is skipped, which leaves whatever the adapter already holds.
        if (null != mDatas)
            mAdapter.setDatas(mDatas);
    }

    public List<MResQueryTableIconData> getDatas()
    {
        return mDatas;
    }

    /**
     * When the list is non-null, call this only after onActivityCreated, because refreshUI hands
     * the list to mAdapter, which initView creates.
     */
    public void setDatas(List<MResQueryTableIconData> datas)
    {
        this.mDatas = datas;
        refreshUI();
    }
}
