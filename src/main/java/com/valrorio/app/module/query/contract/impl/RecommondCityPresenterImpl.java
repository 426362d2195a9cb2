/*
 * Presenter that fetches city parameter data, with no input values, and hands it to the view when
 * the call succeeds. detach() nulls the view, so a response arriving afterwards is dropped.
 */
package com.valrorio.app.module.query.contract.impl;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.contract.RecommendCityContract;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AutoCityParamData;
import com.valrorio.app.util.request.Request;

public class RecommondCityPresenterImpl implements RecommendCityContract.Presenter
{
    /**
     * Cleared by detach(); the callback checks it for null before use.
     */
    private RecommendCityContract.View mContractView;

    public RecommondCityPresenterImpl(RecommendCityContract.View contractView)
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
    public void loadCityParamData(FragmentListener.UsualViewOperator mUsualViewOperator)
    {
        // The endpoint takes only the listener; the response is parsed into
        // MResQueryVolu2AutoCityParamData before onComplete runs.
        Request.getQueryVolu2AutoCityParam(
                ListenerAdapter.createObjectListener(MResQueryVolu2AutoCityParamData.class,
                        new UsualDataBackListener<MResQueryVolu2AutoCityParamData>(mUsualViewOperator,
                                true, true, false) {
                            @Override
                            protected void onComplete(boolean isSuccess, MResQueryVolu2AutoCityParamData result) {
                                // A failed call or a detached view leaves the view unchanged.
                                if (isSuccess && mContractView != null) {
                                    mContractView.setCityData(result);
                                }
                            }
                        }));
    }
}
