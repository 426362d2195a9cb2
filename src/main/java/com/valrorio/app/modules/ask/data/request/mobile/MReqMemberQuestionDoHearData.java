package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * 我的提问点击播放请求数据
 */
public class MReqMemberQuestionDoHearData implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Both ids are longs and stay 0 if never set.
     */
    private long answerId;
    private long audioId;

    public long getAnswerId() {
        return answerId;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }

    public long getAudioId()
    {
        return audioId;
    }

    public void setAudioId(long audioId)
    {
        this.audioId = audioId;
    }


}
