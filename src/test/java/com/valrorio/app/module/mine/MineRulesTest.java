/*
 * Checks the rules the member area depends on, using the MineTestSupport helpers and a stub
 * server. The home screen is checked for what it shows to a guest, a member and an adviser. The
 * become-adviser button is checked for where it leads in each exam status. The phone, feedback and
 * profile forms are checked for refusing bad input without sending a request. setUp clears any
 * login first, so each test starts as a guest and calls login() or home() when it needs a member.
 */
package com.valrorio.app.module.mine;

import static com.valrorio.app.module.mine.MineTestSupport.click;
import static com.valrorio.app.module.mine.MineTestSupport.login;
import static com.valrorio.app.module.mine.MineTestSupport.nextScreen;
import static com.valrorio.app.module.mine.MineTestSupport.open;
import static com.valrorio.app.module.mine.MineTestSupport.profile;
import static com.valrorio.app.module.mine.MineTestSupport.shown;
import static com.valrorio.app.module.mine.MineTestSupport.text;
import static com.valrorio.app.module.mine.MineTestSupport.type;
import static com.valrorio.app.module.mine.MineTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.mine.ui.MineAskCoinFragment;
import com.valrorio.app.module.mine.ui.MineExpertCheckFailureFragment;
import com.valrorio.app.module.mine.ui.MineExpertCheckingFragment;
import com.valrorio.app.module.mine.ui.MineFeedBackFragment;
import com.valrorio.app.module.mine.ui.MineMainFragment;
import com.valrorio.app.module.mine.ui.MineProfileFragment;
import com.valrorio.app.module.mine.ui.MineSettingChangePhoneFragment;
import com.valrorio.app.module.mine.ui.MineSettingFragment;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the mine jobs rest on: who sees what on the home, where the adviser button leads, form checks. */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {

    /**
     * Stub server whose replies are registered per path and whose last() returns null for a path
     * never requested, which the form tests rely on.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        MineTestSupport.reset();
    }

    /**
     * Logs user 7 in, stubs the profile with the given examStatus and opens the home. It returns
     * once the nickname 小王 from profile() shows, so the profile-driven views are already set.
     * profile() marks isExpert 1 only for examStatus 2.
     */
    private FrameActivity home(int examStatus) throws Exception {
        login();
        stub.reply("member/user/loadProfile", profile(examStatus, ""));
        final FrameActivity home = open(MineMainFragment.class);
        until(() -> "小王".equals(text(home, R.id.mine_tv_nickname)));
        return home;
    }

    @Test
    public void homeShowsGuestMemberAndAdviserViews() throws Exception {
        // Opened before any login, since setUp cleared it, so this is the guest view.
        FrameActivity guest = open(MineMainFragment.class);
        assertFalse(shown(guest, R.id.mine_btn_tobe_adviser));
        assertFalse(shown(guest, R.id.mine_layout_bind));
        assertFalse(shown(guest, R.id.mine_layout_answer));
        // Guest taps on member entries go to the login gate.
        click(guest, R.id.mine_option_coin);
        // A guest tapping the coin entry is sent to the login gate screen instead of the coin
        // screen.
        assertEquals("com.valrorio.app.module.login.ui.LoginMainFragment", nextScreen(guest));

        // examStatus 0 is a plain member: the become-adviser button and bind layout show, and the
        // edit button and home layout do not.
        FrameActivity member = home(0);
        assertTrue(shown(member, R.id.mine_btn_tobe_adviser));
        assertFalse(shown(member, R.id.mine_btn_edit));
        assertFalse(shown(member, R.id.mine_layout_home));
        assertTrue(shown(member, R.id.mine_layout_bind));
        assertEquals(member.getString(R.string.mine_main_tip_1), text(member, R.id.mine_tv_expert_label1));
        // The 9 comes from concernedCount 9 in profile().
        assertTrue(text(member, R.id.mine_tv_expert_label2).startsWith("9人关注"));

        // examStatus 2 is an adviser (isExpert 1), which swaps the become-adviser button for the
        // edit button and shows the answer and date layouts.
        FrameActivity adviser = home(2);
        assertFalse(shown(adviser, R.id.mine_btn_tobe_adviser));
        assertTrue(shown(adviser, R.id.mine_btn_edit));
        assertTrue(shown(adviser, R.id.mine_layout_answer));
        assertTrue(shown(adviser, R.id.mine_layout_date));
        // The adviser title is the profile title and desc joined by a newline: 升学顾问 then 志愿填报.
        assertEquals("升学顾问\n志愿填报", text(adviser, R.id.mine_tv_expert_title));
        assertTrue(text(adviser, R.id.mine_tv_expert_label2).startsWith("向我提问需要支付"));
    }

    @Test
    public void adviserButtonFollowsTheExamStatus() throws Exception {
        // examStatus 1 (under review) sends the button to the checking screen, 3 to the failure
        // screen and 0 to the profile form.
        FrameActivity checking = home(1);
        click(checking, R.id.mine_btn_tobe_adviser);
        assertEquals(MineExpertCheckingFragment.class.getName(), nextScreen(checking));

        FrameActivity failed = home(3);
        click(failed, R.id.mine_btn_tobe_adviser);
        assertEquals(MineExpertCheckFailureFragment.class.getName(), nextScreen(failed));

        FrameActivity member = home(0);
        click(member, R.id.mine_btn_tobe_adviser);
        assertEquals(MineProfileFragment.class.getName(), nextScreen(member));

        // Retry after a refusal: the profile opens and the refusal page closes.
        FrameActivity refused = open(MineExpertCheckFailureFragment.class);
        // The retry button on the failure screen opens the profile form.
        click(refused, R.id.mine_failure_btn_resettle);
        assertEquals(MineProfileFragment.class.getName(), nextScreen(refused));
        // The failure screen finishes itself when it opens the profile.
        assertTrue(refused.isFinishing());
    }

    /**
     * click() idles the main looper after each press, so the repeated taps on the commit button
     * are not lost to the debounce.
     */
    @Test
    public void phoneAndSmsCodeAreCheckedBeforeSending() throws Exception {
        login();
        FrameActivity change = open(MineSettingChangePhoneFragment.class);
        // A five-digit number is rejected before any SMS request.
        type(change, R.id.mine_edt_new_phone, "12345");
        click(change, R.id.mine_btn_send_sms);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        type(change, R.id.mine_edt_new_phone, "13900000009");
        // With a valid number, an empty code gets one message, and a code with a letter (12a4)
        // gets another.
        type(change, R.id.mine_edt_sms, "");
        click(change, R.id.mine_btn_commit);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        type(change, R.id.mine_edt_sms, "12a4");
        click(change, R.id.mine_btn_commit);
        assertEquals("请输入正确的验证码！", ShadowToast.getTextOfLatestToast());
        // None of the rejected inputs reached the server: no SMS request and no change request.
        assertNull(stub.server().last("member/user/changeMobileSendSms"));
        assertNull(stub.server().last("member/user/changeMobile"));

        // Logged out, the change-phone screen closes at once and settings hide the entry.
        MineTestSupport.reset();
        // With no login, the change-phone screen is already finishing right after setup.
        assertTrue(open(MineSettingChangePhoneFragment.class).isFinishing());
        FrameActivity settings = open(MineSettingFragment.class);
        // Logged out, settings hide both the phone entry and the logout button.
        assertFalse(shown(settings, R.id.mine_layout_phone));
        assertFalse(shown(settings, R.id.setting_btn_logout));
    }

    @Test
    public void incompleteFormsAndFailedLoadsStopEarly() throws Exception {
        // Opened while logged out, since setUp reset the login. An empty feedback gets the 内容未填写！
        // toast and no common/feedBack request.
        FrameActivity feedback = open(MineFeedBackFragment.class);
        click(feedback, R.id.feedback_btn_complete);
        assertEquals("内容未填写！", ShadowToast.getTextOfLatestToast());
        assertNull(stub.server().last("common/feedBack"));

        // A profile without a class is not sent.
        login();
        // profile() has no class field, so the loaded profile has no class selected.
        stub.reply("member/user/loadProfile", profile(0, ""));
        final FrameActivity edit = open(MineProfileFragment.class);
        until(() -> stub.server().last("member/user/loadProfile") != null && "小王".equals(
                MineTestSupport.line(edit, R.id.mine_profile_lnv_name)));
        ((TitleView) edit.findViewById(R.id.common_title)).getRightTextBtn().performClick();
        // Saving through the title's right button is refused with 分类未选择！, and no updateProfile
        // request is made.
        assertEquals("分类未选择！", ShadowToast.getTextOfLatestToast());
        assertNull(stub.server().last("member/user/updateProfile"));

        // The coin screen closes when the balance cannot be loaded.
        stub.reply("member/user/loadProfile", "{\"success\": false, \"errCode\": 3, \"errMsg\": \"失败\"}");
        // The same loadProfile path now answers with success false, and the coin screen is
        // expected to finish itself.
        final FrameActivity coin = open(MineAskCoinFragment.class);
        until(coin::isFinishing);
    }
}
