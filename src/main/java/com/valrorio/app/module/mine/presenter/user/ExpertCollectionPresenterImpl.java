/*
 * Loads the user's collected experts and hands the list to ExpertCollectionView when the request
 * succeeds.
 */
package com.valrorio.app.module.mine.presenter.user;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.view.ExpertCollectionView;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertCollectionData;
import com.valrorio.app.util.request.Request;

import java.util.List;

/**
 * 专家收藏
 */
public class ExpertCollectionPresenterImpl implements ExpertCollectionPresenter {

    private ExpertCollectionView mExpertCollectionView;

    public ExpertCollectionPresenterImpl(ExpertCollectionView expertCollectionView) {
        mExpertCollectionView = expertCollectionView;
    }

    @Override
    public void getCollections() {
        // There is no null check on the view here. It must be set before getCollections is called,
        // because the listener is bound to it and its reply writes to it.
        Request.getMemberExpertListCollection(ListenerAdapter.createArrayListener(MResExpertCollectionData.class,
                new UsualDataBackListener<List<MResExpertCollectionData>>(mExpertCollectionView) {
                    @Override
                    protected void onComplete(boolean response, List<MResExpertCollectionData> datas) {
                        // A failed reply leaves the view's list as it was.
                        if (response) {
                            mExpertCollectionView.setCollections(datas);
                        }
                    }
                }));
    }

}
