package com.valrorio.app.lib.util;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins a ViewPager of plain views to a RadioGroup of tabs: checking the tab of page i shows page
 * i, and swiping to page i checks its tab. An optional slide bar follows the pages under the
 * tabs. Set a ViewGetter, then call createViews.
 */
public class ViewFlipHelper {

    /** Names the tabs and builds the page of each. */
    public interface ViewGetter {
        /** The radio ids of the tabs, in page order. */
        int[] getRadioIds();

        /** Called once per radio id, in order, from createViews. */
        View getView(int radioId);
    }

    private final ViewPager mPager;
    private final RadioGroup mTabs;
    private final View mSlideBar;
    private final int mDefaultIndex;
    private ViewGetter mViewGetter;
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;
    private int mLastCheckedId = View.NO_ID;
    private final List<Integer> mRadioIds = new ArrayList<>();
    private final List<View> mViews = new ArrayList<>();

    /**
     * The views are looked up in the activity, so its content must already hold them.
     *
     * @param slideBarId a view that slides under the checked tab, or 0 for none
     * @param defaultIndex the page shown first
     */
    public ViewFlipHelper(Activity activity, int viewPagerId, int radioGroupId, int slideBarId, int defaultIndex) {
        mPager = (ViewPager) activity.findViewById(viewPagerId);
        mTabs = (RadioGroup) activity.findViewById(radioGroupId);
        mSlideBar = slideBarId != 0 ? activity.findViewById(slideBarId) : null;
        mDefaultIndex = defaultIndex;
    }

    public void setViewGetter(ViewGetter viewGetter) {
        mViewGetter = viewGetter;
    }

    /** Told after the page has followed a checked tab. */
    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    /** Builds one page per radio id and shows the default page. */
    public void createViews() {
        mRadioIds.clear();
        mViews.clear();
        mLastCheckedId = mTabs.getCheckedRadioButtonId();
        if (mViewGetter != null) {
            int[] ids = mViewGetter.getRadioIds();
            if (ids != null) {
                for (int id : ids) {
                    mRadioIds.add(id);
                    mViews.add(mViewGetter.getView(id));
                }
            }
        }

        mPager.setOffscreenPageLimit(Math.max(1, mViews.size()));
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mViews.get(position);
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                moveSlideBar(position + positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                int radioId = mRadioIds.get(position);
                if (mTabs.getCheckedRadioButtonId() != radioId) {
                    mTabs.check(radioId);
                }
            }
        });
        mTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // RadioGroup.check on a group with nothing checked reports the same id twice.
                if (checkedId == mLastCheckedId) {
                    return;
                }
                mLastCheckedId = checkedId;
                int index = mRadioIds.indexOf(checkedId);
                if (index >= 0 && mPager.getCurrentItem() != index) {
                    mPager.setCurrentItem(index, false);
                }
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onCheckedChanged(group, checkedId);
                }
            }
        });

        if (mDefaultIndex >= 0 && mDefaultIndex < mRadioIds.size()) {
            mTabs.check(mRadioIds.get(mDefaultIndex));
            mPager.setCurrentItem(mDefaultIndex, false);
        }
        // The tabs have no width until laid out, so the bar is placed again afterwards.
        mTabs.post(new Runnable() {
            @Override
            public void run() {
                moveSlideBar(mPager.getCurrentItem());
            }
        });
    }

    private void moveSlideBar(float position) {
        if (mSlideBar != null && !mViews.isEmpty()) {
            mSlideBar.setTranslationX(position * mTabs.getWidth() / mViews.size());
        }
    }
}
