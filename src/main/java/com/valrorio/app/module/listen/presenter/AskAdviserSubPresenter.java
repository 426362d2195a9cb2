package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.manager.praise.IPraiseListener;
import com.valrorio.app.module.manager.requestpay.RequestPayData;

/**
 * Actions of the ask-adviser page: collect, praise, ask, pay the ask or listen fee, and fetch an
 * answer's audio. Question classes come from QuestionClassPresenter.
 */
public interface AskAdviserSubPresenter extends QuestionClassPresenter {

    /**
     * 收藏
     *
     * @param collect
     */
    void doCollect(long uid, boolean collect, ICollectListener l);

    /**
     * 点赞
     *
     * @param collect
     */
    void doPraise(long uid, boolean collect, IPraiseListener l);

    /**
     * 提问
     *
     * @param answerId  专家id
     * @param quesClass 问题分类
     * @param texts     问题描述
     */
    void doAsk(long answerId, long quesClass, String texts, boolean isOpen, IPayListener l);

    /**
     * 支付提问费用
     *
     * @param questionId 问题id
     * @param orderId    订单id
     */
    void doPayAsk(long questionId, long orderId, IPayListener l);

    /**
     * 支付偷听费用
     *
     * @param answerId 答案id
     * @param type     支付方式
     */
    void doPayListen(long answerId, RequestPayData.PayType type, IPayListener l);

    /**
     * 获取音频地址
     *
     * @param answerId
     * @param audioId
     */
    void getAudioUrl(long answerId, long audioId);
}
