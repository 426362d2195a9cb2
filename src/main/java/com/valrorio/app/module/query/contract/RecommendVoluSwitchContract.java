/*
 * Contract for paging through a pool of admissions for one plan.
 */
package com.valrorio.app.module.query.contract;

import com.valrorio.app.framework.BasePresenter;
import com.valrorio.app.framework.BaseView;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AdmissionData;

import java.util.List;

public interface RecommendVoluSwitchContract {

    interface View extends BaseView<RecommendVoluSwitchContract.Presenter> {

        void loadFinish();

        /**
         * The View receives the page's items together with isFirstPage and hasMoreData.
         */
        void setVoluPoolList(List<MResQueryVolu2AdmissionData> voluPoolResultData, boolean isFirstPage, boolean hasMoreData);

    }

    interface Presenter extends BasePresenter {

        /**
         * Paging state travels as arguments, a page number and a first-page flag, rather than
         * being kept in the contract.
         */
        void loadVoluPoolList(FragmentListener.UsualViewOperator viewOperator, long voluId, int voluApplyState, int pageNum, boolean isFirstPage);

    }
}
