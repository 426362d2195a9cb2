/*
 * Fetches the two "listening" totals, heard questions and seen videos, and passes each one to the
 * view. The constructor builds a RequestMineQuestionHearedCount and a RequestMineVideoSeenCount
 * around the same view. getCount issues both requests. Each callback extracts the first element's
 * count and calls a separate setter, so either result can arrive first.
 */
package com.valrorio.app.module.mine.presenter.count;

import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.model.count.RequestCountManager;
import com.valrorio.app.module.mine.model.count.RequestMineQuestionHearedCount;
import com.valrorio.app.module.mine.model.count.RequestMineVideoSeenCount;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.module.mine.ui.count.RequestMineListenCountView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberCountData;
import com.valrorio.app.util.ListUtils;

import java.util.List;

/**
 * Description: 正在收听条目数请求Presenter实现类
 */
public class RequestMineListenCountPresetnerImpl extends AbsBasePresenter implements RequestCountPresetner {

    private RequestCountManager mRequestQuestionCount;
    private RequestCountManager mRequestVideoCount;

    /**
     * The same view given to super, typed so that setQuestionCount and setVideoCount can be
     * called.
     */
    private RequestMineListenCountView mRequestMineListenCountView;

    public RequestMineListenCountPresetnerImpl(RequestMineListenCountView requestMineListenCountView) {
        super(requestMineListenCountView);
        mRequestQuestionCount = new RequestMineQuestionHearedCount(requestMineListenCountView);
        mRequestVideoCount = new RequestMineVideoSeenCount(requestMineListenCountView);
        mRequestMineListenCountView = requestMineListenCountView;
    }

    @Override
    public void getCount() {
        if(mRequestQuestionCount != null) {
            mRequestQuestionCount.getCount(new CallbackAdapter<List<MResMemberCountData>>(){
                @Override
                public void callback(boolean isSuccess, List<MResMemberCountData> datas) {
                    // When the request fails no setter runs, and the view keeps its previous
                    // number.
                    if(isSuccess) {
                        // Falls back to 0 if the success response carries no data according to
                        // ListUtils.isEmpty. Later elements are ignored, so counts [4, 9] show 4.
                        int result = 0;
                        if(!ListUtils.isEmpty(datas)) {
                            result = datas.get(0).getCount();
                        }
                        mRequestMineListenCountView.setQuestionCount(result);
                    }
                }});
        }

        // Started straight after the question-count request; it updates setVideoCount only.
        if(mRequestVideoCount != null) {
            mRequestVideoCount.getCount(new CallbackAdapter<List<MResMemberCountData>>(){
                @Override
                public void callback(boolean isSuccess, List<MResMemberCountData> datas) {
                    if(isSuccess) {
                        int result = 0;
                        if(!ListUtils.isEmpty(datas)) {
                            result = datas.get(0).getCount();
                        }
                        mRequestMineListenCountView.setVideoCount(result);
                    }
                }});
        }
    }

}
