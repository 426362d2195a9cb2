/*
 * Shows two ranking lists, each under a header row, for one major at one school. onActivityCreated
 * wraps the inflated view in mQuery, binds the lists to ZypmAdapter and XkpmAdapter, attaches
 * click handlers to the two headers, and issues one request with both ids. The response sets both
 * header titles and, where present, each list's data; clicking a header opens the full ranking
 * page for the major.
 */
package com.valrorio.app.module.query.ui.major_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.adapter.XkpmAdapter;
import com.valrorio.app.module.query.adapter.ZypmAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolProfRankData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.lineview.LineViewText1;
import com.wendianshi.app.ask.R;

/**
 * The ids come only from the second constructor; the empty one is for the system's restore.
 */
@SuppressLint("ValidFragment")
public class QueryMajorDetailRankFragment extends UsualFragment {

    /**
     * Both ids go unchanged into the rank request; mProfId alone is passed to the full-list pages.
     */
    private String mProfId, mSchoolId;
    private AQuery mQuery;

    private ChildListView mZypmListView;
    private ChildListView mXkpmListView;
    /**
     * Header rows whose titles come from the response and whose clicks open the full lists.
     */
    private LineViewText1 mMoreRankLayout;
    private LineViewText1 mMoreCollegeRankLayout;

    private ZypmAdapter mZypmAdapter;
    private XkpmAdapter mXkpmAdapter;

    public QueryMajorDetailRankFragment() {
    }

    /**
     * The parameter shadows the field, hence the this. qualifier.
     */
    public QueryMajorDetailRankFragment(String theId, String mSchoolId) {
        this.mProfId = theId;
        this.mSchoolId = mSchoolId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_major_detail_rank_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initData();
        initView();
        // setEvent must follow initView, which assigns the two header views it attaches listeners
        // to.
        setEvent();

        requestSchoolProfRank();
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mMoreRankLayout =
                (LineViewText1) mQuery.id(R.id.query_major_detail_rank_zypm_des).getView();
        mMoreCollegeRankLayout =
                (LineViewText1) mQuery.id(R.id.query_major_detail_rank_xkpm_des).getView();

        mZypmListView = (ChildListView) mQuery.id(R.id.query_major_detail_rank_zypm_list).getView();
        mXkpmListView = (ChildListView) mQuery.id(R.id.query_major_detail_rank_xkpm_list).getView();

        mZypmAdapter = new ZypmAdapter(getContext());
        mXkpmAdapter = new XkpmAdapter(getContext());

        mZypmListView.setAdapter(mZypmAdapter);
        mXkpmListView.setAdapter(mXkpmAdapter);
    }

    private void setEvent() {
        mMoreRankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only mProfId is passed on; neither full-list page receives the school id.
                FragmentJumpUtil.toSchoolProfRankList(getUsualFragment(), mProfId);
            }
        });

        mMoreCollegeRankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toSchoolSubjectRankList(getUsualFragment(), mProfId);
            }
        });
    }

    /**
     * A failed request or null data leaves titles and lists as the layout set them. Each list is
     * filled only when its part of the response is non-null, so one missing section leaves the
     * other intact. Titles come from String.format: a major named X with data source Y gives the
     * first header 各院校X专业排名（Y）.
     */
    private void requestSchoolProfRank() {
        Request.getQuerySchoolProfRank(mSchoolId, mProfId,
                ListenerAdapter.createObjectListener(MResQuerySchoolProfRankData.class,
                        new UsualDataBackListener<MResQuerySchoolProfRankData>(this) {

                            @Override
                            protected void onComplete(boolean isSuccess,
                                    MResQuerySchoolProfRankData data) {

                                if (isSuccess) {
                                    if (data != null) {
                                        mMoreRankLayout.setTitle(String.format("各院校%s专业排名（%s）",
                                                data.getProfName(), data.getZypmDataFrom()));
                                        if (data.getZypm() != null) {
                                            mZypmAdapter.setDatas(data.getZypm().getDatas());
                                        }

                                        mMoreCollegeRankLayout.setTitle(String.format("本专业所属学科%s学科排名（%s）",
                                                data.getSubjectName(), data.getXkpmDataFrom()));
                                        if (data.getXkpm() != null) {
                                            mXkpmAdapter.setDatas(data.getXkpm().getDatas());
                                        }
                                    }
                                }
                            }
                        }));

    }
}
