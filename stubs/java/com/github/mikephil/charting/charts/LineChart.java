/*
 * Stand-in for MPAndroidChart 2.x's LineChart (com.github.mikephil.charting.charts), not served
 * with this API here: a View that draws the lines of a LineData over a value axis on the left and
 * the x labels below, with a legend of the line names and an optional description. Without data
 * it shows the no-data text and its description. Written from the library's documented
 * behaviour; only what the app uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Extends View, not ViewGroup as the library's chart classes do, and it has no touch handling, so
 * this stub offers none of the library's drag, pinch zoom, highlighting or animation.
 */
public class LineChart extends View {

    /** Line colours for data sets that set none. */
    private static final int[] DEFAULT_COLORS = {
            Color.rgb(64, 148, 230), Color.rgb(242, 133, 48), Color.rgb(90, 180, 90), Color.rgb(200, 80, 160)
    };
    /**
     * Only a left value axis is drawn, always with this fixed number of evenly spaced labels. The
     * library's LineChart also shows a right axis by default and picks its label count and range
     * on its own.
     */
    private static final int Y_LABEL_COUNT = 5;

    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private String mNoDataTextDescription;
    private String mDescription = "";

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(10 * mDensity);
        mGridPaint.setColor(Color.LTGRAY);
        mGridPaint.setStrokeWidth(Math.max(1f, mDensity / 2));
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** Shown in the middle while there is no data. */
    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    /** Shown below the no-data text while there is no data. */
    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
        invalidate();
    }

    /** Shown in the lower right corner; empty shows nothing. */
    public void setDescription(String description) {
        mDescription = description;
        invalidate();
    }

    /** Null clears the chart. Call invalidate() afterwards to redraw. */
    public void setData(LineData data) {
        mData = data;
    }

    public LineData getData() {
        return mData;
    }

    private boolean hasEntries() {
        if (mData == null) {
            return false;
        }
        for (LineDataSet set : mData.getDataSets()) {
            if (set != null && !set.getYVals().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each line is drawn as straight segments with a dot at every point, from data re-measured on
     * each draw. Data set styling beyond colour, line width and label is ignored, unlike in the
     * library.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            drawNoData(canvas);
            return;
        }

        List<LineDataSet> sets = mData.getDataSets();
        List<String> xVals = mData.getXVals();

        // Value range over all lines, with some room above and below.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        int xCount = xVals.size();
        for (LineDataSet set : sets) {
            if (set == null) {
                continue;
            }
            for (Entry e : set.getYVals()) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
                xCount = Math.max(xCount, e.getXIndex() + 1);
            }
        }
        if (max - min < 1e-6f) {
            min -= 1f;
            max += 1f;
        }
        float margin = (max - min) * 0.1f;
        min -= margin;
        max += margin;

        float textHeight = mTextPaint.getFontSpacing();
        float gap = 4 * mDensity;
        float yLabelWidth = Math.max(mTextPaint.measureText(formatValue(max)), mTextPaint.measureText(formatValue(min)));
        float left = getPaddingLeft() + yLabelWidth + gap;
        float right = getWidth() - getPaddingRight() - gap;
        float top = getPaddingTop() + textHeight / 2 + gap;
        // Below the plot: x labels, then the legend line.
        float bottom = getHeight() - getPaddingBottom() - 2 * textHeight - 2 * gap;
        if (right <= left || bottom <= top) {
            return;
        }

        // Value grid and labels.
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = min + (max - min) * i / (Y_LABEL_COUNT - 1);
            float y = valueToY(value, min, max, top, bottom);
            canvas.drawLine(left, y, right, y, mGridPaint);
            canvas.drawText(formatValue(value), left - gap, y + textHeight / 3, mTextPaint);
        }

        // X labels, thinned out when they would overlap.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float step = xCount > 1 ? (right - left) / (xCount - 1) : 0f;
        float widest = 0f;
        for (String label : xVals) {
            widest = Math.max(widest, mTextPaint.measureText(label == null ? "" : label));
        }
        int every = step > 0 ? Math.max(1, (int) Math.ceil((widest + gap) / step)) : 1;
        for (int i = 0; i < xVals.size(); i += every) {
            String label = xVals.get(i);
            if (label != null) {
                canvas.drawText(label, indexToX(i, xCount, left, right), bottom + gap + textHeight, mTextPaint);
            }
        }

        // Lines with a dot at each point.
        List<Integer> colors = new ArrayList<>();
        for (int s = 0; s < sets.size(); s++) {
            LineDataSet set = sets.get(s);
            int color = set == null || set.getColor() == 0 ? DEFAULT_COLORS[s % DEFAULT_COLORS.length] : set.getColor();
            colors.add(color);
            if (set == null || set.getYVals().isEmpty()) {
                continue;
            }
            List<Entry> points = new ArrayList<>(set.getYVals());
            Collections.sort(points, new Comparator<Entry>() {
                @Override
                public int compare(Entry a, Entry b) {
                    return a.getXIndex() - b.getXIndex();
                }
            });
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                Entry e = points.get(i);
                float x = indexToX(e.getXIndex(), xCount, left, right);
                float y = valueToY(e.getVal(), min, max, top, bottom);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            mLinePaint.setColor(color);
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeWidth(set.getLineWidth() * mDensity);
            canvas.drawPath(path, mLinePaint);
            mLinePaint.setStyle(Paint.Style.FILL);
            for (Entry e : points) {
                canvas.drawCircle(indexToX(e.getXIndex(), xCount, left, right),
                        valueToY(e.getVal(), min, max, top, bottom), 3 * mDensity, mLinePaint);
            }
        }

        // Legend: a colour square and the name of each line.
        float legendY = getHeight() - getPaddingBottom() - gap;
        float x = getPaddingLeft() + gap;
        float box = textHeight * 0.6f;
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (int s = 0; s < sets.size(); s++) {
            LineDataSet set = sets.get(s);
            if (set == null || TextUtils.isEmpty(set.getLabel())) {
                continue;
            }
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(colors.get(s));
            canvas.drawRect(x, legendY - box, x + box, legendY, mLinePaint);
            x += box + gap;
            canvas.drawText(set.getLabel(), x, legendY, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + 3 * gap;
        }

        if (!TextUtils.isEmpty(mDescription)) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - getPaddingRight() - gap, legendY, mTextPaint);
        }
    }

    private void drawNoData(Canvas canvas) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        boolean hasText = !TextUtils.isEmpty(mNoDataText);
        if (hasText) {
            canvas.drawText(mNoDataText, cx, cy, mTextPaint);
        }
        if (!TextUtils.isEmpty(mNoDataTextDescription)) {
            float y = hasText ? cy + mTextPaint.getFontSpacing() : cy;
            canvas.drawText(mNoDataTextDescription, cx, y, mTextPaint);
        }
    }

    private static float indexToX(int index, int count, float left, float right) {
        if (count <= 1) {
            return (left + right) / 2;
        }
        return left + (right - left) * index / (count - 1);
    }

    private static float valueToY(float value, float min, float max, float top, float bottom) {
        return bottom - (bottom - top) * (value - min) / (max - min);
    }

    private static String formatValue(float value) {
        if (Math.abs(value - Math.round(value)) < 0.05f) {
            return String.valueOf(Math.round(value));
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
