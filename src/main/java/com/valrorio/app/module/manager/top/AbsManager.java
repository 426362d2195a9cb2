/*
 * Base for business managers that keeps a view operator private and lets subclasses reach it only
 * through getOPerator.
 */
package com.valrorio.app.module.manager.top;

import com.valrorio.app.framework.fragment.FragmentListener.UsualViewOperator;

/**
 * 业务操作抽象类
 *
 */
public abstract class AbsManager {
    private UsualViewOperator mOperator;

    public AbsManager(UsualViewOperator operator) {
        mOperator = operator;
    }

    protected UsualViewOperator getOPerator() {
        return mOperator;
    }
}
