/*
 * Loads a question's detail and its suggested questions through Request, handing each outcome to
 * the caller's Callback instead of to a view. The two loads are independent, so the caller decides
 * when to call loadSuggestQuestion, for example after reading the free time from the detail. The
 * operator is given to each UsualDataBackListener.
 */
package com.valrorio.app.module.mine.presenter.answer;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionRecommendData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class AnswerDetailPresenterImpl implements AnswerDetailPresenter{

    /**
     * Shared by the listeners of both requests.
     */
    private FragmentListener.UsualViewOperator mOperator;

    public AnswerDetailPresenterImpl(FragmentListener.UsualViewOperator operator){
        this.mOperator = operator;
    }

    @Override
    public void loadData(long questionId, final Callback<MResMemberQuestionDetailMineData> l) {
        // 获取问题详情信息
        Request.getMemberQuestionDetailmine(String.valueOf(questionId),
                ListenerAdapter.createObjectListener(MResMemberQuestionDetailMineData.class,
                        new UsualDataBackListener<MResMemberQuestionDetailMineData>(mOperator) {
                            @Override
                            protected void onComplete(boolean isSuccess, MResMemberQuestionDetailMineData data) {
                                // Success and failure both reach the callback together with the
                                // flag. A null callback simply discards the result.
                                if (l != null)l.callback(isSuccess, data);
                            }
                        }));
    }


    @Override
    public void loadSuggestQuestion(long qid, boolean isFreeTime, final Callback<List<MResMemberQuestionRecommendData>> l) {
        // true sends "1" and false sends "0" as the free-time flag.
        Request.getMemberQuestionRecommend(String.valueOf(qid), isFreeTime ? "1" : "0",
                ListenerAdapter.createArrayListener(MResMemberQuestionRecommendData.class,
                        new UsualDataBackListener<List<MResMemberQuestionRecommendData>>(mOperator) {
                            @Override
                            protected void onComplete(boolean isSuccess, List<MResMemberQuestionRecommendData> data) {
                                if (l != null) l.callback(isSuccess, data);
                            }
                        }));
    }
}
