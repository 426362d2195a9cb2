/*
 * Sends the volunteer-recommendation analysis request when the user confirms, and acts on the
 * answer as the view side of RecommendAnalysisContract. requestAnalysisResult builds a
 * MReqQueryVolu2AutoAnalysisData from the volunteer id, the area types and the per-province like
 * levels. The presenter created in the constructor runs that request against the fragment. A
 * result opens the volunteer detail and posts RecommendFinish on EventBus, while a failure shows a
 * retry dialog that resends the same request; onDestroy detaches the presenter and drops the
 * fragment.
 */
package com.valrorio.app.module.query.utils;

import android.view.View;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.query.contract.RecommendAnalysisContract;
import com.valrorio.app.module.query.contract.impl.RecommendAnalysisPresenterImpl;
import com.valrorio.app.module.query.entity.RecommendProResult;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryLikeLevelData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2AutoAnalysisData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2MineDetailData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.event.UiEvent;
import com.valrorio.app.widget.dialog.SelfAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 填报推荐——点击确认按钮的结果请求
 */

public class RecommendAnalysisHelper implements RecommendAnalysisContract.View {
    private RecommendAnalysisContract.Presenter mPresenter;

    private UsualFragment mUsualFragment;

    private boolean isUndergraduate = false;

    public RecommendAnalysisHelper(UsualFragment fragment) {
        mPresenter = new RecommendAnalysisPresenterImpl(this);
        mUsualFragment = fragment;
    }

    /**
     * 设置是否为本科批次
     */
    public void setUndergraduate(boolean isUndergraduate) {
        this.isUndergraduate = isUndergraduate;
    }

    /**
     * 获取填报志愿查询的结果
     * @param voluId 志愿id
     * @param areaTypeList 地域
     * @param areaList 地域喜爱程度
     */
    public void requestAnalysisResult(long voluId, List<Integer> areaTypeList, List<RecommendProResult> areaList) {
        MReqQueryVolu2AutoAnalysisData param = new MReqQueryVolu2AutoAnalysisData();
        param.setVoluId(voluId);
        param.setAddrTypeList(areaTypeList);
        // Each province in areaList becomes one like-level entry, built by getLevelParam.
        param.setProLikeLevels(getLevelParam(areaList));
        // 请求分析结果
        mPresenter.analysis(mUsualFragment, param);
    }

    private List<MReqQueryLikeLevelData> getLevelParam(List<RecommendProResult> proList) {
        List<MReqQueryLikeLevelData> result = new ArrayList<>(2);
        // If proList is null or an element fails, the exception is swallowed and whatever was
        // built so far is sent, so a null list yields an empty list.
        try {
            MReqQueryLikeLevelData item;
            for (RecommendProResult pro : proList) {
                item = new MReqQueryLikeLevelData();
                // The province id is narrowed to int for setTheId.
                item.setTheId((int) pro.getProId());
                item.setLikeLevel(pro.getLevel());
                result.add(item);
            }
        } catch (Exception e) {
        }
        return result;
    }


    @Override
    public void setAnalysisResult(MResQueryVolu2MineDetailData detail) {
        // After onDestroy the fragment is null, so a late result neither navigates nor posts the
        // finish event.
        if (mUsualFragment != null) {
            FragmentJumpUtil.toVoluDetail2(mUsualFragment, detail);
            // 完成推荐，上级可以结束该推荐页面
            EventBus.getDefault().post(new UiEvent.RecommendFinish());
        }

    }

    @Override
    public void loadFailure(final MReqQueryVolu2AutoAnalysisData data) {
        SelfAlertDialog dialog = new SelfAlertDialog();
        dialog.setText("服务器异常，请重试！");
        dialog.setSureText("重试");
        dialog.setSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the exact request object that failed, so the same id, areas and
                // levels are sent again.
                mPresenter.analysis(mUsualFragment, data);
            }
        });
        // Retry is the only button the dialog offers.
        dialog.setOnlySureBtn(true);
        dialog.show(mUsualFragment.getChildFragmentManager(), "");
    }

    /**
     * The presenter is fixed in the constructor, so one passed here is ignored.
     */
    @Override
    public void setPresenter(RecommendAnalysisContract.Presenter presenter) {
        
    }

    @Override
    public FragmentListener.UsualViewOperator getUsualViewOperator() {
        return null;
    }


    public void onDestroy() {
        mPresenter.detach();
        mUsualFragment = null;
    }

}
