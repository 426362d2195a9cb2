/*
 * Loads the detail of one of the member's own questions for a data-load container. loadData takes
 * the question id as its first string parameter and requests it through
 * Request.getMemberQuestionDetailmine. It then forwards the success flag and the parsed
 * MResMemberQuestionDetailMineData to the caller's Callback.
 */
package com.valrorio.app.module.mine.presenter.question;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.fragment.ptrscrollviewcontainer.AbsDataLoadPresenter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;
import com.valrorio.app.util.request.Request;

/**
 * Description: 问题详情数据加载Presenter
 */
public class QuestionDetailPreseenterImpl extends AbsDataLoadPresenter<MResMemberQuestionDetailMineData> {

    public QuestionDetailPreseenterImpl(FragmentListener.UsualViewOperator operator) {
        super(operator);
    }

    @Override
    public void loadData(final Callback<MResMemberQuestionDetailMineData> l, String... params) {
        // Only params[0] is used and further entries are ignored. With null or empty params no
        // request is made, and the callback is never invoked.
        if(params != null && params.length >= 1) {
            Request.getMemberQuestionDetailmine(params[0],
                    ListenerAdapter.createObjectListener(MResMemberQuestionDetailMineData.class,
                            new UsualDataBackListener<MResMemberQuestionDetailMineData>(getUsualOperator()) {
                                @Override
                                protected void onComplete(boolean isSuccess, MResMemberQuestionDetailMineData data) {
                                    // A null callback still lets the request run, but the result
                                    // is then dropped.
                                    if(l != null) {
                                        l.callback(isSuccess, data);
                                    }
                                }
                            }));
        }
    }

}
