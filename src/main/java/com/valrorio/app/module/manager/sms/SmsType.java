/*
 * Kinds of SMS, each carrying the string code that getValue returns to callers.
 */
package com.valrorio.app.module.manager.sms;

/**
 * 短信发送类型
 * 
 */
public enum SmsType {
    /**
     * The codes are not consecutive; the sequence goes from 3 straight to 5.
     */
    kLoginSms("1"), kBindSms("2"), kFindPwdSms("3"), kRegistSms("5");
    
    String value;
    
    SmsType(String value) {
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }
}
