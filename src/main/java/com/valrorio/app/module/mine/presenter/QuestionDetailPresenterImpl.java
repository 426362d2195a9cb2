/*
 * Base presenter for question detail screens that shares suggestion loading and the collect and
 * praise actions. The constructor wires one view to three managers from their factories. Each
 * action forwards to its manager along with the caller's listener. loadData and getAudioUrl are
 * not implemented here, and subclasses reach the view through the package-visible field.
 */
package com.valrorio.app.module.mine.presenter;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.manager.collect.CollectType;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.manager.collect.ICollectManager;
import com.valrorio.app.module.manager.collect.ICollectManagerFactory;
import com.valrorio.app.module.manager.praise.IPraiseListener;
import com.valrorio.app.module.manager.praise.IPraiseManager;
import com.valrorio.app.module.manager.praise.IPraiseManagerFactory;
import com.valrorio.app.module.manager.praise.PraiseType;
import com.valrorio.app.module.mine.view.QuestionDetailView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionRecommendData;
import com.valrorio.app.util.request.Request;

import java.util.List;

/**
 * 问题详情
 */

public abstract class QuestionDetailPresenterImpl implements QuestionDetailPresenter {

    /**
     * Package-private so same-package subclasses can use it. Every callback in this class reports
     * to it.
     */
    QuestionDetailView mQuestionDetailView;
    private ICollectManager mCollectQuestionManager;
    private ICollectManager mCollectExpertManager;
    private IPraiseManager mPraiseManager;

    public QuestionDetailPresenterImpl(QuestionDetailView detailView) {
        mQuestionDetailView = detailView;
        mCollectQuestionManager = ICollectManagerFactory.getCollectManager(detailView, CollectType.kQuestion);
        mCollectExpertManager = ICollectManagerFactory.getCollectManager(detailView, CollectType.kExpert);
        mPraiseManager = IPraiseManagerFactory.getPraiseManager(detailView, PraiseType.kQuestion);
    }

    @Override
    public void loadSuggestQuestion(long qId, boolean isFreeTime) {
        // isFreeTime becomes the flag string: true sends "1" and false sends "0".
        Request.getMemberQuestionRecommend(String.valueOf(qId), isFreeTime ? "1" : "0",
                ListenerAdapter.createArrayListener(MResMemberQuestionRecommendData.class,
                        new UsualDataBackListener<List<MResMemberQuestionRecommendData>>(mQuestionDetailView) {
                            @Override
                            protected void onComplete(boolean isSuccess, List<MResMemberQuestionRecommendData> data) {
                                if (isSuccess) {
                                    // Only a successful load reaches the view, and this callback
                                    // does nothing on failure.
                                    mQuestionDetailView.setSuggestQuestion(data);
                                }
                            }
                        }));
    }

    /**
     * Uses the expert collect manager. The id, the flag and the listener pass through unchanged,
     * so the listener gets the manager's outcome.
     */
    public void doCollectExpert(long data, boolean isCollect, ICollectListener listener) {
        mCollectExpertManager.doCollect(data, isCollect, listener);
    }

    public void doCollectQuestion(long data, boolean isCollect, ICollectListener listener){
        mCollectQuestionManager.doCollect(data, isCollect, listener);
    }

    /**
     * Praise goes through the manager built for PraiseType.kQuestion.
     */
    public void doPraise(long id, boolean state, IPraiseListener listener) {
        mPraiseManager.doPraise(id, state, listener);
    }
}
