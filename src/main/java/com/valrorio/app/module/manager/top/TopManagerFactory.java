/*
 * Builds a top manager for the given TopType, creating a new instance on every call bound to the
 * caller's view operator.
 */
package com.valrorio.app.module.manager.top;

import com.valrorio.app.framework.fragment.FragmentListener.UsualViewOperator;

/**
 * 置顶业务类工厂
 *
 */
public class TopManagerFactory {

    public static ITopManager getInstance(UsualViewOperator operator, TopType type) {
        ITopManager il = null;
        // All three current TopType constants have their own case, so the BaseTopManager default
        // is reached by none of them; a null type throws when the switch reads it.
        switch (type) {
            case kAsk:
                il = new TopAskManager(operator);
                break;
            case kAppointment:
                il = new TopApptManager(operator);
                break;
            case kVideo:
                il = new TopVideoManager(operator);
                break;
            default:
                il = new BaseTopManager(operator);
                break;
        }
        return il;
    }
}
