/*
 * Checks the rules the login jobs rest on: form validation and its toasts, how a server refusal is
 * shown, and the gate's back result and one-screen-at-a-time behaviour. It also covers how two
 * server error codes send the user to the login screen or to the bind screen, and which screen
 * follows a login to pay. Each test starts from LoginTestSupport.reset and a StubServerRule whose
 * canned replies, many built from FAILURE, decide which branch the app takes.
 */
package com.valrorio.app.module.login;

import static com.valrorio.app.module.login.LoginTestSupport.USER_REPLY;
import static com.valrorio.app.module.login.LoginTestSupport.click;
import static com.valrorio.app.module.login.LoginTestSupport.open;
import static com.valrorio.app.module.login.LoginTestSupport.sent;
import static com.valrorio.app.module.login.LoginTestSupport.type;
import static com.valrorio.app.module.login.LoginTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.framework.data.Constants;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.home.ui.HomeMainFragment;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.presenter.LoginMainPresenterImpl;
import com.valrorio.app.module.login.ui.LoginBindFragment;
import com.valrorio.app.module.login.ui.LoginMainFragment;
import com.valrorio.app.module.login.ui.LoginRegistFragment;
import com.valrorio.app.module.login.view.LoginMainView;
import com.valrorio.app.module.manager.loginmanager.LoginType;
import com.valrorio.app.module.query.ui.QueryRecommendFragment;
import com.valrorio.app.module.login.ui.LoginToPayFragment;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The input checks, error replies and gate rules the login jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    /**
     * A refusal reply with success false. String.format fills in errCode and errMsg, for example
     * (1, message) for a wrong password or a code from Constants that sends the user elsewhere.
     */
    private static final String FAILURE = "{\"success\": false, \"errCode\": %d, \"errMsg\": \"%s\"}";

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        // Clears the LoginModel singleton, the application data and the static login-screen flag
        // that the gate test depends on.
        LoginTestSupport.reset();
    }

    @Test
    public void badInputIsRefusedWithItsMessageAndNothingIsSent() {
        FrameActivity login = open(LoginMainFragment.class, new Intent());
        click(login, R.id.login_main_btn_login);
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_main_edt_phone, "12345");
        click(login, R.id.login_main_btn_send_sms);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_main_edt_phone, "13800000007");
        click(login, R.id.login_main_btn_login);
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        click(login, R.id.login_main_login_type_sms);
        click(login, R.id.login_main_btn_login);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());

        // Register refuses a code containing a letter, as in 12a4, and two passwords that differ.
        FrameActivity regist = open(LoginRegistFragment.class, new Intent());
        type(regist, R.id.regist_edt_phone, "13800000007");
        type(regist, R.id.regist_edt_sms, "12a4");
        click(regist, R.id.regist_btn_commit);
        assertEquals("请输入正确的验证码！", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.regist_edt_sms, "1234");
        type(regist, R.id.regist_edt_pwd, "secret1");
        type(regist, R.id.regist_edt_cpwd, "secret2");
        click(regist, R.id.regist_btn_commit);
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
        // None of the refused forms reached the server, not even the SMS send with the bad phone.
        assertTrue(stub.server().getReceived().isEmpty());
    }

    @Test
    public void aRefusedLoginShowsTheServersMessageAndStays() throws Exception {
        // errCode 1 sends the user nowhere else, so the app just shows errMsg as a toast.
        stub.reply("member/user/login", String.format(FAILURE, 1, "密码错误"));
        FrameActivity login = open(LoginMainFragment.class, new Intent());
        type(login, R.id.login_main_edt_phone, "13800000007");
        type(login, R.id.login_main_edt_pwd, "wrong1");
        click(login, R.id.login_main_btn_login);
        sent(stub, "member/user/login");
        until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(LoginModel.getInstance().isLogin());
    }

    @Test
    public void backLeavesWithoutLoginAndTheGateOpensOneScreenAtATime() {
        UsualFragment home = (UsualFragment) open(HomeMainFragment.class, new Intent()).getFragment();
        // The first gate call starts the login screen; the second call, made while that screen is
        // open, starts nothing.
        FragmentJumpUtil.tryToLogin(home);
        Intent started = shadowOf(home.getActivity()).getNextStartedActivity();
        FragmentJumpUtil.tryToLogin(home);
        assertNull(shadowOf(home.getActivity()).getNextStartedActivity());

        // The controller is kept so that the activity can be taken through destroy afterwards.
        ActivityController<FrameActivity> controller = Robolectric.buildActivity(FrameActivity.class, started).setup();
        FrameActivity login = controller.get();
        // Back is sent as a down and up pair, the way a real key press arrives.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
        // Leaving by back finishes with the back-without-login result code from Constants.
        assertEquals(Constants.ACTIVITY_RESULT_CODE_BACK_WITHOUT_LOGIN, shadowOf(login).getResultCode());
        // Once this screen has been taken through destroy, the gate opens a login screen again
        // below.
        controller.pause().stop().destroy();

        FragmentJumpUtil.tryToLogin(home);
        assertEquals(LoginMainFragment.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS));
    }

    @Test
    public void aNeedLoginReplyOpensTheLoginScreen() throws Exception {
        // POST_RESULT_CODE_NEED_LOGIN sent in reply to an ordinary request, here an SMS send,
        // should bring up the login screen.
        stub.reply("member/user/sendSms", String.format(FAILURE, Constants.POST_RESULT_CODE_NEED_LOGIN, "请先登录"));
        final UsualFragment home = (UsualFragment) open(HomeMainFragment.class, new Intent()).getFragment();
        // onComplete is empty, so the login screen started from home does not come from this
        // callback.
        Request.getMemberUserSendSms("1", "13800000007", ListenerAdapter.createObjectListener(Object.class,
                new UsualDataBackListener<Object>(home) {
                    @Override
                    protected void onComplete(boolean isSuccess, Object data) {
                    }
                }));
        // Peeking leaves the intent in place for getNextStartedActivity below.
        until(() -> shadowOf(home.getActivity()).peekNextStartedActivity() != null);
        assertEquals(LoginMainFragment.class.getName(), shadowOf(home.getActivity()).getNextStartedActivity()
                .getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS));
    }

    @Test
    public void aThirdPartyLoginThatMustBindAPhoneOpensTheBindScreen() throws Exception {
        // POST_RESULT_CODE_NEED_BIND_PHONE in reply to a third-party login leads to the bind
        // screen.
        stub.reply("member/user/login", String.format(FAILURE, Constants.POST_RESULT_CODE_NEED_BIND_PHONE, "请绑定手机"));
        final FrameActivity login = open(LoginMainFragment.class, new Intent());
        // The presenter is driven directly with a WeChat login given an open id, a union id and a
        // nickname.
        new LoginMainPresenterImpl((LoginMainView) login.getFragment())
                .toThirdLogin(LoginType.kWeichatLogin, "wx-open", "wx-union", "小明");
        String data = sent(stub, "member/user/login").params.get("DataParam");
        // Type 4 marks a WeChat login, and wechatAccount takes the union id, not the open id.
        assertTrue(data, data.contains("\"type\":\"4\"") && data.contains("\"wechatAccount\":\"wx-union\""));
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginBindFragment.class.getName(), bind.getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS));
        // The bind screen receives the pending login request as JSON; LoginJobsTest shows it sent
        // again with the phone and code added.
        assertTrue(bind.getStringExtra(LoginBindFragment.REQUEST_REQ_LOGIN_DATA).contains("\"openId\":\"wx-open\""));
    }

    @Test
    public void loginToPayOpensTheRecommendationWhenItIsPaid() throws Exception {
        stub.reply("member/user/login", USER_REPLY);
        // voluStatus 1 leads to the recommendation screen, whereas in LoginJobsTest voluStatus 0
        // leads to payment.
        stub.reply("query/home/homeData", "{\"voluStatus\": 1}");
        final FrameActivity login = open(LoginToPayFragment.class, new Intent());
        type(login, R.id.login_main_edt_phone, "13800000007");
        type(login, R.id.login_main_edt_pwd, "secret1");
        click(login, R.id.login_main_btn_login);
        until(login::isFinishing);
        assertEquals(QueryRecommendFragment.class.getName(),
                shadowOf(login).getNextStartedActivity().getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS));
    }
}
