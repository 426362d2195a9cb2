/*
 * Presenter that loads the list of foreign-language subjects and reports either the list or an
 * error to its view. It registers itself with the view on construction, and detach clears the view
 * so late responses are ignored.
 */
package com.valrorio.app.module.query.contract.impl;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.contract.QueryInputSubjectScoreContract;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2ForeignData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class QueryInputSubjectScorePresenterImpl implements QueryInputSubjectScoreContract.Presenter {

    private QueryInputSubjectScoreContract.View mContractView;

    public QueryInputSubjectScorePresenterImpl(QueryInputSubjectScoreContract.View mContractView) {
        this.mContractView = mContractView;
        // Hands this presenter to the view so the view can call loadForeignSubject.
        this.mContractView.setPresenter(this);
    }
    @Override
    public void onStart() {

    }

    /**
     * 获取外语科目
     * @param mUsualViewOperator
     */
    @Override
    public void loadForeignSubject(FragmentListener.UsualViewOperator mUsualViewOperator){
        // The caller supplies the operator given to the listener; the result arrives as a List of
        // MResQueryAchi2ForeignData.
        Request.getQueryAchi2ListForeign(ListenerAdapter.createArrayListener(MResQueryAchi2ForeignData.class, new UsualDataBackListener<List<MResQueryAchi2ForeignData>>(mUsualViewOperator) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResQueryAchi2ForeignData> data) {
                // Unlike the other loaders, a failure is reported to the view too, through
                // loadForeignSubjectError, so the view hears back on both outcomes while it is
                // attached.
                if (isSuccess && mContractView != null) {
                    mContractView.setForeignSubjectList(data);
                }
                else if(!isSuccess && mContractView != null){
                    mContractView.loadForeignSubjectError();
                }
            }
        }));
    }

    @Override
    public void detach() {
        // Once cleared, neither the success nor the error branch reaches the view.
        mContractView = null;
    }
}
