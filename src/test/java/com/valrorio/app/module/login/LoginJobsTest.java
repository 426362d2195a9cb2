/*
 * Drives each login job end to end under Robolectric, with every screen hosted in a FrameActivity
 * chosen by fragment class. LoginTestSupport fills in the forms, and a StubServerRule records each
 * request and answers it with canned JSON. Most tests register a reply, work the screen, read back
 * what was sent, then idle until the screen finishes before checking LoginModel, the stored
 * last-login info and activity results. Intents that a screen starts are taken from its shadow and
 * built into the next FrameActivity. setUp clears the shared singletons and registers a
 * login-event counter on the default EventBus, and tearDown unregisters it.
 */
package com.valrorio.app.module.login;

import static com.valrorio.app.module.login.LoginTestSupport.USER_REPLY;
import static com.valrorio.app.module.login.LoginTestSupport.click;
import static com.valrorio.app.module.login.LoginTestSupport.open;
import static com.valrorio.app.module.login.LoginTestSupport.openNext;
import static com.valrorio.app.module.login.LoginTestSupport.sent;
import static com.valrorio.app.module.login.LoginTestSupport.text;
import static com.valrorio.app.module.login.LoginTestSupport.type;
import static com.valrorio.app.module.login.LoginTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.ui.CommonWebFragment;
import com.valrorio.app.module.home.ui.HomeMainFragment;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.module.login.ui.LoginBindFragment;
import com.valrorio.app.module.login.ui.LoginFindPwdFragment;
import com.valrorio.app.module.login.ui.LoginMainFragment;
import com.valrorio.app.module.login.ui.LoginRegistFragment;
import com.valrorio.app.module.login.ui.LoginToPayFragment;
import com.valrorio.app.module.query.ui.QueryRecommendPayFragment;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberUserLoginData;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.LoginJumpHelper;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.event.DataEvent;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.time.Duration;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The login module's jobs, each through the screens as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Answers each request path with the reply registered through stub.reply and records what the
     * app sent, which sent() then waits for; the bind and find-password tests read SMS requests
     * for which no reply was registered.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /** Counts the login events the screens subscribe to. */
    public static class Events {
        /**
         * Tests only check that this rose above zero, not an exact count.
         */
        int logins;

        /**
         * EventBus finds subscriber methods by this annotation and can only call them when they
         * are public.
         */
        @Subscribe
        public void onEvent(DataEvent.OnLoginEvent event) {
            logins++;
        }
    }

    /**
     * JUnit makes a new instance for each test, so this counter starts at zero every time.
     */
    private final Events mEvents = new Events();

    @Before
    public void setUp() throws Exception {
        // Runs before registering, so the LoginModel and ApplicationData singletons and the static
        // login-screen flag left by an earlier test are cleared first.
        LoginTestSupport.reset();
        EventBus.getDefault().register(mEvents);
    }

    @After
    public void tearDown() {
        // Without this, the default bus would keep delivering events to the counters of earlier
        // tests.
        EventBus.getDefault().unregister(mEvents);
    }

    /**
     * Opens the home screen in its own FrameActivity and returns its fragment, which the gate
     * helpers take as the caller that starts screens for a result.
     */
    private static UsualFragment home() {
        return (UsualFragment) open(HomeMainFragment.class, new Intent()).getFragment();
    }

    @Test
    public void gateThenPasswordLoginBackToTheScreen() throws Exception {
        // USER_REPLY carries userId 7 and session s-7, which are read back from LoginModel below.
        stub.reply("member/user/login", USER_REPLY);
        UsualFragment home = home();
        // With no login held and no saved account, the gate returns true and starts the login
        // screen for a result from home's activity.
        assertTrue(FragmentJumpUtil.tryToLogin(home));
        ShadowActivity.IntentForResult request = shadowOf(home.getActivity()).getNextStartedActivityForResult();
        // FrameActivity picks the fragment it hosts from this extra, so the extra's value names
        // the screen that was started.
        assertEquals(LoginMainFragment.class.getName(), request.intent.getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS));

        // The started intent is built into a real activity, so the login form runs just as the
        // gate asked for it.
        final FrameActivity login = Robolectric.buildActivity(FrameActivity.class, request.intent).setup().get();
        type(login, R.id.login_main_edt_phone, "13800000007");
        type(login, R.id.login_main_edt_pwd, "secret1");
        click(login, R.id.login_main_btn_login);

        // DataParam carries the login request as one JSON string. It is checked by substrings so
        // that field order and extra fields do not matter; type 2 is what a password login sends.
        String data = sent(stub, "member/user/login").params.get("DataParam");
        assertTrue(data, data.contains("\"type\":\"2\"") && data.contains("\"mobile\":\"13800000007\"")
                && data.contains("\"loginPwd\":\"secret1\""));
        // The reply is handled asynchronously, so the test idles the main looper until the login
        // screen finishes and only then checks state.
        until(login::isFinishing);
        assertTrue(LoginModel.getInstance().isLogin());
        assertEquals("s-7", LoginModel.getInstance().getLoginSession());
        // The phone is kept as last-login info, which is where the next login screen gets the
        // prefilled phone checked at the end of this test.
        assertEquals("13800000007", StorageUtil.getLastLoginInfo().getMobile());
        assertTrue(mEvents.logins > 0);
        // Only the login screen closes; the home screen that asked for it stays open.
        assertFalse(home.getActivity().isFinishing());

        // The next login screen shows the last phone.
        assertEquals("13800000007", text(open(LoginMainFragment.class, new Intent()), R.id.login_main_edt_phone));
    }

    @Test
    public void smsCodeWithCountdown() throws Exception {
        stub.reply("member/user/login", USER_REPLY);
        final FrameActivity login = open(LoginMainFragment.class, new Intent());
        // Switching to SMS mode swaps which input layout is shown, as the two visibility checks
        // confirm.
        click(login, R.id.login_main_login_type_sms);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_main_layout_sms).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login_main_layout_pwd).getVisibility());

        type(login, R.id.login_main_edt_phone, "13800000007");
        click(login, R.id.login_main_btn_send_sms);
        // Type 1 is the SMS code for logging in. The other jobs expect 2 for binding, 3 for
        // finding a password and 5 for registering.
        StubServer.Received sms = sent(stub, "member/user/sendSms");
        assertEquals("1", sms.params.get("type"));
        assertEquals("13800000007", sms.params.get("mobile"));
        final View send = login.findViewById(R.id.login_main_btn_send_sms);
        // The send button turns disabled once the SMS request is accepted and stays so while the
        // countdown runs.
        until(() -> !send.isEnabled());
        assertEquals("已向手机号发送短信，请注意查收！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_main_tv_counttimedown).getVisibility());

        // idleFor advances the main looper's clock and so runs the countdown's ticks. After 10 s
        // the check accepts 49S or 50S, leaving one tick of slack for where the countdown started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        String left = text(login, R.id.login_main_tv_counttimedown);
        assertTrue(left, left.equals("49S") || left.equals("50S"));
        // A further 51 s brings the total to 61 s, past the countdown's end, so the button is
        // enabled again and the countdown text hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertTrue(send.isEnabled());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.login_main_tv_counttimedown).getVisibility());

        type(login, R.id.login_main_edt_sms, "246810");
        click(login, R.id.login_main_btn_login);
        String data = sent(stub, "member/user/login").params.get("DataParam");
        // Type 1 with smsCode is what an SMS login sends.
        assertTrue(data, data.contains("\"type\":\"1\"") && data.contains("\"smsCode\":\"246810\""));
        until(login::isFinishing);
        assertTrue(LoginModel.getInstance().isLogin());
    }

    @Test
    public void qqAndWechatReportTheStandInsCancel() throws Exception {
        FrameActivity login = open(LoginMainFragment.class, new Intent());
        // The QQ attempt ends with the failure toast without any request reaching the login path.
        click(login, R.id.login_with_qq);
        until(() -> "登录失败！".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast record stops the WeChat wait from being met by the QQ toast.
        ShadowToast.reset();
        click(login, R.id.login_with_weixin);
        until(() -> "登录失败！".equals(ShadowToast.getTextOfLatestToast()));
        // No login request reached the server, and the screen stays open for another try.
        assertNull(stub.server().last("member/user/login"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void bindPhoneOnFirstThirdPartyLogin() throws Exception {
        stub.reply("member/user/login", USER_REPLY);
        // A type 3 QQ login request, serialized to JSON under the reqLoginData extra, in the form
        // in which LoginRulesTest shows the login screen handing it to the bind screen.
        MReqMemberUserLoginData third = new MReqMemberUserLoginData();
        third.setType("3");
        third.setOpenId("qq-open");
        third.setQqAccount("qq-open");
        final FrameActivity bind = open(LoginBindFragment.class,
                new Intent().putExtra("reqLoginData", new Gson().toJson(third)));
        // On a bind the password row is hidden, so only the phone and the SMS code are asked for.
        assertEquals(View.GONE, bind.findViewById(R.id.regist_layout_pwd).getVisibility());
        assertEquals("首次登录需要验证手机号，请补全！", text(bind, R.id.regist_tv_tip));

        type(bind, R.id.regist_edt_phone, "13800000007");
        click(bind, R.id.regist_btn_send_sms);
        // Type 2 is the SMS code for binding a phone.
        assertEquals("2", sent(stub, "member/user/sendSms").params.get("type"));
        type(bind, R.id.regist_edt_sms, "1357");
        click(bind, R.id.regist_btn_commit);
        // The bind sends one login request of type 3 that joins the third-party id to the phone
        // and code typed here.
        String data = sent(stub, "member/user/login").params.get("DataParam");
        assertTrue(data, data.contains("\"type\":\"3\"") && data.contains("\"openId\":\"qq-open\"")
                && data.contains("\"mobile\":\"13800000007\"") && data.contains("\"smsCode\":\"1357\""));
        until(bind::isFinishing);
        // The bind screen finishes with RESULT_OK, and the login is held afterwards.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertTrue(LoginModel.getInstance().isLogin());
    }

    @Test
    public void registerFromTheLoginScreen() throws Exception {
        // The register path is used exactly as the app spells it. The reply's userId 9 is read
        // back below as the string "9".
        stub.reply("member/user/resgister", "{\"userId\": 9, \"mobile\": \"13800000009\", \"session\": \"s-9\"}");
        MResCommonConfigData license = new MResCommonConfigData();
        license.setKey("url.license.key");
        license.setName("用户协议");
        license.setStrVal("http://license.example/");
        // The license button opens the web screen with the strVal of this config entry, which is
        // found by the key url.license.key.
        ApplicationData.getInstance().setConfigData(Collections.singletonList(license));

        final FrameActivity login = open(LoginMainFragment.class, new Intent());
        ((TitleView) login.findViewById(R.id.include1)).getRightTextBtn().performClick();
        // The title bar's right button starts the register screen for a result.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // Support-library fragments put their own index into the high 16 bits of the request code.
        // Masking with 0xffff gets back the fragment's code; for example, (1 << 16) + REQUEST_CODE
        // masks to REQUEST_CODE.
        assertEquals(LoginRegistFragment.REQUEST_CODE, request.requestCode & 0xffff);
        final FrameActivity regist = Robolectric.buildActivity(FrameActivity.class, request.intent).setup().get();
        assertTrue(((FrameActivity) regist).getFragment() instanceof LoginRegistFragment);

        click(regist, R.id.regist_btn_license);
        Intent web = shadowOf(regist).getNextStartedActivity();
        assertEquals(CommonWebFragment.class.getName(), web.getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS));
        // The web screen receives its URL through the INTENT_EXTRA_URL extra.
        assertEquals("http://license.example/", web.getStringExtra("INTENT_EXTRA_URL"));

        type(regist, R.id.regist_edt_phone, "13800000009");
        click(regist, R.id.regist_btn_send_sms);
        // Type 5 is the SMS code for registering.
        assertEquals("5", sent(stub, "member/user/sendSms").params.get("type"));
        type(regist, R.id.regist_edt_sms, "2468");
        type(regist, R.id.regist_edt_pwd, "secret9");
        type(regist, R.id.regist_edt_cpwd, "secret9");
        click(regist, R.id.regist_btn_commit);
        // Registration is sent as plain form parameters, not as a DataParam JSON string.
        StubServer.Received sent = sent(stub, "member/user/resgister");
        assertEquals("13800000009", sent.params.get("mobile"));
        assertEquals("secret9", sent.params.get("loginPwd"));
        assertEquals("2468", sent.params.get("smsCode"));
        until(regist::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());
        // A successful registration also logs the user in with the ids from the reply.
        assertEquals("9", LoginModel.getInstance().getLoginUserId());

        // The register screen's result, as the support library hands it to the login screen.
        login.getFragment().onActivityResult(request.requestCode & 0xffff, Activity.RESULT_OK, null);
        // Handing RESULT_OK for the register request to the login fragment makes the login screen
        // close as well.
        assertTrue(login.isFinishing());
    }

    @Test
    public void findPasswordFromTheLoginScreen() throws Exception {
        FrameActivity login = open(LoginMainFragment.class, new Intent());
        click(login, R.id.login_main_find_pwd);
        // The find-password screen is started from the login screen, and openNext builds it from
        // that intent.
        final FrameActivity find = openNext(login);
        // The true flag selects the find-password job; the change-password test below opens the
        // same fragment with false.
        assertTrue(find.getIntent().getBooleanExtra(LoginFindPwdFragment.DATA_IS_FIND_PWD, false));

        type(find, R.id.find_pwd_edt_phone, "13800000007");
        click(find, R.id.find_pwd_btn_send_sms);
        // Type 3 is the SMS code for finding a password.
        assertEquals("3", sent(stub, "member/user/sendSms").params.get("type"));
        type(find, R.id.find_pwd_edt_sms, "8642");
        type(find, R.id.find_pwd_edt_pwd, "newpwd1");
        type(find, R.id.find_pwd_edt_cpwd, "newpwd1");
        click(find, R.id.find_pwd_btn_commit);
        // Finding a password sends mobile, new password and code to modifyLoginPwd, the same path
        // the change-password test below uses.
        StubServer.Received sent = sent(stub, "member/user/modifyLoginPwd");
        assertEquals("13800000007", sent.params.get("mobile"));
        assertEquals("newpwd1", sent.params.get("loginPwd"));
        assertEquals("8642", sent.params.get("smsCode"));
        until(find::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(find).getResultCode());
    }

    @Test
    public void changeOwnPasswordWithThePhoneLocked() throws Exception {
        UserLoginData user = new UserLoginData();
        user.setUserId(7);
        user.setMobile("13800000007");
        user.setSession("s-7");
        // A held login with session s-7 gives the change screen the phone it shows.
        LoginModel.getInstance().setUserLogin(user);

        final FrameActivity change = open(LoginFindPwdFragment.class,
                new Intent().putExtra(LoginFindPwdFragment.DATA_IS_FIND_PWD, false));
        assertEquals("13800000007", text(change, R.id.find_pwd_edt_phone));
        // The phone comes from the held login and its field is disabled, so only the code and the
        // passwords are typed.
        assertFalse(change.findViewById(R.id.find_pwd_edt_phone).isEnabled());
        type(change, R.id.find_pwd_edt_sms, "1111");
        type(change, R.id.find_pwd_edt_pwd, "newpwd7");
        type(change, R.id.find_pwd_edt_cpwd, "newpwd7");
        click(change, R.id.find_pwd_btn_commit);
        StubServer.Received sent = sent(stub, "member/user/modifyLoginPwd");
        assertEquals("13800000007", sent.params.get("mobile"));
        until(change::isFinishing);
        // Unlike finding a password, changing one finishes with RESULT_CANCELED even after the
        // request was sent.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(change).getResultCode());
    }

    @Test
    public void loginThenOnToTheRecommendationPayment() throws Exception {
        stub.reply("member/user/login", USER_REPLY);
        // voluStatus 0 leads to the payment screen after login, whereas in LoginRulesTest
        // voluStatus 1 leads to the recommendation screen.
        stub.reply("query/home/homeData", "{\"voluStatus\": 0, \"voluPrice\": 30}");
        UsualFragment home = home();
        // Starts the login-to-pay screen from home, and openNext builds it from the started
        // intent.
        LoginJumpHelper.toLoginToPayFragment(home, false);
        final FrameActivity login = openNext(home.getActivity());
        assertTrue(login.getFragment() instanceof LoginToPayFragment);

        type(login, R.id.login_main_edt_phone, "13800000007");
        type(login, R.id.login_main_edt_pwd, "secret1");
        click(login, R.id.login_main_btn_login);
        // After the login reply the screen requests home data before it picks the next screen.
        sent(stub, "query/home/homeData");
        until(login::isFinishing);
        // The next screen is started from the login screen as that screen finishes.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(QueryRecommendPayFragment.class.getName(), next.getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS));
        assertTrue(LoginModel.getInstance().isLogin());
    }

    @Test
    public void theGateRenewsAServerEndedLoginWithTheSavedAccount() throws Exception {
        stub.reply("member/user/login", USER_REPLY);
        // A saved account with userId 7 and password pw7, while LoginModel holds no login.
        UserLoginData saved = new UserLoginData();
        saved.setUserId(7);
        saved.setLoginPwd("pw7");
        StorageUtil.saveLastLoginInfo(saved);

        UsualFragment home = home();
        // With saved info present, the gate logs in by itself with a type 0 request that carries
        // the saved userId and password.
        assertTrue(FragmentJumpUtil.tryToLogin(home));
        String data = sent(stub, "member/user/login").params.get("DataParam");
        assertTrue(data, data.contains("\"type\":\"0\"") && data.contains("\"userId\":7")
                && data.contains("\"loginPwd\":\"pw7\""));
        until(() -> LoginModel.getInstance().isLogin());
        // No login screen is started on this path.
        assertNull(shadowOf(home.getActivity()).getNextStartedActivity());
        assertTrue(mEvents.logins > 0);

        // After the user's own logout the gate asks for a login instead.
        LoginModel.getInstance().logout(true);
        // Now the gate starts the login screen, which home's shadow records as its next started
        // activity.
        assertTrue(FragmentJumpUtil.tryToLogin(home));
        assertEquals(LoginMainFragment.class.getName(), shadowOf(home.getActivity()).getNextStartedActivity()
                .getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS));
    }
}
