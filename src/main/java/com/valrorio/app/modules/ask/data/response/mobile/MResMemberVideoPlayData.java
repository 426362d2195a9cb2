/*
 * Returns the URL of the video to play as a single string field.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 查询播放的视频：返回
 */
public class MResMemberVideoPlayData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The field is named mVideoUrl while the accessors use videoUrl, so property-based tools see
     * videoUrl and field-based ones, including Java serialization, see mVideoUrl.
     */
    private String mVideoUrl;

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }
}
