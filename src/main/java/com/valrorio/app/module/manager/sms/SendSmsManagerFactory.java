/*
 * Hands out SMS senders, each bound to one SMS type and one view operator. A sender posts the
 * type's value and the phone number to the server. It passes only success or failure to the
 * caller's listener.
 */
package com.valrorio.app.module.manager.sms;

import com.valrorio.app.framework.fragment.FragmentListener.UsualViewOperator;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.util.request.Request;

/**
 * 短信发送业务类工厂
 * 
 */
public class SendSmsManagerFactory {

    /**
     * 每次新建，按短信类型发送（member/user/sendSms）
     */
    public static ISendSmsManager getInstance(SmsType type, UsualViewOperator operator) {
        // Nothing is cached, so two calls with the same type return two distinct senders.
        return new SendSmsManager(type, operator);
    }

    /**
     * 按类型发送验证码短信；回复成功才回调 success
     */
    private static class SendSmsManager implements ISendSmsManager {

        /**
         * Fixed at construction, and its getValue() is the type code sent with every sendSms call;
         * a null type throws a NullPointerException on the first send.
         */
        private SmsType mType;
        private UsualViewOperator mOperator;

        SendSmsManager(SmsType type, UsualViewOperator operator) {
            mType = type;
            mOperator = operator;
        }

        @Override
        public void sendSms(String phoneNum, final OperatorListener listener) {
            // phoneNum is sent unchecked, and the reply body is read as Object and not used.
            Request.getMemberUserSendSms(mType.getValue(), phoneNum,
                    ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(mOperator) {
                        @Override
                        protected void onComplete(boolean isSuccess, Object data) {
                            // A null listener still sends the SMS; only the result is dropped.
                            if (listener == null) {
                                return;
                            }
                            if (isSuccess) {
                                listener.success();
                            } else {
                                listener.failure();
                            }
                        }
                    }));
        }
    }
}
