/*
 * A TextView used as a MagicIndicator pager title. onSelected and onDeselected set the end states.
 * During a swipe, onLeave and onEnter blend the text colour with ArgbEvaluator and scale linearly
 * between 1 and mMinScale by the given percent. Both colour fields are 0 until the caller sets
 * them.
 */
package com.valrorio.app.widget.view.exttitle;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * MagicIndicator的标题：选中时为选中色、原大小，未选中时为普通色、按最小比例缩小；
 * 滑动过程中颜色和大小随进度渐变
 */
public class ScaleTransitionPagerTitleView extends TextView implements IPagerTitleView {
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    private int     mNormalColor;
    private int     mSelectedColor;
    /**
     * Scale of an unselected title; the default 0.75 draws it at three quarters size.
     */
    private float   mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setScale(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setScale(mMinScale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) mArgbEvaluator.evaluate(leavePercent, mSelectedColor, mNormalColor));
        // Linear from 1 down to mMinScale: with 0.75 and leavePercent 0.4 the scale is 1 - 0.25 *
        // 0.4 = 0.9.
        setScale(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) mArgbEvaluator.evaluate(enterPercent, mNormalColor, mSelectedColor));
        // Mirror of onLeave: with 0.75 and enterPercent 0.4 the scale is 0.75 + 0.25 * 0.4 = 0.85.
        setScale(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    private void setScale(float scale) {
        // Both axes scale together around the view's pivot, the centre by default, so the text
        // shrinks in place without changing its layout size.
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * Scale of an unselected title, e.g. 0.8 draws it at 80% of its size.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        // Applied at once, so the title shows the normal colour before any selection callback
        // arrives.
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }
}
