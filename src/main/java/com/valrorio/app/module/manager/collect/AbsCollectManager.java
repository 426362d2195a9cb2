/*
 * Base for collect managers: stores the view operator given at construction so subclasses can use
 * it.
 */
package com.valrorio.app.module.manager.collect;

import com.valrorio.app.framework.fragment.FragmentListener;

public abstract class AbsCollectManager implements ICollectManager{

    protected FragmentListener.UsualViewOperator mOperator;
    
    public AbsCollectManager(FragmentListener.UsualViewOperator l){
        this.mOperator = l;
    }
}
