/*
 * Fetches "guess what you want to ask" recommendations for a question. getQuestionRecomment sends
 * the question id and a free-time flag through Request.getMemberQuestionRecommend. An array
 * listener parses the reply into a list of MResMemberQuestionRecommendData, and the success flag
 * and list are handed to the caller.
 */
package com.valrorio.app.module.mine.presenter.question;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionRecommendData;
import com.valrorio.app.util.request.Request;

import java.util.List;

/**
 * Description: 猜你想问Presenter
 */
public class QuestionSuggestPresenterImpl extends AbsBasePresenter implements QuestionSuggestPresenter {

    public QuestionSuggestPresenterImpl(FragmentListener.UsualViewOperator operator) {
        super(operator);
    }

    @Override
    public void getQuestionRecomment(long qId, boolean isFreeTime, final Callback<List<MResMemberQuestionRecommendData>> l) {
        // qId 15 with isFreeTime false is sent as "15" and "0". The request goes out on every
        // call; only the callback is null-checked.
        Request.getMemberQuestionRecommend(String.valueOf(qId), isFreeTime ? "1" : "0",
                ListenerAdapter.createArrayListener(MResMemberQuestionRecommendData.class,
                        new UsualDataBackListener<List<MResMemberQuestionRecommendData>>(getUsualOperator()) {
                            @Override
                            protected void onComplete(boolean isSuccess, List<MResMemberQuestionRecommendData> data) {
                                // With a null callback the list is discarded.
                                if(l != null) {
                                    l.callback(isSuccess, data);
                                }
                            }
                        }));
    }

}
