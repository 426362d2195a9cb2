/*
 * Submits an answer for a question. The id, the sonds value and a file path go to the answer
 * request, and the outcome is mapped to the listener's success or failure. Invalid input is
 * dropped before any request is made.
 */
package com.valrorio.app.module.mine.presenter.answer;

import android.text.TextUtils;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertQuestionDoAnswerData;
import com.valrorio.app.util.request.Request;

public class AnswerQuesAnswerPresenterImpl extends AbsBasePresenter implements AnswerQuesAnswerPresenter{

    public AnswerQuesAnswerPresenterImpl(FragmentListener.UsualViewOperator operator) {
        super(operator);
    }


    @Override
    public void answerQuestion(long id, long sonds, String filepath, final OperatorListener l) {
        // TextUtils.isEmpty is true for null or empty text. An id of 0 or below, or no file path,
        // returns without calling the listener, so the caller gets no failure callback.
        if (id <= 0 || TextUtils.isEmpty(filepath)) return;

        Request.getExpertQuestionAnswer(String.valueOf(id),
                String.valueOf(sonds),
                filepath,
                ListenerAdapter.createObjectListener(MResExpertQuestionDoAnswerData.class,
                        new UsualDataBackListener<MResExpertQuestionDoAnswerData>(getUsualOperator()) {
                            @Override
                            protected void onComplete(boolean isSuccess, MResExpertQuestionDoAnswerData data) {
                                // The response data is not used; only the success flag decides
                                // which listener method runs.
                                if (l != null){
                                    if (isSuccess){
                                        l.success();
                                    }else {
                                        l.failure();
                                    }
                                }
                            }
                }));
    }
}
