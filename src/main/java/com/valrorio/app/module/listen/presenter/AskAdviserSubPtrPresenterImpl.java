/*
 * Pages an adviser's answer list into a pull-to-refresh view. onRefresh loads the first page and
 * hands it to setListDatas, while onLoadMore loads the next page from the current row count and
 * hands it to addListDatas. Type, adviser id and row count are all read from the view at request
 * time.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.module.listen.view.AdviserSubPtrView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertAnswerListData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class AskAdviserSubPtrPresenterImpl extends AbsAdviserSubPtrPresenterImpl<MResMemberExpertAnswerListData> {

    /**
     * Rows requested per page, so every request asks for 20.
     */
    private int size = 20;

    private AdviserSubPtrView mSubPtrView;

    public AskAdviserSubPtrPresenterImpl(PtrView<MResMemberExpertAnswerListData> ptrView) {
        super(ptrView);
        // mSubPtrView is used without a null check in both requests, so the view must implement
        // AdviserSubPtrView.
        if (ptrView instanceof AdviserSubPtrView) {
            mSubPtrView = (AdviserSubPtrView) ptrView;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always asks for offset "0" and passes the result to setListDatas rather than
        // addListDatas.
        Request.getMemberQuestionListAnswers(
                mSubPtrView.getType(),
                String.valueOf(mSubPtrView.getAdviserId()),
                "0",
                String.valueOf(size),
                ListenerAdapter.createArrayListener(MResMemberExpertAnswerListData.class,
                        new UsualDataBackListener<List<MResMemberExpertAnswerListData>>(mSubPtrView) {

                            @Override
                            protected void onComplete(boolean isSuccess, List<MResMemberExpertAnswerListData> data) {
                                if (isSuccess) {
                                    mSubPtrView.setListDatas(data);
                                } else {
                                    mSubPtrView.onLoadComplete();
                                }
                            }
                        }));
    }

    @Override
    public void onLoadMore() {
        // The offset is the current row count: 20 rows held gives offset "20" and count "20",
        // which is the second page.
        Request.getMemberQuestionListAnswers(
                mSubPtrView.getType(),
                String.valueOf(mSubPtrView.getAdviserId()),
                String.valueOf(mSubPtrView.getListSize()),
                String.valueOf(size),
                ListenerAdapter.createArrayListener(MResMemberExpertAnswerListData.class,
                        new UsualDataBackListener<List<MResMemberExpertAnswerListData>>(mSubPtrView) {

                            @Override
                            protected void onComplete(boolean isSuccess, List<MResMemberExpertAnswerListData> data) {
                                if (isSuccess) {
                                    mSubPtrView.addListDatas(data);
                                } else {
                                    // A failed page leaves the list as is and only calls
                                    // onLoadComplete, so retrying reuses the same offset.
                                    mSubPtrView.onLoadComplete();
                                }
                            }
                        }));
    }
}
