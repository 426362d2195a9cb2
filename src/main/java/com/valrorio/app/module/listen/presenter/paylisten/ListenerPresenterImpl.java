/*
 * Requests the play data for one audio within an answer. The server's result, successful or not,
 * goes straight to the caller's callback.
 */
package com.valrorio.app.module.listen.presenter.paylisten;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDoHearData;
import com.valrorio.app.util.request.Request;

/**
 * 问答-看详情-知识付费音频播放
 */

public class ListenerPresenterImpl extends AbsBasePresenter implements ListenerPresenter {

    public ListenerPresenterImpl(FragmentListener.UsualViewOperator operator) {
        super(operator);
    }

    @Override
    public void getAudioUrl(long answerId, long audioId,final Callback<MResMemberQuestionDoHearData> l) {
        // Both ids are sent as strings with no range check, unlike the video presenters, so zero
        // or negative ids are still requested.
        Request.getMemberQuestionHear(String.valueOf(answerId), String.valueOf(audioId), ListenerAdapter.createObjectListener(MResMemberQuestionDoHearData.class, new UsualDataBackListener<MResMemberQuestionDoHearData>(getUsualOperator(), true, true, false) {
            @Override
            protected void onComplete(boolean isSuccess, MResMemberQuestionDoHearData data) {
                // A null callback is allowed; the response is then dropped.
                if (l != null) {
                    l.callback(isSuccess, data);
                }
            }

        }));

    }

}
