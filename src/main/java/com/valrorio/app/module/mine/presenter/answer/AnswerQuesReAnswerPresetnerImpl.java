/*
 * Same flow as the first-answer presenter, but it calls the re-answer request. That request
 * returns no data, so only the success flag matters.
 */
package com.valrorio.app.module.mine.presenter.answer;

import android.text.TextUtils;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.util.request.Request;

public class AnswerQuesReAnswerPresetnerImpl extends AbsBasePresenter implements AnswerQuesAnswerPresenter {

    public AnswerQuesReAnswerPresetnerImpl(FragmentListener.UsualViewOperator operator) {
        super(operator);
    }

    @Override
    public void answerQuestion(long id, long sonds, String filepath, final OperatorListener l) {
        // An id of 0 or below, or a null or empty path, returns silently, and the listener hears
        // nothing in that case.
        if (id <= 0 || TextUtils.isEmpty(filepath)) return;
        Request.getExpertQuestionReAnswer(String.valueOf(id),
                String.valueOf(sonds),
                filepath,
                ListenerAdapter.createObjectListener(Void.class,
                        new UsualDataBackListener<Void>(getUsualOperator()) {
                            @Override
                            protected void onComplete(boolean isSuccess, Void data) {
                                // A null listener is allowed: the request still runs and its
                                // result is dropped.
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
