/*
 * Contract for loading the foreign-language subject options while entering subject scores. The
 * result goes to setForeignSubjectList, and a failure goes to loadForeignSubjectError.
 */
package com.valrorio.app.module.query.contract;

import com.valrorio.app.framework.BasePresenter;
import com.valrorio.app.framework.BaseView;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2ForeignData;

import java.util.List;

public interface QueryInputSubjectScoreContract {

    interface View extends BaseView<Presenter> {

        void loadForeignSubjectError();
        void setForeignSubjectList(List<MResQueryAchi2ForeignData> foreignSubjectList);



    }

    interface Presenter extends BasePresenter {

        /**
         * Takes the view operator as an argument, like the other load methods in these contracts.
         */
        void loadForeignSubject(FragmentListener.UsualViewOperator viewOperator);

    }

}
