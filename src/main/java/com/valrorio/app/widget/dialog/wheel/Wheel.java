package com.valrorio.app.widget.dialog.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.valrorio.app.lib.util.TextGetter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖向滚动，中间一行为选中项，松手后停在最近的一项。
 * 可联动一个下级滚轮：本滚轮选中项改变时，下级滚轮的数据由DatasGetter重新生成。
 */
public class Wheel<T> extends View {

    private static final int VISIBLE_ITEMS      = 5;            // 可见行数（奇数）
    private static final int COLOR_TEXT         = 0xFF999999;
    private static final int COLOR_SELECTED     = 0xFF333333;
    private static final int COLOR_LINE         = 0xFFE5E5E5;

    private List<T>         mDatas = new ArrayList<>();
    private TextGetter<T>   mTextGetter;
    private String          mDefaultData;       // 要选中的条目文字
    private boolean         mHoldDefault;       // 用户选择后，默认文字是否跟随选中项
    private int             mCurrentIndex;

    private Wheel<T>        mLinkedWheel;       // 联动的下级滚轮
    private DatasGetter<T>  mLinkedDatasGetter;
    private OnSelectedChangedListener mSelectedChangedListener;

    private Paint           mTextPaint;
    private Paint           mLinePaint;
    private float           mTextSize;
    private float           mSelectedTextSize;
    private int             mItemHeight;
    private int             mScrollY;           // 滚动距离，第i项居中时为 i * mItemHeight

    private Scroller        mScroller;
    private VelocityTracker mVelocityTracker;
    private int             mTouchSlop;
    private int             mMinFlingVelocity;
    private int             mMaxFlingVelocity;
    private float           mDownY;
    private float           mLastY;
    private boolean         mIsDragging;
    private boolean         mIsFlinging;

    /**
     * Called after the selected item changed, by the user or because the items changed.
     */
    public interface OnSelectedChangedListener {
        void onSelectedChanged(Wheel<?> wheel, int index);
    }

    public Wheel(Context context) {
        this(context, null);
    }

    public Wheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Wheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mSelectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mItemHeight = (int) (mSelectedTextSize * 2.4f);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint = new Paint();
        mLinePaint.setColor(COLOR_LINE);
        mLinePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));

        mScroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
        mMinFlingVelocity = config.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = config.getScaledMaximumFlingVelocity();
    }

    /**
     * True: after each selection the default text follows the selected item, so new items (e.g.
     * from a linked wheel) keep the same choice when they contain it. False: the default text is
     * used once, for the first items that contain it.
     */
    public void holdDefault(boolean hold) {
        mHoldDefault = hold;
    }

    /**
     * Replaces the items. The selection goes to the item showing the default text, else stays at
     * the same position (clamped), and the linked wheel is refilled.
     */
    public void setWheelDatas(List<T> datas) {
        int lastIndex = mCurrentIndex;
        mDatas = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        int index = findDefaultIndex();
        if (index < 0) {
            index = Math.max(0, Math.min(lastIndex, mDatas.size() - 1));
        }
        setIndexInner(index);
        notifySelectedChanged();
    }

    /**
     * Text of the item to select, as given by the TextGetter. Applied now if an item shows it,
     * otherwise when items that contain it arrive.
     */
    public void setDefaultData(String text) {
        mDefaultData = text;
        applyDefault();
    }

    public void setTextGetter(TextGetter<T> getter) {
        mTextGetter = getter;
        // The default text may only match once the items can be turned into text.
        applyDefault();
        invalidate();
    }

    /**
     * Fills the linked wheel at once and again whenever this wheel's selection changes.
     */
    public void setLinkedWheel(Wheel<T> wheel, DatasGetter<T> getter) {
        mLinkedWheel = wheel;
        mLinkedDatasGetter = getter;
        noticiChangeLinkWheel();
    }

    /**
     * Refills the linked wheel from the current selection.
     */
    public void noticiChangeLinkWheel() {
        if (mLinkedWheel != null && mLinkedDatasGetter != null) {
            mLinkedWheel.setWheelDatas(mLinkedDatasGetter.getDatas(getSelectedDatas()));
        }
    }

    public void setOnSelectedChangedListener(OnSelectedChangedListener l) {
        mSelectedChangedListener = l;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * Selects an item as if the user had chosen it; an index outside the items is ignored.
     */
    public void setCurrentIndex(int index) {
        if (index < 0 || index >= mDatas.size()) {
            return;
        }
        setIndexInner(index);
        onUserSelected();
    }

    /**
     * The selected item, or null when the wheel is empty.
     */
    public T getSelectedDatas() {
        return mCurrentIndex >= 0 && mCurrentIndex < mDatas.size() ? mDatas.get(mCurrentIndex) : null;
    }

    /**
     * The selected item's text, or "" when the wheel is empty.
     */
    public String getSelectedText() {
        T data = getSelectedDatas();
        return data == null ? "" : getText(data);
    }

    private String getText(T data) {
        if (mTextGetter != null) {
            String text = mTextGetter.getText(data);
            return text == null ? "" : text;
        }
        return String.valueOf(data);
    }

    /**
     * Index of the item showing the default text, or -1. Without hold the default is used up
     * once found.
     */
    private int findDefaultIndex() {
        if (mDefaultData == null) {
            return -1;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDefaultData.equals(getText(mDatas.get(i)))) {
                if (!mHoldDefault) {
                    mDefaultData = null;
                }
                return i;
            }
        }
        return -1;
    }

    private void applyDefault() {
        int index = findDefaultIndex();
        if (index >= 0) {
            if (index != mCurrentIndex) {
                setIndexInner(index);
                notifySelectedChanged();
            }
        }
    }

    private void setIndexInner(int index) {
        mScroller.forceFinished(true);
        mIsFlinging = false;
        mCurrentIndex = index;
        mScrollY = index * mItemHeight;
        invalidate();
    }

    private void onUserSelected() {
        if (mHoldDefault) {
            mDefaultData = getSelectedText();
        }
        notifySelectedChanged();
    }

    private void notifySelectedChanged() {
        noticiChangeLinkWheel();
        if (mSelectedChangedListener != null) {
            mSelectedChangedListener.onSelectedChanged(this, mCurrentIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;

        // Lines above and below the selected row.
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);

        if (mDatas.isEmpty()) {
            return;
        }
        int half = getHeight() / mItemHeight / 2 + 1;
        int center = Math.round((float) mScrollY / mItemHeight);
        for (int i = center - half; i <= center + half; i++) {
            if (i < 0 || i >= mDatas.size()) {
                continue;
            }
            float itemCenter = centerY + i * mItemHeight - mScrollY;
            float distance = Math.abs(itemCenter - centerY) / mItemHeight;     // 0 at the centre
            boolean selected = distance < 0.5f;
            mTextPaint.setTextSize(selected ? mSelectedTextSize : mTextSize);
            mTextPaint.setColor(selected ? COLOR_SELECTED : COLOR_TEXT);
            mTextPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance * 0.25f)));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = itemCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(getText(mDatas.get(i)), centerX, baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mDatas.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mIsFlinging = false;
                mDownY = event.getY();
                mLastY = mDownY;
                mIsDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mIsDragging = true;
                }
                if (mIsDragging) {
                    scrollToY(mScrollY - (int) (event.getY() - mLastY));
                }
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (mIsDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        mIsFlinging = true;
                        mScroller.fling(0, mScrollY, 0, -velocity, 0, 0, 0, getMaxScrollY());
                        invalidate();
                    } else {
                        snapTo(Math.round((float) mScrollY / mItemHeight));
                    }
                } else {
                    // A tap on a row above or below the centre selects that row.
                    float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / mItemHeight);
                    snapTo(Math.round((float) mScrollY / mItemHeight) + rows);
                    performClick();
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                snapTo(Math.round((float) mScrollY / mItemHeight));
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollToY(mScroller.getCurrY());
            invalidate();
        } else if (mIsFlinging) {
            // The fling has stopped; settle on the nearest row.
            mIsFlinging = false;
            snapTo(Math.round((float) mScrollY / mItemHeight));
        }
    }

    private void snapTo(int index) {
        index = Math.max(0, Math.min(index, mDatas.size() - 1));
        int target = index * mItemHeight;
        if (target != mScrollY) {
            mScroller.startScroll(0, mScrollY, 0, target - mScrollY, 200);
            invalidate();
        }
        // The scroll may still be running; the selection itself is final now.
        if (index != mCurrentIndex) {
            mCurrentIndex = index;
            onUserSelected();
        }
    }

    private void scrollToY(int y) {
        mScrollY = Math.max(0, Math.min(y, getMaxScrollY()));
        invalidate();
    }

    private int getMaxScrollY() {
        return Math.max(0, (mDatas.size() - 1) * mItemHeight);
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
