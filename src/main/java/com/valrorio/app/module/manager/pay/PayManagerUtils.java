/*
 * Picks a payment manager by pay type and turns an order-pay response into the payload that
 * manager expects. getInstance builds a new helper on each call. The constructor chooses the
 * manager for the type and attaches the listener. toPay converts the response with createPayData,
 * using the same stored type, and hands the result over. Alipay gets the pay info string and
 * WeChat gets the seven signing fields, while UnionPay and coin payloads are created empty.
 */
package com.valrorio.app.module.manager.pay;

import android.app.Activity;

import com.valrorio.app.module.manager.requestpay.RequestPayData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberOrderPayData;

public class PayManagerUtils {

    IPayManager manager;
    
    private RequestPayData.PayType mType;
    
    /**
     * A type with no case leaves manager null, which toPay turns into a RuntimeException. A null
     * type throws NullPointerException at the switch.
     */
    private PayManagerUtils(Activity activity, IPayListener l, RequestPayData.PayType type){
        
        this.mType = type;
        
        switch (type) {
            case kAlipy:
                manager = new AlipyPayManager(activity);
                break;
            case kWeiChat:
                manager = new WeiChatPayManager(activity);
                break;
            case kUnion:
                manager = new UnionPayManager(activity);
                break;
            case kAskCoin:
                manager = new CoinPayManager(activity);
                break;
        }
        
        if(manager != null){
            manager.setListener(l);
        }
    }
    
    /**
     * The argument order differs from the constructor's: here the type comes before the listener.
     */
    public static PayManagerUtils getInstance(Activity activity, RequestPayData.PayType type, IPayListener l){
        return new PayManagerUtils(activity, l, type);
    }
    
    public void toPay(MResMemberOrderPayData data){
        
        // Failure surfaces at pay time, not at construction, so a type without a manager is
        // noticed only when toPay is called.
        if(manager == null)
            throw new RuntimeException("请创建支付方式");
        
        manager.toPay(createPayData(data, mType));
    }
    
    /**
     * Returns null for a type without a case. This switch covers the same four types as the
     * constructor's, so whenever toPay gets past its null check, the payload is non-null.
     */
    private AbsPayData createPayData(MResMemberOrderPayData data, RequestPayData.PayType type){
        
        AbsPayData result = null;
        
        switch(type){
            case kAlipy:
                result = createAliPayData(data);
                break;
            case kWeiChat:
                result = createWeiChatPayData(data);
                break;
            case kUnion:
                result = createUnionPayData(data);
                break;
            case kAskCoin:
                result = new CoinPayData();
                break;
        }
        
        return result;
    }
    
    private AlipyPayData createAliPayData(MResMemberOrderPayData data){
        AlipyPayData payData = new AlipyPayData();
        payData.setAlipyCode(data.getPayInfo());
        return payData;
    }
    
    private WeiChatPayData createWeiChatPayData(MResMemberOrderPayData data){
        
        WeiChatPayData payData = new WeiChatPayData();
        payData.setTimeStamp(data.getTimeStamp());
        payData.setPrepayId(data.getPrepayId());
        payData.setPaySign(data.getPaySign());
        payData.setAppId(data.getAppId());
        payData.setNonceStr(data.getNonceStr());
        payData.setPackageStr(data.getPackageStr());
        payData.setPartnerId(data.getPartnerId());
        
        return payData;
    }
    
    private UnionPayData createUnionPayData(MResMemberOrderPayData data){
        
        UnionPayData result = new UnionPayData();
        
        return result;
    }
}
