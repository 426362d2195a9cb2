/*
 * Presenter that loads one page of pool entries for a given id and hands it to the view. start and
 * size choose the page, and loadMore is passed through unchanged to setVoluPoolList. Both the
 * completion and failure paths end by calling loadFinish, so the view is told the load is over
 * either way.
 */
package com.valrorio.app.module.query.contract.impl;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.contract.RecommendVoluSwitchContract;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AdmissionData;
import com.valrorio.app.util.request.Request;

import java.util.List;

/**
 * 推荐志愿替换Presenter
 */
public class RecommendVoluSwitchPresenterImpl implements RecommendVoluSwitchContract.Presenter
{
    /**
     * Cleared by detach(); both callbacks check it before calling the view.
     */
    private RecommendVoluSwitchContract.View mContractView;

    public RecommendVoluSwitchPresenterImpl(RecommendVoluSwitchContract.View contractView)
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
    public void loadVoluPoolList(FragmentListener.UsualViewOperator mUsualViewOperator,
                                 long voluId,
                                 final int start,
                                 final int size,
                                 final boolean loadMore)
    {
        // The id, offset and page size are sent as strings, for example start 20 and size 10
        // become "20" and "10"; the response is parsed as a list.
        Request.getQueryVolu2MinePoolList(String.valueOf(voluId),
                String.valueOf(start),
                String.valueOf(size),
                ListenerAdapter.createArrayListener(MResQueryVolu2AdmissionData.class,
                        new UsualDataBackListener<List<MResQueryVolu2AdmissionData>>(mUsualViewOperator,
                                true, true, false)
                        {
                            @Override
                            protected void onComplete(boolean isSuccess, List<MResQueryVolu2AdmissionData> result)
                            {
                                // This branch does not test isSuccess; the third argument is true
                                // only when a full page came back, for example size 10 with 10
                                // items gives true and 7 items gives false.
                                if (mContractView != null) {
                                    mContractView.setVoluPoolList(result, loadMore, result.size() == size);
                                    // loadFinish comes after the list is set, so the view has the
                                    // new data when it is told loading ended.
                                    mContractView.loadFinish();
                                }
                            }

                            @Override
                            public void onFailed(NetData returnData)
                            {
                                // The base failure handling runs first, then the view is told the
                                // load ended, which the completion path above would otherwise do.
                                super.onFailed(returnData);

                                if (mContractView != null) {
                                    mContractView.loadFinish();
                                }
                            }
                        }));
    }
}
