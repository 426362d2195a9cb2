/*
 * Coin payment manager: toPay ignores its data, logs, and at once reports success to the listener.
 */
package com.valrorio.app.module.manager.pay;

import android.app.Activity;
import android.util.Log;

public class CoinPayManager extends AbsPayManager<CoinPayData>{

    public CoinPayManager(Activity activity) {
        super(activity);
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.pay.AbsPayManager#toPay(com.valrorio.app.module.manager.pay.AbsPayData)
     */
    @Override
    public void toPay(CoinPayData data) {
        
        Log.i(TAG, "问币支付");
        
        // With no listener set, the call has no effect beyond the log line.
        if(mListener != null){
            mListener.onSuccess("成功");
        }
    }

}
