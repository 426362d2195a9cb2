/*
 * Contract for requesting a school list for one plan. The request combines a plan id with a list
 * of level entities, and the result goes to setSchoolList.
 */
package com.valrorio.app.module.query.contract;

import com.valrorio.app.framework.BasePresenter;
import com.valrorio.app.framework.BaseView;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.query.entity.LoveLevelEntity;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AutoListSchool;

import java.util.List;

public interface QueryRecommondMajorLevelContract {

    interface View extends BaseView<Presenter> {

        void setSchoolList(MResQueryVolu2AutoListSchool schoolListResultData);

    }

    interface Presenter extends BasePresenter {

        /**
         * Declares the unchecked IllegalStateException, so implementations may throw it and
         * callers need not catch it.
         */
        void querySchoolList(FragmentListener.UsualViewOperator viewOperator
                , int voluId, List<LoveLevelEntity> loveLevelEntityList) throws IllegalStateException;


    }
}
