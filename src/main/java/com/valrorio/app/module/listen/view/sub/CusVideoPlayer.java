/*
 * A LinearLayout that inflates a title, price, option label and CusJcPlayer video from the layout
 * that getLayoutId returns, then fills them from an item of type T. A caller sets a DataGetter and
 * then calls setData; the getter turns the item into VideoData, and refreshUI either hides the
 * whole view or writes the text, thumbnail and player settings. Limit and listener settings can be
 * given before or after setData, because the setters forward them to the player at once and
 * refreshUI applies the stored values again each time.
 */
package com.valrorio.app.module.listen.view.sub;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.DataGetter;
import com.valrorio.app.widget.view.CusJcPlayer;
import com.wendianshi.app.ask.R;

/**
 * 指定视频
 *
 */

public class CusVideoPlayer<T> extends LinearLayout {
    protected View rootView;
    protected CusJcPlayer mPlayer;

    protected TextView mTvTitle;

    protected TextView mTvPrice;

    protected AskDetailOpt mOpts;
    /**
     * Whether playback is limited and the length passed to the player; they are kept here so
     * refreshUI can apply them again after each setUp.
     */
    protected boolean isLimit = false;
    protected int limitLenght = 0;
    protected CusJcPlayer.OnLimitTimeListener mListener;
    /**
     * Stores the listener and forwards it to the player when there is one; refreshUI passes the
     * stored listener again for every non-null data.
     */
    public final void setLimitListener(CusJcPlayer.OnLimitTimeListener listener) {
        this.mListener = listener;
        if (mPlayer!=null) {
            mPlayer.setLimitListener(this.mListener);
        }
    }
    public final void setLimitData(boolean limit, int limitLenght) {
        isLimit = limit;
        this.limitLenght = limitLenght;
        if (mPlayer!=null) {
            mPlayer.setLimit(this.isLimit);
            mPlayer.setLimitLength(this.limitLenght);
        }
    }
    protected CusJcPlayer.OnVideoPlayListener mPlayListener;
    /**
     * A null listener is stored but not forwarded here; the next refreshUI then passes that null
     * to the player.
     */
    public void setPlayListener(CusJcPlayer.OnVideoPlayListener listener) {
        this.mPlayListener=listener;
        if (mPlayListener!=null) {
            mPlayer.setVideoPlayListener(this.mPlayListener);
        }
    }

    public CusVideoPlayer(Context context) {
        this(context, null);
    }

    public CusVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so initView runs once per instance during
     * construction, before any subclass field initializers run.
     */
    public CusVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }


    protected void initView(Context context) {
        // The layout is inflated into this view itself, and subclasses choose a different one
        // through getLayoutId. Any id missing from that layout leaves the matching field null,
        // which is why refreshUI checks each one.
        this.rootView = inflate(context, getLayoutId(), this);
        this.mTvTitle = (TextView) rootView.findViewById(R.id.listen_adviser_video_item_title);
        this.mTvPrice = (TextView) rootView.findViewById(R.id.listen_adviser_video_item_price);
        this.mPlayer = (CusJcPlayer) rootView.findViewById(R.id.listen_adviser_video_item_video);
        this.mOpts = (AskDetailOpt) rootView.findViewById(R.id.video_item_options);
    }

    protected int getLayoutId(){
        return R.layout.listen_video;
    }

    protected View getView(){
        return rootView;
    }
    /* ============================================================= */
    public static class VideoData {
        /**
         * Plain holder that a DataGetter fills; refreshUI reads these fields directly rather than
         * through getters.
         */
        protected String mUrl;
        /**
         * Drawable resource that Glide shows when loading mPreviewImg fails.
         */
        @DrawableRes
        protected int mCover;
        protected String mPreviewImg;
        protected String mTitle;
        protected String mPrice;

        protected String mLabel;


        public void setmTitle(String title) {
            this.mTitle = title;
        }

        public void setmPrice(String price) {
            this.mPrice = price;
        }

        public void setmUrl(String videoUrl) {
            this.mUrl = videoUrl;
        }

        public void setmLabel(String label) {
            this.mLabel = label;
        }

        public void setmCover(@DrawableRes int cover) {
            this.mCover = cover;
        }

        public void setPreviewImg(String imgUrl){
            this.mPreviewImg = imgUrl;
        }
    }

    /**
     * Maps the bound item to display data; without it, every setData hides the view.
     */
    protected DataGetter<T, ? extends VideoData> mGetter;

    public void setDataGetter(DataGetter<T, ? extends VideoData> dataGetter) {
        this.mGetter = dataGetter;
    }

    T t;

    /**
     * For example, setData(null), or any item given before setDataGetter, yields null data, and
     * refreshUI sets the view GONE; the item is still stored for getData.
     */
    public void setData(T t) {
        this.t = t;
        VideoData data = null;
        if (t != null && null != mGetter) {
            data = mGetter.getData(t);
        }

        refreshUI(data);
    }
    public void videoReset(){
        mPlayer.resetVideo();
    }

    @Nullable
    public T getData() {
        return t;
    }

    public AskDetailOpt getOptions() {
        return mOpts;
    }

    protected void refreshUI(VideoData data) {
        if (data == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            if (mTvTitle != null) {
                mTvTitle.setText(data.mTitle);
            }

            if (mTvPrice != null) {
                mTvPrice.setText(data.mPrice);
            }

            if (mOpts != null) {
                mOpts.setText(data.mLabel);
            }
            if (mPlayer!=null) {
                mPlayer.setUp(data.mUrl,"");
                // Loads the preview URL into the player's thumbnail, resized to 400 by 200 pixels,
                // and shows mCover if the load fails.
                Glide.with(getContext())
                        .load(data.mPreviewImg)
                        .error(data.mCover)
                        .override(400,200)
                        .into(mPlayer.thumbImageView);
                // These are applied again after setUp so that limits and listeners set before the
                // data arrived still take effect.
                mPlayer.setLimit(isLimit);
                mPlayer.setLimitLength(limitLenght);
                mPlayer.setLimitListener(mListener);
                mPlayer.setVideoPlayListener(mPlayListener);
            }
        }
    }

    public void stopVideo() {
        mPlayer.stopVideo();
    }
}
