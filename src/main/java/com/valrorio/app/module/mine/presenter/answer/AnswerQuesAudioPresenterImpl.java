/*
 * Requests the hearing data for one voice of a question and returns it, with the success flag, to
 * the caller's callback.
 */
package com.valrorio.app.module.mine.presenter.answer;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDoHearData;
import com.valrorio.app.util.request.Request;

/**
 * desp     : 请求问题音频
 */
public class AnswerQuesAudioPresenterImpl extends AbsBasePresenter implements AnswerQuesAudioPresenter {

    public AnswerQuesAudioPresenterImpl(FragmentListener.UsualViewOperator operator) {
        super(operator);
    }

    @Override
    public void getAudioUrl(long qId, long voiceId, final Callback<MResMemberQuestionDoHearData> l) {
        // There is no input check: both ids are sent as decimal strings whatever their value,
        // including 0 or negative.
        Request.getMemberQuestionHear(String.valueOf(qId), String.valueOf(voiceId),
                ListenerAdapter.createObjectListener(MResMemberQuestionDoHearData.class,
                        new UsualDataBackListener<MResMemberQuestionDoHearData>(getUsualOperator()) {
                            @Override
                            protected void onComplete(boolean isSuccess, MResMemberQuestionDoHearData data) {
                                // A null callback discards the result. Otherwise a failure also
                                // arrives, with the flag set to false.
                                if (l != null) l.callback(isSuccess, data);
                            }
                        }));
    }


}
