package com.valrorio.app.module.listen.view;

import com.valrorio.app.framework.fragment.FragmentListener;

/**
 * 听问题
 */

public interface ListenAskDetailView extends FragmentListener.UsualViewOperator {

    /**
     * 提问者头像
     *
     * @param url
     */
    void setAskerHead(int url);


    /**
     * 提问者名字
     *
     * @param askerName
     */
    void setAskerName(String askerName);

    /**
     * 设置提问价格
     *
     * @param price
     */
    void setAskPrice(String price);

    /**
     * 设置是否填加收藏
     *
     * @param isCollect
     */
    void setIsCollection(boolean isCollect);

    /**
     * 设置听问题内容
     *
     * @param content
     */
    void setAskContent(String content);


    /**
     * 设置专家头像
     *
     * @param head
     */
    void setAdviserHead(String head);


    /**
     * 设置专家信息头像
     *
     * @param head
     */
    void setAdviserInfoHead(String head);

    /**
     * 设置专家名字
     *
     * @param name
     */
    void setAdviserName(String name);

    /**
     * 设置专家头衔
     *
     * @param title
     */
    void setAdviserTitle(String title);

    /**
     * 设置回答时间
     *
     * @param time
     */
    void setAnswerTime(String time);

    /**
     * 设置粉丝数、回答数
     *
     * @param follow
     * @param answer
     */
    void setFollwAndAnswerCount(String follow, String answer);

    /**
     * 设置点赞数
     *
     * @param likeCount
     */
    void setLikeCount(String likeCount);

    /**
     * 设置是否关注
     *
     * @param isFollow
     */
    void setIsFollow(boolean isFollow);

    /**
     * 设置是否点赞
     *
     * @param isLike
     */
    void setIsLike(boolean isLike);

    /**
     * 设置听的次数
     *
     * @param countByte
     */
    void setListenCount(String countByte);

    //---问题详情中高变的数据----------------------------------------------------------

    /**
     * 提问内容
     */
    void setAskCloselyContent(String audioUrl);


    /**
     * 设置提问者头像
     *
     * @param avatar
     */
    void setAskCloselyAdviserHead(String avatar);

    /**
     * 设置回答内容
     */
    void setAnswerCloselyContent();


    /**
     * 设置回答时间
     *
     * @param time
     */
    void setAnswerCloselyTime(String time);

    /**
     * 设置回答音频
     */
    void setAnswerrDatas();

    //---添加其他人听的内容------------------------------------------------


    /**
     * 设置其他人听专家回答时间
     *
     * @param answerTime
     */
    void setOtherListenAnswerTime(String answerTime);

    /**
     * 设置其他人听回答的标题
     */
    void setOtherListenTitle(String title);


    /**
     * 设置其他人听专家头衔
     *
     * @param adviserTitle
     */
    void setOtherListenAdviserTitle(String adviserTitle);


    /**
     * 设置其他人听提问
     *
     * @param content
     */
    void setOtherListenAskContent(String content);


    /**
     * 设置试听数
     */
    void setOtherListenCount(String count);


    /**
     * 设置试听倒计时
     */
    void setOtherListenCountDown(String time);


    /**
     * 设置试听倒计时显示
     *
     * @param isShow
     */
    void setOtherListenCountDownVisible(boolean isShow);

    //----------------------------

    /**
     * 设置“非会员免费试听”文本可不可见
     *
     * @param isVisible
     */
    void setFreeTipVisible(boolean isVisible);
}
