/*
 * Shows the teaching-staff section in two grids: an icon grid through QueryTableDataAdapter2 and a
 * text grid through QueryTableDataAdapter, fed from mIconDatas and mTextDatas. The lists come from
 * the constructor or the setters. Once onActivityCreated has wrapped the inflated view in AQuery,
 * initView binds each grid to its adapter and shows whatever the constructor stored.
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
import com.valrorio.app.module.query.adapter.QueryTableDataAdapter2;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTableIconData;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 学术师资
 */
@SuppressLint("ValidFragment")
public class QueryCollegeDetailIntroduceTeachersFragment extends UsualFragment
{
    private ChildGridView mIconGrid;
    private QueryTableDataAdapter mTextAdapter;
    private ChildGridView mTextGrid;
    private QueryTableDataAdapter2 mIconAdapter;
    private AQuery mQuery;


    /**
     * Package-private, unlike the other fields. Both lists are null after the framework recreates
     * the fragment through the no-argument constructor, and stay null until a setter supplies
     * them.
     */
    List<MResQueryTableIconData> mIconDatas;
    List<MResQueryTableIconData> mTextDatas;

    public QueryCollegeDetailIntroduceTeachersFragment()
    {
    }

    public QueryCollegeDetailIntroduceTeachersFragment(List<MResQueryTableIconData> iconDatas, List<MResQueryTableIconData> textDatas)
    {
        this.mIconDatas = iconDatas;
        this.mTextDatas = textDatas;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.query_college_detail_introduce_teachers_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // initData has to run before initView, which looks up both grids through mQuery.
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
        mIconGrid = (ChildGridView) mQuery.id(R.id.introduce_teachers_icon_grid).getView();
        mTextGrid = (ChildGridView) mQuery.id(R.id.introduce_teachers_text_grid).getView();

        mIconAdapter = new QueryTableDataAdapter2(this.getContext());
        mTextAdapter = new QueryTableDataAdapter(this.getContext());
        mIconGrid.setAdapter(mIconAdapter);
        mTextGrid.setAdapter(mTextAdapter);
        // 显示构造时传入的数据
        refreshUI();
    }

    private void setEvent()
    {
    }

    private void refreshUI()
    {
        // Null lists are skipped one at a time, so either grid can be filled without the other.
        if (null != mIconDatas)
            mIconAdapter.setDatas(mIconDatas);
        if (null != mTextDatas)
            mTextAdapter.setDatas(mTextDatas);
    }

    public List<MResQueryTableIconData> getIconDatas()
    {
        return mIconDatas;
    }

    /**
     * The parameter shadows the field, so the assignment needs this. The adapter is created in
     * initView, so call this only after onActivityCreated.
     */
    public void setIconDatas(List<MResQueryTableIconData> mIconDatas)
    {
        this.mIconDatas = mIconDatas;
        mIconAdapter.setDatas(mIconDatas);
    }

    public List<MResQueryTableIconData> getTextDatas()
    {
        return mTextDatas;
    }

    /**
     * Same precondition as setIconDatas. Null is passed to the adapter as is, unlike refreshUI,
     * which skips it.
     */
    public void setTextDatas(List<MResQueryTableIconData> mTextDatas)
    {
        this.mTextDatas = mTextDatas;
        mTextAdapter.setDatas(mTextDatas);
    }
}
