package com.valrorio.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wendianshi.app.ask.R;

/**
 * Glide 图片加载工具类
 */
public class GlideUtil {

    /**
     * Loads a user's head image; the default head shows while loading, on failure and for an empty
     * url. dontAnimate keeps the round image views from getting a cross-fade drawable.
     */
    public static void loadHeadIconDefault(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Glide.clear(imageView);
            imageView.setImageResource(R.drawable.ask_mine_head_portrait);
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ask_mine_head_portrait)
                .error(R.drawable.ask_mine_head_portrait)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .into(imageView);
    }
}
