/*
 * Holds the order id sent with a debug refund request, and is Serializable so it can be passed in
 * serialized form.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqDebugRefundData implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * Stays 0 if never set.
     */
    private long commonOrderId;

    public long getCommonOrderId() {
        return commonOrderId;
    }

    public void setCommonOrderId(long commonOrderId) {
        this.commonOrderId = commonOrderId;
    }
}
