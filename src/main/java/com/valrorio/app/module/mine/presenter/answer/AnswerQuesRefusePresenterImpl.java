/*
 * Sends an expert's refusal of one question, with the refusal text, to the server. It passes
 * success or failure to an optional listener.
 */
package com.valrorio.app.module.mine.presenter.answer;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.util.request.Request;

/**
 * 拒绝回答问题：expert/question/refuseQuestion
 */
public class AnswerQuesRefusePresenterImpl extends AbsBasePresenter implements AnswerQuesRefusePresenter {

    public AnswerQuesRefusePresenterImpl(FragmentListener.UsualViewOperator operator) {
        super(operator);
    }

    @Override
    public void refuse(long id, String word, final OperatorListener l) {
        // Ids of zero or below return before any request, so in that case the listener gets no
        // callback at all, neither success nor failure.
        if (id <= 0) return;

        // word is sent as given. The reply is parsed as Void, so only the success flag reaches the
        // listener.
        Request.getExpertQuestionRefuseQuestion(String.valueOf(id), word,
                ListenerAdapter.createObjectListener(Void.class, new UsualDataBackListener<Void>(getUsualOperator()) {
                    @Override
                    protected void onComplete(boolean isSuccess, Void data) {
                        if (l != null) {
                            if (isSuccess) {
                                l.success();
                            } else {
                                l.failure();
                            }
                        }
                    }
                }));
    }
}
