/*
 * Sends the member login request and, if it succeeds, makes the result the app's current login.
 * requestLogin writes the device model and MAC into the request params and submits them through
 * Request.getMemberUserLogin, with a listener typed to MResMemberUserLoginData. On success it
 * wraps the response in UserLoginData, sets and saves it through LoginModel, posts
 * OnLoginEvent(true) on the default EventBus and then passes the response to the caller. Failures
 * go straight to the caller's onFailed.
 */
package com.valrorio.app.module.manager.loginmanager;

import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.lib.util.PhoneInfo;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.OnDataBackListener;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberUserLoginData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserLoginData;
import com.valrorio.app.util.event.DataEvent;
import com.valrorio.app.util.request.Request;

import org.greenrobot.eventbus.EventBus;

public class AskLoginRequest extends LoginRequest<
    MReqMemberUserLoginData, MResMemberUserLoginData>{

    public AskLoginRequest(MReqMemberUserLoginData reqParams) {
        super(reqParams);
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.loginmanager.LoginRequest#requestLogin(com.valrorio.app.module.mine.model.Callback)
     */
    @Override
    public void requestLogin(final Callback<MResMemberUserLoginData> callback) {
        
        // If the params are null, nothing is sent and the callback is never called, so the caller
        // gets no answer either way.
        if(getReqParams() != null){
            // Model and MAC are written onto the caller's own params object, so they are still set
            // on it after this call.
            getReqParams().setModel(PhoneInfo.getAndroidModel());
            getReqParams().setMac(PhoneInfo.getAndroidMac());
            Request.getMemberUserLogin(getReqParams(), 
                          ListenerAdapter.createObjectListener(
                                  MResMemberUserLoginData.class, 
                                  new OnDataBackListener<MResMemberUserLoginData>() {
                                      @Override
                                      public void onSuccess(MResMemberUserLoginData responseObject) {
                                          // The login is recorded only when a callback was
                                          // supplied. With a null callback, a successful response
                                          // is dropped without storing the user or posting the
                                          // event.
                                          if (callback != null) {
                                              UserLoginData userData = new UserLoginData(responseObject);
                                              // LoginModel is updated before the event is posted
                                              // and before the caller's callback runs, so both of
                                              // those run after the new user is in place.
                                              LoginModel.getInstance().setUserLogin(userData);
                                              LoginModel.getInstance().saveUserLoginInfo(userData);
                                              EventBus.getDefault().post(new DataEvent.OnLoginEvent(true));
                                              callback.callback(true, responseObject);
                                          }
                                      }
                                      // Start and progress notifications are ignored; only the
                                      // final success or failure matters.
                                      @Override
                                      public void onStart() {
                                      }
                                      @Override
                                      public void onProgress(long progress, long max) {
                                      }
                                      @Override
                                      public void onFailed(NetData failedResult) {
                                          if(callback != null){
                                              callback.onFailed(failedResult);
                                          }
                                      }
                                  }));
        }
    }

}
