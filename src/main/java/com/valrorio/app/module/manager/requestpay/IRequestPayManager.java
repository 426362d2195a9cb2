package com.valrorio.app.module.manager.requestpay;

import com.valrorio.app.module.manager.requestpay.RequestPayData.PayPoint;
import com.valrorio.app.module.manager.requestpay.RequestPayData.PayType;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberOrderPayData;

/**
 * 申请支付操作接口
 * 
 */
public interface IRequestPayManager {

    /**
     * 申请支付
     * @param point 支付点
     * @param id 订单ID
     * @param payType 支付方式
     * @param callback 结果回调
     */
    void toPay(PayPoint point, long id, PayType payType, Callback<MResMemberOrderPayData> callback);

}
