/*
 * Pull-to-refresh header that loads a frame animation when the pull passes the release point but
 * starts it only once refreshing begins. releaseToRefreshImpl stores the loaded drawable in
 * animationDrawable, and refreshingImpl starts whatever that field holds. resetImpl hides the
 * progress view and shows the image but keeps both the image and the field, so the last animation
 * stays on the header after a reset.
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

public class CustomLoadingLayout2 extends LoadingLayout {

	/**
	 * Set only by releaseToRefreshImpl and never cleared in this class.
	 */
	AnimationDrawable animationDrawable;
    public CustomLoadingLayout2(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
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
    	// Starts only when releaseToRefreshImpl has run at some point earlier; if refreshing
    	// begins with the field still null, nothing animates.
    	if(animationDrawable != null){
    		animationDrawable.start();
    	}
    }

    @Override
    protected void releaseToRefreshImpl() {
    	Log.i("CustomLoadingLayout", "releaseToRefreshImpl");
    	mHeaderImage.setImageResource(R.drawable.anim_refreshing);
        // Loaded here but not started; refreshingImpl starts it.
        animationDrawable = (AnimationDrawable)mHeaderImage.getDrawable();
    }

    @Override
    protected void resetImpl() {
    	Log.i("CustomLoadingLayout", "resetImpl");
        mHeaderProgress.setVisibility(View.GONE);
        mHeaderImage.setVisibility(View.VISIBLE);
        // Unlike CustomLoadingLayout, the image and animationDrawable are left as they are, so a
        // later refresh restarts the same drawable.
        mHeaderImage.clearAnimation();
    }
}
