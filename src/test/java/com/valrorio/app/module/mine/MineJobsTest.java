/*
 * Drives each job of the mine tab end to end under Robolectric, opening the real fragments inside
 * FrameActivity and answering their network calls from a StubServerRule. A test registers replies
 * per request path with stub.reply before the screen asks for them. It then acts on views through
 * the MineTestSupport helpers and checks either the request parameters the stub received or the
 * screens the activity started. Screens launched by another screen are followed by reading the
 * started Intent and opening it with openIntent. Shared login and config state lives in LoginModel
 * and ApplicationData singletons, which the tests set through login() and config() and read back
 * directly.
 */
package com.valrorio.app.module.mine;

import static com.valrorio.app.module.mine.MineTestSupport.click;
import static com.valrorio.app.module.mine.MineTestSupport.dialog;
import static com.valrorio.app.module.mine.MineTestSupport.line;
import static com.valrorio.app.module.mine.MineTestSupport.login;
import static com.valrorio.app.module.mine.MineTestSupport.next;
import static com.valrorio.app.module.mine.MineTestSupport.nextScreen;
import static com.valrorio.app.module.mine.MineTestSupport.open;
import static com.valrorio.app.module.mine.MineTestSupport.openIntent;
import static com.valrorio.app.module.mine.MineTestSupport.profile;
import static com.valrorio.app.module.mine.MineTestSupport.sent;
import static com.valrorio.app.module.mine.MineTestSupport.shown;
import static com.valrorio.app.module.mine.MineTestSupport.text;
import static com.valrorio.app.module.mine.MineTestSupport.type;
import static com.valrorio.app.module.mine.MineTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.module.common.config.ConfigService;
import com.valrorio.app.module.common.ui.CommonWebFragment;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.ui.LoginFindPwdFragment;
import com.valrorio.app.module.login.ui.LoginMainFragment;
import com.valrorio.app.module.mine.adapter.PhotoAdapter;
import com.valrorio.app.module.mine.ui.MineAskCoinFragment;
import com.valrorio.app.module.mine.ui.MineExpertCheckingFragment;
import com.valrorio.app.module.mine.ui.MineFeedBackFragment;
import com.valrorio.app.module.mine.ui.MineMainFragment;
import com.valrorio.app.module.mine.ui.MineProfileFragment;
import com.valrorio.app.module.mine.ui.MineQRCodeFragment;
import com.valrorio.app.module.mine.ui.MineRechargeFragment;
import com.valrorio.app.module.mine.ui.MineSelectClassFragment;
import com.valrorio.app.module.mine.ui.MineSettingChangePhoneFragment;
import com.valrorio.app.module.mine.ui.MineSettingFragment;
import com.valrorio.app.module.mine.ui.MineSettingHelpFragment;
import com.valrorio.app.module.mine.ui.MineSettlementBindingFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.event.DataEvent;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.dialog.MakePhotoDialog;
import com.valrorio.app.widget.dialog.SelfAlertDialog;
import com.valrorio.app.widget.dialog.ShareDialog;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The mine tab's jobs, each through the screens as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * A JSON fragment with no enclosing braces, spliced into the profile reply by profile(). It
     * supplies the province, city and area ids and names, one collection, one expert class (id 3)
     * and two card images (ids 11 and 12), which later assertions expect to see echoed in the
     * update request.
     */
    private static final String REGION = "\"proId\": 440000, \"proName\": \"广东\", \"cityId\": 440100,"
            + " \"cityName\": \"广州市\", \"cityAreaId\": 440106, \"cityAreaName\": \"天河区\","
            + " \"collectId\": \"4\", \"collectName\": \"一中\", \"expertClasses\": [{\"classId\": 3, \"className\": \"高考\"}],"
            + " \"cardImages\": [{\"imageId\": 11, \"imageUrl\": \"a.png\"}, {\"imageId\": 12, \"imageUrl\": \"b.png\"}]";

    /**
     * Holds the stub server for the test: stub.reply sets the body returned for a path, and
     * stub.server().last(path) gives the latest request received on that path, or null if none.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Runs before every test so each one starts from the support class's reset rather than from
     * what an earlier test left in the singletons the tests read.
     */
    @Before
    public void setUp() throws Exception {
        MineTestSupport.reset();
    }

    /**
     * Loads config entries straight into ApplicationData, so a screen that reads config finds it
     * already held instead of fetching common/getConfig.
     */
    private static void config(String json) {
        ApplicationData.getInstance().setConfigData(ParseUtil.parseArray(json, MResCommonConfigData.class));
    }

    /** The home of a logged-in user once the profile has loaded. */
    private FrameActivity memberHome(int examStatus) throws Exception {
        // Shared setup for tests that need a logged-in member: the profile reply is registered
        // before the screen opens, so the screen's first load receives it. The wait on the
        // nickname marks that the profile has been applied before the caller clicks anything.
        login();
        stub.reply("member/user/loadProfile", profile(examStatus, ""));
        final FrameActivity home = open(MineMainFragment.class);
        until(() -> "小王".equals(text(home, R.id.mine_tv_nickname)));
        return home;
    }

    /**
     * As a guest no profile is requested. Tapping the background starts the login screen for a
     * result. After login the profile and config are loaded and the member rows fill in.
     */
    @Test
    public void guestHomeThenMemberAfterLogin() throws Exception {
        final FrameActivity home = open(MineMainFragment.class);
        assertEquals("未登录", text(home, R.id.mine_tv_nickname));
        assertFalse(shown(home, R.id.mine_layout_expert_detail));
        assertNull(stub.server().last("member/user/loadProfile"));
        // For a guest this tap opens LoginMainFragment for a result rather than starting it
        // plainly, so the result-intent queue is read.
        click(home, R.id.mine_img_bg);
        ShadowActivity.IntentForResult gate = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LoginMainFragment.class.getName(), gate.intent.getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS));

        // Logging in reloads the profile and, with no config held, the config.
        stub.reply("member/user/loadProfile", profile(0, ""));
        login();
        ((MineMainFragment) home.getFragment()).onEvent(new DataEvent.OnLoginEvent(false));
        sent(stub, "common/getConfig");
        until(() -> "小王".equals(text(home, R.id.mine_tv_nickname)));
        // The coin count, listen-count line and adviser button reflect the profile with exam
        // status 0 that login registered; a member who already has a status would not be offered
        // the adviser button.
        assertEquals("30", line(home, R.id.mine_option_coin));
        assertEquals("可免费聆听3次", line(home, R.id.mine_option_listen));
        assertTrue(shown(home, R.id.mine_btn_tobe_adviser));
    }

    @Test
    public void shareMyAdviserPage() throws Exception {
        // The share templates carry #{...} placeholders that the share text fills from the
        // expert's data. This test checks only that the share dialog is added, not the filled
        // text.
        config("[{\"key\": \"share.expert_url.key\", \"strVal\": \"http://h/e?id=#{expertId}\"},"
                + " {\"key\": \"share.expert_text.key\", \"strVal\": \"#{expertName}答了#{answerCount}题\"}]");
        FrameActivity home = memberHome(2);
        click(home, R.id.mine_btn_more);
        ShareDialog share = dialog(home.getSupportFragmentManager(), ShareDialog.class);
        assertNotNull(share);
        assertTrue(share.isAdded());
    }

    @Test
    public void myQrCard() throws Exception {
        // Exam status 2 leads the card to show the adviser title and the answer count; the
        // expected texts come from the profile helper's data.
        FrameActivity home = memberHome(2);
        click(home, R.id.mine_btn_sn);
        Intent started = next(home);
        assertEquals(MineQRCodeFragment.class.getName(), started.getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS));
        FrameActivity card = openIntent(started);
        assertEquals("小王", text(card, R.id.mine_tv_name));
        assertEquals("升学顾问", text(card, R.id.mine_tv_title));
        assertEquals("我已回答了5个问题", text(card, R.id.mine_tv_answer_count));
    }

    @Test
    public void editProfileAndApplyToBeAdviser() throws Exception {
        login();
        // With REGION in the profile, the edit screen fills location, collection, class and card
        // images. The same body is replayed for updateProfile so the screen can re-apply it after
        // saving.
        stub.reply("member/user/loadProfile", profile(0, REGION));
        stub.reply("member/user/updateProfile", profile(0, REGION));
        final FrameActivity edit = open(MineProfileFragment.class);
        // The class line is the last field the load fills, so waiting on it ensures every asserted
        // line is ready.
        until(() -> "高考".equals(line(edit, R.id.mine_profile_lnv_class)));
        assertEquals("小王", line(edit, R.id.mine_profile_lnv_name));
        // The location line joins proName, cityName and cityAreaName with single spaces.
        assertEquals("广东 广州市 天河区", line(edit, R.id.mine_profile_lnv_location));
        assertEquals("一中", line(edit, R.id.mine_profile_lnv_collecions));

        // Class picker: opens with the held class checked and hands back the new choice.
        stub.reply("member/expert/listClass", "[{\"classId\": 3, \"name\": \"高考\", \"isOpen\": 1},"
                + " {\"classId\": 4, \"name\": \"艺考\", \"isOpen\": 1}, {\"classId\": 5, \"name\": \"停用\", \"isOpen\": 0}]");
        click(edit, R.id.mine_profile_lnv_class);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // Support-library fragments that start an activity for a result pack their own index into
        // the upper 16 bits of the request code. Masking with 0xffff recovers the fragment's own
        // REQUEST_CODE.
        assertEquals(MineSelectClassFragment.REQUEST_CODE, pick.requestCode & 0xffff);
        final FrameActivity picker = openIntent(pick.intent);
        final ListView list = picker.findViewById(R.id.mine_class_list);
        // The reply lists three classes but only two are open; class 5 with isOpen 0 is left out,
        // so the count settles at 2.
        until(() -> list.getAdapter().getCount() == 2);
        ListAdapter adapter = list.getAdapter();
        // Row 0 is class 3, which the profile already holds, so it opens checked; clicking row 1
        // adds class 4.
        assertTrue(((CheckBox) adapter.getView(0, null, list).findViewById(R.id.query_select_subject_item_check)).isChecked());
        adapter.getView(1, null, list).findViewById(R.id.query_select_subject_item_check).performClick();
        ((TitleView) picker.findViewById(R.id.common_title)).getRightTextBtn().performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Robolectric does not carry a result from one activity to another, so the picker's result
        // Intent is handed to the edit screen by hand, keyed by the original request intent.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The chosen class names are joined with the 、 separator in list order.
        assertEquals("高考、艺考", line(edit, R.id.mine_profile_lnv_class));

        // Submit: the profile, then the adviser application, then the checking screen.
        ((TitleView) edit.findViewById(R.id.common_title)).getRightTextBtn().performClick();
        StubServer.Received update = sent(stub, "member/user/updateProfile");
        // classIds is 3 (held) plus 4 (picked), comma-joined. proId, cityAreaId and collectionId
        // come from REGION. cardImageIds joins the two REGION images 11 and 12. title and des are
        // expected from the profile helper's data.
        assertEquals("3,4", update.params.get("classIds"));
        assertEquals("升学顾问", update.params.get("title"));
        assertEquals("志愿填报", update.params.get("des"));
        assertEquals("440000", update.params.get("proId"));
        assertEquals("440106", update.params.get("cityAreaId"));
        assertEquals("4", update.params.get("collectionId"));
        assertEquals("11,12", update.params.get("cardImageIds"));
        // The adviser application is sent only after the profile update; the edit screen then
        // finishes and opens the checking screen.
        sent(stub, "member/user/beExpert");
        until(edit::isFinishing);
        assertEquals(MineExpertCheckingFragment.class.getName(), nextScreen(edit));
    }

    @Test
    public void headAndCardImagesGoUpAsFileParts() throws Exception {
        login();
        stub.reply("member/user/loadProfile", profile(0, REGION));
        stub.reply("member/user/uploadUserCardImg", "{\"imageId\": 13, \"imageUrl\": \"c.png\"}");
        final FrameActivity edit = open(MineProfileFragment.class);
        until(() -> "高考".equals(line(edit, R.id.mine_profile_lnv_class)));
        // A three-byte temp file makes the stub's description of the multipart file predictable:
        // "file <name> (3 bytes)".
        File img = File.createTempFile("head", ".jpg");
        Files.write(img.toPath(), new byte[]{1, 2, 3});

        click(edit, R.id.mine_profile_layout_icon);
        MakePhotoDialog photo = dialog(edit.getSupportFragmentManager(), MakePhotoDialog.class);
        // The dialog's private listener is fetched by reflection and fed a path, which stands for
        // a completed photo pick without any camera or gallery.
        Field listener = MakePhotoDialog.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((MakePhotoDialog.OnMakePhotoListener) listener.get(photo)).onComplete(Collections.singletonList(img.getPath()));
        // Picking a head image uploads it at once as the headImg file part.
        assertEquals("file " + img.getName() + " (3 bytes)", sent(stub, "member/user/updateHeadImg").params.get("headImg"));

        PhotoAdapter cards = (PhotoAdapter) ((GridView) edit.findViewById(R.id.mine_profile_photo_grid)).getAdapter();
        assertEquals(3, cards.getCount());   // two images and the add cell
        // Adding a card image uploads it as the cardImage part. The reply's imageId 13 is appended
        // to the held ids, giving "11,12,13".
        cards.addImages(Collections.singletonList(img.getPath()));
        assertEquals("file " + img.getName() + " (3 bytes)", sent(stub, "member/user/uploadUserCardImg").params.get("cardImage"));
        until(() -> "11,12,13".equals(((MineProfileFragment) edit.getFragment()).getCardImageIds()));
    }

    @Test
    public void rechargeCoins() throws Exception {
        login();
        stub.reply("member/user/loadProfile", profile(0, ""));
        stub.reply("member/user/listRecharge", "[{\"typeId\": 15, \"appMoney\": 100, \"price\": 10},"
                + " {\"typeId\": 16, \"appMoney\": 500, \"price\": 50}]");
        stub.reply("member/user/rechargeMakeOrder", "{\"orderId\": 88, \"payTag\": 1}");
        stub.reply("member/order/pay", "{\"payType\": \"2\", \"appId\": \"wx\", \"prepayId\": \"p\"}");
        final FrameActivity coin = open(MineAskCoinFragment.class);
        final ListView list = coin.findViewById(R.id.mine_ask_coin_choose_list);
        // The screen needs both the coin line from the profile and the two packages from
        // listRecharge before the first row can be checked.
        until(() -> "30".equals(line(coin, R.id.mine_lnv_coin)) && list.getAdapter().getCount() == 2);
        until(() -> list.getChildCount() == 2); // every package shows, not only the first row
        assertEquals("1", stub.server().last("member/user/listRecharge").params.get("platform"));
        View row = list.getAdapter().getView(0, null, list);
        // The row title is the package's appMoney, 100, followed by the coin unit.
        assertEquals("100问币", ((TextView) row.findViewById(R.id.mine_ask_coin_item_tv_title)).getText().toString());

        // The first package is chosen by itself; WeChat pay goes through the billing stand-in.
        click(coin, R.id.mine_btn_weichat_pay);
        // typeId 15 is the first package, showing it is selected without any tap on the list.
        assertEquals("15", sent(stub, "member/user/rechargeMakeOrder").params.get("typeId"));
        StubServer.Received pay = sent(stub, "member/order/pay");
        // orderId 88 is taken from the rechargeMakeOrder reply and passed on to the pay request.
        assertEquals("6", pay.params.get("payPoint"));
        assertEquals("88", pay.params.get("orderId"));
        assertEquals("2", pay.params.get("payType"));
        // payTag 1 means the order still needs payment, so the coin screen stays open after
        // paying.
        assertFalse(coin.isFinishing());

        // Recharge from a pay dialog: an order needing no payment closes the screen.
        stub.reply("member/user/rechargeMakeOrder", "{\"orderId\": 89, \"payTag\": 2}");
        final FrameActivity recharge = open(MineRechargeFragment.class);
        final ListView list2 = recharge.findViewById(R.id.mine_ask_coin_choose_list);
        until(() -> list2.getAdapter().getCount() == 2);
        click(recharge, R.id.mine_btn_weichat_pay);
        // The second make-order reply carries payTag 2, so this recharge screen closes itself.
        until(recharge::isFinishing);
    }

    @Test
    public void bindWeChatForSettlement() throws Exception {
        login();
        // isBindWecahtAccount 0 leaves the account unbound, so the button offers to bind and the
        // settlement URL is shown.
        stub.reply("member/user/getBindPayInfo", "{\"isBindWecahtAccount\": 0, \"weiChatUrl\": \"http://h/wx\"}");
        final FrameActivity bind = open(MineSettlementBindingFragment.class);
        until(() -> "http://h/wx".equals(text(bind, R.id.binding_tv_url)));
        assertEquals("绑定", text(bind, R.id.binding_btn_bind));
        // The WeChat sign-in stand-in reports a cancel: nothing is bound.
        click(bind, R.id.binding_btn_bind);
        // Idling the main looper runs the callbacks posted by the sign-in attempt; without it the
        // null check could pass before the cancel path had run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(stub.server().last("member/user/bindWx"));

        // A sign-in that answers binds the account for user 7.
        stub.reply("member/user/getBindPayInfo", "{\"isBindWecahtAccount\": 1, \"weiChatUrl\": \"http://h/wx\"}");
        // The private bind step is invoked directly with a user id, an openId and a nickname, as a
        // successful sign-in would supply them.
        Method toBind = MineSettlementBindingFragment.class.getDeclaredMethod("toBindWeichat", String.class, String.class, String.class);
        toBind.setAccessible(true);
        toBind.invoke(bind.getFragment(), "u1", "o1", "微信名");
        StubServer.Received sent = sent(stub, "member/user/bindWx");
        // userId 7 is the logged-in user from login(), and openId is the second argument passed
        // above.
        assertEquals("7", sent.params.get("userId"));
        assertEquals("o1", sent.params.get("openId"));
        until(() -> "已绑定".equals(text(bind, R.id.binding_btn_bind)));
        assertFalse(bind.findViewById(R.id.binding_btn_bind).isEnabled());
        // Binding also updates the held login record, so other screens see settlement as bound
        // without reloading.
        assertEquals(1, LoginModel.getInstance().getUserLogin().getIsBindSettle());
    }

    @Test
    public void sendFeedback() throws Exception {
        final FrameActivity guest = open(MineFeedBackFragment.class);
        type(guest, R.id.feedback_edt_content, "建议增加夜间模式");
        click(guest, R.id.feedback_btn_complete);
        StubServer.Received sent = sent(stub, "common/feedBack");
        // A guest's feedback goes out with userId "0", and the screen closes once the request has
        // been sent.
        assertEquals("0", sent.params.get("userId"));
        assertEquals("建议增加夜间模式", sent.params.get("content"));
        until(guest::isFinishing);

        login();
        FrameActivity member = open(MineFeedBackFragment.class);
        type(member, R.id.feedback_edt_content, "好用");
        click(member, R.id.feedback_btn_complete);
        // Waiting on the content tells the member's request apart from the guest's earlier one,
        // since last() would still return the guest request until the new one arrives.
        until(() -> "好用".equals(stub.server().last("common/feedBack").params.get("content")));
        assertEquals("7", stub.server().last("common/feedBack").params.get("userId"));
    }

    @Test
    public void settingsClearCacheAboutAndLogout() throws Exception {
        login();
        final FrameActivity set = open(MineSettingFragment.class);
        assertTrue(shown(set, R.id.setting_btn_logout));
        // A 2048-byte file in the cache directory gives the clear-cache action something to
        // delete.
        File cached = new File(set.getCacheDir(), "img.bin");
        Files.write(cached.toPath(), new byte[2048]);

        click(set, R.id.setting_clear_cache);
        // The confirm dialog belongs to the fragment's child manager. Its third child is the
        // button row, and that row's third child is the button whose click clears the cache.
        SelfAlertDialog sure = dialog(set.getFragment().getChildFragmentManager(), SelfAlertDialog.class);
        ViewGroup buttons = (ViewGroup) ((ViewGroup) sure.getView()).getChildAt(2);
        buttons.getChildAt(2).performClick();
        assertFalse(cached.exists());

        // About: the config is loaded first, then the page opens, once, even while the start's
        // own fetch is still on its way.
        stub.reply("common/getConfig", "[{\"key\": \"url.about.key\", \"name\": \"关于我们\", \"strVal\": \"http://h/about\"}]");
        // This starts a config fetch that is still in flight when About is clicked.
        ConfigService.getInstance().getConfigData();
        click(set, R.id.setting_btn_about);
        until(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent about = next(set);
        assertEquals(CommonWebFragment.class.getName(), about.getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS));
        assertEquals("http://h/about", about.getStringExtra("INTENT_EXTRA_URL"));
        // Exactly two getConfig requests are expected: the fetch started above and one made for
        // the About click.
        until(() -> stub.server().getReceived().stream().filter(r -> r.path.equals("common/getConfig")).count() == 2);
        StubServerRule.awaitReplies(30);
        // After all replies have landed, no second web screen has been started, so About opens
        // once.
        assertNull(shadowOf(set).getNextStartedActivity());

        click(set, R.id.setting_btn_logout);
        assertFalse(LoginModel.getInstance().isLogin());
        assertFalse(shown(set, R.id.setting_btn_logout));
        // Logging out hides both the logout button and the phone row on the same screen.
        assertFalse(shown(set, R.id.mine_layout_phone));
    }

    @Test
    public void changePhoneNumber() throws Exception {
        login();
        stub.reply("member/user/changeMobile", "{\"userId\": 7, \"mobile\": \"13900000009\", \"session\": \"s-8\"}");
        final FrameActivity change = open(MineSettingChangePhoneFragment.class);
        // The old number shown is the logged-in user's mobile from login().
        assertEquals("当前手机号：13800000007", text(change, R.id.mine_tv_old_phone));
        type(change, R.id.mine_edt_new_phone, "13900000009");
        click(change, R.id.mine_btn_send_sms);
        assertEquals("13900000009", sent(stub, "member/user/changeMobileSendSms").params.get("mobile"));
        until(() -> shown(change, R.id.mine_tv_counttimedown));
        // While the SMS countdown is shown, the send button stays disabled.
        assertFalse(change.findViewById(R.id.mine_btn_send_sms).isEnabled());

        type(change, R.id.mine_edt_sms, "2468");
        click(change, R.id.mine_btn_commit);
        StubServer.Received sent = sent(stub, "member/user/changeMobile");
        assertEquals("2468", sent.params.get("smsCode"));
        // The request carries the stored login password of the logged-in user together with the
        // typed SMS code.
        assertEquals("pw7", sent.params.get("loginPwd"));
        until(change::isFinishing);
        // The held login record takes the new mobile from the changeMobile reply.
        assertEquals("13900000009", LoginModel.getInstance().getUserLogin().getMobile());
    }

    @Test
    public void changePasswordOpensTheLoginModulesScreen() throws Exception {
        login();
        FrameActivity set = open(MineSettingFragment.class);
        click(set, R.id.mine_lnv_mine_pwd);
        Intent started = next(set);
        assertEquals(LoginFindPwdFragment.class.getName(), started.getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS));
        // The extra is read with a default of true, so the assertion passes only if the screen
        // explicitly sends false, opening the change-password mode rather than find-password.
        assertFalse(started.getBooleanExtra("isFindPwd", true));
        click(set, R.id.mine_lnv_change_phone);
        assertEquals(MineSettingChangePhoneFragment.class.getName(), nextScreen(set));
    }

    @Test
    public void helpCentre() throws Exception {
        // Help is reachable without logging in; the help list reply holds two entries, each with a
        // title and a web URL.
        stub.reply("common/helpList", "[{\"name\": \"如何提问\", \"url\": \"http://h/1\"}, {\"name\": \"如何充值\", \"url\": \"http://h/2\"}]");
        FrameActivity set = open(MineSettingFragment.class);
        click(set, R.id.setting_btn_help);
        final FrameActivity help = openIntent(next(set));
        final MineSettingHelpFragment fragment = (MineSettingHelpFragment) help.getFragment();
        // The fragment's own list size is polled, because the help list arrives asynchronously
        // after the screen opens.
        until(() -> fragment.getListSize() == 2);
        ListView list = fragment.getPtrListView().getRefreshableView();
        // Row positions count the list header, so position 2 is the second entry.
        list.performItemClick(null, 2, 2);
        Intent web = next(help);
        assertEquals(CommonWebFragment.class.getName(), web.getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS));
        // The second entry's name and URL become the web screen's title and URL extras.
        assertEquals("如何充值", web.getStringExtra("INTENT_EXTRA_TITLE"));
        assertEquals("http://h/2", web.getStringExtra("INTENT_EXTRA_URL"));
    }
}
