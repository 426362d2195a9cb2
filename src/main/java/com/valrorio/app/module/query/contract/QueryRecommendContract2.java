/*
 * Contract for choosing a recommendation track. The Presenter handles two tracks, and the View has
 * a navigation method for each track plus one for payment, which carries a price.
 */
package com.valrorio.app.module.query.contract;

import com.valrorio.app.framework.BasePresenter;
import com.valrorio.app.framework.BaseView;
import com.valrorio.app.framework.fragment.UsualFragment;

public interface QueryRecommendContract2 {

    interface View extends BaseView<Presenter> {

        /**
         * 本科生志愿 跳转
         */
        void toRecommendUnderGraduate();

        /**
         * 初高中志愿 跳转
         */
        void toRecommendJunior();

        /**
         * 付费 跳转
         */
        void toRecommendPay(double price);

    }

    /**
     * Only the undergraduate handler declares IllegalStateException. Because that exception is
     * unchecked, callers are not forced to catch it.
     */
    interface Presenter extends BasePresenter {
        /**
         * 本科生志愿 跳转
         */
        void handleRecommendUnderGraduate(UsualFragment fragment) throws IllegalStateException;

        /**
         * 初高中志愿 跳转
         */
        void handleRecommendJunior(UsualFragment fragment);
    }

}
