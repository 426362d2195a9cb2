/*
 * Renders the query home screen: a banner pager, the user's exam province and score, collection
 * counts and a grid of feature buttons that open further screens. Once the activity exists it
 * seeds a default region if none is stored, wires the views and click handlers, and re-requests
 * the home data on every resume, pull-to-refresh and login event. Each successful response
 * replaces mHomeData, is patched with a locally built or stored achievement record when the server
 * sent none, and is pushed into the views by refreshUI. Feature buttons check mHomeData for
 * complete grade info first, and the recommendation path also checks a remote switch, login and
 * payment status.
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
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickPagerAdapter;
import com.valrorio.app.module.common.config.ConfigDataUtils;
import com.valrorio.app.module.common.db.ConfigModel;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.query.data.SelectedRegionData;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchiDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryHomeActiveListData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryHomeData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.HtmlBuilder;
import com.valrorio.app.util.StickTitle;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.StringUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.event.DataEvent;
import com.valrorio.app.util.region.Region;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.viewpagerindicator.CirclePageIndicator;
import com.wendianshi.app.ask.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * All view fields below are injected by ButterKnife.bind in onCreateView, so they are null until
 * that runs and must not be touched in earlier lifecycle callbacks.
 */
@Deprecated
public class QueryMainFragment extends UsualFragment {

    @BindView(R.id.query_main_info_layout)
    LinearLayout mInfoLayout;
    @BindView(R.id.query_main_recommend_layout)
    LinearLayout mRecommendLayout;
    @BindView(R.id.query_main_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.service_main_pager_indicator)
    CirclePageIndicator mPageIndicator;
    @BindView(R.id.query_main_search_btn)
    TextView mSearchBtn;
    @BindView(R.id.query_main_search_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.query_main_search_btn2)
    TextView mSearchBtn2;
    /**
     * Second search bar, shown only while the scroll position is past mObserveY; it swaps
     * visibility with mSearchLayout so exactly one bar is visible.
     */
    @BindView(R.id.query_main_search_layout2)
    LinearLayout mSearchLayout2;
    /**
     * Pull-to-refresh wrapper; its inner ScrollView drives the sticky search bar, and its refresh
     * gesture re-runs the home data request.
     */
    @BindView(R.id.query_main_scroll_view)
    CustomPtrScrollView mScrollView;
    /**
     * Holds the province and score summary; its top edge, measured against the search button,
     * defines the scroll threshold for the sticky bar.
     */
    @BindView(R.id.query_main_grade_layouy)
    LinearLayout mGradeLayout;



    /**
     * Every feature button from here down gets the same listener from registClickListener and is
     * told apart only by its view id inside onFunctionClick, so a new button needs both a
     * registration and a switch case.
     */
    @BindView(R.id.query_main_intelligence_btn)
    Button mRecommendBtn;
    @BindView(R.id.query_main_achievement_btn)
    Button mAchievementBtn;
    @BindView(R.id.query_main_professional_selection_btn)
    Button mSubjectSelectBtn;
    @BindView(R.id.query_main_rule_btn)
    Button mRuleBtn;
    @BindView(R.id.query_main_occupation_btn)
    Button mOccupationBtn;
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
    @BindView(R.id.query_main_job_btn)
    Button mAdmissionRuleBtn;
    @BindView(R.id.query_main_counterpartpng_btn)
    Button mChangeProfBtn;
    @BindView(R.id.query_main_classroom_btn)
    Button mClassroomBtn;


    /**
     * Built in initData on the fragment's root view, so it is null until onActivityCreated and is
     * used for id-based lookups in setEvent and refreshUI.
     */
    private AQuery mQuery;
    private AchivePagerAdapter mAchivePagerAdapter;
    private StickTitle mStickTitle;
    /**
     * Scroll offset, in pixels, at which the search bars swap; recomputed before every draw so it
     * follows layout changes.
     */
    private float mObserveY;

    /**
     * Last successful home response; null until the first request succeeds, and while null most
     * feature buttons silently do nothing.
     */
    private MResQueryHomeData mHomeData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.query_main_fragment, container, false);
        // Binding here, before onActivityCreated, is what lets initView and setEvent use the
        // injected fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: initData creates mQuery, which setEvent relies on, and initView sets the
        // pager adapter that refreshUI later fills.
        initData();
        initView();
        setEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume makes the screen pick up changes made in the input, login or
        // payment screens it opens.
        requestQueryHomeData();
    }

    private void initData() {
        mQuery = new AQuery(getView());

        SelectedRegionData regionData = StorageUtil.getSelectedRegion();
        // Only seeds a region when none is saved, so a region the user already chose is never
        // overwritten.
        if (regionData == null) {
            StorageUtil.saveSelectedRegion(getDefaultArea());
        }
    }

    /**
     * Walks the region tree taking the first entry at each level: first province, then that
     * province's first city, then that city's first district. It stops at the first empty level,
     * leaving deeper ids and names unset. For example, if the first province has no child cities,
     * only the province id and name are filled and the city and district fields stay unset.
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

    private void initView() {
        mAchivePagerAdapter = new AchivePagerAdapter();
        // The adapter starts empty and is filled later by refreshUI; the indicator below must be
        // attached after the adapter so it can read the page count.
        mViewPager.setAdapter(mAchivePagerAdapter);
        mPageIndicator.setViewPager(mViewPager);
        mPageIndicator.setPageColor(getResources().getColor(R.color.text_gray));
        mPageIndicator.setFillColor(getResources().getColor(R.color.text_white));
        mPageIndicator.setBackgroundColor(0x888888);
        mPageIndicator.setStrokeWidth(0);

        // Scroll progress is observed on the inner ScrollView, not on the pull-to-refresh wrapper,
        // because only the inner view reports scroll offsets.
        mStickTitle = new StickTitle(mScrollView.getRefreshableView(), null, null);

        ViewTreeObserver obs = mRecommendLayout.getViewTreeObserver();
        obs.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The threshold is how far the grade layout sits below the search button, i.e. how
                // far the content must scroll before the grade layout reaches the bar's position.
                // Example: grade layout at y=600 and search button at y=40 give 560. Returning
                // true lets the frame draw normally.
                mObserveY = mGradeLayout.getY() - mSearchBtn.getY();
                return true;
            }
        });
        mStickTitle.addOneScrollProgress(new StickTitle.ScrollProgress(new StickTitle.ObserveListener() {
            @Override
            public void onObserved(int scrollY) {
                // At or past the threshold the second bar is shown and the first hidden; below it
                // the reverse happens. The visibility checks avoid redundant setVisibility calls
                // on every scroll tick.
                if (scrollY >= mObserveY) {
                    if (mSearchLayout2.getVisibility() == View.INVISIBLE) {
                        mSearchLayout2.setVisibility(View.VISIBLE);
                    }

                    if(mSearchLayout.getVisibility() == View.VISIBLE) {
                        mSearchLayout.setVisibility(View.INVISIBLE);
                    }
                }else {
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

    private void setEvent() {
        // Each registration routes clicks through onFunctionClick, where the button's view id
        // picks the destination.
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

        // Each collection-count block opens the collection list with its own fixed type code, so
        // the four blocks differ only in the code they pass.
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


        // Both search bars open the same history screen, since only one of them is visible at a
        // time.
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
                // The recommendation card applies the same remote switch as the recommendation
                // button; when the switch is off, isOpenAutoSwitch may show a tip toast and
                // nothing else happens.
                if(isOpenAutoSwitch()) {
                    toRecommendFragment();
                }
            }
        });

        mGradeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toInputInfo2(getUsualFragment());
            }
        });

        // Pull-to-refresh reuses the home request, whose completion callback ends the refresh
        // animation.
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                requestQueryHomeData();
            }
        });
    }

    // 是否开启智能推荐自动跳转
    private boolean isOpenAutoSwitch() {
        // The result is true only when the voluAutoSwitch config entry exists and its string value
        // is exactly "1". A missing entry or any other value gives false. In that case, if the
        // voluAutoSwitchTip entry has non-empty text, that text is shown as a toast. Example:
        // switch "0" with a non-empty tip gives a toast and false, while switch "0" with no tip
        // entry gives false silently.
        boolean isOpen = false;
        String showTip = "";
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

    private void refreshUI() {
        // Nothing is shown until a response has arrived; the views keep their layout defaults
        // until then.
        if (mHomeData != null) {
            MResQueryAchiDetailData achiData = mHomeData.getAchiDetailData();
            // Server achievement data takes priority. Without it the locally stored copy is used
            // and also written into mHomeData, so the later grade-info checks on button clicks see
            // it too.
            if (achiData != null) {
                String score = getScore(achiData);


                mQuery.id(R.id.query_main_exam_province).text(achiData.getProName());
                // The unit suffix is appended only to a non-empty score, so a missing score leaves
                // the text blank instead of showing a bare unit.
                mQuery.id(R.id.query_main_exam_grade).text(TextUtils.isEmpty(score) ? "" : score + "分");
            } else {
                MResQueryAchiDetailData data = StorageUtil.getAchiDetailData();
                if (data != null) {
                    mHomeData.setAchiDetailData(data);
                    String score = getScore(data);
                    mQuery.id(R.id.query_main_exam_province).text(data.getProName());
                    mQuery.id(R.id.query_main_exam_grade).text(TextUtils.isEmpty(score) ? "" : score + "分");
                }
            }

            // The countdown text is always rebuilt, but the view is hidden whenever the remaining
            // time is zero or negative.
            mQuery.id(R.id.query_main_count_down).text("智能推荐剩余有效期：" + getCountDownTime(mHomeData.getVoluRestTime()))
                    .visibility(mHomeData.getVoluRestTime() > 0 ? View.VISIBLE : View.GONE);

            // Concatenating with an empty string turns each count into a CharSequence, so AQuery
            // shows the number as text and does not look it up as a string resource id.
            mQuery.id(R.id.query_main_major_collection_count).text("" + mHomeData.getCollectedProfCount());
            mQuery.id(R.id.query_main_college_collection_count).text("" + mHomeData.getCollectedSchoolCount());
            mQuery.id(R.id.query_main_city_collection_count).text("" + mHomeData.getCollectedCityCount());
            mQuery.id(R.id.query_main_wish_collection_count).text("" + mHomeData.getCollectedVoluCount());

            // Replaces the banner pages with the response's active list on every refresh.
            mAchivePagerAdapter.setDatas(mHomeData.getActiveListDatas());
        }
    }

    /**
     * Builds a label in orange followed by the count in normal style.
     */
    private HtmlBuilder getCollectText(String text, int count) {
        HtmlBuilder builder = HtmlBuilder.newInstance();
        builder.appendOrange(text).appendNormal("" + count);
        return builder;
    }

    /**
     * restTime is in seconds: hours are whole 3600-second blocks, minutes are the remaining whole
     * 60-second blocks, and leftover seconds are dropped. Example: 3725 gives hour 1 and min
     * (3725-3600)/60 = 2, formatted as "01时02分". Hours above 99 print with more than two digits.
     */
    private String getCountDownTime(int restTime) {
        int hour = restTime / 3600;
        int min = (restTime - hour * 60 * 60) / 60;

        return String.format("%02d时%02d分", hour, min);
    }

    /**
     * Never returns null: a null or empty score becomes the empty string, which callers test
     * before appending the unit.
     */
    private String getScore(MResQueryAchiDetailData data) {
        String score = "";
        if (!TextUtils.isEmpty(data.getScore())) {
            score = data.getScore();
        }
        return score;
    }


    /**
     * Forwards the clicked view's id so one switch can handle every feature button.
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
     * Ids with no case are ignored. Apart from the recommendation button, every case follows the
     * same pattern: do nothing while mHomeData is null, send the user to the info-input screen
     * when hasGradeInfo fails, and otherwise open that feature's screen.
     */
    private void onFunctionClick(int id) {
        switch (id) {
            case R.id.query_main_intelligence_btn: //智能推荐
                if(isOpenAutoSwitch()) {
                    toRecommendFragment();
                }
                break;
            case R.id.query_main_achievement_btn: //专业百科
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryMajorEncyclopediaFragment.class);
                    }
                }
                break;
            case R.id.query_main_professional_selection_btn: //选科指南
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        // The subject search receives the whole achievement record, unlike most
                        // features, which open with no arguments.
                        FragmentJumpUtil.toSubjectSearch(this, mHomeData.getAchiDetailData());
                    }
                }
                break;
            case R.id.query_main_rule_btn: //专业排名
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
            case R.id.query_main_universuty_btn:
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        // The college class screen is told the exam province through the
                        // "ProvenceId" and "ProvenceName" extras, and the receiving screen must
                        // read these exact keys.
                        Intent intent = new Intent();
                        intent.putExtra("ProvenceId", mHomeData.getAchiDetailData().getProId());
                        intent.putExtra("ProvenceName", mHomeData.getAchiDetailData().getProName());
                        startFrameActivity(QueryCollegeClassFragment.class, intent);
                    }
                }
                break;
            case R.id.query_main_ranking_btn: //学校排名
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryCollegeRankFragment.class);
                    }
                }
                break;
            case R.id.query_main_school_employment_btn: //校园就业
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryCollegeEmploymentFragment.class);
                    }
                }
                break;
            case R.id.query_main_admission_btn: //录取概率
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryAdmissionFragment.class);
                    }
                }
                break;

            case R.id.query_main_city_btn: //城市百科
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryCityEncyclopediaFragment.class);
                    }
                }
                break;
            case R.id.query_main_turn_professional_btn: //城市排名
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryCityRankingFragment.class);
                    }
                }
                break;
            case R.id.query_main_obtain_employment_btn: //家乡就业
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryCityObtainEmploymentFragment.class);
                    }
                }
                break;
            case R.id.query_main_analysis_btn: //地域统计分析
                if (mHomeData != null) {
                    if (!hasGradeInfo(mHomeData.getAchiDetailData())) {
                        FragmentJumpUtil.toInputInfo2(getUsualFragment());
                    } else {
                        startFrameActivity(QueryCityEconomicListFragment.class);
                    }
                }
                break;
            case R.id.query_main_job_btn: //录取规则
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
        }
    }

    /**
     * Checks run in a fixed order: login first, then the stricter hasGradeInfo2 (input screen
     * opened with the true flag), then payment. A voluStatus of 1 opens the recommendation screen
     * and any other value opens payment with voluPrice. If mHomeData is still null for a logged-in
     * user, only a toast appears.
     */
    private void toRecommendFragment() {
        boolean isLogin = LoginModel.getInstance().isLogin();


        if (!isLogin) {
            FragmentJumpUtil.toLoginToPayFragment(getUsualFragment());
        } else {
            // Grade completeness is checked before payment so an unpaid user with incomplete info
            // is sent to input first.
            if (mHomeData != null && !hasGradeInfo2(mHomeData.getAchiDetailData())) {
                FragmentJumpUtil.toInputInfo2(getUsualFragment(), true);
            } else if (mHomeData != null) {
                if (mHomeData.getVoluStatus() == 1) {
                    startFrameActivity(QueryRecommendFragment.class);
                } else {
                    FragmentJumpUtil.toRecommendPay(getUsualFragment(), mHomeData.getVoluPrice());
                }
            } else {
                showToast("无法判断您是否支付！");
            }
        }
    }

    /**
     * True only when the record exists, city id and grade id are positive, and, when grade id
     * equals 3, the subject list holds exactly three entries. Example: grade id 3 with two
     * subjects gives false; grade id 2 with no subjects gives true.
     */
    private boolean hasGradeInfo(MResQueryAchiDetailData data) {
        return data != null && data.getCityId() > 0
                && data.getGradeId() > 0
                && (data.getGradeId() != 3 ||
                (!ArrayListUtil.isEmpty(data.getSubjects()) && data.getSubjects().size() == 3));
    }

    /**
     * Same checks as hasGradeInfo, plus non-empty score, enScore and proRank, so a record can pass
     * hasGradeInfo and still fail here.
     */
    private boolean hasGradeInfo2(MResQueryAchiDetailData data) {
        return data != null && data.getCityId() > 0
                && data.getGradeId() > 0
                && (data.getGradeId() != 3 ||
                (!ArrayListUtil.isEmpty(data.getSubjects()) && data.getSubjects().size() == 3))
                && !TextUtils.isEmpty(data.getScore())
                && !TextUtils.isEmpty(data.getEnScore())
                && !TextUtils.isEmpty(data.getProRank());
    }

    /**
     * After a login the home data is fetched again so counts, payment status and achievement data
     * belong to the logged-in account.
     */
    @Subscribe
    public void onEvent(DataEvent.OnLoginEvent event) {
        requestQueryHomeData();
    }

    /**
     * Joins the subject ids with commas and no trailing comma; a null or empty list gives "".
     * Example: ids 4 and 7 give "4,7".
     */
    private String getSubjectIds(List<MResQueryIdPairData> subjects) {
        String subjectIds = "";
        if (!ArrayListUtil.isEmpty(subjects)) {
            StringBuilder builder = new StringBuilder();
            for (MResQueryIdPairData data : subjects) {
                builder.append(data.getTheId()).append(",");
            }

            // Dropping the last character removes the trailing comma; the non-empty check above
            // guarantees at least one comma exists.
            subjectIds = builder.substring(0, builder.length() - 1).toString();
        }
        return subjectIds;
    }

    private void requestQueryHomeData() {
        Request.getQueryHomeHomeData(ListenerAdapter.createObjectListener(MResQueryHomeData.class,
                new UsualDataBackListener<MResQueryHomeData>(QueryMainFragment.this, true, false, false) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryHomeData data) {
                        // The refresh indicator is stopped before the success check, so it also
                        // ends when the request fails.
                        mScrollView.onRefreshComplete();
                        if (isSuccess && data != null) {
                            mHomeData = data;
                            MResQueryAchiDetailData achiDetailData = mHomeData.getAchiDetailData();
                            boolean isLogin = LoginModel.getInstance().isLogin();
                            SelectedRegionData regionData = StorageUtil.getSelectedRegion();
                            // A logged-in user with no server record gets one built from the
                            // selected region, which is then saved to the server. A logged-out
                            // user gets one only when nothing is stored locally, and it is kept on
                            // the device. A logged-in user with a server record is left unchanged.
                            if (isLogin && achiDetailData == null) {
                                if (regionData != null) {
                                    achiDetailData = createAchiDetailData(regionData);
                                    mHomeData.setAchiDetailData(achiDetailData);
                                    requestSaveAchi(achiDetailData);
                                }
                            } else if (!isLogin) {
                                // For a logged-out user with a stored record, mHomeData is left as
                                // received, and refreshUI falls back to the stored copy if the
                                // server record is null.
                                MResQueryAchiDetailData localData = StorageUtil.getAchiDetailData();
                                if (localData == null) {
                                    if (regionData != null) {
                                        achiDetailData = createAchiDetailData(regionData);
                                        mHomeData.setAchiDetailData(achiDetailData);
                                        StorageUtil.saveAchiDetailData(achiDetailData);
                                    } else {
                                        mHomeData.setAchiDetailData(localData);
                                    }
                                }

                            }
                            // Runs only on success with data, so a failed refresh keeps the
                            // previously shown values.
                            refreshUI();
                        }
                    }
                }));
    }

    /**
     * The region ids must be numeric strings, because Long.parseLong throws NumberFormatException
     * otherwise. Ids that getDefaultArea left unset when a level had no entries become 0.
     */
    private MResQueryAchiDetailData createAchiDetailData(SelectedRegionData regionData) {
        MResQueryAchiDetailData achiDetailData = null;
        if (regionData != null) {
            achiDetailData = new MResQueryAchiDetailData();
            achiDetailData.setProId(parseRegionId(regionData.getProId()));
            achiDetailData.setCityId(parseRegionId(regionData.getCityId()));
            achiDetailData.setAreaId(parseRegionId(regionData.getDistrictId()));

            achiDetailData.setProName(regionData.getProvinceName());
            achiDetailData.setCityName(regionData.getCityName());
            achiDetailData.setAreaname(regionData.getDistrictname());
        }

        return achiDetailData;
    }

    private long parseRegionId(String id) {
        // Null or empty ids become 0, which is what lets a partially filled default region pass
        // through createAchiDetailData.
        return TextUtils.isEmpty(id) ? 0 : Long.parseLong(id);
    }

    /**
     * Sends the full achievement record to the server, with numeric ids converted by
     * StringUtil.getIdStr and subjects joined by getSubjectIds. The response is not acted on, so a
     * failed save leaves only the in-memory copy.
     */
    private void requestSaveAchi(MResQueryAchiDetailData data) {
        if (data != null) {
            String proId = StringUtil.getIdStr(data.getProId());
            String cityId = StringUtil.getIdStr(data.getCityId());
            String areaId = StringUtil.getIdStr(data.getAreaId());
            String schoolName = data.getSchoolName();
            String gradeId = StringUtil.getIdStr(data.getGradeId());
            String subjectIds = getSubjectIds(data.getSubjects());
            String enScore = data.getEnScore();
            String score = data.getScore();
            String proRank = data.getProRank();

            Request.getQueryAchiSaveAchi(proId, cityId, areaId, gradeId, subjectIds, schoolName
                    , enScore, score, proRank
                    , ListenerAdapter.createObjectListener(Object.class,
                            new UsualDataBackListener<Object>(QueryMainFragment.this, false, false, false) {
                                @Override
                                protected void onComplete(boolean isSuccess, Object data) {

                                }
                            }));
        }

    }

    /**
     * One banner page per active-list item, inflated from query_main_banner_item.
     */
    private class AchivePagerAdapter extends QuickPagerAdapter<MResQueryHomeActiveListData> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.query_main_banner_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, final MResQueryHomeActiveListData data) {
            // A fresh AQuery is bound to each page view so lookups stay scoped to that page.
            AQuery query = new AQuery(convertView);

            ImageView imageView = query.id(R.id.query_main_achive_img).getImageView();
            // The banner drawable is passed to ViewUtil.bindImage along with the item's image URL.
            ViewUtil.bindImage(getContext(), imageView, data.getImgUrl()
                    , R.drawable.ask_query_banner1);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the activity content using the item's URL and its id converted to a
                    // string.
                    FragmentJumpUtil.toActiveContent(getUsualFragment(), data.getActiveUrl(), data.getActiveId() + "");
                }
            });

        }
    }
}
