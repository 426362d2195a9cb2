/*
 * Shows a college home page with two fixed buttons and a set of category blocks built from one
 * server request, which pull-to-refresh reloads. The province id and name come from the launching
 * intent and are used by the in-province button. The response is turned into five categories, each
 * with a name, a column count and a tree of items converted recursively, and each category becomes
 * a view added to the content layout. Tapping an item opens the college list, passing a type code
 * chosen from its category's name together with the item's id.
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
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfRankDirData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolHomeParamData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 院校大全首页
 */
public class QueryCollegeClassFragment extends UsualFragment {

    /**
     * These are the intent extra keys read in initData; callers put the province id as a long and
     * the name as a string.
     */
    public static final String PROVENCE_NAME = "ProvenceName";
    public static final String PROVENCE_ID = "ProvenceId";

    private AQuery mQuery;

    @BindView(R.id.query_college_class_scroll_view) CustomPtrScrollView mScrollView;
    @BindView(R.id.query_college_class_content_layout) LinearLayout mCollegeLayout;
    @BindView(R.id.common_title) TitleView mTitleView;

    private long mProId;
    private String mProName;
    /**
     * Tracks only the category views this screen added, so a refresh can remove them without
     * touching the layout's other children.
     */
    private final List<View> mClassViews = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_college_class_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
        requestSchoolHomeParam();
    }

    private void initData() {
        // Uses getView, so it must run after onCreateView has returned the layout.
        mQuery = new AQuery(getView());
        IntentUtil intentUtil = new IntentUtil(getIntent());
        // A missing id defaults to 0, which is then passed on by the in-province button.
        mProId = intentUtil.getLong(PROVENCE_ID, 0);
        mProName = intentUtil.getString(PROVENCE_NAME);
    }

    private void initView() {
        mQuery.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        mQuery.id(R.id.common_title_text).text("院校大全");

    }

    private void setEvent() {

        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //高校大全按钮
        mQuery.id(R.id.query_college_class_all_btn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFrameActivity(QueryCollegeEncyclopediaFragment.class);
            }
        });

        //在本省上学按钮
        mQuery.id(R.id.query_college_class_in_provence_btn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes type 3, the same code a region category item uses, together with this
                // screen's own province id and name.
                FragmentJumpUtil.toCollegeEncyclopedia(getUsualFragment(), 3, mProId, mProName);
            }
        });

        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>(){

            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                requestSchoolHomeParam();
            }
        });
    }

    /**获取院校大全首页列表*/
    private void requestSchoolHomeParam(){
        Request.getQuerySchoolHomeParam(ListenerAdapter.createObjectListener(MResQuerySchoolHomeParamData.class,
                new UsualDataBackListener<MResQuerySchoolHomeParamData>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQuerySchoolHomeParamData data) {
                        // Ends the refresh state on every result, success or not, so a failed pull
                        // does not stay refreshing.
                        mScrollView.onRefreshComplete();
                        if(isSuccess){
                            // On failure the old category views stay in place.
                            ClassAdaptionData adaptionData = parseToAdaptionData(data);
                            //创建并添加view
                            addAllViews(adaptionData.getChildren());
                        }
                    }
                }));
    }

    /**
     * 转化成自定义Data
     * @param data
     * @return
     */
    private ClassAdaptionData parseToAdaptionData(MResQuerySchoolHomeParamData data){
        ClassAdaptionData adaptionData = new ClassAdaptionData();
        adaptionData.setCountryId(data.getCountryId());
        adaptionData.setProId(data.getProId());
        List<MResQueryProfRankDirData> childrenList = new ArrayList<>();
        // Categories appear in this fixed order, and the last argument is the column count given
        // to each view, for example 3 for the first one.
        childrenList.add(getLevel2Data(data.getZmdxList(),"知名大学",3));
        childrenList.add(getLevel2Data(data.getTsdxList(),"特色大学",2));
        childrenList.add(getLevel2Data(data.getLqpcList(),"录取分段",3));
        childrenList.add(getLevel2Data(data.getDqList(),"所在地区",4));
        childrenList.add(getLevel2Data(data.getYxlbList(),"院校类别",4));
        adaptionData.setChildren(childrenList);
        return adaptionData;
    }

    /**
     * 创建一个分类及其子项数据
     * @param datas 子项
     * @param name 分类名
     * @param colums 列数
     * @return
     */
    private MResQueryProfRankDirData getLevel2Data(List<MResQueryIdPairData> datas,String name,int colums){
        MResQueryProfRankDirData data;
        data = new MResQueryProfRankDirData();
        data.setRankName(name);
        List<MResQueryProfRankDirData> childrenList = changeToRankDataList(datas);
        data.setChildren(childrenList);
        data.setColums(colums);
        return data;
    }

    /**
     * idpari转RankData
     * @param datas
     * @return
     */
    private List<MResQueryProfRankDirData> changeToRankDataList(List<MResQueryIdPairData> datas){
        List<MResQueryProfRankDirData> childrenList = new ArrayList<>();
        // The list must be non-null here, as it is iterated directly; this recursion ends only at
        // items with no children.
        for(MResQueryIdPairData idPairData:datas){
            childrenList.add(idPairDataToRankDirData(idPairData));
        }
        return childrenList;
    }

    /**
     * idPairData转RankData
     * @param data
     * @return
     */
    private MResQueryProfRankDirData idPairDataToRankDirData(MResQueryIdPairData data){

        // Copies level, id and name, then recurses into the children, so nested items of any depth
        // become the same kind of tree; with no children, that field is left unset.
        MResQueryProfRankDirData rankDirData = new MResQueryProfRankDirData();
        rankDirData.setLevel(data.getLevel());
        rankDirData.setRankId(data.getTheId());
        rankDirData.setRankName(data.getName());
        List<MResQueryIdPairData> list = data.getChildren();
        if(!ArrayListUtil.isEmpty(list)){
            List<MResQueryProfRankDirData> childrenList = changeToRankDataList(list);
            rankDirData.setChildren(childrenList);
        }
        return rankDirData;
    }

    private void addAllViews(List<MResQueryProfRankDirData> datas){
        // Removes the previous set first, so a refresh replaces the blocks rather than appending a
        // second copy.
        for(View oldView:mClassViews){
            mCollegeLayout.removeView(oldView);
        }
        mClassViews.clear();
        for(MResQueryProfRankDirData data:datas){
            addView(data);
        }
    }

    /**
     * @param pData parent data
     */
    private void addView(final MResQueryProfRankDirData pData){
        MajorClassView2 view = new MajorClassView2(getContext(),pData);
        view.setListener(new MajorClassView2.OnClassClickListener() {
            @Override
            public void onClassClick(MResQueryProfRankDirData data) {
                // The type comes from the parent category, not from the clicked item; for example,
                // any item under "院校类别" gives 4.
                int paramType = getParamType(pData);
                long paramId = data.getRankId();
                // Items whose rank id is -100 do not navigate.
                if(paramId != -100){
                    FragmentJumpUtil.toCollegeEncyclopedia(getUsualFragment(), paramType, paramId,data.getRankName());
                }
        }
        });
        mCollegeLayout.addView(view);
        mClassViews.add(view);
    }

    private int getParamType(MResQueryProfRankDirData data){
        int type = 0;//点击标签类型，0为普通 1为特色 2为分数  3为地区 4为类别 5为知名大学
        // The checks are independent ifs, and since the names differ at most one matches. A name
        // matching none of them stays 0. "录取批次" also maps to 2, although parseToAdaptionData only
        // builds "录取分段".
        if(TextUtils.equals(data.getRankName(),"特色大学")){
            type = 1;
        }
        if(TextUtils.equals(data.getRankName(),"录取批次")||TextUtils.equals(data.getRankName(),"录取分段")){
            type = 2;
        }

        if(TextUtils.equals(data.getRankName(),"所在地区")){
            type = 3;
        }
        if(TextUtils.equals(data.getRankName(),"院校类别")){
            type = 4;
        }
        if(TextUtils.equals(data.getRankName(),"知名大学")){
            type = 5;
        }
        return type;
    }
}
