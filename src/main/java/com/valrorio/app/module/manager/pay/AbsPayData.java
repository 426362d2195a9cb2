package com.valrorio.app.module.manager.pay;

/**
 * 支付数据基类，各支付方式各自扩展
 *
 */
public abstract class AbsPayData {

}
