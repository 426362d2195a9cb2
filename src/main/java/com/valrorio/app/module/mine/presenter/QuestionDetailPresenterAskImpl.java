/*
 * Drives the detail screen for a user's own question. It loads the detail and, once that arrives,
 * loads the suggestions. It also changes the question's class and hands class-list loading to a
 * separate class presenter. Results reach the view only on success, and these callbacks do nothing
 * on failure. The mine-ask view reference is shared by every callback.
 */
package com.valrorio.app.module.mine.presenter;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.listen.presenter.AskDetailPresenterImpl;
import com.valrorio.app.module.listen.presenter.QuestionClassPresenter;
import com.valrorio.app.module.listen.presenter.QuestionClassPresenterImpl;
import com.valrorio.app.module.manager.listener.UsualDataListener;
import com.valrorio.app.module.mine.view.QuestionDetailView;
import com.valrorio.app.module.mine.view.QuestionDetailViewMineAsk;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListClassData;
import com.valrorio.app.util.request.Request;

import java.util.List;

/**
 * 用户咨询详情的P
 */

public class QuestionDetailPresenterAskImpl extends AskDetailPresenterImpl
        implements QuestionDetailPresenterAsk {

    /**
     * Set only when the view passed in implements QuestionDetailViewMineAsk. The loadData and
     * updateQuestionClass callbacks call it, so those methods expect a view of that type.
     */
    private QuestionDetailViewMineAsk<MResMemberQuestionDetailMineData> mMineAsk;
    private QuestionClassPresenter mQuestionClassPresenter;

    public QuestionDetailPresenterAskImpl(QuestionDetailView detailView) {
        super(detailView);
        if (detailView instanceof QuestionDetailViewMineAsk) {
            // The generic cast is unchecked: at runtime only the interface type is verified, not
            // the data type argument.
            mMineAsk = (QuestionDetailViewMineAsk<MResMemberQuestionDetailMineData>) detailView;
        }
        // Built with the same view, so class-list requests report through it too.
        mQuestionClassPresenter = new QuestionClassPresenterImpl(detailView);
    }

    @Override
    public void loadData(final long qId) {
        // 获取问题详情信息
        Request.getMemberQuestionDetailmine(String.valueOf(qId),
                ListenerAdapter.createObjectListener(MResMemberQuestionDetailMineData.class,
                        new UsualDataBackListener<MResMemberQuestionDetailMineData>(mMineAsk) {
                            @Override
                            protected void onComplete(boolean isSuccess, MResMemberQuestionDetailMineData data) {
                                if (isSuccess) {
                                    mMineAsk.setQuestionDetailData(data);
                                    // Suggestions need the free rest time from this response, so
                                    // they load only after it arrives. Free mode holds while any
                                    // free rest time is left: 1 sends true, 0 sends false.
                                    loadSuggestQuestion(qId, data.getFreeRestTime() > 0);
                                }
                            }
                        }));
    }

    @Override
    public void updateQuestionClass(long qId, final MResMemberQuestionListClassData cData) {
        // cData must be non-null, because its class id is read before the request is sent. Both
        // ids are sent as decimal strings.
        Request.getMemberQuestionChangeQuestionClass(String.valueOf(qId),
                String.valueOf(cData.getClassId()), ListenerAdapter.createObjectListener(Void.class,
                        new UsualDataBackListener<Void>(mMineAsk) {
                            @Override
                            protected void onComplete(boolean isSuccess, Void data) {
                                if (isSuccess) {
                                    // The response carries no data (Void), so the label is set
                                    // from the cData the caller passed in.
                                    mMineAsk.setQuestionClassText(cData);
                                }
                            }
                        })
        );
    }

    @Override
    public void getQuestionClassDatas(UsualDataListener<List<MResMemberQuestionListClassData>> l) {
        // Plain delegation: the listener receives the class list from the class presenter.
        mQuestionClassPresenter.getQuestionClassDatas(l);
    }
}
