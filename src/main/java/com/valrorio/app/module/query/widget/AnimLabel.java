/*
 * Shows a text label inside a parent ViewGroup and animates it from a start point toward a target
 * while it fades out and shrinks. The constructor creates the TextView and stores the start
 * coordinates. setAnimationMoveTo must run before startAnimation, because startAnimation does
 * nothing while no AnimatorSet has been built. Each start puts the label back at full opacity at
 * the start position and re-adds it as the parent's last child. When the set ends, an optional
 * AnimationListener gets end().
 */
package com.valrorio.app.module.query.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

public class AnimLabel {

    private TextView mTextView;
    private ViewGroup mParent;

    private AnimationListener mListener;

    /**
     * Start coordinates, used twice: resetText places the label here, and they are the from-values
     * of the translation animators.
     */
    private float x;
    private float y;

    private AnimatorSet animatorSet;

    public AnimLabel(ViewGroup parent, String text, float x, float y) {
        if (parent == null) {
            // parent is needed at once, because its context creates the TextView.
            throw new RuntimeException("parent can not be null！");
        }
        this.mParent = parent;
        mTextView = new TextView(parent.getContext());
        this.x = x;
        this.y = y;
        mTextView.setText(text);
    }


    /**
     * Builds the set but does not start it, and a second call replaces the earlier set.
     * Translation runs from the stored start to (x, y), alpha from 1 to 0 and scale from 2 to 0.5;
     * with duration 500, all five take 500 ms.
     */
    public void setAnimationMoveTo(float x, float y, long duration) {
        ObjectAnimator tranX = ObjectAnimator.ofFloat(mTextView, "translationX",
                this.x, x);
        ObjectAnimator tranY = ObjectAnimator.ofFloat(mTextView, "translationY",
                this.y, y);
        ObjectAnimator tranAlpha = ObjectAnimator.ofFloat(mTextView, "alpha",
                1f, 0f);
        ObjectAnimator tranScaleX = ObjectAnimator.ofFloat(mTextView, "scaleX",
                2f, 0.5f);
        ObjectAnimator tranScaleY = ObjectAnimator.ofFloat(mTextView, "scaleY",
                2f, 0.5f);
        animatorSet = new AnimatorSet();
        // Each play(tranX).with(...) ties one more animator to tranX, so all five start together.
        animatorSet.play(tranX).with(tranY);
        animatorSet.play(tranX).with(tranAlpha);
        animatorSet.play(tranX).with(tranScaleX);
        animatorSet.play(tranX).with(tranScaleY);
        animatorSet.setDuration(duration);
        // Accelerating timing, so the label moves slowly at first and speeds up toward the target.
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is read when the animation ends, so a listener set after
                // setAnimationMoveTo is still used.
                if (mListener != null) {
                    mListener.end();
                }
                super.onAnimationEnd(animation);
            }
        });
    }

    public void startAnimation() {
        if (animatorSet != null) {
            // Reset first, so a replay starts visible and at the start point even though the last
            // run ended at alpha 0.
            resetText();
            animatorSet.start();
        }
    }

    private void resetText() {
        mTextView.setVisibility(View.VISIBLE);
        mTextView.setAlpha(1f);
        mTextView.setX(x);
        mTextView.setY(y);
        // Removing before adding lets later starts add the label again without the "child already
        // has a parent" error, and puts it last in drawing order, above its siblings.
        mParent.removeView(mTextView);
        mParent.addView(mTextView);

    }

    public void cancelAnimation() {

    }

    public void setAnimationListener(AnimationListener l) {
        this.mListener = l;
    }

    public void setVisibility(int value) {
        mTextView.setVisibility(value);
    }

}
