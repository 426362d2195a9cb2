/*
 * Lets a user find a lost password or change the current one. The presenter reads the phone, SMS
 * code, password and confirmation through the getters, and the fragment reacts to the presenter's
 * callbacks. The isFindPwd extra from the intent picks the title. When it is false, the stored
 * user's mobile is filled in and the phone field locked. After an SMS is sent, a 60-second
 * countdown keeps the send button disabled until it ends, and onDestroy cancels the timer. On
 * success the fragment finishes, and sets RESULT_OK only in find mode.
 */
package com.valrorio.app.module.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.module.login.presenter.LoginFindPwdPresenter;
import com.valrorio.app.module.login.presenter.LoginFindPwdPresenterImpl;
import com.valrorio.app.module.login.view.LoginFindPwdView;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class LoginFindPwdFragment extends BaseFragment implements LoginFindPwdView {
    public static final String DATA_IS_FIND_PWD = "isFindPwd";

    private LoginFindPwdPresenter mFindPwdPresenter;
    /**
     * Defaults to true, so an intent without the extra opens find mode.
     */
    private boolean isFindPwd = true;
    private CountDownTimer mCountDownTimer;

    //========================================	base	===============================================

    @Override
    public int getLayoutId() {
        return R.layout.login_find_pwd_fragment;
    }

    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected TitleView initTitleView() {
        return (TitleView) getView().findViewById(R.id.common_title);
    }

    //========================================	init	===============================================

    @Override
    protected void handleIntentData(Intent intent) {
        super.handleIntentData(intent);
        // Passes the current value as the default, so a missing extra keeps true.
        isFindPwd = intent.getBooleanExtra(DATA_IS_FIND_PWD, isFindPwd);
    }

    @Override
    protected void initData() {
        mFindPwdPresenter = new LoginFindPwdPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // Both the title and the phone field depend on isFindPwd. In change mode with no stored
        // login, the phone field stays empty and editable.
        getTitleView().setTitleText(isFindPwd ? "找回密码" : "我的密码");

        if (!isFindPwd) {
            UserLoginData userData = LoginModel.getInstance().getUserLogin();

            if (userData != null) {
                setViewText(userData.getMobile(), R.id.find_pwd_edt_phone);
                // Locks the field, so getPhone returns the stored mobile unless the user had no
                // stored login.
                mQuery.id(R.id.find_pwd_edt_phone).enabled(false);
            }
        }
    }

    @Override
    protected void setEvent() {
        // Each button only forwards to the presenter. The presenter reads the inputs back through
        // the getters below.
        mQuery.id(R.id.find_pwd_btn_send_sms).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFindPwdPresenter.sendSmsCode();
            }
        });

        mQuery.id(R.id.find_pwd_btn_commit).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFindPwdPresenter.toModifyPwd();
            }
        });
    }

    //========================================	getter	===============================================

    @Override
    public String getPhone() {
        return mQuery.id(R.id.find_pwd_edt_phone).getText().toString();
    }

    @Override
    public String getSmsCode() {
        return mQuery.id(R.id.find_pwd_edt_sms).getText().toString();
    }

    @Override
    public String getPwd() {
        return mQuery.id(R.id.find_pwd_edt_pwd).getText().toString();
    }

    @Override
    public String getCmfPwd() {
        return mQuery.id(R.id.find_pwd_edt_cpwd).getText().toString();
    }

    @Override
    @Deprecated
    public String getInviteCode() {
        // Always returns null, because this fragment reads no invite-code view.
        return null;
    }

    @Override
    @Deprecated
    public void onSendSmsSuccess() {
        showToast("已向手机号发送短信，请注意查收！");
        startCountTimeDown();
        setBtnSendSmsEnable(false);
    }

    @Override
    public void onDestroy() {
        // The timer exists only if an SMS was sent, so it can still be null here.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Each call makes a new timer, kept so that it is cancelled on destroy; until then it calls
     * these setters.
     */
    private void startCountTimeDown() {
        setCountTimeDownVisible(true);

        // Runs 60,000 ms with a tick every 1,000 ms and shows whole seconds rounded down. For
        // example, 45,700 ms shows "45S".
        CountDownTimer timer = new CountDownTimer(1 * 60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000);
                setCountTimeDownText(second + "S");
            }

            public void onFinish() {
                setBtnSendSmsEnable(true);
                setCountTimeDownVisible(false);
                // Resets the label to "60S" so it starts from the full count when shown next time.
                setCountTimeDownText(60 + "S");
            }
        };

        mCountDownTimer = timer;
        timer.start();
    }

    private void setBtnSendSmsEnable(boolean enable) {
        mQuery.id(R.id.find_pwd_btn_send_sms).enabled(enable);
    }

    private void setCountTimeDownVisible(boolean visible) {
        // INVISIBLE keeps the label's layout space, so the row does not shift when the countdown
        // hides.
        mQuery.id(R.id.find_pwd_tv_counttimedown).visibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setCountTimeDownText(String text) {
        setViewText(R.id.find_pwd_tv_counttimedown, text);
    }

    @Override
    @Deprecated
    public void onRegistSuccess() {

    }

    @Override
    public void onModifyPwdSuccess() {
        if (isFindPwd) {
            // Only find mode reports RESULT_OK to the host activity. Change mode just closes.
            getActivity().setResult(Activity.RESULT_OK);
        }

        finish();
    }
}
