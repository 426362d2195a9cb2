/*
 * Shows one adviser's detail page inside a pull-to-refresh scroll view. The page has a header with
 * avatar, follow count, location, title, description and class labels, and below it a tabbed pager
 * of sub-fragments. The adviser id comes from the launching intent. The presenter loads the
 * adviser by that id and answers through setDatas or loadAdviserDataError. The first non-null
 * result builds the tab titles and the sub-fragment list together, so both keep the same order and
 * length, and later results only refresh the header. Pull-down, tab switches and login events
 * reload the adviser, and onComplete stops the refresh spinner when a sub-fragment reports back.
 */
package com.valrorio.app.module.listen.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.lankton.flowlayout.FlowLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.common.config.ConfigDataUtils;
import com.valrorio.app.module.listen.presenter.ListenAdviserDetailPresenter;
import com.valrorio.app.module.listen.presenter.ListenAdviserDetailPresenterImpl;
import com.valrorio.app.module.listen.ui.fragment.adviserfragment.AbsAdviserSubFragment;
import com.valrorio.app.module.listen.ui.fragment.adviserfragment.AppointmentAdviserSubFragment;
import com.valrorio.app.module.listen.ui.fragment.adviserfragment.AskAdviserSubFragment;
import com.valrorio.app.module.listen.ui.fragment.adviserfragment.NCEEAdviserSubFragment;
import com.valrorio.app.module.listen.ui.fragment.adviserfragment.VideoAdviserSubFragment;
import com.valrorio.app.module.listen.view.ListenAdviserDetailView;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.mine.ui.type.TypeStats;
import com.valrorio.app.module.mine.ui.widget.ResponserInfo;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertUserClassData;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ListUtils;
import com.valrorio.app.util.ShareDialogHelper;
import com.valrorio.app.util.StickTitle;
import com.valrorio.app.util.event.DataEvent;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.valrorio.app.widget.view.exttitle.ScaleTransitionPagerTitleView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;

public class ListenAdviserDetailFragment extends BaseFragment 
			implements AbsAdviserSubFragment.OnCompleteListener, ListenAdviserDetailView {

    @BindView(R.id.common_title)
    TitleView mTitleView;
    @BindView(R.id.magic_indicator_top)
    MagicIndicator mTabTop;
    @BindView(R.id.magic_indicator_title)
    MagicIndicator mTabTitle;
    @BindView(R.id.listen_adviser_detail_pager)
    ViewPager mSubPager;
    @BindView(R.id.listen_adviser_detail_ptr_scrollview)
    CustomPtrScrollView mPtrScView;
    @BindView(R.id.listen_adviser_detail_adviser_label_layout)
    FlowLayout mFlayoutClass;

    @BindView(R.id.listen_adviser_info)
    ResponserInfo<MResMemberExpertDetailData> mRespInfo;

    TabPagerAdapter mTabAdapter;

    /**
     * Stays 0 when the intent carries no id, because handleIntentData passes 0 as the default, and
     * the presenter is then asked to load id 0.
     */
    private long adivserId = 0;

    /**
     * Intent extra key read by handleIntentData; the adviser id is read from it as a long.
     */
    public static final String DATA_ADVISER_ID = "adviserId";

    private ListenAdviserDetailPresenter mPresenter;

    @Override
    protected void handleIntentData(Intent intent) {
        super.handleIntentData(intent);
        adivserId = new IntentUtil(intent).getLong(DATA_ADVISER_ID, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.listen_adviser_detail_fragment;
    }

    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected TitleView initTitleView() {
        return (TitleView) getView().findViewById(R.id.common_title);
    }

    @Override
    protected void configTitleValues(TitleView v) {
        super.configTitleValues(v);
        v.setRightImageBtnImg(R.drawable.ask_listen_icon_more);
        v.getRightImageBtn().setVisibility(View.VISIBLE);
        // The right-hand title button opens sharing for the loaded adviser; before any data has
        // arrived the click does nothing, because showShareDialog checks for null.
        v.getRightImageBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    /**
     * Builds the share link and text from two config entries in the application-wide config data,
     * replacing placeholders with this adviser's values. For example, a URL template holding
     * #{expertId}, for user id 42, gets 42 in its place. If either config entry is missing, no
     * dialog is shown.
     */
    private void showShareDialog() {
        MResMemberExpertDetailData data = getExpertDetailData();
        if (data != null) {
            List<MResCommonConfigData> configDatas = ApplicationData.getInstance().getConfigData();
            MResCommonConfigData urlConfig =
                    ConfigDataUtils.getConfigData(configDatas, "share.expert_url.key");
            MResCommonConfigData textConfig =
                    ConfigDataUtils.getConfigData(configDatas, "share.expert_text.key");
            if (urlConfig == null || textConfig == null) {
                return;
            }
            // String.replace swaps every occurrence of the placeholder, and a template without it
            // is used unchanged.
            String url = urlConfig.getStrVal().replace("#{expertId}", String.valueOf(data.getUserId()));
            String text = textConfig.getStrVal().replace("#{expertName}", String.valueOf(data.getUserName()));
            text = text.replace("#{answerCount}", String.valueOf(data.getAnsweredCount()));
            showShareDialog(new ShareDialogHelper.ShareData(getResources().getString(com.chad.library.R.string.app_name), text, url));
        }
    }

    /**
     * Opens the report and share helper keyed to the stored adviser's user id and the expert
     * report type, then attaches the prepared share data. It reads mExpertDetailData directly, so
     * it needs non-null data stored by setDatas; the private overload checks this before calling.
     */
    protected void showShareDialog(ShareDialogHelper.ShareData shareData) {
        ShareDialogHelper.getReportInstance(getUsualFragment(),
                mExpertDetailData.getUserId(),
                TypeStats.ReportType.kExpert)
                .setShareData(shareData);

    }

    @Override
    protected void initData() {
        // The adapter starts empty and only gets its pages when setDatas first receives non-null
        // data.
        this.mTabAdapter = new TabPagerAdapter(getFragmentManager());
        this.mPresenter = new ListenAdviserDetailPresenterImpl(this);
        loadAdviserData();
    }

    /**
     * Single reload path for the header data; the presenter reports back through setDatas on
     * success or loadAdviserDataError on failure.
     */
    private void loadAdviserData() {
        this.mPresenter.loadData(adivserId);
    }

    @Override
    protected void initView() {
        setFinishWhenBackWithoutLogin(false);
        mSubPager.setAdapter(this.mTabAdapter);
        mSubPager.setOffscreenPageLimit(0);

        mRespInfo.setBottomLineVisiable(false);
    }

    @Override
    @TargetApi(23)
    protected void setEvent() {

        // Pull-down reloads the adviser and refreshes only the visible sub-fragment. The bounds
        // check skips the sub-fragment step while the adapter has no pages, for example when
        // current item 0 is compared with count 0 before the first data arrives.
        mPtrScView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadAdviserData();
                if (mSubPager.getCurrentItem() < mTabAdapter.getCount()) {
                    AbsAdviserSubFragment curSubFragment = mTabAdapter.getItem(mSubPager.getCurrentItem());
                    curSubFragment.onRefresh();
                }
            }

            // Pull-up forwards paging to the visible sub-fragment only; the header data is not
            // reloaded here.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                AbsAdviserSubFragment curSubFragment = mTabAdapter.getItem(mSubPager.getCurrentItem());
                curSubFragment.onLoadMore();
            }
        });

        mSubPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each tab switch reloads the adviser data, and the resulting setDatas call then
            // notifies the newly current sub-fragment.
            @Override
            public void onPageSelected(int position) {
                loadAdviserData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Passes the refreshable inner ScrollView, the title indicator and its surrounding layout
        // to StickTitle.
        new StickTitle(mPtrScView.getRefreshableView(),
                    getViews(R.id.magic_indicator_title),
                    getViews(R.id.magic_layout_title));
    }

    protected ResponserInfo<MResMemberExpertDetailData> getResponseInfo() {
        return this.mRespInfo;
    }

    /**
     * Registered with every sub-fragment in addSubFragment; a sub-fragment calls it when its own
     * loading ends, and it stops the pull-to-refresh animation.
     */
    @Override
    public void onComplete() {
        mPtrScView.onRefreshComplete();
    }

    /**
     * Latest presenter result, possibly null; the share code reads it, and getExpertDetailData
     * exposes it to subclasses.
     */
    private MResMemberExpertDetailData mExpertDetailData;

    @Override
    public void setDatas(MResMemberExpertDetailData data) {
        // Stored even when null, so after a null result the share button does nothing while the
        // header keeps its previous content.
        this.mExpertDetailData = data;
        if (data != null) {
            getTitleView().setTitleText(String.format("%s的问升学", data.getUserName()));
            // Tabs and pages are built only on the first non-null result. Once mTtiles has been
            // filled, later calls from refresh, tab switches or login skip this block, so the
            // number of tabs stays as first built.
            if (this.mTtiles.isEmpty()) {
                initTitleIndicator(data);
                addSubViews(data);
            }

            // Tells the visible sub-fragment it is current; the bounds check covers an adapter
            // with no pages.
            int index = this.mSubPager.getCurrentItem();
            if (index < this.mTabAdapter.getCount()) {
                mTabAdapter.getItem(index).isCurrentFragment();
            }

            setAdviserInfo(data);
        }
    }

    @Override
    public void loadAdviserDataError() {
        finish();
    }

    @Nullable
    protected MResMemberExpertDetailData getExpertDetailData() {
        return mExpertDetailData;
    }

    /**
     * Title order must match addSubFragment. When the admissions flag is 1, an extra first title
     * is added, giving four tabs; otherwise there are three.
     */
    private void initTitleIndicator(MResMemberExpertDetailData data) {
        if (data.getIsAdmissionsOffice() == 1) {
            mTtiles.add("招生政策");
        }
        mTtiles.addAll(Arrays.asList("提问", "预约见面", "视频"));

        // Both indicators get their own navigator over the same title list and are bound to the
        // same pager, so both follow the selected page.
        initTabsIndicator(mTabTop, mSubPager);
        initTabsIndicator(mTabTitle, mSubPager);
    }

    private void initTabsIndicator(MagicIndicator indicator, ViewPager pager) {
        indicator.setNavigator(createTabNavigator());
        ViewPagerHelper.bind(indicator, pager);
    }

    /**
     * Adjust mode spreads the titles across the indicator width. Each title scales between
     * 0.866666667 and full size and changes colour when selected. getIndicator returns null, so no
     * indicator is drawn under the titles.
     */
    private CommonNavigator createTabNavigator() {
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTtiles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTtiles.get(i));
                simplePagerTitleView.setMinScale(0.866666667f);
                // The dimension is read in pixels, so the size is set in px rather than sp.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_30));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_gray));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_normal));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page at the same index, which relies on
                        // titles and pages sharing one order.
                        mSubPager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });

        return navigator;
    }

    /**
     * Tab titles shared by both navigators' adapters; an empty list means the pages have not been
     * built yet, which setDatas checks.
     */
    List<String> mTtiles = new ArrayList<>(4);

    protected List<String> getTitles() {
        return mTtiles;
    }

    private void addSubViews(MResMemberExpertDetailData data) {
        mTabAdapter.setFragments(addSubFragment(data));
    }

    /**
     * Page order mirrors initTitleIndicator. With isAdmissionsOffice 1 there are four pages and
     * the extra one sits at index 0; otherwise there are three, starting with the Ask page. Each
     * page gets this fragment, the same data object, and this fragment as its completion listener.
     */
    protected List<AbsAdviserSubFragment> addSubFragment(MResMemberExpertDetailData data) {
        List<AbsAdviserSubFragment> fragments = new ArrayList<>(4);
        if (data.getIsAdmissionsOffice() == 1) {
            fragments.add(new NCEEAdviserSubFragment());
        }

        fragments.add(new AskAdviserSubFragment());
        fragments.add(new AppointmentAdviserSubFragment());
        fragments.add(new VideoAdviserSubFragment());

        for (AbsAdviserSubFragment frag : fragments) {
            frag.setAdviserDetailFragment(this);
            frag.setData(data);
            frag.setOnCompleteListener(this);
        }

        return fragments;
    }

    protected void setAdviserInfo(final MResMemberExpertDetailData data) {
        mRespInfo.setData(data, new ResponserInfo.ResponseInfoDataGetter<MResMemberExpertDetailData>() {
            @Override
            public ResponserInfo.ResponserInfoData getResponseData(MResMemberExpertDetailData expertData) {
                // Returns null when the getter is given null data; otherwise label1 is the
                // follow-count text plus an optional location line.
                ResponserInfo.ResponserInfoData ret = null;
                if (expertData != null) {
                    ret = new ResponserInfo.ResponserInfoData();
                    ret.setmImgUrl(expertData.getUserHeadImgUrl());
                    ret.setmName(expertData.getUserName());

                    StringBuilder sBuilder = new StringBuilder();
                    sBuilder.append(String.format("%d人关注.", expertData.getConcernedCount()));

                    StringBuilder sBuilder1 = new StringBuilder();
                    // Location is added only when the province, city and area names are all
                    // non-empty. The city is left out when it equals the province, so province A,
                    // city A, area B gives a second line "A B", while A, C, B gives "A C B".
                    if (!TextUtils.isEmpty(data.getProName())
                            && !TextUtils.isEmpty(data.getCityName())
                            && !TextUtils.isEmpty(data.getCityAreaName())) {
                        sBuilder1.append("\n");
                        sBuilder1.append(data.getProName());
                        if (!data.getProName().equals(data.getCityName())) {
                            sBuilder1.append(" ").append(data.getCityName());
                        }
                        sBuilder1.append(" ").append(data.getCityAreaName());
                    }

                    ret.setmLabel1(sBuilder.append(sBuilder1).toString());
                    ret.setShowFollow(true);
                    // An isConcern value of 1 marks the adviser as already followed.
                    ret.setFollowed(expertData.getIsConcern() == 1);
                }

                return ret;
            }
        });

        mRespInfo.setOnFollowClickListener(new ResponserInfo.OnFollowClickListener() {
            @Override
            public void onFollowClickListener(boolean isFollowed) {
                // Asks the presenter to follow when not yet followed and to unfollow when
                // followed. The button flips only on success, and a failure leaves it unchanged.
                mPresenter.collectExpert(data.getUserId(), !isFollowed, new ICollectListener() {
                    @Override
                    public void success() {
                        mRespInfo.switchFollowStatus();
                    }

                    @Override
                    public void failure() {

                    }
                });
            }
        });

        setAdivserTitle(data.getUserTitle());
        setAdiverDesc(data.getUserDesc());
        setAdiverClass(data);
    }

    /**
     * Joins non-empty strings with single spaces and creates the builder when given null; for
     * example, adding "a", then "", then "b" gives "a b".
     */
    private StringBuilder appendString(StringBuilder sBuilder, String str) {
        if (sBuilder == null) {
            sBuilder = new StringBuilder();
        }
        if (!TextUtils.isEmpty(str)) {
            if (sBuilder.length() > 0) {
                sBuilder.append(" ");
            }
            sBuilder.append(str);
        }

        return sBuilder;
    }

    /**
     * An empty title changes nothing, so the view keeps its previous visibility and text.
     */
    private void setAdivserTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            setViewVisiable(true, R.id.listen_adviser_detail_adviser_title);
            setViewText(title, R.id.listen_adviser_detail_adviser_title);
        }
    }

    /**
     * As with the title, an empty description leaves the view as it was.
     */
    private void setAdiverDesc(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            setViewVisiable(true, R.id.listen_adviser_detail_adviser_desc);
            setViewText(desc, R.id.listen_adviser_detail_adviser_desc);
        }
    }

    /**
     * Clears the labels before adding, so repeated setDatas calls do not pile up duplicates. With
     * null data or no class entries the whole flow layout is hidden. Otherwise the labels are
     * re-laid out and limited to 8 lines.
     */
    private void setAdiverClass(MResMemberExpertDetailData data) {
        mFlayoutClass.removeAllViews();
        mFlayoutClass.setVisibility(View.VISIBLE);
        if (data == null || ListUtils.isEmpty(data.getClassDatas())) {
            mFlayoutClass.setVisibility(View.GONE);
            return;
        }

        for (MResMemberExpertUserClassData childClass : data.getClassDatas()) {
            mFlayoutClass.addView(createClassTextLabel(childClass));
        }

        mFlayoutClass.relayoutToAlign();
        mFlayoutClass.specifyLines(8);
    }

    /**
     * Each label wraps its text, with a 6 dp right margin converted through dp2px and a gray frame
     * background.
     */
    private TextView createClassTextLabel(MResMemberExpertUserClassData data) {
        TextView tv = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0
                , 0
                , dp2px(6)
                , 0);
        tv.setLayoutParams(lp);
        tv.setText(data.getClassName());
        tv.setTextColor(getResources().getColor(R.color.text_normal));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_24));
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.ask_listen_frame_gray);
        return tv;
    }

    /**
     * Holds the sub-fragments in tab order. getItem hands back these stored instances instead of
     * creating new ones, so the host can call refresh and load-more on the current page directly.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<AbsAdviserSubFragment> mFragments = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Replaces the whole list; a null or empty list leaves the pager with no pages.
         */
        public void setFragments(List<AbsAdviserSubFragment> fragments) {
            mFragments.clear();
            if (!ListUtils.isEmpty(fragments)) {
                mFragments.addAll(fragments);
            }
            notifyDataSetChanged();
        }

        @Override
        public AbsAdviserSubFragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        /**
         * POSITION_NONE tells the pager that every page changed after notifyDataSetChanged, so it
         * rebuilds its pages rather than keeping the old ones.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Subscribe
    public void onEvent(DataEvent.OnLoginEvent event) {
        refreshData();
    }

    private void refreshData() {
        loadAdviserData();
        if (mSubPager.getCurrentItem() < mTabAdapter.getCount()) {
            AbsAdviserSubFragment curSubFragment = mTabAdapter.getItem(mSubPager.getCurrentItem());
            curSubFragment.onRefresh();
        }
    }
}
