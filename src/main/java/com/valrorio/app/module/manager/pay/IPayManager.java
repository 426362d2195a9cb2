package com.valrorio.app.module.manager.pay;

/**
 * 支付方式统一接口；PayManagerUtils 按原始类型使用，传入 AbsPayData
 *
 */
public interface IPayManager<T extends AbsPayData> {

    /** 设置结果监听 */
    void setListener(IPayListener l);

    /** 发起支付 */
    void toPay(T data);
}
