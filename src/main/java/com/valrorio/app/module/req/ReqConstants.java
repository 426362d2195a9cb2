/*
 * Keys for the callback map: 1 and 2 mark success and generic failure, while 100, 101 and 108 are
 * error codes that onResult also uses as keys on failure.
 */
package com.valrorio.app.module.req;

public class ReqConstants {

    /**
     * 请求成功的回调
     * */
    public static final int REQUEST_SUCCESS_BACK = 1;

    /**
     * 请求失败的返回，
     * */
    public static final int REQUEST_ERROR_BACK = 2;

    /**
     * 需要登陆的错误码
     * */
    public static final int REQUEST_ERROR_NEED_LOGIN = 100;

    /**
     * 账号在其他地方是登陆的错误类型
     * */
    public static final int REQUEST_ERROR_OTHER_LOGIN = 101;

    /**
     * 需要绑定手机
     * */
    public static final int REQUEST_ERROR_NEED_BIND_PHONE = 108;

}
