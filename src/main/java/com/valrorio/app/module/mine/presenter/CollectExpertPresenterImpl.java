/*
 * Forwards expert collect actions to a collect manager. The factory builds that manager once, in
 * the constructor, from the view operator and the expert collect type.
 */
package com.valrorio.app.module.mine.presenter;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.manager.collect.CollectType;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.manager.collect.ICollectManager;
import com.valrorio.app.module.manager.collect.ICollectManagerFactory;

public class CollectExpertPresenterImpl implements CollectExpertPresenter {

    private FragmentListener.UsualViewOperator mOperator;
    private ICollectManager mCollectManager;

    public CollectExpertPresenterImpl(FragmentListener.UsualViewOperator operator){
        mOperator = operator;

        // The manager is fetched once per presenter, so every call to collectExpert reuses the
        // same instance.
        mCollectManager = ICollectManagerFactory.getCollectManager(mOperator,CollectType.kExpert);
    }

    @Override
    public void collectExpert(long id, boolean collect, ICollectListener collectListener) {

        // The id, flag and listener pass straight through, and this class adds no checks of its
        // own.
        mCollectManager.doCollect(id,collect, collectListener);

    }


}
