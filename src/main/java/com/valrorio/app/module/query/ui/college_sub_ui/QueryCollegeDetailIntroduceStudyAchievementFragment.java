/*
 * Shows the study achievement table in a grid, with a source note under it. The grid's
 * QueryTableDataAdapter is created once the activity exists. setDatas stores the list and passes a
 * non-null one to the adapter. setDataFromText writes the note straight into the fragment's view.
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
import com.valrorio.app.util.ViewUtil;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 院校概况 学习成果 表格
 */
@SuppressLint("ValidFragment")
public class QueryCollegeDetailIntroduceStudyAchievementFragment extends UsualFragment {
    private AQuery mQuery;

    private ChildGridView mGridView;
    private QueryTableDataAdapter mAdapter;
    /**
     * The constructor stores this list without showing it; setDatas both stores it and shows it.
     */
    private List<MResQueryTableIconData> mDatas;


    public QueryCollegeDetailIntroduceStudyAchievementFragment() {
    }

    public QueryCollegeDetailIntroduceStudyAchievementFragment(List<MResQueryTableIconData> datas) {
        mDatas = datas;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_college_detail_introduce_study_achievement_fragment, container, false);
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
        mGridView = (ChildGridView) mQuery.id(R.id.introduce_study_achievement_grid).getView();
        mAdapter = new QueryTableDataAdapter(getContext());
        mGridView.setAdapter(mAdapter);
    }

    private void setEvent() {

    }

    /**
     * mAdapter exists only after initView, so calling setDatas with a non-null list needs the view
     * to be set up first. A null list leaves the grid unchanged.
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

    /**
     * getView() is null until onCreateView has returned, so this should be called only after the
     * view exists.
     */
    public void setDataFromText(String text) {
        ViewUtil.setText(getView(), R.id.introduce_study_achievement_tip, text);
    }
}
