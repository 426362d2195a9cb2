/*
 * Runs the main login screen: password login, SMS-code login, QQ and WeChat login, and jumps to
 * registration and password recovery. A radio group switches between password and SMS modes. mType
 * records the current way: "1" SMS, "2" password, "3" QQ, "4" WeChat, "5" set by toWeiboLogin. The
 * presenter reads the phone, password and code through the getters and calls back onSendSmsSuccess
 * or onLoginSuccess. A login posts OnLoginEvent and finishes. Leaving through the title arrow or
 * the back key posts OnLoginCancelEvent instead. The static isLogin flag is set to false on
 * finish, on the back key and on destroy.
 */
package com.valrorio.app.module.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.module.login.presenter.LoginMainPresenter;
import com.valrorio.app.module.login.presenter.LoginMainPresenterImpl;
import com.valrorio.app.module.login.view.LoginMainView;
import com.valrorio.app.module.manager.loginmanager.LoginType;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberUserLoginData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberUserSendSmsData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.LoginJumpHelper;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.UmengLoginUtil;
import com.valrorio.app.util.event.DataEvent;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginMainFragment extends BaseFragment implements LoginMainView {
    private LoginMainPresenter mLoginMainPresenter;
    private UmengLoginUtil mLoginUtil;

    /**
     * Built in setEvent and shared by QQ and WeChat. Its callback tells the two apart only through
     * mType.
     */
    private UmengLoginUtil.OnLoginCompleteListener2 mThirdLoginListener;

    /**
     * Declared here, so inside this class it hides the inherited mQuery that base helpers such as
     * setViewVisiable may use. It stays null until initView creates it from the fragment's root
     * view.
     */
    private AQuery mQuery;

    /**
     * Starts as "2" to match the password mode that onStart selects. setCountTimeDownVisible reads
     * it to decide how to hide the countdown.
     */
    private String mType = "2";

    /**
     * True while an SMS countdown is running, so switching back to SMS mode shows the running
     * countdown again.
     */
    private boolean mIsOnCountDown;

    private CountDownTimer mCountDownTimer;


    /**
     * Static, so it is one value shared by every instance. Code here only ever sets it to false.
     */
    public static boolean isLogin = false;

    private MReqMemberUserLoginData mReqLoginData;
    private MReqMemberUserSendSmsData mReqSendSmsData;

    //========================================	base	===============================================

    @Override
    public int getLayoutId() {
        return R.layout.login_main_fragment;
    }

    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected TitleView initTitleView() {
        return (TitleView) getView().findViewById(R.id.include1);
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown so its callbacks stop touching views after destroy.
        // onLoginFinished is told only after the base destroy has run.
        isLogin = false;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
        LoginJumpHelper.onLoginFinished();
    }

    @Override
    protected void configTitleValues(TitleView title) {
        super.configTitleValues(title);
        // The title's back arrow posts a cancel event before closing, so listeners can tell a
        // cancel from a login.
        title.getLeftImageBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new DataEvent.OnLoginCancelEvent());
                finish();
            }
        });
        title.setTitleText("登录");
        TextView mRight = title.getRightTextBtn();
        mRight.setText("注册");
        mRight.setVisibility(View.VISIBLE);
        // Colors the right-hand "register" text in the title.
        setTitleRightTextColor(R.color.text_orange);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    //========================================	init	===============================================

    @Override
    protected void initData() {
        mLoginMainPresenter = new LoginMainPresenterImpl(this);
        mLoginUtil = new UmengLoginUtil(this);
    }

    @Override
    protected void initView() {
        mQuery = new AQuery(getView());

        // Prefills the phone field with the mobile from the last stored login, if there is one.
        UserLoginData loginData = StorageUtil.getLastLoginInfo();

        if (loginData != null) {
            mQuery.id(R.id.login_main_edt_phone).text(loginData.getMobile());
        }
    }

    @Override
    protected void setEvent() {
        getTitleView().getRightTextBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toRegist();
            }
        });

        mQuery.id(R.id.common_title_left_btn_back).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    // Sets result code 11003 before finishing, the same code onKeyDown uses for
                    // the back key.
                    getActivity().setResult(11003);
                }

                finish();
            }
        });

        // Marked final so the login click listener below can read the checked button.
        final RadioGroup mRg = (RadioGroup)mQuery.id(R.id.login_main_login_type).getView();
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchLoginMode(checkedId);
            }
        });

        mQuery.id(R.id.login_main_btn_login).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the login call from the checked radio button, not from mType. A
                // third-party login changes mType but not the radio selection.
                if (mRg.getCheckedRadioButtonId() == R.id.login_main_login_type_pwd) {
                    mLoginMainPresenter.toLoginByPwd();
                } else  {
                    mLoginMainPresenter.toLoginBySms();
                }
            }
        });

        mQuery.id(R.id.login_main_btn_send_sms).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoginMainPresenter.sendSmsCode();
            }
        });

        mQuery.id(R.id.login_main_find_pwd).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFindPwd();
            }
        });

        mQuery.id(R.id.login_with_qq).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toQQlogin();
            }
        });

        mQuery.id(R.id.login_with_weixin).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toWeixinLogin();
            }
        });

        mThirdLoginListener = new UmengLoginUtil.OnLoginCompleteListener2() {
            @Override
            public void onLoginSuccess(String uuid, String openId, String nickName) {
                LoginType type = LoginType.kWeichatLogin;
                if ("3".equals(mType)) {
                    type = LoginType.kQQLogin;
                    uuid = openId;
                } else if ("4".equals(mType)) {
                    type = LoginType.kWeichatLogin;
                }

                mLoginMainPresenter.toThirdLogin(type, openId, uuid, nickName);
            }

            @Override
            public void onLoginSuccess(String account, String nickName) {

            }

            @Override
            public void onLoginFailed() {
                showToast("登录失败！");
            }
        };

    }

    //========================================	event	===============================================

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key resets isLogin. When attached to an activity, it also sets result 11003 and
        // posts a cancel event. Returning super's result leaves the normal back handling in place.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isLogin  = false;
            if(getActivity() != null) {
                getActivity().setResult(11003);
                EventBus.getDefault().post(new DataEvent.OnLoginCancelEvent());
            }
        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * Any id other than the password button gives SMS mode. That includes -1, which RadioGroup
     * reports when the selection is cleared.
     */
    private void switchLoginMode(int resId) {
        switch (resId) {
            case R.id.login_main_login_type_pwd:
                setLoginPwd();
                break;

            default:
                setLoginSms();
                break;
        }
    }

    private void toFindPwd() {
        FragmentJumpUtil.toFindPwdFragment(getUsualFragment());
    }

    private void toRegist() {
        FragmentJumpUtil.toRegistFragmentForResult(getUsualFragment());
        // The listener is set after the jump. It reports a login only when the request code is
        // LoginRegistFragment.REQUEST_CODE (1) and the result is RESULT_OK, which that fragment
        // sets after a successful registration.
        setResultListener(new UsualFragment.OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == LoginRegistFragment.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                    onLoginSuccess();
                }
            }
        });
    }

    private void toQQlogin() {
        mType = "3";
        mLoginUtil.loginQQ(mThirdLoginListener);
    }

    private void toWeixinLogin() {
        mType = "4";
        mLoginUtil.loginWeixin(mThirdLoginListener);
    }

    private void toWeiboLogin() {
        mType = "5";
    }

    private void startCountTimeDown() {
        setCountTimeDownVisible(true);
        // Set before the timer starts, so a switch to SMS mode during the countdown keeps the
        // label visible.
        mIsOnCountDown = true;

        // Runs 60,000 ms with a tick every 1,000 ms, showing whole seconds rounded down, e.g.
        // 59,400 ms gives "59S". The timer is kept and cancelled on destroy.
        CountDownTimer timer = new CountDownTimer(1 * 60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000);
                setCountTimeDownText(second + "S");
            }

            public void onFinish() {
                setBtnSendSmsEnable(true);
                setCountTimeDownVisible(false);
                setCountTimeDownText(60 + "S");
                // Clears the flag last. A later switch to SMS mode then hides the label again.
                mIsOnCountDown = false;
            }
        };

        mCountDownTimer = timer;
        timer.start();
    }

    //========================================	init	===============================================

    @Override
    public void onStart() {
        super.onStart();
        // Selects password mode on every start. If the button was not already checked, the change
        // listener calls setLoginPwd.
        mQuery.id(R.id.login_main_login_type_pwd).checked(true);
    }

    @Override
    public void onLoginSuccess() {
        // Posts the login event before finishing, so subscribers elsewhere learn of the login. The
        // fragment's own onEvent would also finish it.
        EventBus.getDefault().post(new DataEvent.OnLoginEvent(false));
        finish();
    }

    @Override
    public void onSendSmsSuccess() {
        showToast("已向手机号发送短信，请注意查收！");
        startCountTimeDown();
        // Disables the send button after starting the timer. The timer's onFinish is the only
        // place here that enables it again.
        setBtnSendSmsEnable(false);
    }

    //========================================	getter	===============================================

    @Override
    public String getPhone() {
        return mQuery.id(R.id.login_main_edt_phone).getText().toString();
    }

    @Override
    public String getPwd() {
        return mQuery.id(R.id.login_main_edt_pwd).getText().toString();
    }

    @Override
    public String getSmsCode() {
        return mQuery.id(R.id.login_main_edt_sms).getText().toString();
    }

    //========================================	setter	===============================================

    private void setLoginPwd() {
        // mType is set before the visibility calls, because setCountTimeDownVisible(false) reads
        // it to choose GONE.
        mType = "2";
        setCountTimeDownVisible(false);
        setSendSmsBtnVisiable(false);
        setSmsInputVisiable(false);
        setPwdInputVisiable(true);
    }

    private void setLoginSms() {
        // With "1" set first, a hidden countdown uses INVISIBLE. A running countdown stays
        // visible.
        mType = "1";
        if (mIsOnCountDown) {
            setCountTimeDownVisible(true);
        } else {
            setCountTimeDownVisible(false);
        }
        setSendSmsBtnVisiable(true);
        setSmsInputVisiable(true);
        setPwdInputVisiable(false);
    }

    private void setSendSmsBtnVisiable(boolean visiable) {
        setViewVisiable(R.id.login_main_btn_send_sms, visiable);
    }

    private void setPwdInputVisiable(boolean visiable) {
        setViewVisiable(R.id.login_main_layout_pwd, visiable);
    }

    private void setSmsInputVisiable(boolean visiable) {
        setViewVisiable(R.id.login_main_layout_sms, visiable);
    }

    private void setCountTimeDownText(String text) {
        mQuery.id(R.id.login_main_tv_counttimedown).text(text);
    }

    private void setCountTimeDownVisible(boolean visible) {
        // Visible always gives VISIBLE. When hiding, mType "1" gives INVISIBLE, which keeps the
        // label's space in the SMS row. "2" gives GONE, which removes it in password mode. "3",
        // "4" or "5" fall through to INVISIBLE.
        int realVisible = View.INVISIBLE;

        if (visible) {
            realVisible = View.VISIBLE;
        } else if (TextUtils.equals("1", mType)) {
            realVisible = View.INVISIBLE;
        } else if (TextUtils.equals("2", mType)) {
            realVisible = View.GONE;
        }

        mQuery.id(R.id.login_main_tv_counttimedown).visibility(realVisible);
    }

    private void setBtnSendSmsEnable(boolean enable) {
        mQuery.id(R.id.login_main_btn_send_sms).enabled(enable);
    }

    //========================================	event	===============================================

    @Subscribe
    public void onEvent(DataEvent.OnLoginEvent event) {
        finish();
    }

    @Override
    public void finish() {
        // Resets the shared flag before the base finish runs.
        isLogin = false;
        super.finish();
    }
}
