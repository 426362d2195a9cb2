/*
 * Contract for analysing a plan. The Presenter sends a request object, and the View receives
 * either the detail result or, on failure, that same request type.
 */
package com.valrorio.app.module.query.contract;

import com.valrorio.app.framework.BasePresenter;
import com.valrorio.app.framework.BaseView;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2AutoAnalysisData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2MineDetailData;

public interface RecommendAnalysisContract {

    interface View extends BaseView<RecommendAnalysisContract.Presenter> {

        /**
         * The failure callback is given the request rather than an error value.
         */
        void loadFailure(MReqQueryVolu2AutoAnalysisData request);

        void setAnalysisResult(MResQueryVolu2MineDetailData result);

    }

    interface Presenter extends BasePresenter {

        /**
         * Declares the unchecked IllegalStateException, which callers are not required to handle.
         */
        void analysis(FragmentListener.UsualViewOperator viewOperator, MReqQueryVolu2AutoAnalysisData request) throws IllegalStateException;

    }
}
