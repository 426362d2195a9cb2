/*
 * Reuses the registration form to verify a phone number on first login. It hides both password
 * rows, shows a tip, and sends the SMS and commit clicks to a bind presenter instead of the
 * registration presenter. The login request comes from the intent, and the presenter reads it back
 * through getReqLoginData.
 */
package com.valrorio.app.module.login.ui;

import android.content.Intent;

import com.valrorio.app.module.login.presenter.LoginBindPresenter;
import com.valrorio.app.module.login.presenter.LoginBindPresenterImpl;
import com.valrorio.app.module.login.view.LoginBindView;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberUserLoginData;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class LoginBindFragment extends LoginRegistFragment implements LoginBindView {
    public static final String REQUEST_REQ_LOGIN_DATA = "reqLoginData";

    private LoginBindPresenter mBindPresenter;

    private MReqMemberUserLoginData mReqLoginData;

    @Override
    protected void configTitleValues(TitleView title) {
        super.configTitleValues(title);

        if (title != null) {
            title.setTitleText("登录");
        }
    }

    @Override
    protected void handleIntentData(Intent intent) {
        super.handleIntentData(intent);
        IntentUtil util = new IntentUtil(intent);
        mReqLoginData = util.getObject(REQUEST_REQ_LOGIN_DATA, MReqMemberUserLoginData.class);

        // With no request in the intent the fragment finishes. Nothing here stops the rest of
        // setup, and getReqLoginData then returns null.
        if (mReqLoginData == null) {
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mBindPresenter = new LoginBindPresenterImpl(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setViewVisiable(false, R.id.regist_layout_pwd);
        setViewVisiable(false, R.id.regist_layout_cpwd);
        setViewText("首次登录需要验证手机号，请补全！", R.id.regist_tv_tip);
    }

    /**
     * Overrides the parent's click hook, so the registration presenter the parent builds in
     * initData is not used for this button.
     */
    @Override
    protected void onSendSmsBtnClickEvent() {
        mBindPresenter.toSendSms();
    }

    /**
     * Same as above for the commit button: the bind presenter logs in instead of registering.
     */
    @Override
    protected void onCommitBtnClickEvent() {
        mBindPresenter.toLogin();
    }

    @Override
    public MReqMemberUserLoginData getReqLoginData() {
        return mReqLoginData;
    }
}
