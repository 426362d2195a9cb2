/*
 * Drives the binding screen with two independent requests sent through Request. Each callback
 * checks only the success flag and, when it is true, pushes the result into the BindingView stored
 * at construction. The same view is also passed into each UsualDataBackListener. On failure
 * neither callback calls anything on the view.
 */
package com.valrorio.app.module.mine.presenter;

import android.support.annotation.Nullable;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.view.BindingView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBindPayInfoData;
import com.valrorio.app.util.request.Request;

public class BindingPresetnerImpl implements BindingPresetner {

    private BindingView mBindingView;

    public BindingPresetnerImpl(BindingView bindingView) {
        mBindingView = bindingView;
    }

    @Override
    public void getBindingInfo() {
        // The adapter is built for MResMemberBindPayInfoData, so the callback receives that type.
        // The data is marked nullable and is handed to setBindingInfo unchanged whenever success
        // is true.
        Request.getMemberUserGetBindPayInfo(ListenerAdapter.createObjectListener(MResMemberBindPayInfoData.class,new UsualDataBackListener<MResMemberBindPayInfoData>(mBindingView){
            @Override
            protected void onComplete(boolean success, @Nullable MResMemberBindPayInfoData data) {
                if (success) {
                    mBindingView.setBindingInfo(data);
                }
            }
        }));
    }

    @Override
    public void toBinding(long ownerId, String ownerType, String orderId, String nickName) {
        // The numeric owner id is sent as a decimal string, so 42 becomes "42". The response type
        // is Void, so only the success flag matters, and bindSuccess runs only when it is true.
        Request.getMemberUserBindWx(String.valueOf(ownerId),ownerType,orderId,nickName,ListenerAdapter.createObjectListener(Void.class,new UsualDataBackListener<Void>(mBindingView){
            @Override
            protected void onComplete(boolean success, @Nullable Void data) {
                if (success) {
                    mBindingView.bindSuccess();
                }
            }
        }));
    }
}
