/*
 * Presenter for the discovery main screen. It has two jobs: loading the index data, and following
 * an adviser. Each call hands the model a DataBackListenerHelper callback, with the view as the
 * second argument. On success, the callback forwards the result to the view: refreshUI for the
 * index data, onConcernSuccess for a follow.
 */
package com.valrorio.app.module.find.presenter;

import com.valrorio.app.module.find.model.FindMainModel;
import com.valrorio.app.module.find.model.impl.FindMainModelImpl;
import com.valrorio.app.module.find.view.FindMainView;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertConcernData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertFindIndexData;
import com.valrorio.app.util.DataBackListenerHelper;

/**
 * 包名： com.valrorio.app.module.find.presenter
 * 描述： 发现 P层
 */
public class FindMainPresenter {

    private FindMainView mFindMainView;
    /**
     * Always the FindMainModelImpl built in the constructor.
     */
    private FindMainModel mFindMainModel;

    public FindMainPresenter(FindMainView findMainView) {
        this.mFindMainView = findMainView;
        this.mFindMainModel = new FindMainModelImpl();
    }

    public void getFindIndexData() {
        // The listener is typed to MResMemberExpertFindIndexData, so refreshUI receives the parsed
        // index object with no cast.
        mFindMainModel.requestFindIndexData(new DataBackListenerHelper<>(new DataBackListenerHelper.OnObjectDataBackListener<MResMemberExpertFindIndexData>() {
            @Override
            public void onSuccess(MResMemberExpertFindIndexData data) {
                mFindMainView.refreshUI(data);
            }
        }).createOnObjectDataBackListener(), mFindMainView);
    }

    public void concernAdviser(final MReqMemberExpertConcernData reqData, final OperatorListener l) {
        // The listener here is raw, so the payload arrives as Object and is not used.
        mFindMainModel.requestConcernAdviser(reqData, new DataBackListenerHelper<>(new DataBackListenerHelper.OnObjectDataBackListener() {
            @Override
            public void onSuccess(Object data) {
                // The optional caller listener runs first. The view's success hook runs whether or
                // not it is supplied.
                if (l != null) {
                    l.success();
                }

                mFindMainView.onConcernSuccess();
            }
        }).createOnObjectDataBackListener(), mFindMainView);
    }
}
