/*
 * Shows a collect-state image button that swaps between two drawables, one for collected and one
 * for not collected. Every change to the state or the drawables goes through refreshUI, so the
 * image always matches the current flag. init runs after the ImageView constructor, so an image
 * set in XML is replaced by the not-collected drawable.
 */
package com.valrorio.app.module.mine.ui.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.wendianshi.app.ask.R;

/**
 * 收藏按钮
 * 根据收藏状态展示不同的图片
 *
 */
public class CollectBtn extends ImageView {

    /**
     * Starts uncollected, so a new button shows mImgUncollect until setCollected(true) is called.
     */
    private boolean isCollected = false;
    @DrawableRes
    private int mImgUncollect = R.drawable.ask_public_icon_collection;
    @DrawableRes
    private int mImgCollected = R.drawable.ask_public_icon_collection_sel_orange;   // 默认橙色

    public CollectBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CollectBtn(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public CollectBtn(Context context) {
        this(context, null);
    }

    public CollectBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        refreshUI();
    }

    private void refreshUI() {
        if(isCollected) {
            setImageResource(mImgCollected);
        }else {
            setImageResource(mImgUncollect);
        }
    }

    /**
     * 切换收藏状态
     */
    public void switchCollectStatus() {
        // Flips the flag and redraws; it does not report the change to anyone.
        setCollected(!isCollected);
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
        refreshUI();
    }

    /**
     * The new pair applies at once to the current state.
     */
    public void setImg(@DrawableRes int uncollect, @DrawableRes int collected) {
        mImgUncollect = uncollect;
        mImgCollected = collected;
        refreshUI();
    }
}
