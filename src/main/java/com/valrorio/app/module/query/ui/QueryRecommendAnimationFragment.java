/*
 * Runs a recommendation screen that plays a school-name animation, then walks the user through a
 * strategy choice, an area choice and, for one area option, a free region choice, before
 * requesting an automatic analysis. Intent extras supply the school data and a province name, and
 * onResume fetches the filter list and starts the animation after a short delay. The first dialog
 * appears when the animation ends or, when there are no school names to animate, when the filter
 * response arrives. Each dialog listener writes its choice into the shared mAutoAnalysisReqData
 * and opens the next step. requestAutoAnalysis sends the collected choices and, on success, opens
 * the detail screen and closes this one.
 */
package com.valrorio.app.module.query.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.view.RecommendItemView;
import com.valrorio.app.module.query.widget.AnimationListener;
import com.valrorio.app.module.query.widget.FilterData;
import com.valrorio.app.module.query.widget.FilterRegionData;
import com.valrorio.app.module.query.widget.RecommendFreeSelectRegionDialog;
import com.valrorio.app.module.query.widget.RecommondFilterDialog;
import com.valrorio.app.module.query.widget.SuggestAnimationView2;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVoluAutoAnalysisData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluAutoListFilterTypeData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluAutoListSchool;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluMineDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluScoreTypeData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.HtmlBuilder;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.ControlLinearLayout;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class QueryRecommendAnimationFragment extends BaseFragment{
    /**
     * Intent extra key whose string value handleIntentData parses with ParseUtil.parseObject into
     * mRecommendSchoolData.
     */
    public static final String RECOMMEND_SCHOOL_DATA = "RecommendSchoolData";

    /**
     * Intent extra key for the text passed as the third argument of the first area option in
     * createFilterDatas2.
     */
    public static final String PRONAME = "ProName";
    @BindView(R.id.query_recommend_animation_root_layout)
    ControlLinearLayout mRootLayout;

//  ================================================================================================================
    private MResQueryVoluAutoListSchool mRecommendSchoolData;

    private SuggestAnimationView2 mAnimationView;
    private RelativeLayout mAnimationLayout;
    private LinearLayout mContentLayout;

    /**
     * Set true by the animation start callback and false by its cancel and end callbacks.
     */
    private boolean mIsDoingAnimation=false;
    /**
     * Set when the animation ends, or in onResume when there are no school names to animate, so
     * that the filter response can show dialog1 directly.
     */
    private boolean mIsDidAnimation=false;

    /**
     * Set only by a successful filter-list response. dialog1 gets its items from that same
     * response, so by the time its listener reads getHotCities() here, this field is already set.
     */
    private MResQueryVoluAutoListFilterTypeData mAutoFilterData;
    /**
     * Collects the answers across the dialogs: typeId from dialog1, addrType from dialog2, and
     * city and province id strings from dialog3. requestAutoAnalysis reads all of them, so values
     * from an earlier dialog3 completion stay in place if a later dialog2 choice skips dialog3.
     */
    private MReqQueryVoluAutoAnalysisData mAutoAnalysisReqData;

    private RecommondFilterDialog<String> dialog1;
    private RecommondFilterDialog<String> dialog2;
    private RecommendFreeSelectRegionDialog dialog3;

    /**
     * Set the first time dialog1 is shown, so neither the animation-end path nor the
     * filter-response path shows it a second time, even when onResume restarts the animation.
     */
    private boolean mIsShowFirstDialog=false;
    private String mProName;
// ================================================================================================================
    @Override
    public int getLayoutId() {
        return R.layout.query_recommend_animation_fragment;
    }

    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected TitleView initTitleView() {
        return getViews(R.id.common_title);
    }

    @Override
    protected void handleIntentData(Intent intent) {
        super.handleIntentData(intent);
        IntentUtil intentUtil = new IntentUtil(intent);

        String schoolData = intentUtil.getString(RECOMMEND_SCHOOL_DATA);
        mRecommendSchoolData = ParseUtil.parseObject(schoolData, MResQueryVoluAutoListSchool.class);

        mProName=intentUtil.getString(PRONAME);
    }

    // ================================================================================================================
    @Override
    protected void initData() {
        // Creates the request object before any dialog listener can write into it.
        mAutoAnalysisReqData=new MReqQueryVoluAutoAnalysisData();
    }

    // ================================================================================================================
    @Override
    protected void initView() {
        mAnimationView = getViews(R.id.query_animation_animview);
        mAnimationLayout = getViews(R.id.query_animation_layout);
        mContentLayout = getViews(R.id.query_animation_content_layout);

        mAnimationView.setDatas(mRecommendSchoolData.getSchoolNames());

        // dialog1 and dialog2 are built here with their step tips and titles, but their items are
        // filled in later: dialog1's from the filter response and dialog2's from dialog1's
        // listener.
        dialog1 = new RecommondFilterDialog<String>(getContext());
        dialog1 .setmDialogTip("1/2");
        dialog1.setmDialogTitle("你的志愿填报策略是？");

        dialog2 = new RecommondFilterDialog<String>(getContext());
        dialog2.setmDialogTip("2/2");
        dialog2.setmDialogTitle("你期望在哪里就读大学？");

        // dialog3 is shown through the child fragment manager rather than by a plain show() call.
        dialog3 =new RecommendFreeSelectRegionDialog();
    }
    //  ================================================================================================================

    @Override
    protected void setEvent() {

        // The title back button does nothing, and onKeyDown swallows the back key, so this screen
        // closes only through the finish() calls.
        setTitleBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mAnimationView.setAnimationListener(new AnimationListener() {
            @Override
            public void start() {
                mIsDoingAnimation=true;
            }

            @Override
            public void cancel() {
                mIsDoingAnimation=false;
            }

            @Override
            public void end() {

                mIsDoingAnimation=false;
                mIsDidAnimation=true;

                // On the first end, mIsDidAnimation has just been set, so only mIsShowFirstDialog
                // decides. dialog1 may therefore open before the filter response has given it any
                // items; the later setData still reaches it.
                if(mIsDidAnimation && !mIsShowFirstDialog){
                    dialog1.show();

                    mAnimationLayout.setVisibility(View.GONE);

                    // Builds the summary line with the school count highlighted between fixed
                    // text; for example, a count of 12 puts "12" in orange.
                    HtmlBuilder builder = HtmlBuilder.newInstance()
                            .appendNormal("为您找到")
                            .appendOrange(""+mRecommendSchoolData.getSchoolCount())
                            .append("个对口的大学")
                            ;

                    mContentLayout.addView(createOneItemView(builder.create().toString()));
                    mIsShowFirstDialog=true;
                }
            }
        });



        //  志愿填报策略
        dialog1.setOnItemClickListener(new RecommondFilterDialog.OnItemClickListener() {
            @Override
            public void onItemClick(FilterData item) {
                // Adds the chosen strategy as a row in the content list, so the page keeps a
                // record of each answer.
                mContentLayout.addView(createOneItemView(String.format("志愿填报策略：%s", item.getmTitle())));
                dialog1.dismiss();

                // The area options are a fixed list built in createFilterDatas2.
                List<FilterData> data2 = createFilterDatas2(mAutoFilterData.getHotCities());
                dialog2.setData(data2);
                dialog1.dismiss();
                dialog2.show();

                // The strategy item's id becomes typeId, which requestAutoAnalysis sends as a
                // string.
                mAutoAnalysisReqData.setTypeId(item.getId());
            }
        });

        //  就读区域
        dialog2.setOnItemClickListener(new RecommondFilterDialog.OnItemClickListener() {
            @Override
            public void onItemClick(FilterData item) {
                // For the fixed options built in createFilterDatas2, this id is one of 1 to 4.
                mAutoAnalysisReqData.setAddrType((int)item.getId());

                // Only an item whose isHasNext() is true opens the region dialog. Its city and
                // province lists are rebuilt from mAutoFilterData each time it opens, and dialog2
                // stays open until dialog3 completes. Any other item sends the request at once.
                if (item.isHasNext()){
                    dialog3.setCitysData(createFilterData3(mAutoFilterData.getHotCities()));
                    dialog3.setProvincesData(createFilterData3(mAutoFilterData.getPros()));

                    dialog2.removeAllSelected();

                    dialog3.show(getChildFragmentManager(),"Other");
                }else {
                    requestAutoAnalysis();
                }
            }
        });

        //  自定义区域
        dialog3.setOnCompleteListener(new RecommendFreeSelectRegionDialog.OnCompleteListener() {
            @Override
            public void complete(boolean isUnlimited, List<FilterRegionData> citys, List<FilterRegionData> provinces) {

                // Stores the chosen ids as comma-joined strings; see getRegionStr.
                mAutoAnalysisReqData.setCityIds(getRegionStr(citys));
                mAutoAnalysisReqData.setProIds(getRegionStr(provinces));

                // Both dialogs close before the request is sent. If the request fails, dialog2 is
                // shown again so the user can choose again.
                dialog2.dismiss();
                dialog3.dismiss();

                requestAutoAnalysis();
            }
        });
    }

    //  ================================================================================================================
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, so pressing back does not leave the screen.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //  ================================================================================================================
    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so the filter list is requested again and, when names exist,
        // the animation restarts each time.
        if(mRecommendSchoolData == null || ArrayListUtil.isEmpty(mRecommendSchoolData.getSchoolNames())){
//          没有对口大学列表时跳过动画

            mIsDidAnimation = true;

            requestVoluAutoFilterList();
        }else{
            requestVoluAutoFilterList();
            // Sleeps 300 ms on a background thread and then starts the animation in onPostExecute
            // on the main thread, delaying the start without blocking the UI.
            new AsyncTask<Void, Void, Void>(){
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    mAnimationView.startAnimation();
                }
            }.execute();
        }
    }

    /**
     * Joins the ids with commas and drops the trailing comma. For ids 3 and 7 the builder holds
     * "3,7," and the method returns "3,7". A null or empty list returns "".
     */
    private String getRegionStr(List<FilterRegionData> datas){
        StringBuilder builder = new StringBuilder("");
        if (!ArrayListUtil.isEmpty(datas)){
            for (FilterRegionData data : datas){
                builder.append(""+data.getId()).append(",");
            }
        }
        return builder.length() == 0 ? builder.toString() : builder.substring(0,builder.length()-1);
    }

    /**
     * Maps each score type to a FilterData built from its typeId, name and remark. A null or empty
     * list yields an empty list.
     */
    private List<FilterData> createFilterDatas1(List<MResQueryVoluScoreTypeData> datas){
        List<FilterData> result = new ArrayList<FilterData>();

        if (!ArrayListUtil.isEmpty(datas)){
            for (MResQueryVoluScoreTypeData data : datas){

                FilterData filterData = new FilterData(data.getTypeId(),data.getName(),data.getRemark());
                result.add(filterData);
            }
        }

        return result;
    }

    /**
     * Returns four fixed options with ids 1 to 4. The first carries mProName as extra text, and
     * the fourth is built with an extra true argument, which dialog2's listener checks through
     * isHasNext().
     */
    private List<FilterData> createFilterDatas2(List<MResQueryIdPairData> datas){
        List<FilterData> result = new ArrayList<FilterData>();

        result.add(new FilterData(1,"本省",mProName));
        result.add(new FilterData(2,"北京、上海、广州、深圳"));
        result.add(new FilterData(3,"随便哪里都行"));
        result.add(new FilterData(4,"其他","",true));
        return result;
    }

    /** 自定义区域列表 */
    private List<FilterRegionData> createFilterData3(List<MResQueryIdPairData> datas){
        // Maps each id pair to a FilterRegionData built from theId and name. A null or empty list
        // yields an empty list.
        List<FilterRegionData> result=new ArrayList<FilterRegionData>();

        if (!ArrayListUtil.isEmpty(datas)){
            for (MResQueryIdPairData data : datas){
                FilterRegionData filterData = new FilterRegionData(data.getTheId(),data.getName());
                result.add(filterData);
            }
        }
        return result;
    }

    /**
     * Creates a content row showing the given text with its image visible. It is used for the
     * summary line and for each recorded answer.
     */
    private View createOneItemView(String name){
        RecommendItemView recommendItemView=new RecommendItemView(getContext(),name);
        recommendItemView.setImageVisible(true);
        return recommendItemView;
    }

// ================================================================================================================
    private void requestVoluAutoFilterList() {
        //  筛选数据
        Request.getQueryVoluAutoListFilterType(ListenerAdapter.createObjectListener(MResQueryVoluAutoListFilterTypeData.class,
                new UsualDataBackListener<MResQueryVoluAutoListFilterTypeData>(null) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryVoluAutoListFilterTypeData data) {
                        // A failure before the filter list has loaded closes the screen, since no step can go on without it.
                        if (isSuccess){
                            // The data is stored before dialog1's items are built, so dialog1's
                            // listener can rely on it.
                            mAutoFilterData = data;

                            List<FilterData> data1 = createFilterDatas1(mAutoFilterData.getScoreTypes());
                            dialog1.setData(data1);

                            // 动画已结束且弹窗未显示过时，立刻显示弹窗
                            if(mIsDidAnimation && !mIsShowFirstDialog){
                                dialog1.show();
                                mAnimationLayout.setVisibility(View.GONE);
                                HtmlBuilder builder = HtmlBuilder.newInstance()
                                        .appendNormal("为您找到")
                                        .appendOrange(""+mRecommendSchoolData.getSchoolCount())
                                        .append("个对口的大学")
                                        ;
                                mContentLayout.addView(createOneItemView(builder.create().toString()));
                                mIsShowFirstDialog=true;
                            }
                        } else if (mAutoFilterData == null) {
                            finish();
                        }
                    }
                }));
    }

    //  ================================================================================================================
    private void requestAutoAnalysis(){
        // Converts the numeric fields to strings by concatenation. The province and city id
        // strings pass through unchanged.
        String voluId =""+mRecommendSchoolData.getVoluId();
        String typeId=""+mAutoAnalysisReqData.getTypeId();
        String addrType=""+mAutoAnalysisReqData.getAddrType();
        String proIds=mAutoAnalysisReqData.getProIds();
        String cityIds=mAutoAnalysisReqData.getCityIds();

        Request.getQueryVoluAutoAnalysis(voluId, typeId, addrType, proIds, cityIds,
                ListenerAdapter.createObjectListener(MResQueryVoluMineDetailData.class,
                        new UsualDataBackListener<MResQueryVoluMineDetailData>(this) {
                            @Override
                            protected void onComplete(boolean isSuccess, MResQueryVoluMineDetailData data) {
                                // On success it opens the detail screen with the result and closes
                                // this one. On failure dialog2 is shown again so the user can retry.
                                if (isSuccess){
                                    FragmentJumpUtil.toVoluDetail(getUsualFragment(),data);
                                    finish();
                                } else {
                                    dialog2.show();
                                }
                            }
                        }));
    }

    //  ================================================================================================================
}
