/*
 * Variant of CusVideoPlayer whose layout adds a free-time description line. That line is shown
 * only when the data is VideoDataFree with a positive freeTime.
 */
package com.valrorio.app.module.listen.view.sub;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

/**
 * 可免费的视频listen，用于向资讯免费视频
 *
 */

public class CusVideoPlayerFree<T> extends CusVideoPlayer<T> {
    private TextView mTvFreeTimeDesc;

    public CusVideoPlayerFree(Context context) {
        super(context);
    }

    public CusVideoPlayerFree(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusVideoPlayerFree(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.listen_video_free;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);

        // This runs from the superclass constructor, so the field must keep no initializer; an
        // initializer would run afterwards and reset it to null.
        mTvFreeTimeDesc = (TextView) getView().findViewById(R.id.listen_video_tv_free_time_desc);
    }

    @Override
    protected void refreshUI(VideoData data) {
        // The superclass runs first, so the whole view is already shown or hidden before the extra
        // line is set.
        super.refreshUI(data);

        // Null data or plain VideoData leaves the description's visibility as it was. For example,
        // freeTime 30 shows freeTimeDesc, while freeTime 0 hides it.
        if (data instanceof VideoDataFree) {
            VideoDataFree outData = (VideoDataFree) data;

            if (mTvFreeTimeDesc != null) {
                if (outData.freeTime>0) {
                    mTvFreeTimeDesc.setVisibility(VISIBLE);
                    mTvFreeTimeDesc.setText(outData.freeTimeDesc);
                } else {
                    mTvFreeTimeDesc.setVisibility(GONE);
                }
            }


        }
    }


    /* ============================================================= */

    public static class VideoDataFree extends VideoData {
        /**
         * Any value above zero makes freeTimeDesc visible.
         */
        protected long freeTime;
        protected String freeTimeDesc;

        public void setFreeTime(long freeTime) {
            this.freeTime = freeTime;
        }

        public void setFreeTimeDesc(String freeTimeDesc) {
            this.freeTimeDesc = freeTimeDesc;
        }
    }
}
