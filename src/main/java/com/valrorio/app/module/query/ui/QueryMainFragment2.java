/*
 * Home screen of the query module: it shows the user's exam province and score, the remaining
 * recommendation period, favourite counts, a banner pager and a grid of query entry buttons. Home
 * data is loaded through the presenter on every resume, on login events and on pull-to-refresh,
 * and comes back through setHomeData, which may first fill in missing achievement data from the
 * stored region before refreshUI draws it. The fetched data is kept in mHomeData, and every click
 * handler reads it to decide whether to open a query screen or send the user to the info input
 * screen first. A scroll observer swaps between an inline search bar and a pinned one once the
 * user scrolls past the grade block.
 */
package com.valrorio.app.module.query.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickPagerAdapter;
import com.valrorio.app.module.common.config.ConfigDataUtils;
import com.valrorio.app.module.common.db.ConfigModel;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.query.contract.QueryMainContract;
import com.valrorio.app.module.query.contract.impl.QueryMainPresenterImpl;
import com.valrorio.app.module.query.data.SelectedRegionData;
import com.valrorio.app.module.query.entity.QueryInputInfoDetailData;
import com.valrorio.app.module.query.utils.Achi2DetailDataMap;
import com.valrorio.app.module.query.utils.AchiScoreFillManager;
import com.valrorio.app.module.query.utils.QueryInputInfoDetailDataMap;
import com.valrorio.app.module.query.utils.QueryMainHelper;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryHome2Data;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryHomeActiveListData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.HtmlBuilder;
import com.valrorio.app.util.StickTitle;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.event.DataEvent;
import com.valrorio.app.util.region.Region;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.viewpagerindicator.CirclePageIndicator;
import com.wendianshi.app.ask.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 志愿查询模块首页面
 */

public class QueryMainFragment2 extends UsualFragment implements QueryMainContract.View {

    /**
     * Two search bars share one click target: the first sits in the scrolling content, and the
     * second is shown in its place once the grade block scrolls past (see the scroll observer in
     * initView).
     */
    @BindView(R.id.query_main_search_btn)
    TextView mSearchBtn;
    @BindView(R.id.query_main_search_btn2)
    TextView mSearchBtn2;
    @BindView(R.id.query_main_search_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.query_main_search_layout2)
    LinearLayout mSearchLayout2;
    /**
     * Pull-to-refresh container; its inner scroll view feeds StickTitle, and its refresh callback
     * reloads the home data.
     */
    @BindView(R.id.query_main_scroll_view)
    CustomPtrScrollView mScrollView;

    /**
     * Banner pager filled by AchivePagerAdapter from the home data's active list, with the circle
     * indicator bound to it in initView.
     */
    @BindView(R.id.query_main_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.service_main_pager_indicator)
    CirclePageIndicator mPageIndicator;

    /**
     * Tapping the recommend layout goes through the same switch and login checks as the
     * intelligence button.
     */
    @BindView(R.id.query_main_recommend_layout)
    LinearLayout mRecommendLayout;
    /**
     * Its Y position, minus the search button's, is the scroll offset at which the search bars
     * swap.
     */
    @BindView(R.id.query_main_grade_layouy)
    LinearLayout mGradeLayout;

    /**
     * Each of these buttons is routed by registClickListener to onFunctionClick, which dispatches
     * on the view id, so a new button needs both a registration in setEvent and a case there.
     */
    @BindView(R.id.query_main_achievement_btn)
    Button mAchievementBtn;
    @BindView(R.id.query_main_professional_selection_btn)
    Button mSubjectSelectBtn;
    @BindView(R.id.query_main_occupation_btn)
    Button mOccupationBtn;
    @BindView(R.id.query_main_rule_btn)
    Button mRuleBtn;
    @BindView(R.id.query_main_universuty_btn)
    Button mCollegeBtn;
    @BindView(R.id.query_main_admission_btn)
    Button mAdmissionBtn;
    @BindView(R.id.query_main_school_employment_btn)
    Button mSchoolEmploymentBtn;
    @BindView(R.id.query_main_ranking_btn)
    Button mSchoolRankBtn;
    @BindView(R.id.query_main_city_btn)
    Button mCityBtn;
    @BindView(R.id.query_main_analysis_btn)
    Button mCityEconomicBtn;
    @BindView(R.id.query_main_obtain_employment_btn)
    Button mCityEmploymentBtn;
    @BindView(R.id.query_main_turn_professional_btn)
    Button mCityRankBtn;
    @BindView(R.id.query_main_intelligence_btn)
    Button mRecommendBtn;
    @BindView(R.id.query_main_job_btn)
    Button mAdmissionRuleBtn;
    @BindView(R.id.query_main_counterpartpng_btn)
    Button mChangeProfBtn;
    @BindView(R.id.query_main_classroom_btn)
    Button mClassroomBtn;

    @BindView(R.id.query_main_info_layout)
    LinearLayout mInfoLayout;

    /**
     * Wraps the fragment's root view; it is only valid after initData runs, and setEvent and
     * refreshUI depend on it.
     */
    private AQuery mQuery;

    /**
     * Shared helper instance; setHomeData hands it each new home data, and onDestroy releases it.
     */
    private QueryMainHelper mQueryMainHelper = QueryMainHelper.getInstance();

    /**
     * Built in the field initializer with this view, so the presenter exists before any lifecycle
     * call; setPresenter is therefore never needed to wire it.
     */
    private QueryMainContract.Presenter mPresenter = new QueryMainPresenterImpl(this);

    /**
     * Scroll offset threshold for swapping the search bars; recomputed before every draw, so it
     * follows layout changes.
     */
    private StickTitle mStickTitle;
    private float mObserveY;

    private AchivePagerAdapter mAchivePagerAdapter;
    /**
     * Last home data from the presenter; null until the first load completes, and while null most
     * function buttons do nothing.
     */
    private MResQueryHome2Data mHomeData;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate and bind views here; all other setup waits for onActivityCreated, when getView()
        // is already non-null.
        View rootView = inflater.inflate(R.layout.query_main_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: initData creates mQuery, which setEvent uses for the favourite layouts,
        // so calling setEvent first would fail on a null mQuery.
        initData();

        initView();

        setEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so that counts and achievement data changed on other screens
        // show up when the user returns.
        requestQueryHomeData();
    }

    /**
     * Makes sure a selected region is stored, since setHomeData later builds default achievement
     * data from it.
     */
    private void initData() {
        mQuery = new AQuery(getView());
        SelectedRegionData regionData = StorageUtil.getSelectedRegion();
        if (regionData == null) {
            StorageUtil.saveSelectedRegion(getDefaultArea());
        }
    }

    /**
     * Picks the first province, then its first city, then that city's first district; each level
     * is filled only if the previous one gave a non-empty list, so an empty province list returns
     * an object with no ids or names set.
     */
    private SelectedRegionData getDefaultArea() {
        SelectedRegionData defaultArea = new SelectedRegionData();
        List<Region> proList = ConfigModel.getInstace().getProvinceList();
        if (!ArrayListUtil.isEmpty(proList)) {
            defaultArea.setProId(proList.get(0).getId());
            defaultArea.setProvinceName(proList.get(0).getName());
            List<Region> cityList = ConfigModel.getInstace().findChildRegions(proList.get(0).getId());
            if (!ArrayListUtil.isEmpty(cityList)) {
                defaultArea.setCityId(cityList.get(0).getId());
                defaultArea.setCityName(cityList.get(0).getName());
                List<Region> districtList = ConfigModel.getInstace().findChildRegions(cityList.get(0).getId());
                if (!ArrayListUtil.isEmpty(districtList)) {
                    defaultArea.setDistrictId(districtList.get(0).getId());
                    defaultArea.setDistrictname(districtList.get(0).getName());
                }
            }
        }
        return defaultArea;
    }

    /**
     * Sets up the banner pager and indicator, the scroll-driven search bar swap, and the
     * back-without-login behaviour.
     */
    private void initView() {

        mAchivePagerAdapter = new AchivePagerAdapter();
        mViewPager.setAdapter(mAchivePagerAdapter);
        mPageIndicator.setViewPager(mViewPager);
        mPageIndicator.setPageColor(getResources().getColor(R.color.text_gray));
        mPageIndicator.setFillColor(getResources().getColor(R.color.text_white));
        // Background, page and fill colours for the indicator dots.
        mPageIndicator.setBackgroundColor(0x888888);
        mPageIndicator.setStrokeWidth(0);

        // StickTitle watches the pull-to-refresh inner scroll view; the two null arguments leave
        // it with only the scroll progress listener added below.
        mStickTitle = new StickTitle(mScrollView.getRefreshableView(),
                null,
                null);

        ViewTreeObserver obs = mRecommendLayout.getViewTreeObserver();
        // The listener stays registered and returns true so drawing goes on; it just refreshes
        // mObserveY before every frame, after layout has placed both views.
        obs.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mObserveY = mGradeLayout.getY() - mSearchBtn.getY();
                return true;
            }
        });

        mStickTitle.addOneScrollProgress(new StickTitle.ScrollProgress(new StickTitle.ObserveListener() {
            @Override
            public void onObserved(int scrollY) {
                // Example: with the grade block 300px below the search button, a scrollY of 300 or
                // more shows the pinned bar and hides the inline one, and anything smaller does
                // the reverse; the visibility checks skip calls that would not change anything.
                if (scrollY >= mObserveY) {
                    if (mSearchLayout2.getVisibility() == View.INVISIBLE) {
                        mSearchLayout2.setVisibility(View.VISIBLE);
                    }
                    if (mSearchLayout.getVisibility() == View.VISIBLE) {
                        mSearchLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (mSearchLayout.getVisibility() == View.INVISIBLE) {
                        mSearchLayout.setVisibility(View.VISIBLE);
                    }
                    if (mSearchLayout2.getVisibility() == View.VISIBLE) {
                        mSearchLayout2.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }));

        setFinishWhenBackWithoutLogin(false);
    }

    /**
     * Wires all click handlers: the function buttons through onFunctionClick, the four favourite
     * count blocks, both search bars, the recommend and grade layouts, and pull-to-refresh.
     */
    private void setEvent() {

        registClickListener(mAchievementBtn);
        registClickListener(mSubjectSelectBtn);
        registClickListener(mOccupationBtn);
        registClickListener(mRuleBtn);
        registClickListener(mCollegeBtn);
        registClickListener(mAdmissionBtn);
        registClickListener(mSchoolEmploymentBtn);
        registClickListener(mSchoolRankBtn);
        registClickListener(mCityBtn);
        registClickListener(mCityEconomicBtn);
        registClickListener(mCityEmploymentBtn);
        registClickListener(mCityRankBtn);
        registClickListener(mRecommendBtn);
        registClickListener(mAdmissionRuleBtn);
        registClickListener(mChangeProfBtn);
        registClickListener(mClassroomBtn);

        // Each favourite block opens the favourites list with its own fixed type code passed to
        // FragmentJumpUtil.toCollectList.
        mQuery.id(R.id.query_main_major_collection_count_layout).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toCollectList(getUsualFragment(), 2);
            }
        });

        mQuery.id(R.id.query_main_college_collection_count_layout).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toCollectList(getUsualFragment(), 4);
            }
        });

        mQuery.id(R.id.query_main_city_collection_count_layout).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toCollectList(getUsualFragment(), 5);
            }
        });

        mQuery.id(R.id.query_main_wish_collection_count_layout).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toCollectList(getUsualFragment(), 8);
            }
        });

        // Both search bars open the same search history screen, so the swap only changes which one
        // is visible.
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFrameActivity(QuerySearchHistoryFragment.class);
            }
        });

        mSearchBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFrameActivity(QuerySearchHistoryFragment.class);
            }
        });

        mRecommendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpenAutoSwitch()) {
                    toRecommendFragment();
                }
            }
        });

        // The grade block always opens the info input screen, whether or not grade info is already
        // present.
        mGradeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toInputInfo2(getUsualFragment());
            }
        });

        // 添加下拉刷新事件
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                requestQueryHomeData();
            }
        });
    }

    /**
     * Reads two entries from the global config list: the switch counts as open only if its string
     * value is exactly "1"; a missing entry or any other value counts as closed. When closed and
     * the tip entry has non-empty text, that text is shown as a toast before returning false.
     */
    private boolean isOpenAutoSwitch() {
        String showTip = "";
        boolean isOpen = false;
        List<MResCommonConfigData> configData = ApplicationData.getInstance().getConfigData();
        MResCommonConfigData config1 = ConfigDataUtils.getConfigData(configData, "config.voluAutoSwitch.key");
        MResCommonConfigData config2 = ConfigDataUtils.getConfigData(configData, "config.voluAutoSwitchTip.key");
        if (config2 != null) {
            showTip = config2.getStrVal();
        }
        if (config1 != null) {
            isOpen = TextUtils.equals("1", config1.getStrVal());
        }
        if (!isOpen && !TextUtils.isEmpty(showTip)) {
            showToast(showTip);
        }
        return isOpen;
    }

    /**
     * Draws mHomeData into the header and counters; it does nothing while mHomeData is null.
     */
    private void refreshUI() {
        if (mHomeData != null) {
            MResQueryAchi2DetailData achiData = mHomeData.getAchiDetailData();
            if (achiData != null) {
                String score = getScore(achiData);
                mQuery.id(R.id.query_main_exam_province).text(achiData.getProName());
                // The score suffix is added only for a non-empty score, so a missing score leaves
                // the text empty instead of a bare unit.
                mQuery.id(R.id.query_main_exam_grade).text(TextUtils.isEmpty(score) ? "" : score + "分");
            } else {
                QueryInputInfoDetailData newVersionData = StorageUtil.getAchiDetailData2();
                MResQueryAchi2DetailData data = new Achi2DetailDataMap().map(newVersionData);
                if (data != null) {
                    mHomeData.setAchiDetailData(data);
                    String score = getScore(data);
                    mQuery.id(R.id.query_main_exam_province).text(data.getProName());
                    mQuery.id(R.id.query_main_exam_grade).text(TextUtils.isEmpty(score) ? "" : score + "分");
                }
            }

            // The countdown line is hidden unless the remaining time is greater than zero.
            mQuery.id(R.id.query_main_count_down).text("智能推荐剩余有效期：" + getCountDownTime(mHomeData.getVoluRestTime())).visibility(mHomeData.getVoluRestTime() > 0 ? View.VISIBLE : View.GONE);

            // Counts are shown as plain numbers; string concatenation turns each into text.
            mQuery.id(R.id.query_main_major_collection_count).text(mHomeData.getCollectedProfCount() + "");
            mQuery.id(R.id.query_main_college_collection_count).text(mHomeData.getCollectedSchoolCount() + "");
            mQuery.id(R.id.query_main_city_collection_count).text(mHomeData.getCollectedCityCount() + "");
            mQuery.id(R.id.query_main_wish_collection_count).text(mHomeData.getCollectedVoluCount() + "");
            // Replaces the banner list with the home data's active list on each refresh.
            mAchivePagerAdapter.setDatas(mHomeData.getActiveListDatas());
        }
    }

    private HtmlBuilder getCollectText(String text, int count) {
        HtmlBuilder builder = HtmlBuilder.newInstance();
        builder.appendOrange(text)
                .appendNormal(count + "");
        return builder;
    }

    /**
     * Splits seconds into whole hours and leftover minutes and drops the rest; for example 3725
     * seconds gives 1 hour, (3725 - 3600) / 60 = 2 minutes, shown as "01时02分".
     */
    private String getCountDownTime(int restTime) {
        int hour = (restTime / (60 * 60));
        int min = (restTime - hour * 60 * 60) / 60;

        return String.format("%02d时%02d分", hour, min);
    }

    /**
     * Returns a fixed label for any positive value and an empty string otherwise; the actual
     * amount is not formatted.
     */
    private String getCountDownTime(long restTime) {
        return restTime > 0 ? "永久" : "";
    }

    /**
     * Never returns null: an empty or null score becomes "", which callers test with
     * TextUtils.isEmpty.
     */
    private String getScore(MResQueryAchi2DetailData data) {
        String score = "";
        if (!TextUtils.isEmpty(data.getScore())) {
            score = data.getScore();
        }
        return score;
    }

    /**
     * All function buttons share one listener shape that forwards the clicked view's id, so
     * onFunctionClick relies on ids being unique.
     */
    private void registClickListener(Button button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFunctionClick(v.getId());
            }
        });
    }

    /**
     * Every case except the intelligence button follows one pattern: nothing happens until home
     * data has loaded; without complete grade info (see hasGradeInfo) the user goes to the info
     * input screen; otherwise the matching query screen opens.
     */
    private void onFunctionClick(int buttonId) {
        switch (buttonId) {
            // The intelligence button follows the same path as the recommend layout: config
            // switch, then login, then the stricter grade check in toRecommendFragment.
            case R.id.query_main_intelligence_btn:
                if (isOpenAutoSwitch()) {
                    toRecommendFragment();
                }
                break;
            case R.id.query_main_job_btn:
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryAcceptRuleFragment.class);
                    }
                }
                break;
            case R.id.query_main_counterpartpng_btn:
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryChangeProfessionalFragment.class);
                    }
                }
                break;
            case R.id.query_main_classroom_btn:
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryClassroomFragment.class);
                    }
                }
                break;
            case R.id.query_main_achievement_btn:
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryMajorEncyclopediaFragment.class);
                    }
                }
                break;
            case R.id.query_main_rule_btn:
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryMajorRankingCalssFragment.class);
                    }
                }
                break;
            case R.id.query_main_occupation_btn:
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryMajorObtainEmploymentFragment.class);
                    }
                }
                break;
            case R.id.query_main_professional_selection_btn:
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        // Subject search gets the current achievement data directly instead of a
                        // screen class.
                        FragmentJumpUtil.toSubjectSearch2(this, mHomeData.getAchiDetailData());
                    }
                }
                break;
            case R.id.query_main_universuty_btn:
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        // The college list is the only target given arguments here: the province
                        // id and name from the achievement data, under the keys the target screen
                        // reads.
                        Intent intent = new Intent();
                        intent.putExtra("ProvenceId", mHomeData.getAchiDetailData().getProId());
                        intent.putExtra("ProvenceName", mHomeData.getAchiDetailData().getProName());
                        startFrameActivity(QueryCollegeClassFragment.class, intent);
                    }
                }
                break;
            case R.id.query_main_ranking_btn:
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryCollegeRankFragment.class);
                    }
                }
                break;
            case R.id.query_main_school_employment_btn:
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryCollegeEmploymentFragment.class);
                    }
                }
                break;
            case R.id.query_main_admission_btn:
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryAdmissionFragment.class);
                    }
                }
                break;
            case R.id.query_main_city_btn:
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryCityEncyclopediaFragment.class);
                    }
                }
                break;
            case R.id.query_main_turn_professional_btn:
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryCityRankingFragment.class);
                    }
                }
                break;
            case R.id.query_main_obtain_employment_btn:
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryCityObtainEmploymentFragment.class);
                    }
                }
                break;
            case R.id.query_main_analysis_btn:
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryCityEconomicListFragment.class);
                    }
                }
                break;
        }
    }

    /**
     * Checks run in order: not logged in leads to the login/pay screen; loaded data without score
     * or rank leads to info input with the true flag; loaded complete data opens the
     * recommendation screen; with no home data yet only a toast is shown.
     */
    private void toRecommendFragment() {
        boolean isLogin = LoginModel.getInstance().isLogin();
        if (!isLogin) {
            FragmentJumpUtil.toLoginToPayFragment(getUsualFragment());
        } else if (mHomeData != null && !hasGradeInfo2(mHomeData.getAchiDetailData())) {
            FragmentJumpUtil.toInputInfo2(getUsualFragment(), true);
        } else if (mHomeData != null) {
            startFrameActivity(QueryRecommendFragment2.class);
        } else {
            showToast("无法判断您是否支付！");
        }
    }

    /**
     * Grade info counts as complete when a city and grade id are set (both greater than zero) and,
     * only when the grade id is 3, exactly three elective subjects are chosen; the electives are
     * counted by mapping the data into an AchiScoreFillManager. For example, city 12 with grade 3
     * and two electives gives false, and with grade 1 it gives true whatever the electives.
     */
    private boolean hasGradeInfo(MResQueryAchi2DetailData data) {
        if (data != null) {
            AchiScoreFillManager manager = AchiScoreFillManager.newInstance();
            manager.setDetailData(new QueryInputInfoDetailDataMap().map(data));
            if (data.getCityId() > 0 && data.getGradeId() > 0
                    && (data.getGradeId() != 3 || manager.getSelectedElectiveSubjectList().size() == 3)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same checks as hasGradeInfo plus a non-empty score and province rank; used only before
     * opening the recommendation screen.
     */
    private boolean hasGradeInfo2(MResQueryAchi2DetailData data) {
        if (data != null) {
            AchiScoreFillManager manager = AchiScoreFillManager.newInstance();
            manager.setDetailData(new QueryInputInfoDetailDataMap().map(data));
            if (data.getCityId() > 0 && data.getGradeId() > 0
                    && (data.getGradeId() != 3 || manager.getSelectedElectiveSubjectList().size() == 3)
                    && !TextUtils.isEmpty(data.getScore()) && !TextUtils.isEmpty(data.getProRank())) {
                return true;
            }
        }

        return false;
    }

    /**
     * A login changes which branch setHomeData takes, so the home data is fetched again.
     */
    @Subscribe
    public void onEvent(DataEvent.OnLoginEvent event) {
        requestQueryHomeData();
    }

    /////////// start: request & callback method ///////

    private void requestQueryHomeData() {
        mPresenter.loadQueryHomeData(this);
    }

    /**
     * A missing region id becomes 0; a non-numeric id still makes Long.parseLong throw
     * NumberFormatException. Returns null only when no region is given.
     */
    private MResQueryAchi2DetailData createAchiDetailData(SelectedRegionData regionData) {
        MResQueryAchi2DetailData data = null;
        if (regionData != null) {
            data = new MResQueryAchi2DetailData();
            data.setProId(parseRegionId(regionData.getProId()));
            data.setCityId(parseRegionId(regionData.getCityId()));
            data.setAreaId(parseRegionId(regionData.getDistrictId()));
            data.setProName(regionData.getProvinceName());
            data.setCityName(regionData.getCityName());
            data.setAreaname(regionData.getDistrictname());
        }
        return data;
    }

    private long parseRegionId(String id) {
        return TextUtils.isEmpty(id) ? 0 : Long.parseLong(id);
    }

    /**
     * The presenter saves the input-info form of the data, so it is mapped from the response type
     * first.
     */
    private void requestSaveAchi(MResQueryAchi2DetailData data) {
        QueryInputInfoDetailData detailData = new QueryInputInfoDetailDataMap().map(data);
        mPresenter.saveAchi(detailData, this);
    }

    @Override
    public void setHomeData(MResQueryHome2Data homeData) {
        mQueryMainHelper.setHomeData(homeData);
        mHomeData = homeData;

        // Read after the assignment so the branches below can replace it in mHomeData.
        MResQueryAchi2DetailData achiDetailData = mHomeData.getAchiDetailData();

        boolean isLogin = LoginModel.getInstance().isLogin();
        SelectedRegionData regionData = StorageUtil.getSelectedRegion();

        if (isLogin && achiDetailData == null) {
            if (regionData != null) {
                achiDetailData = createAchiDetailData(regionData);
                mHomeData.setAchiDetailData(achiDetailData);
                requestSaveAchi(achiDetailData);
            }
        } else if (!isLogin) {
            QueryInputInfoDetailData newVersionData = StorageUtil.getAchiDetailData2();
            MResQueryAchi2DetailData localData = new Achi2DetailDataMap().map(newVersionData);
            if (newVersionData == null) {
                if (regionData != null) {
                    achiDetailData = createAchiDetailData(regionData);
                    mHomeData.setAchiDetailData(achiDetailData);
                    StorageUtil.saveAchiDetailData2(new QueryInputInfoDetailDataMap().map(achiDetailData));
                } else {
                    // With no saved local data and no region, the mapped local value is stored as
                    // is.
                    mHomeData.setAchiDetailData(localData);
                }
            }
        }
        refreshUI();
    }

    @Override
    public void refreshComplete() {
        mScrollView.onRefreshComplete();
    }

    /**
     * Left empty because the presenter is created in the field initializer.
     */
    @Override
    public void setPresenter(QueryMainContract.Presenter presenter) {

    }

    @Override
    public FragmentListener.UsualViewOperator getUsualViewOperator() {
        return this;
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    /**
     * Releases the shared helper before the base class teardown.
     */
    @Override
    public void onDestroy() {
        mQueryMainHelper.onDestroy();
        super.onDestroy();
    }


    /**
     * Banner pages: each item shows the active's image, with a default banner drawable as
     * placeholder, and a tap opens the active content with its URL and id, the id passed as a
     * string.
     */
    private class AchivePagerAdapter extends QuickPagerAdapter<MResQueryHomeActiveListData> {

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_main_banner_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, final MResQueryHomeActiveListData data) {
            ImageView imageView = new AQuery(convertView).id(R.id.query_main_achive_img).getImageView();
            ViewUtil.bindImage(QueryMainFragment2.this.getContext(), imageView, data.getImgUrl(), R.drawable.ask_query_banner1);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentJumpUtil.toActiveContent(QueryMainFragment2.this.getUsualFragment(), data.getActiveUrl(), data.getActiveId() + "");
                }
            });
        }
    }
}
