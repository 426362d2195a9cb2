package com.valrorio.app.module.listen.model.reward;

import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserListRewardData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserRewardMakeOrderData;

import java.util.List;

/**
 * Reward model: loads the reward choices and creates a reward order. Both results come back
 * through the callback, and price is sent as given.
 */
public interface QuestionReward {
    /**
     * 获取可打赏的列表
     *
     * @param callback 请求结果回调
     */
    void getRewardListDatas(Callback<List<MResMemberUserListRewardData>> callback);

    /**
     * 生成打赏订单
     *
     * @param questionid 问题id
     * @param typeId     问答列表对应的typeId
     * @param price      金额
     */
    void toGetRewardOrder(long questionid, long typeId, String price, Callback<MResMemberUserRewardMakeOrderData> callback);
}
