/*
 * Stand-in for the FlowLayout library (cn.lankton.flowlayout), not served with this API here: a
 * ViewGroup that places its children left to right and wraps them into rows, honouring each
 * child's margins and the layout's padding. relayoutToCompress() reorders rows to use as few
 * lines as possible, relayoutToAlign() spreads each full row across the width, specifyLines(int)
 * shows only the first lines. Written from the library's documented behaviour; only what the app
 * uses.
 */
package cn.lankton.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /** Children in the order they are placed; the child order itself is left unchanged. */
    private final List<View> mPlaced = new ArrayList<>();
    /** Left offset of each placed child inside its row, filled by onMeasure. */
    private final List<int[]> mFrames = new ArrayList<>();

    private boolean mCompress = false;
    private boolean mAlign = false;
    /** Rows shown at most; 0 means no limit. */
    private int mMaxLines = 0;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills rows as tightly as possible by changing the order children are placed in (widest
     * first, each into the first row it fits). Stays in effect for children added later.
     */
    public void relayoutToCompress() {
        mCompress = true;
        requestLayout();
    }

    /**
     * Keeps the order and spreads every row except the last across the full width, so the rows
     * line up on both sides. Stays in effect for children added later.
     */
    public void relayoutToAlign() {
        mAlign = true;
        requestLayout();
    }

    /**
     * Shows only the first {@code lines} rows; children of later rows get no space.
     */
    public void specifyLines(int lines) {
        mMaxLines = Math.max(0, lines);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        // Unlimited width puts everything on one row.
        int lineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - paddingH;

        List<View> visible = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            visible.add(child);
        }

        List<List<View>> rows = mCompress ? compressRows(visible, lineWidth) : flowRows(visible, lineWidth);

        mPlaced.clear();
        mFrames.clear();
        int usedWidth = 0;
        int top = getPaddingTop();
        for (int r = 0; r < rows.size(); r++) {
            List<View> row = rows.get(r);
            boolean shown = mMaxLines <= 0 || r < mMaxLines;
            int rowWidth = 0;
            int rowHeight = 0;
            for (View child : row) {
                rowWidth += outerWidth(child);
                rowHeight = Math.max(rowHeight, outerHeight(child));
            }
            // Extra space between neighbours when aligning; the last row stays left-aligned.
            int gap = 0;
            boolean lastRow = r == rows.size() - 1;
            if (mAlign && !lastRow && row.size() > 1 && lineWidth != Integer.MAX_VALUE) {
                gap = Math.max(0, (lineWidth - rowWidth) / (row.size() - 1));
            }
            int left = getPaddingLeft();
            for (View child : row) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                mPlaced.add(child);
                if (shown) {
                    int l = left + lp.leftMargin;
                    int t = top + lp.topMargin;
                    mFrames.add(new int[]{l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight()});
                } else {
                    mFrames.add(null);
                }
                left += outerWidth(child) + gap;
            }
            if (shown) {
                usedWidth = Math.max(usedWidth, gap > 0 ? lineWidth : rowWidth);
                top += rowHeight;
            }
        }

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = usedWidth + paddingH;
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        int height = resolveSize(top - getPaddingTop() + paddingV, heightMeasureSpec);
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()), Math.max(height, getSuggestedMinimumHeight()));
    }

    /** Keeps the child order, starting a new row when the next child does not fit. */
    private List<List<View>> flowRows(List<View> children, int lineWidth) {
        List<List<View>> rows = new ArrayList<>();
        List<View> row = new ArrayList<>();
        int used = 0;
        for (View child : children) {
            int w = outerWidth(child);
            if (!row.isEmpty() && used + w > lineWidth) {
                rows.add(row);
                row = new ArrayList<>();
                used = 0;
            }
            row.add(child);
            used += w;
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
        return rows;
    }

    /** Widest child first, each into the first row with room left (first-fit decreasing). */
    private List<List<View>> compressRows(List<View> children, int lineWidth) {
        List<View> sorted = new ArrayList<>(children);
        Collections.sort(sorted, new Comparator<View>() {
            @Override
            public int compare(View a, View b) {
                return outerWidth(b) - outerWidth(a);
            }
        });
        List<List<View>> rows = new ArrayList<>();
        List<Integer> used = new ArrayList<>();
        for (View child : sorted) {
            int w = outerWidth(child);
            int target = -1;
            for (int r = 0; r < rows.size(); r++) {
                if (used.get(r) + w <= lineWidth) {
                    target = r;
                    break;
                }
            }
            if (target < 0) {
                rows.add(new ArrayList<View>());
                used.add(0);
                target = rows.size() - 1;
            }
            rows.get(target).add(child);
            used.set(target, used.get(target) + w);
        }
        return rows;
    }

    private int outerWidth(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < mPlaced.size(); i++) {
            View child = mPlaced.get(i);
            if (child.getParent() != this) {
                continue;
            }
            int[] frame = mFrames.get(i);
            if (frame == null) {
                // Beyond the line limit: no space.
                child.layout(0, 0, 0, 0);
            } else {
                child.layout(frame[0], frame[1], frame[2], frame[3]);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }
}
