/*
 * Payload for coin payment; carries nothing beyond AbsPayData.
 */
package com.valrorio.app.module.manager.pay;

public class CoinPayData extends AbsPayData{

}
