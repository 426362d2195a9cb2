/*
 * Praise manager whose doPraise does nothing, so the listener it receives is never called back.
 */
package com.valrorio.app.module.manager.praise;

import com.valrorio.app.framework.fragment.FragmentListener.UsualViewOperator;

/**
 * 点赞空实现
 * 
 */
public class EmptyPraiseManager extends AbsPraiseManager {

    public EmptyPraiseManager(UsualViewOperator operator) {
        super(operator);
    }

    @Override
    public void doPraise(long id, boolean isPraise, IPraiseListener l) {
    }
}
