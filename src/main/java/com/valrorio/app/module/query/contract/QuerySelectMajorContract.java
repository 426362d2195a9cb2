/*
 * Contract that loads suggested majors for a list of major ids and returns them to the View as
 * QueryMajorEntity objects.
 */
package com.valrorio.app.module.query.contract;

import com.valrorio.app.framework.BasePresenter;
import com.valrorio.app.framework.BaseView;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.query.entity.QueryMajorEntity;

import java.util.List;

public interface QuerySelectMajorContract {

    interface View extends BaseView<Presenter> {

        void setSelectMajorList(List<QueryMajorEntity> result);

    }

    interface Presenter extends BasePresenter {

        /**
         * The ids are of type Long, while other contracts in this package use int or long
         * primitives.
         */
        void loadSuggestMajorList(FragmentListener.UsualViewOperator viewOperator, List<Long> recommendMajorIds);

    }

}
