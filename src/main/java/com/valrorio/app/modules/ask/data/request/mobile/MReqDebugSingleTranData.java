/*
 * Holds the transaction id for a debug single-transaction request as a Serializable value object.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqDebugSingleTranData implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * Stays 0 if never set.
     */
    private long tranId;

    public long getTranId() {
        return tranId;
    }

    public void setTranId(long tranId) {
        this.tranId = tranId;
    }
}
