/*
 * Shows an answerer's header row: avatar, name, two labels and an optional follow button. setData
 * stores the item and turns it into a ResponserInfoData through the supplied getter. refreshUI
 * then fills the views, or hides the row when there is no data. A follow tap reports the button's
 * current state to OnFollowClickListener. switchFollowStatus flips the button and writes the new
 * state back into the same data object that getPesponserData returns.
 */
package com.valrorio.app.module.mine.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.util.GlideUtil;
import com.valrorio.app.util.TvUtils;
import com.valrorio.app.util.ViewUtil;
import com.meg7.widget.CircleImageView;
import com.wendianshi.app.ask.R;

/**
 * 回答人编辑信息。
 * <p>
 * 回答人头想，姓名，职称，头衔，关注。
 */
public class ResponserInfo<E> extends LinearLayout {

    CircleImageView mImgIcon;

    TextView mTvName;

    TextView mTvLabel1;

    TextView mTvLabel2;

    CollectBtn mCkbFollow;

    E e;

    private View mRootView;

    public ResponserInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    OnFollowClickListener mFollowClickListener;

    public void setOnFollowClickListener(OnFollowClickListener l) {
        mFollowClickListener = l;
    }

    /**
     * Remembered so that refreshUI can hide the bottom line again after new data arrives;
     * setBottomLineVisiable also applies the change at once.
     */
    boolean showBottomLine = true;

    public void setBottomLineVisiable(boolean visiable) {
        showBottomLine = visiable;

        mRootView.findViewById(R.id.bottom_line).setVisibility(visiable ? VISIBLE : GONE);
    }

    public ResponserInfo(Context context) {
        this(context, null);
    }

    public ResponserInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        mRootView = View.inflate(context, R.layout.mine_ask_detail_response_info, this);

        mImgIcon = ViewUtil.getHolderView(mRootView, R.id.img_icon);
        mTvName = ViewUtil.getHolderView(mRootView, R.id.tv_name);
        mTvLabel1 = ViewUtil.getHolderView(mRootView, R.id.tv_label_1);
        mTvLabel2 = ViewUtil.getHolderView(mRootView, R.id.tv_label_2);
        mCkbFollow = ViewUtil.getHolderView(mRootView, R.id.ckb_follow);

        mCkbFollow.setImg(R.drawable.ask_listen_follow, R.drawable.ask_listen_follow_already);

        setBackgroundResource(R.drawable.ask_selector_public_button7);
    }

    public void setData(E e, ResponseInfoDataGetter<E> mGetter) {
        // respData is reset first, so with a null getter the old data is dropped and the row is
        // hidden.
        respData = null;

        this.e = e;

        if (mGetter != null) {
            respData = mGetter.getResponseData(e);
        }

        refreshUI(respData);
    }


    ResponserInfoData respData = null;

    @Nullable
    public E getData() {
        return e;
    }

    public ResponserInfoData getPesponserData() {
        return respData;
    }

    private void refreshUI(ResponserInfoData data) {
        if (data == null) {
            // Hidden here; later non-null data shows the view again.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            GlideUtil.loadHeadIconDefault(getContext(), data.mImgUrl, mImgIcon);

            TvUtils.setTextViewText(mTvName, data.mName);

            TvUtils.setTextViewText(mTvLabel1, data.mLabel1);
            TvUtils.setTextViewText(mTvLabel2, data.mLabel2);

            // The click listener is installed again on each refresh that shows the button. It
            // reports the state read at click time; within this class, only switchFollowStatus
            // flips that state.
            if (data.showFollow) {
                mCkbFollow.setVisibility(VISIBLE);

                mCkbFollow.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mFollowClickListener != null) {
                            mFollowClickListener.onFollowClickListener(mCkbFollow.isCollected());
                        }
                    }
                });
            } else {
                mCkbFollow.setVisibility(GONE);
            }

            // Applied even when the button is hidden, so its state always matches data.followed.
            mCkbFollow.setCollected(data.followed);

            // This only ever hides the line; when showBottomLine is true, the line keeps whatever
            // visibility it already had.
            if (!showBottomLine && mRootView != null) {
                mRootView.findViewById(R.id.bottom_line)
                        .setVisibility(GONE);
            }

        }
    }

    /**
     * Toggles the button, then copies its new state into respData. It needs setData to have
     * produced non-null data first.
     */
    public void switchFollowStatus() {
        mCkbFollow.switchCollectStatus();

        respData.setFollowed(mCkbFollow.isCollected());
    }


    public CollectBtn getFollowBtn(){
        return mCkbFollow;
    }

    public interface ResponseInfoDataGetter<T> {
        ResponserInfoData getResponseData(T item);
    }

    public interface OnFollowClickListener {
        void onFollowClickListener(boolean followStatus);
    }

    /**
     * Holder produced by a ResponseInfoDataGetter. Both booleans default to false, so the follow
     * button stays hidden unless setShowFollow(true) is called.
     */
    public static class ResponserInfoData {

        String mImgUrl;

        String mName;

        String mLabel1;

        String mLabel2;

        boolean followed;

        boolean showFollow;

        public void setmImgUrl(String mImgUrl) {
            this.mImgUrl = mImgUrl;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }

        public void setmLabel1(String mLabel1) {
            this.mLabel1 = mLabel1;
        }

        public void setmLabel2(String mLabel2) {
            this.mLabel2 = mLabel2;
        }

        public void setShowFollow(boolean showFollow) {
            this.showFollow = showFollow;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }
    }
}
