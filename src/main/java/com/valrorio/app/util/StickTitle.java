package com.valrorio.app.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 粘性标题：内容里的导航栏滚出顶部后，显示标题栏里的那份导航栏；滚回来再隐藏。
 * Also drives ScrollProgress items on every scroll of the ScrollView.
 */
public class StickTitle {

    /** Told the scroll offset of the ScrollView on every scroll. */
    public interface ObserveListener {
        void onObserved(int scrollY);
    }

    /**
     * Either a name view in the content and a title view (the title shows the name once the name
     * has scrolled out of sight, and its own text again when it is back), or a plain listener.
     */
    public static class ScrollProgress {
        private TextView mNameView;
        private TextView mTitleView;
        private CharSequence mTitleText;
        private boolean mIsNameHidden;
        private ObserveListener mListener;

        public ScrollProgress(TextView nameView, TextView titleView) {
            mNameView = nameView;
            mTitleView = titleView;
            mTitleText = titleView != null ? titleView.getText() : null;
        }

        public ScrollProgress(ObserveListener listener) {
            mListener = listener;
        }

        private void onScroll(ScrollView scrollView, int scrollY) {
            if (mListener != null) {
                mListener.onObserved(scrollY);
            }
            if (mNameView != null && mTitleView != null) {
                int nameBottom = getOffsetY(scrollView, mNameView) + mNameView.getHeight();
                boolean isNameHidden = mNameView.getHeight() > 0 && scrollY >= nameBottom;
                // The name is read again each time it hides, as it is filled in after loading
                if (isNameHidden != mIsNameHidden) {
                    mIsNameHidden = isNameHidden;
                    mTitleView.setText(isNameHidden ? mNameView.getText() : mTitleText);
                }
            }
        }
    }

    private final ScrollView mScrollView;
    private final View mRealNavView;
    private final View mTitleNavView;
    private final List<ScrollProgress> mScrollProgresses = new ArrayList<>();

    /**
     * @param scrollView   the view that scrolls
     * @param realNavView  the navigation bar inside the scrolled content, may be null
     * @param titleNavView the copy in the title, shown while realNavView is scrolled past; may be null
     */
    @TargetApi(Build.VERSION_CODES.M)
    public StickTitle(ScrollView scrollView, View realNavView, View titleNavView) {
        mScrollView = scrollView;
        mRealNavView = realNavView;
        mTitleNavView = titleNavView;
        // At the top the content's own bar is in sight
        if (mRealNavView != null && mTitleNavView != null) {
            mTitleNavView.setVisibility(View.INVISIBLE);
        }
        if (mScrollView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Told by the ScrollView itself on every scroll
            mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onScroll();
                }
            });
        } else {
            // Told before the next draw after any scroll in the window
            mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    onScroll();
                }
            });
        }
    }

    /** Told from the next scroll on. */
    public void addOneScrollProgress(ScrollProgress progress) {
        if (progress != null) {
            mScrollProgresses.add(progress);
        }
    }

    private void onScroll() {
        int scrollY = mScrollView.getScrollY();
        if (mRealNavView != null && mTitleNavView != null) {
            boolean isStick = scrollY > 0 && scrollY >= getOffsetY(mScrollView, mRealNavView);
            int visibility = isStick ? View.VISIBLE : View.INVISIBLE;
            if (mTitleNavView.getVisibility() != visibility) {
                mTitleNavView.setVisibility(visibility);
            }
        }
        for (ScrollProgress progress : mScrollProgresses) {
            progress.onScroll(mScrollView, scrollY);
        }
    }

    /**
     * The top of view within the scrolled content. A view outside the ScrollView is placed by its
     * position in the window instead.
     */
    private static int getOffsetY(ScrollView scrollView, View view) {
        int offset = 0;
        View current = view;
        while (current != null && current != scrollView) {
            offset += current.getTop();
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        if (current == scrollView) {
            return offset;
        }
        int[] viewLoc = new int[2];
        int[] scrollLoc = new int[2];
        view.getLocationInWindow(viewLoc);
        scrollView.getLocationInWindow(scrollLoc);
        return viewLoc[1] - scrollLoc[1] + scrollView.getScrollY();
    }
}
