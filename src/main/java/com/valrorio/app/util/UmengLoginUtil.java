/*
 * Each public login method passes its platform to login, which asks the Umeng share API for that
 * platform's user info through the fragment's activity. The SDK's callback then turns completion
 * into one onLoginSuccess call and an error or a cancel into onLoginFailed.
 */
package com.valrorio.app.util;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrorio.app.framework.fragment.UsualFragment;

import java.util.Map;

/**
 * Signs in with QQ or WeChat through the Umeng SDK and hands on the account it reports: the user's
 * openId (and for WeChat the unionid as uuid) with the nick name.
 */
public class UmengLoginUtil {

    public interface OnLoginCompleteListener {
        void onLoginSuccess(String account, String nickName);

        /**
         * Called both when the platform reports an error and when the user cancels; the listener
         * cannot tell the two apart.
         */
        void onLoginFailed();
    }

    /** Also told the platform's ids: uuid, openId and nick name. */
    public interface OnLoginCompleteListener2 extends OnLoginCompleteListener {
        /**
         * A listener of this type gets only this overload, never the two-argument one.
         */
        void onLoginSuccess(String uuid, String openId, String nickName);
    }

    /**
     * Its activity is read again on each login.
     */
    private final UsualFragment mFragment;

    public UmengLoginUtil(UsualFragment fragment) {
        mFragment = fragment;
    }

    public void loginQQ(OnLoginCompleteListener listener) {
        login(SHARE_MEDIA.QQ, listener);
    }

    public void loginWeixin(OnLoginCompleteListener listener) {
        login(SHARE_MEDIA.WEIXIN, listener);
    }

    private void login(SHARE_MEDIA platform, final OnLoginCompleteListener listener) {
        UMShareAPI.get(mFragment.getActivity()).getPlatformInfo(mFragment.getActivity(), platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                String openId = data.get("openid");
                String nickName = data.get("name");
                if (listener instanceof OnLoginCompleteListener2) {
                    // Without a unionid key the openId is passed as uuid as well, so uuid and
                    // openId are then equal.
                    String uuid = data.containsKey("unionid") ? data.get("unionid") : openId;
                    ((OnLoginCompleteListener2) listener).onLoginSuccess(uuid, openId, nickName);
                } else {
                    // Plain listeners get the openId as the account; a missing key reaches them as
                    // null.
                    listener.onLoginSuccess(openId, nickName);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                listener.onLoginFailed();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                listener.onLoginFailed();
            }
        });
    }
}
