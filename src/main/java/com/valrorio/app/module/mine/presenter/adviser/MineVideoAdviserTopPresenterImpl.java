/*
 * Forwards top requests for video items to a top manager built for TopType.kVideo with the same
 * view. The view is told only when the manager reports success.
 */
package com.valrorio.app.module.mine.presenter.adviser;

import com.valrorio.app.module.manager.top.ITopListener;
import com.valrorio.app.module.manager.top.ITopManager;
import com.valrorio.app.module.manager.top.TopManagerFactory;
import com.valrorio.app.module.manager.top.TopType;
import com.valrorio.app.module.mine.view.AdviserTopView;

public class MineVideoAdviserTopPresenterImpl implements AdviserTopPresenter {

    private AdviserTopView mAskAdviserView;
    private ITopManager mTopManager;

    public MineVideoAdviserTopPresenterImpl(AdviserTopView askAdviserView) {
        this.mAskAdviserView = askAdviserView;
        this.mTopManager = TopManagerFactory.getInstance(mAskAdviserView, TopType.kVideo);
    }

    @Override
    public void toTop(long id, boolean isToTop) {
        mTopManager.toTop(id, isToTop, new ITopListener() {
            @Override
            public void success() {
                mAskAdviserView.toTopSucces();
            }

            // Failure is ignored, so the view gets no callback and should not wait for one.
            @Override
            public void failure() {

            }
        });
    }
}
