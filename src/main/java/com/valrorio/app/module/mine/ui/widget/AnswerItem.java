/*
 * Audio-answer row that shows an avatar, a play button with tip text and a countdown of seconds,
 * and follows an audio player through the IPlayerListener callbacks. A caller sets an
 * AnswerItemDataGetter, then passes a domain object E to setDatas; the getter turns it into
 * AnswerItemData, and refreshUI shows or hides the row from that result. During playback,
 * startPreparingAnimation runs first and playStart swaps it for the playing animation.
 * setCurProgress then counts the duration down, and playPause or playStop restores the ear icon
 * and tip text. Icon and play-button clicks are forwarded to listeners that are read at click
 * time.
 */
package com.valrorio.app.module.mine.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.module.manager.player.IPlayerListener;
import com.valrorio.app.module.manager.player.IPlayerManager;
import com.valrorio.app.util.GlideUtil;
import com.valrorio.app.util.ViewUtil;
import com.wendianshi.app.ask.R;

public class AnswerItem<E> extends LinearLayout implements IPlayerListener {
    ImageView mImgIcon;
    View mViewPlay;
    ImageView mImgAnim;
    ImageView mImgAnimPreparing;
    TextView mTvTips;
    TextView mTvDuration;
    Button mBtnAttach;

    /**
     * Last non-null item given to setDatas; a null argument does not clear it, so getDatas can
     * still return it while the row is hidden.
     */
    E e;
    AnswerItemDataGetter<E> mGetter;
    /**
     * Converted form of e; it is null whenever setDatas had no item or no getter, which hides the
     * row and makes playStop and setCurProgress skip their duration updates.
     */
    AnswerItemData mAnswerData;


    IPlayerManager mPlayeManager;

    /**
     * The tip labels put U+2000 en quad spaces between the characters to spread the text across
     * the button.
     */
    private String mTipPlaying = "正\u2000在\u2000播\u2000放";
    private String mTipPlay = "点\u2000击\u2000播\u2000放";
    private String mTipPaused = "已\u2000经\u2000暂\u2000停";

    public void setOnIconClickEvent(OnClickListener l) {
        this.mIconClickListener = l;
    }

    public void setPlayBtnClickEvent(OnClickListener l) {
        this.mPlayClickListener = l;
    }

    public void setPlayerManager(IPlayerManager playerManager) {
        this.mPlayeManager = playerManager;
    }

    public void setViewGetter(AnswerItemDataGetter<E> getter) {
        this.mGetter = getter;
    }

    public AnswerItem(Context context) {
        this(context,null);
    }

    public AnswerItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private OnClickListener mIconClickListener, mPlayClickListener;

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.mine_ask_detail_answer_item, this);
        mImgIcon = (ImageView) ViewUtil.getHolderView(rootView, R.id.img_icon);
        // The listener is wrapped rather than set directly, so setOnIconClickEvent works whether
        // it is called before or after initView, and may pass null.
        mImgIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIconClickListener != null) {
                    mIconClickListener.onClick(v);
                }
            }
        });

        mViewPlay = ViewUtil.getHolderView(rootView, R.id.answer_play_btn);
        mViewPlay
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPlayClickListener != null) {
                            mPlayClickListener.onClick(v);
                        }
                    }
                });
        mImgAnim = (ImageView) ViewUtil.getHolderView(rootView, R.id.answer_img_playing_animation);
        mImgAnimPreparing = (ImageView) ViewUtil.getHolderView(rootView, R.id.answer_img_preparing_animation);
        // Stays hidden until startPreparingAnimation shows it.
        mImgAnimPreparing.setVisibility(View.GONE);
        mTvTips = (TextView) ViewUtil.getHolderView(rootView, R.id.answer_tv_play_tip_label);
        mTvTips.setText(mTipPlay);
        mTvDuration = (TextView) ViewUtil.getHolderView(rootView, R.id.answer_tv_duration);
        mBtnAttach = (Button) ViewUtil.getHolderView(rootView, R.id.answer_btn_attack);
    }

    /**
     * Empty or null text changes nothing, so a label and listener set by an earlier call remain.
     */
    public void setAttachBtn(final String text, final OnClickListener l) {
        if (!TextUtils.isEmpty(text)) {
            mBtnAttach.setText(text);
            mBtnAttach.setVisibility(View.VISIBLE);
            mBtnAttach.setOnClickListener(l);
        }
    }

    public void showImgIcon(final boolean visiable) {
        // INVISIBLE rather than GONE keeps the icon's space, so the rest of the row does not
        // shift.
        mImgIcon.setVisibility(visiable ? View.VISIBLE : View.INVISIBLE);
    }

    protected Button getAttachBtn() {
        return mBtnAttach;
    }

    public void startPreparingAnimation() {
        // Setting the animation-list resource first makes getBackground return the
        // AnimationDrawable that the cast below expects; stopPreparingAnimation reads this same
        // background.
        mImgAnimPreparing.setBackgroundResource(R.drawable.animation_loading);
        AnimationDrawable anim = (AnimationDrawable) mImgAnimPreparing.getBackground();
        anim.start();
        mImgAnimPreparing.setVisibility(View.VISIBLE);
    }

    public void stopPreparingAnimation() {
        AnimationDrawable anim = (AnimationDrawable) mImgAnimPreparing.getBackground();
        anim.stop();
        mImgAnimPreparing.setVisibility(View.GONE);
    }

    @Override
    public void playStart() {
        // Ends the loading spinner before the playing animation starts, so only one of them runs.
        stopPreparingAnimation();
        mTvTips.setText(mTipPlaying);
        mImgAnim.setBackgroundResource(R.drawable.anim_playing);
        AnimationDrawable anim = (AnimationDrawable) mImgAnim.getBackground();
        anim.start();
    }

    @Override
    public void playPause() {
        mTvTips.setText(mTipPaused);
        AnimationDrawable anim = (AnimationDrawable) mImgAnim.getBackground();
        anim.stop();
        // The static ear icon replaces the animation, so the next playStart sets anim_playing
        // again before starting it.
        mImgAnim.setBackgroundResource(R.drawable.ask_listen_icon_ears);
    }

    @Override
    public void playStop() {
        mTvTips.setText(mTipPlay);
        if (mAnswerData != null) {
            // Resets the countdown to the full length with a trailing double quote, e.g. 30 is
            // shown as 30".
            mTvDuration.setText(String.format("%d\"", mAnswerData.mAnswerDuration));
        }
        // The check skips stopping when the background is not an animation, such as after
        // playPause has already put the ear icon back.
        if (mImgAnim.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) mImgAnim.getBackground();
            anim.stop();
            mImgAnim.setBackgroundResource(R.drawable.ask_listen_icon_ears);
        }
    }

    @Override
    public void setDuration(int duration) {

    }

    @Override
    public void setCurProgress(int curPosition) {
        if (mAnswerData != null) {
            // curPosition is divided by 1000 before subtracting; with mAnswerDuration 30 and
            // curPosition 12500, integer division gives 12 and the label shows 18".
            int result = mAnswerData.mAnswerDuration - curPosition / 1000;
            mTvDuration.setText(String.format("%d\"", result));
        }
    }

    public static class AnswerItemData {
        private String mImgUrl;
        private int mAnswerDuration;
        private long mAudioId;
        private long answerId;

        public String getmImgUrl() {
            return mImgUrl;
        }

        public void setmImgUrl(String mImgUrl) {
            this.mImgUrl = mImgUrl;
        }

        public int getmAnswerDuration() {
            return mAnswerDuration;
        }

        public void setmAnswerDuration(int mAnswerDuration) {
            this.mAnswerDuration = mAnswerDuration;
        }

        public long getAnswerId() {
            return answerId;
        }

        public void setAnswerId(long answerId) {
            this.answerId = answerId;
        }

        public long getmAudioId() {
            return mAudioId;
        }

        public void setmAudioId(long mAudioId) {
            this.mAudioId = mAudioId;
        }
    }

    /**
     * Lets the row show any item type, because the caller supplies the conversion from E to
     * AnswerItemData.
     */
    public interface AnswerItemDataGetter<T> {
        AnswerItemData getAnswerItemData(T param);
    }

    @Nullable
    public E getDatas() {
        return e;
    }

    public AnswerItemData getAnswerItemData() {
        return mAnswerData;
    }

    public void setDatas(E e, AnswerItemDataGetter<E> getter) {
        // The getter is stored before delegating because setDatas(E) reads mGetter.
        this.mGetter = getter;
        setDatas(e);
    }

    public void setDatas(E e) {
        // Cleared first so that a missing item or getter hides the row instead of leaving old data
        // on screen.
        this.mAnswerData = null;
        if (e != null && this.mGetter != null) {
            this.e = e;
            mAnswerData = mGetter.getAnswerItemData(e);
        }
        refreshUI(mAnswerData);
    }

    public void setBtnBackground(@DrawableRes int resId) {
        mViewPlay.setBackgroundResource(resId);
    }

    public void setBtnText(String text) {
        mTvTips.setText(text);
    }

    private void refreshUI(AnswerItemData data) {
        if (data == null) {
            // Null data hides the item; valid data shows it again.
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            // The avatar goes through GlideUtil's default head-icon loader, and the full duration
            // is written at once, before any playback.
            GlideUtil.loadHeadIconDefault(getContext(), data.mImgUrl, mImgIcon);
            mTvDuration.setText(String.format("%d\"", data.mAnswerDuration));
        }
    }
}
