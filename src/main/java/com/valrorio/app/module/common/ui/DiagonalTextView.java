/*
 * Draws a straight line across a TextView's padded content area, from the top-left corner to the
 * bottom-right corner, on top of its text. The line's width and color come from XML attributes
 * that are read once in the constructor and set into a single Paint, which every draw reuses.
 */
package com.valrorio.app.module.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

public class DiagonalTextView extends TextView {

    public static final int DEFAULT_LINE_WIDTH = 1;
    public static final int DEFAULT_LINE_COLOR = Color.BLACK;

    private int lineWidth = DEFAULT_LINE_WIDTH;
    private int lineColor = DEFAULT_LINE_COLOR;

    private Paint mPaint;

    public DiagonalTextView(Context context) {
        this(context, null);
    }

    public DiagonalTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiagonalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        initAttrs(context, attrs);
        initPaint();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Indexes 0 and 1 follow the attribute order in the DiagonalTextView styleable. When an
        // attribute is absent, the width falls back to 1 pixel and the color to black.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DiagonalTextView);
        // 0: 线宽, 1: 线颜色
        lineWidth = ta.getDimensionPixelOffset(0, DEFAULT_LINE_WIDTH);
        lineColor = ta.getColor(1, DEFAULT_LINE_COLOR);
        ta.recycle();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(lineWidth);
        mPaint.setColor(lineColor);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The parent draws the text first, so the line is painted over it.
        super.onDraw(canvas);

        // 由左上角往右下角画
        float startX = getPaddingLeft();
        float startY = getPaddingTop();
        // For a 200x100 view with 10px padding on every side, the line runs from (10,10) to
        // (190,90).
        float endX = getWidth() - getPaddingRight();
        float endY = getHeight() - getPaddingBottom();
        canvas.drawLine(startX, startY,
                endX, endY,
                mPaint);
    }
}
