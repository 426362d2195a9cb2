/*
 * Pull-to-refresh header that shows a still image while idle and plays a frame animation from
 * release through refreshing. releaseToRefreshImpl loads the animation into the header image and
 * keeps it in animationDrawable. refreshingImpl restarts that drawable, or loads it itself when
 * release was skipped. resetImpl puts the still image back and clears the field, so the next cycle
 * starts over.
 */
package com.valrorio.app.widget.view.extptr;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.wendianshi.app.ask.R;

public class CustomLoadingLayout extends LoadingLayout {

	/**
	 * The running animation shared between the hooks; null means the still image is showing.
	 */
	AnimationDrawable animationDrawable;
    public CustomLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
    }

    @Override
    protected int getDefaultDrawableResId() {
    	Log.i("CustomLoadingLayout", "getDefaultDrawableResId");
        return R.drawable.ask_1;
    }

    @Override
    protected void onLoadingDrawableSet(Drawable imageDrawable) {
    	Log.i("CustomLoadingLayout", "onLoadingDrawableSet");
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
    	Log.i("CustomLoadingLayout", "onPullImpl");
    }

    @Override
    protected void pullToRefreshImpl() {
    	Log.i("CustomLoadingLayout", "pullToRefreshImpl");
    }

    @Override
    protected void refreshingImpl() {
    	Log.i("CustomLoadingLayout", "refreshingImpl");
    	// A non-null field means release already loaded the animation, so it only needs starting.
    	if(animationDrawable != null){
    		animationDrawable.start();
    	}else{
    		mHeaderImage.setImageResource(R.drawable.anim_refreshing);
            // The cast holds only if anim_refreshing is an animation-list drawable.
            animationDrawable = (AnimationDrawable)mHeaderImage.getDrawable();
            animationDrawable.start();
    	}
    }

    @Override
    protected void releaseToRefreshImpl() {
    	Log.i("CustomLoadingLayout", "releaseToRefreshImpl");
    	mHeaderImage.setImageResource(R.drawable.anim_refreshing);
        animationDrawable = (AnimationDrawable)mHeaderImage.getDrawable();
        animationDrawable.start();
    }

    @Override
    protected void resetImpl() {
    	Log.i("CustomLoadingLayout", "resetImpl");
        mHeaderProgress.setVisibility(View.GONE);
        mHeaderImage.setVisibility(View.VISIBLE);
        mHeaderImage.clearAnimation();
        // getDefaultDrawableResId is reused so the idle image matches the one the base layout
        // shows.
        mHeaderImage.setImageResource(getDefaultDrawableResId());
        // Clearing the field makes the next refresh reload the animation instead of restarting a
        // drawable no longer on screen.
        animationDrawable = null;
    }
}
