/*
 * Abstract base for praise managers that keeps the view operator given at construction for its
 * subclasses.
 */
package com.valrorio.app.module.manager.praise;

import com.valrorio.app.framework.fragment.FragmentListener.UsualViewOperator;

/**
 * 点赞业务抽象类
 * 
 */
public abstract class AbsPraiseManager implements IPraiseManager {
    protected UsualViewOperator    mOperator;

    public AbsPraiseManager(UsualViewOperator operator) {
        mOperator = operator;
    }

}
