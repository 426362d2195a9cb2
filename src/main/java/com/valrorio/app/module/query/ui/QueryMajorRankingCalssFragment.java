/*
 * Shows rank categories as a vertical list of views inside a pull-to-refresh scroll view. The
 * first load forces the refresh indicator and requests the category directory. Each successful
 * non-null response replaces mRankDirData and rebuilds every row. A pull-down repeats the request
 * without forcing the indicator. Tapping a category with any rank id other than -100 opens the
 * ranking page, passing that id, its display name and the whole directory.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.view.MajorClassView1;
import com.valrorio.app.module.query.view.MajorClassView2;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfRankDirData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * <p>Description 专业排名</p>
 */
public class QueryMajorRankingCalssFragment extends UsualFragment {

    @BindView(R.id.query_major_ranking_class_layout)
    LinearLayout mMajorClassLayout;

    @BindView(R.id.query_major_ranking_class_scroll_view)
    CustomPtrScrollView mScrollView;

    @BindView(R.id.common_title)
    TitleView mTitleView;

    /** 排名分类 */
    private List<MResQueryProfRankDirData> mRankDirData;

    /**
     * Binds the annotated fields to the inflated layout before onActivityCreated uses them.
     */
    @Nullable@Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                                @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.query_major_ranking_class_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
        // true makes the scroll view show its refresh indicator on the first load.
        requestRankSearchParma(true);   // 自动下拉刷新数据
    }

    private void initData() {
    }

    /**
     * Shows the title's back button and sets the page title text.
     */
    private void initView() {
        AQuery query = new AQuery(getView());
        query.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        query.id(R.id.common_title_text).text("专业排名");
    }

    private void setEvent() {
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A user pull already shows the indicator, so false skips forcing it.
                requestRankSearchParma(false);  // 加载数据
            }
        });
    }

    private void requestRankSearchParma(boolean isAutoRefresh) {
        // Only the automatic first load starts the indicator in code.
        if (isAutoRefresh) mScrollView.pullDownRefresh();
        Request.getQueryProfRankSearchParam(ListenerAdapter.createArrayListener(MResQueryProfRankDirData.class,
                new UsualDataBackListener<List<MResQueryProfRankDirData>>(this) {
                    @Override protected void onComplete(boolean isSuccess, List<MResQueryProfRankDirData> dirDatas) {
                        // Stopped before the success check, so a failed or empty response also
                        // ends the refresh.
                        mScrollView.onRefreshComplete();

                        // On failure or a null list, the previous rows and mRankDirData stay
                        // unchanged.
                        if (isSuccess && dirDatas != null) {
                            mRankDirData = dirDatas;
                            //创建所有view
                            createAllViews(dirDatas);
                        }
                    }
                }));
    }

    private void createAllViews(List<MResQueryProfRankDirData> dirDatas) {
        // Clears the old rows first, so repeated refreshes replace the list rather than append to
        // it.
        mMajorClassLayout.removeAllViews();
        for (MResQueryProfRankDirData dirData : dirDatas) {
            MajorClassView1 classView1 = new MajorClassView1(getContext(), dirData, new MajorClassView2
                    .OnClassClickListener() {
                @Override
                public void onClassClick(MResQueryProfRankDirData dirData2) {
                    // Entries with rank id -100 do nothing when clicked. Every other id navigates,
                    // passing the full stored directory, not just this entry.
                    if (dirData2.getRankId() != -100) { // 不为分类
                        FragmentJumpUtil.toMajorRanking(getUsualFragment(), "" + dirData2.getRankId(),
                                dirData2.getRankShowName(), mRankDirData);
                    }
                }
            });
            mMajorClassLayout.addView(classView1);
        }
    }
}
