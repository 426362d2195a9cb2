/*
 * Requests heard-count records through Request.getMemberQuestionMyHearCount and forwards the
 * parsed list to a Callback. ListenerAdapter.createArrayListener turns the response into
 * MResMemberCountData elements. It wraps a UsualDataBackListener tied to this presenter's view
 * operator, whose onComplete relays the success flag together with the data.
 */
package com.valrorio.app.module.mine.model.count;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberCountData;
import com.valrorio.app.util.request.Request;

import java.util.List;

/**
 * 功能：获取我的听过的数量
 */
public class RequestMineQuestionHearedCount extends AbsBasePresenter implements RequestCountManager {

    /**
     * AbsBasePresenter keeps the view operator, and getUsualOperator supplies it to the response
     * listener.
     */
    public RequestMineQuestionHearedCount(FragmentListener.UsualViewOperator vo) {
        super(vo);
    }

    @Override
    public void getCount(final Callback<List<MResMemberCountData>> listener) {
        Request.getMemberQuestionMyHearCount(ListenerAdapter.createArrayListener(MResMemberCountData.class, new UsualDataBackListener<List<MResMemberCountData>>(getUsualOperator(), false, true, false) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResMemberCountData> data) {
                // A null listener still lets the request run, but nothing receives the result.
                if (listener != null) {
                    listener.callback(isSuccess, data);
                }
            }
        }));
    }
}
