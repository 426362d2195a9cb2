/*
 * Contract that loads city parameter data and delivers it to the View's setCityData.
 */
package com.valrorio.app.module.query.contract;

import com.valrorio.app.framework.BasePresenter;
import com.valrorio.app.framework.BaseView;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AutoCityParamData;

public interface RecommendCityContract {

    interface View extends BaseView<Presenter> {

        void setCityData(MResQueryVolu2AutoCityParamData result);
    }

    interface Presenter extends BasePresenter {

        /**
         * The caller supplies the view operator for each call.
         */
        void loadCityParamData(FragmentListener.UsualViewOperator viewOperator);

    }
}
