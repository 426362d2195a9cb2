/*
 * Loads an asked question's detail for display, then its suggested questions, and fetches answer
 * audio to play on the same detail view. It extends QuestionDetailPresenterImpl, overriding
 * loadData and getAudioUrl while calling the inherited loadSuggestQuestion.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.listen.presenter.paylisten.ListenerPresenter;
import com.valrorio.app.module.listen.presenter.paylisten.ListenerPresenterImpl;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.presenter.QuestionDetailPresenter;
import com.valrorio.app.module.mine.presenter.QuestionDetailPresenterImpl;
import com.valrorio.app.module.mine.view.QuestionDetailView;
import com.valrorio.app.module.mine.view.QuestionDetailViewAsk;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDoHearData;
import com.valrorio.app.util.request.Request;

public class AskDetailPresenterImpl extends QuestionDetailPresenterImpl implements
        QuestionDetailPresenter {

    private QuestionDetailViewAsk<MResMemberQuestionDetailData> mQuesDetailView;

    public AskDetailPresenterImpl(QuestionDetailView detailView) {
        super(detailView);
        // The cast is unchecked, and both overridden methods use mQuesDetailView without a null
        // check, so the view must implement QuestionDetailViewAsk.
        if (detailView instanceof QuestionDetailViewAsk) {
            mQuesDetailView = (QuestionDetailViewAsk) detailView;
        }
    }

    @Override
    public void loadData(final long qId) {
        // The question id goes as a decimal string, and the same qId is reused for the suggestion
        // request.
        Request.getMemberQuestionDetail(
                String.valueOf(qId),
                ListenerAdapter.createObjectListener(
                        MResMemberQuestionDetailData.class,
                        new UsualDataBackListener<MResMemberQuestionDetailData>(mQuesDetailView) {
                            @Override
                            protected void onComplete(boolean isSuccess,
                                                      MResMemberQuestionDetailData data) {
                                // On failure the view is not updated and suggestions are not
                                // loaded.
                                if (!isSuccess) {
                                    return;
                                }
                                // For the suggestion flag below, a freeRestTime of 30 gives true,
                                // while 0 or any negative value gives false.
                                mQuesDetailView.setQuestionDetailData(data);
                                // Suggestions load only after the detail is set. The flag is true
                                // while any free rest time is left.
                                loadSuggestQuestion(qId, data.getFreeRestTime() > 0);
                            }
                        }
                ));
    }

    @Override
    public void getAudioUrl(long answerId, long audioId) {
        // A new ListenerPresenterImpl is built on each call, bound to the same detail view.
        ListenerPresenter presenter = new ListenerPresenterImpl(mQuesDetailView);
        presenter.getAudioUrl(answerId, audioId,
                new CallbackAdapter<MResMemberQuestionDoHearData>() {
                    @Override
                    public void callback(boolean isSuccess, MResMemberQuestionDoHearData data) {
                        // Success plays the returned URL, and any failure calls playAudioFailure
                        // instead.
                        if (isSuccess) {
                            mQuesDetailView.playAutio(data.getAudioUrl());
                        } else {
                            mQuesDetailView.playAudioFailure();
                        }
                    }
                });
    }
}
