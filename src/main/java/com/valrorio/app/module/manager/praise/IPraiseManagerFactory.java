/*
 * Builds a praise manager for the given PraiseType. Each call creates a new instance bound to the
 * caller's view operator, and callers only see the IPraiseManager interface.
 */
package com.valrorio.app.module.manager.praise;

import com.valrorio.app.framework.fragment.FragmentListener.UsualViewOperator;

/**
 * 点赞工厂
 * 
 */
public class IPraiseManagerFactory {

    /**
     * 获取点赞业务类工厂方法
     */
    public static IPraiseManager getPraiseManager(UsualViewOperator operator, PraiseType type) {
        IPraiseManager il = null;
        // Both current PraiseType constants have their own case, so the default branch is reached
        // by none of them; a null type throws when the switch reads it.
        switch (type) {
            case kQuestion:
                il = new PraiseQuestionManager(operator);
                break;
            case kVideo:
                il = new PraiseVideoManager(operator);
                break;
            default:
                il = new EmptyPraiseManager(operator);
                break;
        }
        return il;
    }
}
