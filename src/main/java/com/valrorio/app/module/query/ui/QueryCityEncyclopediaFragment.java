/*
 * Shows a catalogue of cities grouped into four categories. When the activity is created it
 * requests the city search parameters and turns the response's four lists into a tree of
 * MResQueryProfRankDirData. It then adds one MajorClassView2 per group to mCityLayout.
 * Pull-to-refresh sends the same request again, and a successful reply replaces the groups.
 * Clicking an entry opens a city-list screen with the entry's id, a tag chosen from its group and
 * the last loaded response.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.valrorio.app.module.query.data.ClassAdaptionData;
import com.valrorio.app.module.query.view.MajorClassView2;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCitySearchParamData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfRankDirData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

public class QueryCityEncyclopediaFragment extends UsualFragment {
    @BindView(R.id.common_title)
    TitleView mTitleView;
    @BindView(R.id.query_city_class_scroll_view)
    CustomPtrScrollView mScrollView;
    @BindView(R.id.query_city_class_content_layout)
    LinearLayout mCityLayout;

    /**
     * Last successful response, kept so that entry clicks can pass it to the city-list screen; it
     * stays null until the first success.
     */
    private MResQueryCitySearchParamData mCitySearchParamData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_city_encyclopediat_fragment, container, false);
        // The bound fields must be filled here, because onActivityCreated and the request callback
        // use them right away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        // initView reads getView(), which returns the view only after onCreateView has returned,
        // so this setup can't move earlier in the lifecycle.
        initView();
        setEvent();
        // The list is loaded once here; after that, only pull-to-refresh loads it again.
        requestCitySearchParam();
    }

    private void initData() {

    }

    private void initView() {
        // Works on the fragment's root view: it makes the title's back button visible and sets the
        // title text.
        AQuery aQuery = new AQuery(getView());
        aQuery.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        aQuery.id(R.id.common_title_text).text("城市大全");
    }

    private void setEvent() {
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A refresh repeats the initial load; onComplete ends the refresh indicator.
                requestCitySearchParam();
            }
        });
    }

    private void requestCitySearchParam () {
        Request.getQueryCitySearchParam("1", ListenerAdapter.createObjectListener(MResQueryCitySearchParamData.class, new UsualDataBackListener<MResQueryCitySearchParamData>(this) {
            @Override
            protected void onComplete(boolean success, MResQueryCitySearchParamData data) {
                // The indicator is stopped before the success check so that a failed request
                // doesn't leave it spinning; on failure the groups already shown stay as they are.
                mScrollView.onRefreshComplete();
                if (success) {
                    mCitySearchParamData = data;
                    ClassAdaptionData adaptionData = parseToAdaptionData(data);
                    // drop the groups of a previous load before showing the new ones
                    mCityLayout.removeAllViews();
                    addAllViews(adaptionData.getChildren());
                }
            }
        }));
    }

    /**
     * Builds a root whose children are exactly four groups in a fixed order, which becomes the
     * on-screen order. The int argument is each group's column count, e.g. 3 for the first group
     * and 4 for the third.
     */
    private ClassAdaptionData parseToAdaptionData (MResQueryCitySearchParamData data) {
        ClassAdaptionData adaptionData = new ClassAdaptionData();
        List<MResQueryProfRankDirData> childrenList = new ArrayList<>();
        childrenList.add(getLevel2Data(data.getJjnj(), "经济能级", 3));
        childrenList.add(getLevel2Data(data.getXzjb(), "行政级别", 2));
        childrenList.add(getLevel2Data(data.getDlqh(), "地理区划", 4));
        childrenList.add(getLevel2Data(data.getTslb(), "特殊类别", 2));
        adaptionData.setChildren(childrenList);
        return adaptionData;
    }

    /**
     * The group always gets a non-null children list, which is empty when the server list is null
     * or empty.
     */
    private MResQueryProfRankDirData getLevel2Data (List<MResQueryIdPairData> datas, String name, int colums) {
        MResQueryProfRankDirData data = new MResQueryProfRankDirData();
        data.setRankName(name);
        List<MResQueryProfRankDirData> childrenList = changeToRankDataList(datas);
        data.setChildren(childrenList);
        data.setColums(colums);
        return data;
    }

    /**
     * Mutually recursive with idPairDataToRankDirData, so nested children are converted at any
     * depth; null or empty input yields an empty list.
     */
    private List<MResQueryProfRankDirData> changeToRankDataList (List<MResQueryIdPairData> datas) {
        List<MResQueryProfRankDirData> childrenList = new ArrayList<>();
        if (!ArrayListUtil.isEmpty(datas)) {
            for (MResQueryIdPairData idPairData : datas) {
                childrenList.add(idPairDataToRankDirData(idPairData));
            }
        }
        return childrenList;
    }

    /**
     * Copies level, id and name; children are set only when the source has a non-empty child list.
     */
    private MResQueryProfRankDirData idPairDataToRankDirData (MResQueryIdPairData data) {
        MResQueryProfRankDirData rankDirData = new MResQueryProfRankDirData();
        rankDirData.setLevel(data.getLevel());
        rankDirData.setRankId(data.getTheId());
        rankDirData.setRankName(data.getName());
        List<MResQueryIdPairData> list = data.getChildren();
        if (!ArrayListUtil.isEmpty(list)) {
            List<MResQueryProfRankDirData> childrenList = changeToRankDataList(list);
            rankDirData.setChildren(childrenList);
        }
        return rankDirData;
    }

    private void addAllViews (List<MResQueryProfRankDirData> datas) {
        for (MResQueryProfRankDirData data : datas) {
            addView(data);
        }
    }

    /**
     * pdata is final so the click listener can read its group name; data in the callback is the
     * entry that was clicked.
     */
    private void addView (final MResQueryProfRankDirData pdata) {
        MajorClassView2 view = new MajorClassView2(getContext(), pdata);
        view.setListener(new MajorClassView2.OnClassClickListener() {
            @Override
            public void onClassClick (MResQueryProfRankDirData data) {
                String groupName = pdata.getRankName();
                int tag = -1000;
                if  (TextUtils.equals("经济能级", groupName)) {
                    tag = -9;
                }else if (TextUtils.equals("行政级别", groupName)) {
                    tag = -10;
                }else if (TextUtils.equals("地理区划", groupName)) {
                    tag = -11;
                }else if (TextUtils.equals("特殊类别", groupName)) {
                    tag = -12;
                }

                // An entry whose id equals -100 opens nothing.
                if (data.getRankId() != -100L) {
                    FragmentJumpUtil.toCityList(getUsualFragment(), data.getRankId(), tag, mCitySearchParamData);
                }
            }
        });
        // Groups are appended, so the order follows the list passed to addAllViews.
        mCityLayout.addView(view);
    }
}
