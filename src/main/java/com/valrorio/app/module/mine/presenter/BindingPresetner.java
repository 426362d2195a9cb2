/*
 * Contract for loading binding details and for submitting a binding request with an owner id,
 * owner type, order id and nickname.
 */
package com.valrorio.app.module.mine.presenter;

public interface BindingPresetner {

    void getBindingInfo();

    void toBinding(long ownerId,String ownerType,String orderId,String nickName);

}
