/*
 * Fetches two question-related totals for the personal center and delivers each one to the view.
 * The constructor wraps the same view in two RequestCountManager instances. getCount starts both
 * requests one after the other. Each callback takes the first element's count and writes it
 * through its own setter, so the two results arrive independently.
 */
package com.valrorio.app.module.mine.presenter.count;

import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.model.count.RequestCountManager;
import com.valrorio.app.module.mine.model.count.RequestMineAskCount;
import com.valrorio.app.module.mine.model.count.RequestMineAskMoreCount;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.module.mine.ui.count.RequestMineAskCountview;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberCountData;
import com.valrorio.app.util.ListUtils;

import java.util.List;

/**
 * Description: 我的提问条目数请求Presenter实现类
 */
public class RequestMineAskCountPresetnerImpl extends AbsBasePresenter implements RequestCountPresetner {

    private RequestCountManager mRequestAskCount;
    private RequestCountManager mRequestAskMoreCount;

    /**
     * The constructor's view, held with its ask-specific type so that setAskCount and
     * setAskMoreCount are reachable.
     */
    private RequestMineAskCountview mRequestMineAskCount;

    public RequestMineAskCountPresetnerImpl(RequestMineAskCountview requestMineListenCountView) {
        super(requestMineListenCountView);
        mRequestAskCount = new RequestMineAskCount(requestMineListenCountView);
        mRequestAskMoreCount = new RequestMineAskMoreCount(requestMineListenCountView);
        mRequestMineAskCount = requestMineListenCountView;
    }

    @Override
    public void getCount() {
        if(mRequestAskCount != null) {
            mRequestAskCount.getCount(new CallbackAdapter<List<MResMemberCountData>>(){
                @Override
                public void callback(boolean isSuccess, List<MResMemberCountData> datas) {
                    // A failed request leaves the view's current count untouched.
                    if(isSuccess) {
                        // Stays 0 when the response is successful but ListUtils.isEmpty says there
                        // is no data. Otherwise only index 0 counts, so counts [8, 2] give 8.
                        int result = 0;
                        if(!ListUtils.isEmpty(datas)) {
                            result = datas.get(0).getCount();
                        }
                        mRequestMineAskCount.setAskCount(result);
                    }
                }});
        }

        // Sent without waiting on the first request; its value goes to setAskMoreCount rather than
        // setAskCount.
        if(mRequestAskMoreCount != null) {
            mRequestAskMoreCount.getCount(new CallbackAdapter<List<MResMemberCountData>>(){
                @Override
                public void callback(boolean isSuccess, List<MResMemberCountData> datas) {
                    if(isSuccess) {
                        int result = 0;
                        if(!ListUtils.isEmpty(datas)) {
                            result = datas.get(0).getCount();
                        }
                        mRequestMineAskCount.setAskMoreCount(result);
                    }
                }});
        }
    }
}
