package com.valrorio.app.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins a ViewPager of child fragments to a RadioGroup of tabs in a fragment's view: checking the
 * tab of page i shows page i, and swiping to page i checks its tab. Add the pages with
 * addFragmentInfo, then call createFragments.
 */
public class FragmentFlipHelper {

    /** One page: its fragment, the id of its tab and a tag naming it. */
    public static class FragmentInfo {
        private final Fragment mFragment;
        private final int mRadioId;
        private final String mTag;

        public FragmentInfo(Fragment fragment, int radioId, String tag) {
            mFragment = fragment;
            mRadioId = radioId;
            mTag = tag;
        }

        public Fragment getFragment() {
            return mFragment;
        }

        public int getRadioId() {
            return mRadioId;
        }

        public String getTag() {
            return mTag;
        }
    }

    private final Fragment mParent;
    private final ViewPager mPager;
    private final RadioGroup mTabs;
    private final View mSlideBar;
    private int mCurrIndex;
    private final List<FragmentInfo> mInfos = new ArrayList<>();
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * @param slideBarId a view that slides under the checked tab, or 0 for none
     */
    public FragmentFlipHelper(Fragment parent, int pagerId, int radioGroupId, int slideBarId, int defaultIndex) {
        mParent = parent;
        View root = parent.getView();
        mPager = (ViewPager) root.findViewById(pagerId);
        mTabs = (RadioGroup) root.findViewById(radioGroupId);
        mSlideBar = slideBarId != 0 ? root.findViewById(slideBarId) : null;
        mCurrIndex = defaultIndex;
    }

    public void addFragmentInfo(FragmentInfo info) {
        mInfos.add(info);
    }

    public void createFragments() {
        mPager.setOffscreenPageLimit(Math.max(1, mInfos.size()));
        mPager.setAdapter(new FragmentPagerAdapter(mParent.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mInfos.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return mInfos.size();
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                moveSlideBar(position + positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mCurrIndex = position;
                int radioId = mInfos.get(position).getRadioId();
                if (mTabs.getCheckedRadioButtonId() != radioId) {
                    mTabs.check(radioId);
                }
            }
        });
        mTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index = indexOf(checkedId);
                if (index >= 0) {
                    mCurrIndex = index;
                    showPage(index);
                }
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onCheckedChanged(group, checkedId);
                }
            }
        });
        setCurrIndex(mCurrIndex);
    }

    private void moveSlideBar(float position) {
        if (mSlideBar != null && !mInfos.isEmpty()) {
            mSlideBar.setTranslationX(position * mTabs.getWidth() / mInfos.size());
        }
    }

    private int indexOf(int radioId) {
        for (int i = 0; i < mInfos.size(); i++) {
            if (mInfos.get(i).getRadioId() == radioId) {
                return i;
            }
        }
        return -1;
    }

    /** Shows the page and checks the tab at index; an index out of range is ignored. */
    public void setCurrIndex(int index) {
        if (index >= 0 && index < mInfos.size()) {
            mCurrIndex = index;
            mTabs.check(mInfos.get(index).getRadioId());
            showPage(index);
        }
    }

    /**
     * Before the pager has made its pages (no page view yet), the page is shown once they exist:
     * a page hears it is visible only when its view is there.
     */
    private void showPage(final int index) {
        if (mPager.getChildCount() > 0) {
            if (mPager.getCurrentItem() != index) {
                mPager.setCurrentItem(index, false);
            }
            return;
        }
        mPager.post(new Runnable() {
            @Override
            public void run() {
                if (mPager.getCurrentItem() != index) {
                    mPager.setCurrentItem(index, false);
                }
            }
        });
    }

    public int getCurrIndex() {
        return mCurrIndex;
    }

    /** Told after the page has followed a checked tab. */
    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }
}
