/*
 * Runs the registration form. The presenter reads the phone, SMS code, password, confirmation and
 * invite code through the getters. The send and commit buttons go through the overridable
 * onSendSmsBtnClickEvent and onCommitBtnClickEvent hooks, which LoginBindFragment replaces to
 * reuse this screen. After an SMS is sent, a 60-second countdown keeps the send button disabled,
 * and onDestroy cancels it. A successful registration sets RESULT_OK on the activity and finishes,
 * which LoginMainFragment checks together with REQUEST_CODE.
 */
package com.valrorio.app.module.login.ui;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;

import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.login.presenter.LoginRegisPresenterImpl;
import com.valrorio.app.module.login.presenter.LoginRegistPresenter;
import com.valrorio.app.module.login.view.LoginRegistView;
import com.valrorio.app.module.mine.type.WebType;
import com.valrorio.app.util.web.ComWebUtils;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class LoginRegistFragment extends BaseFragment implements LoginRegistView {
    /**
     * LoginMainFragment compares this with the request code in its result listener to detect a
     * finished registration.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Created in initData. A subclass that overrides both click hooks never calls it.
     */
    private LoginRegistPresenter mRegistPresenter;

    private CountDownTimer mCountDownTimer;

    //========================================	base	===============================================

    @Override
    public int getLayoutId() {
        return R.layout.login_regist_fragment;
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
    protected void initData() {
        mRegistPresenter = new LoginRegisPresenterImpl(this);
    }

    /**
     * Left empty. LoginBindFragment calls it through super and then hides fields and sets the tip.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void setEvent() {
        // Routes through the hook instead of the presenter directly, so a subclass override
        // changes the action.
        mQuery.id(R.id.regist_btn_send_sms).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendSmsBtnClickEvent();
            }
        });

        // Same routing for commit: the hook decides between registering and, in LoginBindFragment,
        // logging in.
        mQuery.id(R.id.regist_btn_commit).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommitBtnClickEvent();
            }
        });

        mQuery.id(R.id.regist_btn_license).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the license page in a web view through ComWebUtils.
                ComWebUtils.toWeb(getUsualFragment(), WebType.kLicense);
            }
        });
    }

    //========================================	event	===============================================

    protected void onSendSmsBtnClickEvent() {
        mRegistPresenter.toSendSms();
    }

    /**
     * Overridable. The default asks the registration presenter to register with the getter values.
     */
    protected void onCommitBtnClickEvent() {
        mRegistPresenter.toRegist();
    }

    //========================================	getter	===============================================

    @Override
    public String getPhone() {
        return mQuery.id(R.id.regist_edt_phone).getText().toString();
    }

    @Override
    public String getSmsCode() {
        return mQuery.id(R.id.regist_edt_sms).getText().toString();
    }

    @Override
    public String getPwd() {
        return mQuery.id(R.id.regist_edt_pwd).getText().toString();
    }

    @Override
    public String getCmfPwd() {
        return mQuery.id(R.id.regist_edt_cpwd).getText().toString();
    }

    @Override
    public String getInviteCode() {
        // Read even when a subclass hides other rows. Only the two password rows are hidden by
        // LoginBindFragment.
        return mQuery.id(R.id.regist_edt_invitecode).getText().toString();
    }

    @Override
    public void onSendSmsSuccess() {
        // Shows the toast, starts the countdown, then disables the send button until the timer's
        // onFinish.
        showToast("已向手机号发送短信，请注意查收！");
        startCountTimeDown();
        setBtnSendSmsEnable(false);
    }

    @Override
    public void onRegistSuccess() {
        // RESULT_OK on the host activity is what LoginMainFragment's result listener looks for.
        getActivity().setResult(Activity.RESULT_OK);
        finish();
    }

    //========================================	setter	===============================================

    @Override
    public void onDestroy() {
        // The timer is set only after an SMS was sent, so it may be null.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void startCountTimeDown() {
        setCountTimeDownVisible(true);

        // Runs 60,000 ms with a tick every 1,000 ms, showing whole seconds rounded down. The timer
        // is kept and cancelled on destroy.
        CountDownTimer timer = new CountDownTimer(1 * 60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000);
                setCountTimeDownText(second + "S");
            }

            // Enables sending again, hides the label and resets it to "60S" for the next
            // countdown.
            public void onFinish() {
                setBtnSendSmsEnable(true);
                setCountTimeDownVisible(false);
                setCountTimeDownText(60 + "S");
            }
        };

        mCountDownTimer = timer;
        timer.start();
    }

    private void setCountTimeDownVisible(boolean visible) {
        // INVISIBLE keeps the label's layout space, so the form does not move when the countdown
        // hides.
        mQuery.id(R.id.regist_tv_counttimedown).visibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setCountTimeDownText(String text) {
        setViewText(R.id.regist_tv_counttimedown, text);
    }

    private void setBtnSendSmsEnable(boolean enable) {
        mQuery.id(R.id.regist_btn_send_sms).enabled(enable);
    }
}
