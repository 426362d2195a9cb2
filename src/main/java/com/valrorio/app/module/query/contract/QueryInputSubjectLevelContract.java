/*
 * Contract for loading the subject list when choosing subject levels. The Presenter's single load
 * ends in either setSubjectList or loadError on the View.
 */
package com.valrorio.app.module.query.contract;

import com.valrorio.app.framework.BasePresenter;
import com.valrorio.app.framework.BaseView;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2SubjectData;

import java.util.List;

public interface QueryInputSubjectLevelContract {

    interface View extends BaseView<Presenter> {

        void loadError();
        void setSubjectList(List<MResQueryAchi2SubjectData> subjectList);


    }

    interface Presenter extends BasePresenter {

        /**
         * The view operator is passed in per call rather than held by the contract.
         */
        void loadSubjectList(FragmentListener.UsualViewOperator viewOperator);

    }

}
