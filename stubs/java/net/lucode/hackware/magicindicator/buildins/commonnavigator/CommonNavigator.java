/*
 * Stand-in for the MagicIndicator library's CommonNavigator (net.lucode.hackware.magicindicator),
 * not served with this API here: a row of title views taken from a CommonNavigatorAdapter. It
 * marks the selected title (onSelected/onDeselected) and tells the titles how far they enter or
 * leave while the pager scrolls (onEnter/onLeave). In adjust mode the titles share the width
 * evenly; otherwise they keep their own width and the row scrolls sideways. Written from the
 * library's documented behaviour; only what the app uses.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode = false;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private IPagerIndicator mIndicator;

    private int mSelectedIndex = 0;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    /** How much each title is shown as selected: 1 fully, 0 not at all. */
    private float[] mPresence = new float[0];
    private float mLastScrollPos = 0f;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * True spreads the titles evenly across the width instead of a sideways scrolling row.
     */
    public void setAdjustMode(boolean adjustMode) {
        if (mAdjustMode == adjustMode) {
            return;
        }
        mAdjustMode = adjustMode;
        if (mAdapter != null) {
            rebuild();
        }
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        mTitles.clear();
        mIndicator = null;
        mScrollView = null;
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);

        if (mAdjustMode) {
            addView(mTitleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(mTitleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            mTitles.add(title);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp;
                if (mAdjustMode) {
                    lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                } else {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }
                mTitleContainer.addView((View) title, lp);
            }
        }

        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(getContext());
            if (mIndicator instanceof View) {
                addView((View) mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        // Marks the kept selection (first title when out of range) on the new titles.
        if (mSelectedIndex >= count) {
            mSelectedIndex = 0;
        }
        mPresence = new float[count];
        mLastScrollPos = mSelectedIndex;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mTitles.get(i);
            if (title == null) {
                continue;
            }
            if (i == mSelectedIndex) {
                mPresence[i] = 1f;
                title.onSelected(i, count);
                title.onEnter(i, count, 1f, false);
            } else {
                title.onDeselected(i, count);
                title.onLeave(i, count, 1f, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float pos = position + positionOffset;
        boolean leftToRight = pos >= mLastScrollPos;
        mLastScrollPos = pos;
        applyPresence(position, positionOffset, leftToRight);
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int count = mTitles.size();
        if (position >= 0 && position < count) {
            int previous = mSelectedIndex;
            mSelectedIndex = position;
            if (previous != position && previous >= 0 && previous < count && mTitles.get(previous) != null) {
                mTitles.get(previous).onDeselected(previous, count);
            }
            if (mTitles.get(position) != null) {
                mTitles.get(position).onSelected(position, count);
            }
            // Without a scroll (for example a jump) the titles are brought to their end state here.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mLastScrollPos = position;
                applyPresence(position, 0f, previous < position);
            }
            scrollToTitle(position);
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    /**
     * Title {@code position} is shown (1 - offset) selected and the next one offset selected;
     * every title whose share changed hears onEnter or onLeave.
     */
    private void applyPresence(int position, float offset, boolean leftToRight) {
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            float target = i == position ? 1f - offset : (i == position + 1 ? offset : 0f);
            float old = mPresence[i];
            IPagerTitleView title = mTitles.get(i);
            if (title != null) {
                if (target > old) {
                    title.onEnter(i, count, target, leftToRight);
                } else if (target < old) {
                    title.onLeave(i, count, 1f - target, leftToRight);
                }
            }
            mPresence[i] = target;
        }
    }

    /** Keeps the selected title in view when the row scrolls sideways. */
    private void scrollToTitle(int position) {
        if (mScrollView == null || !(mTitles.get(position) instanceof View)) {
            return;
        }
        View child = (View) mTitles.get(position);
        int target = child.getLeft() - (mScrollView.getWidth() - child.getWidth()) / 2;
        mScrollView.smoothScrollTo(Math.max(0, target), 0);
    }
}
