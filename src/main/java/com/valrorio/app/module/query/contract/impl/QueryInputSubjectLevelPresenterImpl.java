/*
 * Presenter that fetches the subject list from the server and passes it to its view. The
 * constructor registers itself with the view through setPresenter, and detach clears the view so a
 * response that arrives later is dropped.
 */
package com.valrorio.app.module.query.contract.impl;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.contract.QueryInputSubjectLevelContract;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2SubjectData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class QueryInputSubjectLevelPresenterImpl implements QueryInputSubjectLevelContract.Presenter {

    private QueryInputSubjectLevelContract.View mContractView;

    public QueryInputSubjectLevelPresenterImpl(QueryInputSubjectLevelContract.View mContractView) {
        this.mContractView = mContractView;
        // Registers this presenter with the view as soon as the view is given, so the view can
        // call back into it.
        this.mContractView.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadSubjectList(FragmentListener.UsualViewOperator operator) {
        // createArrayListener gives the callback a List of MResQueryAchi2SubjectData; on failure
        // the view is not called here.
        Request.getQueryAchi2ListSubject(ListenerAdapter.createArrayListener(MResQueryAchi2SubjectData.class,
                new UsualDataBackListener<List<MResQueryAchi2SubjectData>>(operator) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResQueryAchi2SubjectData> data) {
                        if (isSuccess && mContractView != null) {
                            mContractView.setSubjectList(data);
                        }
                    }
                }
        ));
    }

    @Override
    public void detach() {
        // After this, every callback skips the view because of its null check.
        mContractView = null;
    }
}
