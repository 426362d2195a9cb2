/*
 * UnionPay payment manager whose toPay has an empty body, so no payment starts and the listener is
 * not called.
 */
package com.valrorio.app.module.manager.pay;

import android.app.Activity;

public class UnionPayManager extends AbsPayManager<UnionPayData>{

    public UnionPayManager(Activity activity) {
        super(activity);
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.pay.AbsPayManager#toPay(com.valrorio.app.module.manager.pay.AbsPayData)
     */
    @Override
    public void toPay(UnionPayData data) {
    }

}
