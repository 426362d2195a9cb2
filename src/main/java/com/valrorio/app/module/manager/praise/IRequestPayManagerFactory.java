/*
 * Factory that returns a new RequestPayManager on every call, bound to the supplied view operator
 * and typed as IRequestPayManager.
 */
package com.valrorio.app.module.manager.praise;

import com.valrorio.app.framework.fragment.FragmentListener.UsualViewOperator;
import com.valrorio.app.module.manager.requestpay.IRequestPayManager;
import com.valrorio.app.module.manager.requestpay.RequestPayManager;

/**
 * 申请支付业务类工厂
 *
 */
public class IRequestPayManagerFactory {

    public static IRequestPayManager getIRequestPayManager(UsualViewOperator operator) {
        return new RequestPayManager(operator);
    }
}
