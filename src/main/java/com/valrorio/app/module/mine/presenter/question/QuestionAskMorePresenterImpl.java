/*
 * Sends a follow-up question and tells the view when the server accepts it. askMore turns its ids
 * and flag into strings and passes them to Request.getMemberQuestionAddQuestion. The reply is
 * parsed into MResMemberQuestionAddQuestionData, and askMoreSuccess is called only on success.
 */
package com.valrorio.app.module.mine.presenter.question;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.module.mine.view.QuestionAskMoreView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionAddQuestionData;
import com.valrorio.app.util.request.Request;

/**
 * Description: 追问提问Presenter实现类
 */
public class QuestionAskMorePresenterImpl extends AbsBasePresenter implements QuestionAskMorePresenter {

    private QuestionAskMoreView mMoreView;

    public QuestionAskMorePresenterImpl(QuestionAskMoreView moreView) {
        super(moreView);
        mMoreView = moreView;
    }

    @Override
    public void askMore(long answerId, long classId, String question, boolean isOpen, long parentQuesId) {
        // With no view attached, no request is sent.
        if(mMoreView != null) {
            // The question goes before classId, unlike the order of askMore's parameters. isOpen
            // true becomes "1", so answerId 42 and classId 7 send "42", the question, "7", "1".
            Request.getMemberQuestionAddQuestion(String.valueOf(answerId), question,
                    String.valueOf(classId), isOpen ? "1" : "0", String.valueOf(parentQuesId),
                    ListenerAdapter.createObjectListener(MResMemberQuestionAddQuestionData.class,
                            new UsualDataBackListener<MResMemberQuestionAddQuestionData>(getUsualOperator()) {
                                @Override
                                protected void onComplete(boolean isSuccess, MResMemberQuestionAddQuestionData data) {
                                    // The parsed data is not used, and this code makes no view
                                    // call on failure.
                                    if(isSuccess) {
                                        mMoreView.askMoreSuccess();
                                    }
                                }
                            }));
        }
    }
}
