/*
 * Shows the user's saved items as ten swipeable tabs, each a CollectHelpFragment, with a
 * MagicIndicator title strip kept in step with the ViewPager. mTitleList and mFragmentList are
 * parallel lists, so a tab's title and its page share one index. The starting tab comes from the
 * intent. The title bar's right button asks whichever page is current to run its unCollect.
 */
package com.valrorio.app.module.query.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.CollectHelpFragment;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.query.ui.collect_sub_ui.QueryCsCollectFragment;
import com.valrorio.app.module.query.ui.collect_sub_ui.QueryCsjjCollectFragment;
import com.valrorio.app.module.query.ui.collect_sub_ui.QueryCsjyCollectFragment;
import com.valrorio.app.module.query.ui.collect_sub_ui.QueryDxCollectFragment;
import com.valrorio.app.module.query.ui.collect_sub_ui.QuerySpCollectFragment;
import com.valrorio.app.module.query.ui.collect_sub_ui.QueryTwCollectFragment;
import com.valrorio.app.module.query.ui.collect_sub_ui.QueryWorkCollectFragment;
import com.valrorio.app.module.query.ui.collect_sub_ui.QueryXxzyCollectFragment;
import com.valrorio.app.module.query.ui.collect_sub_ui.QueryZyCollectFragment;
import com.valrorio.app.module.query.ui.collect_sub_ui.QueryZybCollectFragment;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.exttitle.ScaleTransitionPagerTitleView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class QueryMineCollectFragment extends UsualFragment {

    @BindView(R.id.common_title)
    TitleView mTitleView;

    /**
     * Tab titles, matched by index to mFragmentList. Adding a tab means adding to both lists at
     * the same position.
     */
    private List<String> mTitleList;

    private List<CollectHelpFragment>  mFragmentList;

    /**
     * Tab to open on, read from the COLLECT_INDEX extra, with a default of 0.
     */
    private int mCollectIndex;

    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    private CommonNavigator mCommonNavigator;

    public static final String COLLECT_INDEX = "CollectIndex";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.query_mine_collect_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run first, because initView builds the adapters and the navigator from the
        // two lists it fills.
        initData();
        initView();
        setEvent();
    }

    private void initData() {
        mCollectIndex = new IntentUtil(getIntent()).getInt(COLLECT_INDEX, 0);

        mTitleList = new ArrayList<>();
        mTitleList.add("提问");
        mTitleList.add("视频");
        mTitleList.add("专业");
        mTitleList.add("学校专业");
        mTitleList.add("大学");
        mTitleList.add("城市");
        mTitleList.add("城市经济");
        mTitleList.add("城市就业");
        mTitleList.add("志愿表");
        mTitleList.add("职业");

        mFragmentList = new ArrayList<>();
        mFragmentList.add(new QueryTwCollectFragment());
        mFragmentList.add(new QuerySpCollectFragment());
        mFragmentList.add(new QueryZyCollectFragment());
        mFragmentList.add(new QueryXxzyCollectFragment());
        mFragmentList.add(new QueryDxCollectFragment());
        mFragmentList.add(new QueryCsCollectFragment());
        mFragmentList.add(new QueryCsjjCollectFragment());
        mFragmentList.add(new QueryCsjyCollectFragment());
        mFragmentList.add(new QueryZybCollectFragment());
        mFragmentList.add(new QueryWorkCollectFragment());
    }

    private void initView() {
        AQuery query = new AQuery(getView());
        query.id(R.id.common_title_right_btn).text("删除").visible();
        query.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        query.id(R.id.common_title_text).text("我的收藏");

        mViewPager = (ViewPager) query.id(R.id.query_mine_collect_view_pager).getView();
        CollectPagerAdapter adapter = new CollectPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // ViewPager clamps this to the valid page range. It runs before the page listener is
        // added, so the indicator is not told about it here; the explicit onPageSelected after
        // setNavigator covers that.
        mViewPager.setCurrentItem(mCollectIndex);
        // Forwards every ViewPager event to the indicator so the titles scale and recolor along
        // with the swipe. mMagicIndicator is assigned below, and the field is read only when a
        // callback runs.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });

        mMagicIndicator = (MagicIndicator) query.id(R.id.query_mine_collect_magicindicator).getView();
        mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mTitleList, whose size must match mFragmentList's for taps
                // and swipes to line up.
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_gray));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_black));
                simplePagerTitleView.setMinScale(0.866666667f);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_30));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context mContext) {
                // No underline indicator is supplied, so the selected tab shows only through the
                // title view's color and scale.
                return null;
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Syncs the title strip with the starting tab, which the pager listener missed.
        mMagicIndicator.onPageSelected(mCollectIndex);
    }

    private void setEvent() {
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleView.setOnRightTextBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete acts only on the visible tab's fragment, and does nothing if the index is
                // out of range.
                CollectHelpFragment fragment = getCurrFragment();
                if (fragment != null) {
                    fragment.unCollect();
                }
            }
        });
    }

    private CollectHelpFragment getCurrFragment() {
        int index = mViewPager.getCurrentItem();
        return index >= 0 && index < mFragmentList.size() ? mFragmentList.get(index) : null;
    }

    /**
     * Serves the pre-built instances from mFragmentList. FragmentPagerAdapter keeps these
     * instances in the child fragment manager and detaches off-screen ones rather than destroying
     * them.
     */
    private class CollectPagerAdapter extends FragmentPagerAdapter {

        public CollectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A position past the end of the list fails loudly, with the position in the message,
            // instead of returning null to the pager.
            if (mFragmentList == null || position >= mFragmentList.size()) {
                throw new IllegalStateException("No fragment at position " + position);
            }
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList == null ? 0 : mFragmentList.size();
        }
    }
}
