/*
 * Presenter that sends one analysis request and tells the view either the parsed result or, on
 * failure, which request failed. Unlike the detail presenter, its constructor does not register
 * itself with the view.
 */
package com.valrorio.app.module.query.contract.impl;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.contract.RecommendAnalysisContract;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2AutoAnalysisData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2MineDetailData;
import com.valrorio.app.util.request.Request;

/**
 * 推荐分析
 */
public class RecommendAnalysisPresenterImpl implements RecommendAnalysisContract.Presenter
{
    /**
     * Cleared by detach(), so the callback checks it before either branch touches the view.
     */
    private RecommendAnalysisContract.View mContractView;

    public RecommendAnalysisPresenterImpl(RecommendAnalysisContract.View contractView)
    {
        this.mContractView = contractView;
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void detach()
    {
        mContractView = null;
    }

    @Override
    public void analysis(FragmentListener.UsualViewOperator operator,
                         final MReqQueryVolu2AutoAnalysisData param)
                            throws IllegalStateException
    {
        // A null request is rejected before any network call with IllegalStateException, so the
        // view never gets a callback for it.
        if (param == null) {
            throw new IllegalStateException("请求参数不能为null");
        }

        Request.getQueryVolu2AutoAnalysis(param,
                ListenerAdapter.createObjectListener(MResQueryVolu2MineDetailData.class,
                        new UsualDataBackListener<MResQueryVolu2MineDetailData>(operator, true, true, true) {
                            @Override
                            protected void onComplete(boolean isSuccess, MResQueryVolu2MineDetailData result) {
                                if (isSuccess && mContractView != null) {
                                    mContractView.setAnalysisResult(result);
                                }
                                else if (!isSuccess && mContractView != null) {
                                    // On failure the same param object that was sent is given back
                                    // to the view.
                                    mContractView.loadFailure(param);
                                }
                            }
                        }));
    }
}
