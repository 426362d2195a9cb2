/*
 * Requests a school list for a chosen level and set of majors, then opens the result animation
 * page with it. selectComplete passes the request to a presenter that was built with this helper
 * as its view. The presenter answers through setSchoolList, which copies the response into the
 * older list type, with empty data and year ranges. It then navigates from the stored operator's
 * fragment, passing the undergraduate flag.
 */
package com.valrorio.app.module.query.utils;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.query.contract.QueryRecommondMajorLevelContract;
import com.valrorio.app.module.query.contract.impl.QueryRecommondMajorLevelPresenter;
import com.valrorio.app.module.query.entity.LoveLevelEntity;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AutoListSchool;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluAutoListSchool;
import com.valrorio.app.util.FragmentJumpUtil;

import java.util.List;

/**
 * 根据预测的分类、分数、等级、学校相同，请求学校列表的逻辑类
 */

public class VoluSchoolHelper implements QueryRecommondMajorLevelContract.View {

    private FragmentListener.UsualViewOperator mOperator;
    private QueryRecommondMajorLevelContract.Presenter mPresenter;

    public VoluSchoolHelper(FragmentListener.UsualViewOperator operator) {
        // The presenter holds this helper as its view and calls setSchoolList on it when the query
        // returns.
        this.mPresenter = new QueryRecommondMajorLevelPresenter(this);
        this.mOperator = operator;
    }

    /**
     * The operator passed here goes to the presenter for the request. Navigation always uses the
     * operator given to the constructor.
     */
    public void selectComplete(FragmentListener.UsualViewOperator operator, int level, List<LoveLevelEntity> showMajorList) {
        mPresenter.querySchoolList(operator, level, showMajorList);
    }

    /**
     * Read only when the result page opens, so it must be set before the query returns.
     */
    private boolean undergraduate = false;

    public void setUndergraduate(boolean undergraduate) {
        this.undergraduate = undergraduate;
    }

    @Override
    public void setSchoolList(MResQueryVolu2AutoListSchool schoolList) {
        // Copies only the volunteer id, school count, school names and tips. The data range and
        // year range are set to empty strings.
        MResQueryVoluAutoListSchool data = new MResQueryVoluAutoListSchool();
        data.setDataRange("");
        data.setVoluId(schoolList.getVoluId());
        data.setSchoolCount(schoolList.getSchoolCount());
        data.setYearRange("");
        data.setSchoolNames(schoolList.getSchoolNames());
        data.setTips(schoolList.getTips());
        FragmentJumpUtil.toAnimationFragment2(mOperator.getUsualFragment(), data, undergraduate);
    }

    @Override
    public void setPresenter(QueryRecommondMajorLevelContract.Presenter presenter) {

    }

    @Override
    public FragmentListener.UsualViewOperator getUsualViewOperator() {
        return null;
    }

    /**
     * Detaches and drops the presenter, so selectComplete cannot be used after this.
     */
    public void onDestory () {
        mPresenter.detach();
        mPresenter = null;
        mOperator = null;
    }
}
