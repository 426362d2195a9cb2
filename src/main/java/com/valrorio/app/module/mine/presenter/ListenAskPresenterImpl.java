/*
 * Handles praise and collect actions on questions by delegating them to two managers. The
 * factories build both managers in the constructor from the same view operator. The operator is
 * also stored in the base class, where subclasses can read it back.
 */
package com.valrorio.app.module.mine.presenter;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.manager.collect.CollectType;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.manager.collect.ICollectManager;
import com.valrorio.app.module.manager.collect.ICollectManagerFactory;
import com.valrorio.app.module.manager.praise.IPraiseListener;
import com.valrorio.app.module.manager.praise.IPraiseManager;
import com.valrorio.app.module.manager.praise.IPraiseManagerFactory;
import com.valrorio.app.module.manager.praise.PraiseType;

public class ListenAskPresenterImpl extends AbsBasePresenter implements ListenAskPresenter {

    private IPraiseManager mPraiseManager;
    private ICollectManager mCollectManager;
    public ListenAskPresenterImpl(FragmentListener.UsualViewOperator operator) {
        // The super call must come first, as Java requires, so the operator is stored before
        // either manager is built.
        super(operator);

        // Both managers are built with the question kind of their type enums, so the ids passed to
        // doPraise and doCollect are question ids.
        mPraiseManager = IPraiseManagerFactory.getPraiseManager(operator, PraiseType.kQuestion);
        mCollectManager = ICollectManagerFactory.getCollectManager(operator, CollectType.kQuestion);
    }

    @Override
    public void doPraise(long questionId, boolean isPraise, IPraiseListener listener) {
        mPraiseManager.doPraise(questionId,isPraise,listener);
    }

    @Override
    public void doCollect(long questionId, boolean isCollect, ICollectListener collectListener) {
        // Like doPraise, this is a plain pass-through with no checks of its own.
        mCollectManager.doCollect(questionId,isCollect,collectListener);
    }

}
