/*
 * Default top manager whose toTop does nothing, so the listener it receives is never called back.
 */
package com.valrorio.app.module.manager.top;

import com.valrorio.app.framework.fragment.FragmentListener.UsualViewOperator;

/**
 * 置顶基类
 *
 */
public class BaseTopManager extends AbsManager implements ITopManager {

    public BaseTopManager(UsualViewOperator operator) {
        super(operator);
    }

    @Override
    public void toTop(long id, boolean isTop, ITopListener listener) {
    }
}
