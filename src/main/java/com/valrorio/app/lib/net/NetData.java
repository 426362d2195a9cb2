package com.valrorio.app.lib.net;

/**
 * One reply of the server: whether it succeeded, its error code and message, and the JSON text of
 * its payload ("data").
 */
public class NetData {

    /** The error code of a request that got no reply from the server. */
    public static final int ERR_CODE_NETWORK = -1;

    private boolean success;

    private int errCode;

    private String errMsg;

    private String data;

    public NetData(boolean success, int errCode, String errMsg, String data) {
        this.success = success;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /** The payload as JSON text; null when the reply has none. */
    public String getData() {
        return data;
    }
}
