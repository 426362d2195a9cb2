/*
 * Pairs a View and a Presenter for entering a student's scores. The Presenter loads the score
 * detail, the subject list and the grade list, and saves the edited detail. It also refreshes when
 * the subject level may be changed. Each load or save reports back through the matching View
 * callback, and a save ends in either saveAchiSuccess or saveAchiError.
 */
package com.valrorio.app.module.query.contract;

import com.valrorio.app.framework.BasePresenter;
import com.valrorio.app.framework.BaseView;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.query.entity.QueryInputInfoDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2GradeData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2SubjectData;

import java.util.List;

public interface QueryInputInfoContract {

    /**
     * BaseView is parameterized with this contract's Presenter, tying the two halves together.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 成绩相关信息保存成功
         */
        void saveAchiSuccess();

        /**
         * 成绩相关信息保存失败
         */
        void saveAchiError();

        /**
         * 设置考生成绩详情结果数据
         *
         * @param result 结果数据
         */
        void setAchiDetailResult(QueryInputInfoDetailData result);

        /**
         * 设置科目列表数据
         *
         * @param result 学科设置结果数据
         */
        void setSubjectList(List<MResQueryAchi2SubjectData> result);

        /**
         * 设置 成绩等级结果数据
         *
         * @param result 科目级别结果数据
         */
        void setAchiGradeList(List<MResQueryAchi2GradeData> result);

        /**
         * is_modify 为1时赋值 科目层次 是否可以被修改, is_modify 为2时赋值 科目成绩 是否可以被修改
         * is_modify = 1, 科目层次 限制修改时间
         *
         * @param result 科目层次 等级
         */
        void setLoadAchiCanModifyResult(MResQueryAchi2DetailData result);
    }

    /**
     * Only saveAchiData and loadSubjectList take a view operator, while the other loads take no
     * arguments.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取考生成绩详情结果数据
         */
        void loadAchiDetail();

        /**
         * 保存考生成绩结果数据
         */
        void saveAchiData(QueryInputInfoDetailData infoDetailData, FragmentListener.UsualViewOperator viewOperator);

        /**
         * 科目级别 修改限制时间刷新
         */
        void refreshAchiCanModify();

        /**
         * 获取科目列表数据
         */
        void loadSubjectList(FragmentListener.UsualViewOperator viewOperator);

        /**
         * 获取 成绩等级结果数据
         */
        void loadAchiGradeList();

    }
}
