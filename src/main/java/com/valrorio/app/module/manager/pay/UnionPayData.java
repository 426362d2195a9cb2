/*
 * UnionPay payment payload; adds no fields to AbsPayData.
 */
package com.valrorio.app.module.manager.pay;

public class UnionPayData extends AbsPayData{

    
}
