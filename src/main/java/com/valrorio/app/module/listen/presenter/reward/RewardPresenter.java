package com.valrorio.app.module.listen.presenter.reward;

/** Description: 打赏的Presemter接口*/
public interface RewardPresenter {

    /**开始打赏*/
    void toRewrad(long questionId);

}
