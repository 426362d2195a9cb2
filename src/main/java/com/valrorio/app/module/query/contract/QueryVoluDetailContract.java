/*
 * Contract for one plan's detail screen. The Presenter can load the detail, request an export URL,
 * swap one admission for another school, and reorder entries from drag changes. The load answers
 * through setVoluDetailResult, and the export answers through setExportUrl.
 */
package com.valrorio.app.module.query.contract;

import com.valrorio.app.framework.BasePresenter;
import com.valrorio.app.framework.BaseView;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.query.entity.DragChangeEntity;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2MineDetailData;

import java.util.List;

public interface QueryVoluDetailContract {

    interface View extends BaseView<Presenter> {

        /**
         * 设置志愿单详情返回数据
         *
         * @param result 志愿单详情返回数据
         */
        void setVoluDetailResult(MResQueryVolu2MineDetailData result);


        /**
         * 设置获取导出 url
         *
         * @param result 导出 url
         */
        void setExportUrl(String result);
    }

    interface Presenter extends BasePresenter {

        /**
         * The plan id is an int here but a long in the other three methods, so callers may need to
         * convert it.
         */
        void getVoluDetail(FragmentListener.UsualViewOperator viewOperator, int voluId, int voluApplyState);

        void exportRecommendList(FragmentListener.UsualViewOperator viewOperator, long voluId, int voluApplyState);


        /**
         * Takes the admission id, the plan id and the replacing school id, and passes
         * voluApplyState along as the other methods do.
         */
        void switchRecommend(FragmentListener.UsualViewOperator viewOperator
                , long admissionId, long voluId, long shadowSchoolId, int voluApplyState);

        /**
         * The final modifiers on these parameters are not inherited by implementations, so they
         * impose nothing on overriding code.
         */
        void switchSort(final FragmentListener.UsualViewOperator viewOperator
                , final long voluId
                , final int voluApplyState
                , List<DragChangeEntity> dragChangeEntityList);


    }
}
