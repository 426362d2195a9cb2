/*
 * Fallback collect manager whose doCollect has an empty body, so the callback never receives
 * success or failure.
 */
package com.valrorio.app.module.manager.collect;

import com.valrorio.app.framework.fragment.FragmentListener;

public class EmptyCollectManager extends AbsCollectManager{

    public EmptyCollectManager(FragmentListener.UsualViewOperator l) {
        super(l);
    }

    @Override
    public void doCollect(long mid, boolean isCollected,
            ICollectListener callback) {
        // 空实现
        
    }

}
