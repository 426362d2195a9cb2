/*
 * Fetches two answer-related totals for the personal center and pushes each one into the view. The
 * constructor builds two RequestCountManager instances around the same view. getCount fires both
 * requests. Each callback reads the first element's count and calls its own setter, so neither
 * result depends on the other.
 */
package com.valrorio.app.module.mine.presenter.count;

import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.model.count.RequestCountManager;
import com.valrorio.app.module.mine.model.count.RequestMineAnswerCount;
import com.valrorio.app.module.mine.model.count.RequestMineAnswerMoreCount;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.module.mine.ui.count.RequestMineAnswerCountview;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberCountData;
import com.valrorio.app.util.ListUtils;

import java.util.List;

/**
 * Description: 我的回答条目数请求Presenter实现类
 */
public class RequestMineAnswerCountPresetnerImpl extends AbsBasePresenter implements RequestCountPresetner {

    private RequestCountManager mRequestAskCount;
    private RequestCountManager mRequestAskMoreCount;

    /**
     * The same view that is passed to super, kept with its answer-specific type so that
     * setAnswerCount and setAsnwerMoreCount can be called.
     */
    private RequestMineAnswerCountview mRequestMineAnswerCount;

    public RequestMineAnswerCountPresetnerImpl(RequestMineAnswerCountview requestMineListenCountView) {
        super(requestMineListenCountView);
        mRequestAskCount = new RequestMineAnswerCount(requestMineListenCountView);
        mRequestAskMoreCount = new RequestMineAnswerMoreCount(requestMineListenCountView);
        mRequestMineAnswerCount = requestMineListenCountView;
    }

    @Override
    public void getCount() {
        if(mRequestAskCount != null) {
            mRequestAskCount.getCount(new CallbackAdapter<List<MResMemberCountData>>(){
                @Override
                public void callback(boolean isSuccess, List<MResMemberCountData> datas) {
                    // On failure nothing is set, so the view keeps whatever value it already
                    // shows.
                    if(isSuccess) {
                        // Defaults to 0 when the request succeeds but ListUtils.isEmpty reports no
                        // data. Only the first element is read, so a response with counts [5, 3]
                        // yields 5.
                        int result = 0;
                        if(!ListUtils.isEmpty(datas)) {
                            result = datas.get(0).getCount();
                        }
                        mRequestMineAnswerCount.setAnswerCount(result);
                    }
                }});
        }

        // Issued right after the first request without waiting for it; its result goes to
        // setAsnwerMoreCount rather than setAnswerCount.
        if(mRequestAskMoreCount != null) {
            mRequestAskMoreCount.getCount(new CallbackAdapter<List<MResMemberCountData>>(){
                @Override
                public void callback(boolean isSuccess, List<MResMemberCountData> datas) {
                    if(isSuccess) {
                        int result = 0;
                        if(!ListUtils.isEmpty(datas)) {
                            result = datas.get(0).getCount();
                        }
                        mRequestMineAnswerCount.setAsnwerMoreCount(result);
                    }
                }});
        }
    }
}
