/*
 * Contract that loads subjects once and hands the View two separate lists, one for the base
 * subjects and one for the elective subjects.
 */
package com.valrorio.app.module.query.contract;

import com.valrorio.app.framework.BasePresenter;
import com.valrorio.app.framework.BaseView;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2SubjectData;

import java.util.List;

public interface QuerySelectSubjectContract {

    interface View extends BaseView<Presenter> {

        /**
         * 设置 ”选考科目“
         *
         * @param result 学科设置结果数据
         */
        void setBaseSubjectList(List<MResQueryAchi2SubjectData> result);


        /**
         * 设置 ”备选科目“
         *
         * @param result 学科设置结果数据
         */
        void setElectiveSubjectList(List<MResQueryAchi2SubjectData> result);
    }

    interface Presenter extends BasePresenter {

        /**
         * Takes no view operator, unlike most loads in these contracts.
         */
        void loadSubjectList();
    }

}
