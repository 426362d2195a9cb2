package com.valrorio.app.module.manager.sms;

import com.valrorio.app.module.manager.collect.OperatorListener;

/**
 * 短信发送动作接口
 * 
 */
public interface ISendSmsManager {

    /**
     * 发送短信动作
     * @param phoneNum 接收信息电话号码
     * @param listener 结果监听
     */
    void sendSms(String phoneNum, OperatorListener listener);
}
