/*
 * A vertical strip of three rows: equal-width tab TextViews, a 2dp frame holding an indicator
 * view, and a 1px divider. setTitles builds or renames the tabs, and setViewPager wires a page
 * listener. mCurrIndex is shared by tab clicks, page selection and the size callback, and decides
 * which tab gets the selected colour and where the indicator sits. The indicator is one tab wide
 * and slides by translationX, following the pager's scroll offset between pages.
 */
package com.valrorio.app.widget.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页标题栏：一排等宽的标题，选中标题下方的指示条跟随ViewPager滑动，底部一条分隔线
 */
public class TabTitle extends LinearLayout {

    private LinearLayout    mTabLayout;         // 标题行
    private View            mIndicator;         // 选中指示条
    private View            mTabDiv;            // 底部分隔线
    /**
     * One TextView per title in display order; its size is the tab count that moveIndicator
     * divides the width by.
     */
    private List<TextView>  mTabs = new ArrayList<>();
    private ViewPager       mViewPager;
    /**
     * Index of the selected tab; setTitles clamps it to the new count, so it stays within the
     * tabs, or is 0 when there are none.
     */
    private int             mCurrIndex;

    public TabTitle(Context context) {
        this(context, null);
    }

    public TabTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.tab_title_bg);

        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(HORIZONTAL);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        FrameLayout indicatorLayout = new FrameLayout(context);
        addView(indicatorLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2)));
        mIndicator = new View(context);
        mIndicator.setBackgroundResource(R.color.tab_title_indicator);
        // Width starts at 0 and is set by moveIndicator once the strip has a measured width.
        indicatorLayout.addView(mIndicator, new FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT));

        mTabDiv = new View(context);
        mTabDiv.setBackgroundResource(R.color.tab_title_div);
        addView(mTabDiv, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Builds one tab per title, or only renames the tabs when the count is unchanged.
     */
    public TabTitle setTitles(String... titles) {
        int count = titles == null ? 0 : titles.length;
        // Tabs are rebuilt only when the count changes; with the same count, the existing views
        // and their click listeners are kept and just get new text.
        if (count != mTabs.size()) {
            mTabLayout.removeAllViews();
            mTabs.clear();
            for (int i = 0; i < count; i++) {
                mTabs.add(createTab(i));
            }
            // Example: selected index 3, then three titles gives min(3, 2) = 2; with no titles,
            // max(-1, 0) gives 0.
            mCurrIndex = Math.min(mCurrIndex, Math.max(count - 1, 0));
        }
        for (int i = 0; i < count; i++) {
            mTabs.get(i).setText(titles[i]);
        }
        updateTabs();
        requestLayout();
        return this;
    }

    /**
     * A tab click turns the pager; paging moves the indicator and the selected tab.
     */
    public TabTitle setViewPager(ViewPager pager) {
        mViewPager = pager;
        if (pager != null) {
            // Each scroll callback moves the indicator continuously, and onPageSelected then
            // recolours the tabs and snaps the indicator to the new page.
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    moveIndicator(position, positionOffset);
                }

                @Override
                public void onPageSelected(int position) {
                    mCurrIndex = position;
                    updateTabs();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Takes the pager's current page, so a pager already on a later page starts with the
            // matching tab selected.
            mCurrIndex = pager.getCurrentItem();
            updateTabs();
        }
        return this;
    }

    /**
     * Background of the line under the tabs; 0 removes it.
     */
    public TabTitle setTitleTabDivBackground(int resId) {
        mTabDiv.setBackgroundResource(resId);
        return this;
    }

    private TextView createTab(final int index) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setSingleLine(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab is selected here before the pager moves, so the colours change even
                // without a pager; when the page changes, onPageSelected sets the same index
                // again.
                mCurrIndex = index;
                updateTabs();
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                }
            }
        });
        // Zero width with weight 1 gives every tab an equal share of the row.
        mTabLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    private void updateTabs() {
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setTextColor(getResources().getColor(i == mCurrIndex ? R.color.tab_title_text_selected : R.color.tab_title_text));
        }
        moveIndicator(mCurrIndex, 0);
    }

    /**
     * offset is the fraction (0..1) of the way from tab position to the next one.
     */
    private void moveIndicator(int position, float offset) {
        if (mTabs.isEmpty()) {
            mIndicator.setVisibility(GONE);
            return;
        }
        mIndicator.setVisibility(VISIBLE);
        // Integer division of the strip's width: 1080px over 3 tabs gives 360. Before the first
        // layout getWidth is 0, so the indicator has zero width until onSizeChanged places it
        // again.
        int width = getWidth() / mTabs.size();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mIndicator.getLayoutParams();
        if (lp.width != width) {
            lp.width = width;
            mIndicator.setLayoutParams(lp);
        }
        // Example: 360px tabs, position 1 and offset 0.5 give 540, halfway between the second and
        // third tab.
        mIndicator.setTranslationX(width * (position + offset));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The indicator width depends on the measured width, so it is placed again here.
        post(new Runnable() {
            @Override
            public void run() {
                moveIndicator(mCurrIndex, 0);
            }
        });
    }

    private int dp(int dp) {
        // Converts dp to pixels for this display and truncates; dp(44) at density 3.0 gives 132.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
