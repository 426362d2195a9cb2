/*
 * Adds screen behaviour on top of SimpleDataBackListener's single onComplete. onStart can show the
 * operator's loading dialog, and both outcomes dismiss it before onComplete runs. A failed reply
 * is sorted by its error code: the two login codes mark the login invalid in ApplicationData and
 * may open the login screen, while the bind-phone code may open the bind screen. The constructor's
 * three flags switch the error toast, these jumps and the loading dialog, and the one-argument
 * constructor turns all of them on.
 */
package com.valrorio.app.module.common.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.framework.data.Constants;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.module.login.ui.LoginBindFragment;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberUserLoginData;
import com.valrorio.app.util.LoginJumpHelper;

/**
 * The screens' usual request listener: shows the loading dialog while the request runs, closes it
 * when the reply comes, toasts a failure's message, and ends the login when the server says it
 * needs one (100) or the user logged in elsewhere (101).
 */
public abstract class UsualDataBackListener<T> extends SimpleDataBackListener<T> {

    private final FragmentListener.UsualViewOperator mOperator;
    private final boolean mIsTipError;
    /**
     * Gates both toLogin and toBindPhone, not only the login jump.
     */
    private final boolean mIsToLogin;
    private final boolean mIsShowLoading;

    public UsualDataBackListener(FragmentListener.UsualViewOperator operator) {
        this(operator, true, true, true);
    }

    public UsualDataBackListener(FragmentListener.UsualViewOperator operator, boolean isTipError,
                                 boolean isToLogin, boolean isShowLoading) {
        mOperator = operator;
        mIsTipError = isTipError;
        mIsToLogin = isToLogin;
        mIsShowLoading = isShowLoading;
    }

    @Override
    public void onStart() {
        if (mIsShowLoading && mOperator != null) {
            mOperator.showLoadingDialog();
        }
    }

    @Override
    public void onSuccess(T data) {
        if (mOperator != null) {
            // Dismissed even when mIsShowLoading kept the dialog from showing, since that flag
            // only guards showing it.
            mOperator.dismissLoadingDialog();
        }
        onComplete(true, data);
    }

    @Override
    public void onFailed(NetData result) {
        if (mOperator != null) {
            mOperator.dismissLoadingDialog();
        }
        int code = result.getErrCode();
        if (code == Constants.POST_RESULT_CODE_NEED_LOGIN || code == Constants.POST_RESULT_CODE_OTHER_LOGIN) {
            // The login state is cleared for both codes whatever mIsToLogin says. The flag decides
            // only whether the screen changes.
            ApplicationData.getInstance().loginInvaild(false);
            if (mIsToLogin) {
                toLogin(code);
            }
        } else if (code == Constants.POST_RESULT_CODE_NEED_BIND_PHONE) {
            if (mIsToLogin) {
                toBindPhone();
            }
        }
        // The toast comes after any jump, so a login or bind failure that carries a message still
        // toasts it when mIsTipError is set.
        if (mIsTipError && mOperator != null && !TextUtils.isEmpty(result.getErrMsg())) {
            mOperator.showToast(result.getErrMsg());
        }
        // Runs last, after the dialog, any jump and the toast, always with null data.
        onComplete(false, null);
    }

    /** The user has to log in (again) before this request can succeed. */
    protected void toLogin(int code) {
        UsualFragment frg = mOperator != null ? mOperator.getUsualFragment() : null;
        // Skipped when there is no operator or the fragment is no longer added, for example when
        // the reply arrives after the user left the screen.
        if (frg != null && frg.isAdded()) {
            LoginJumpHelper.toLoginApp(frg);
        }
    }

    /** The user has to bind a phone number before this request can succeed. */
    protected void toBindPhone() {
        UsualFragment frg = mOperator != null ? mOperator.getUsualFragment() : null;
        if (frg != null && frg.isAdded()) {
            // 以验证码登录并绑定当前用户
            MReqMemberUserLoginData reqLoginData = new MReqMemberUserLoginData();
            reqLoginData.setType("1");
            UserLoginData user = LoginModel.getInstance().getUserLogin();
            if (user != null) {
                reqLoginData.setUserId(user.getUserId());
            }
            Intent it = new Intent();
            // The request goes to the bind screen as JSON under
            // LoginBindFragment.REQUEST_REQ_LOGIN_DATA. Without a logged-in user it is sent with
            // no user id.
            it.putExtra(LoginBindFragment.REQUEST_REQ_LOGIN_DATA, new Gson().toJson(reqLoginData));
            frg.startFrameActivity(LoginBindFragment.class, it);
        }
    }

    /**
     * Redeclared abstract, so each subclass must handle the outcome itself.
     */
    @Override
    protected abstract void onComplete(boolean isSuccess, T data);
}
