/*
 * Contract for the query home screen. The Presenter loads home data, which the View receives
 * through setHomeData. The Presenter also saves student information using the same detail type as
 * the score-entry contract. refreshComplete is the View's separate signal that a refresh has
 * ended.
 */
package com.valrorio.app.module.query.contract;

import com.valrorio.app.framework.BasePresenter;
import com.valrorio.app.framework.BaseView;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.query.entity.QueryInputInfoDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryHome2Data;

public interface QueryMainContract {

    interface View extends BaseView<Presenter> {

        /**
         * 集合刷新完成
         */
        void refreshComplete();

        /**
         * 设置首页 数据
         *
         * @param result 首页数据
         */
        void setHomeData(MResQueryHome2Data result);

    }

    /**
     * Both methods take a view operator supplied by the caller.
     */
    interface Presenter extends BasePresenter {

        /**
         * 从网络 获取首页数据
         */
        void loadQueryHomeData(FragmentListener.UsualViewOperator viewOperator);

        /**
         * 考生信息保存
         */
        void saveAchi(QueryInputInfoDetailData infoDetailData, FragmentListener.UsualViewOperator viewOperator);

    }
}
