/*
 * Drives the question detail screen under Robolectric against a stub server and checks both the
 * requests it sends and what it shows. Most tests call openQuestion, which registers a canned
 * detail reply, launches a FrameActivity hosting AskDetailFragment for question 31, and idles
 * until the single answer row exists. Each later step first registers the stub reply for the
 * request a tap will cause, then taps, then reads that request back through sent. The mActivity
 * field and the per-test stub rule are the shared state. ListenRulesTest reuses detail, and
 * ListenVideoTest reuses find.
 */
package com.valrorio.app.module.listen;

import static com.valrorio.app.module.listen.ListenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.module.listen.ui.AskDetailFragment;
import com.valrorio.app.module.mine.ui.widget.CollectBtn;
import com.valrorio.app.module.mine.ui.widget.OptPraiseBtn;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.R;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** A question read and played, paying to listen, rewards, praise and collect, share and report. */
@RunWith(RobolectricTestRunner.class)
public class ListenQuestionTest {

    /**
     * The same URL is both the audioUrl in the hear reply and the key registered with
     * ShadowMediaPlayer, so the two must match for the shadow player to have media info for that
     * source.
     */
    static final String AUDIO_URL = "http://127.0.0.1/audio/81.mp3";

    /**
     * JUnit builds a fresh instance per test, so each test starts with its own recorded requests;
     * counts such as two detail requests depend on this.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Set only by openQuestion; the free-time test opens its screen without it, so mActivity stays
     * null there.
     */
    private FrameActivity mActivity;

    /** Question 31 answered by adviser 9 with one audio; hearTag 3 plays, 1 must be paid. */
    static String detail(int hearTag) {
        // hearTag is spliced in unquoted as a JSON number. The price 1.5 is what the tip and the
        // coin check derive from. The single audio 71 is what the hear request must echo.
        return "{\"questionId\": 31, \"question\": \"选专业看什么\", \"answerId\": 81, \"hearTag\": " + hearTag
                + ", \"answerHearPrice\": 1.5, \"answerUserId\": 9, \"answerUserName\": \"王老师\","
                + " \"questionPraisedCount\": 4, \"answerAudioes\": [{\"audioId\": 71, \"timeLong\": 30}]}";
    }

    private void openQuestion(int hearTag) throws Exception {
        stub.reply("member/question/detail", detail(hearTag));
        mActivity = open(AskDetailFragment.class, new Intent().putExtra("questionId", 31L));
        // The long extra 31 must reach the detail request as the string "31".
        assertEquals("31", sent(stub, "member/question/detail").params.get("questionId"));
        // The detail reply is handled off the click path, so the loop idles until the answer
        // layout has one child; getChildAt(0) would return null before that.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answers().getChildCount() == 1;
            }
        });
    }

    private ViewGroup answers() {
        return (ViewGroup) mActivity.findViewById(R.id.mine_ask_detail_layout_answer);
    }

    private TextView answerTip() {
        // Looks the label up again on every call, so it reads whichever first answer row is
        // current after a reload.
        return (TextView) answers().getChildAt(0).findViewById(R.id.answer_tv_play_tip_label);
    }

    private int requests(String path) {
        return ListenTestSupport.requests(stub, path);
    }

    private View dialog(String tag) throws Exception {
        return ListenTestSupport.dialog(mActivity, tag);
    }

    /**
     * Guards the edge where only one free second is left: a rest time of 1 must still count as
     * free time.
     */
    @Test
    public void theLastSecondOfFreeListeningStillAsksForFreeSuggestions() throws Exception {
        // The escaped brace makes replaceFirst insert freeRestTime as the first field of the
        // detail JSON object.
        stub.reply("member/question/detail", detail(3).replaceFirst("\\{", "{\"freeRestTime\": 1, "));
        // An empty array is enough to answer the recommend request that is being checked.
        stub.reply("member/question/recommend", "[]");
        // The returned activity is not kept, because only the outgoing recommend request is
        // asserted.
        open(AskDetailFragment.class, new Intent().putExtra("questionId", 31L));
        assertEquals("1", sent(stub, "member/question/recommend").params.get("isFreeTime"));
    }

    @Test
    public void aHeardAnswerPlaysItsAudio() throws Exception {
        openQuestion(3);
        assertEquals("选专业看什么", text(mActivity.findViewById(R.id.mine_ask_detail_question_info), R.id.mine_ask_item_tv_detail));
        // Gives the shadow player a 30000 ms duration, matching timeLong 30, and a preparation
        // delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO_URL), new ShadowMediaPlayer.MediaInfo(30000, 0));
        stub.reply("member/question/hear", "{\"audioId\": 71, \"timeLong\": 30, \"audioUrl\": \"" + AUDIO_URL + "\"}");

        // With hearTag 3 the tap goes straight to the hear request, and the audio URL to play
        // comes from its reply.
        answers().getChildAt(0).findViewById(R.id.answer_play_btn).performClick();
        StubServer.Received hear = sent(stub, "member/question/hear");
        assertEquals("81", hear.params.get("answerId"));
        assertEquals("71", hear.params.get("audioId"));
        // MediaPlayer (as Robolectric gives it) prepares, then playing starts.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "正\u2000在\u2000播\u2000放".equals(answerTip().getText().toString());
            }
        });
        // Calls the fragment's onPause directly, not through the activity lifecycle, and expects
        // the tip to reset without idling.
        mActivity.getFragment().onPause();
        assertEquals("点\u2000击\u2000播\u2000放", answerTip().getText().toString());
    }

    @Test
    public void anUnheardAnswerIsPaidWithCoinsThenReloaded() throws Exception {
        openQuestion(1);
        // The price text is built with PriceUtil.format, so the assertion follows the app's
        // formatting of 1.5 rather than a fixed string.
        assertEquals(PriceUtil.format(1.5) + "\u2000元\u2000聆\u2000听", answerTip().getText().toString());
        // 500 coins is above 1.5 × 100 = 150, so the flow orders instead of opening recharge.
        stub.reply("member/user/getAppMoney", "{\"appMoney\": 500}");
        // payTag 1 leads on to the order/pay request; ListenRulesTest shows payTag 2 skipping it.
        stub.reply("member/question/makeHearOrder", "{\"orderId\": 91, \"payTag\": 1}");
        stub.reply("member/order/pay", "{\"payType\": \"4\"}");

        answers().getChildAt(0).findViewById(R.id.answer_play_btn).performClick();
        View pay = dialog("PayDialog");
        // Tapping an unpaid answer only opens the pay dialog; no hear request goes out.
        assertEquals(0, requests("member/question/hear"));
        pay.findViewById(R.id.pay_dialog_ali_pay).performClick();
        assertEquals("31", sent(stub, "member/question/makeHearOrder").params.get("questionId"));
        StubServer.Received order = sent(stub, "member/order/pay");
        // payPoint 1 marks a listen payment, and orderId 91 is carried over from the makeHearOrder
        // reply.
        assertEquals("1", order.params.get("payPoint"));
        assertEquals("91", order.params.get("orderId"));
        assertEquals("4", order.params.get("payType"));
        // The detail request count reaches 2 (one on open, one reload) once payment succeeds.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return requests("member/question/detail") == 2;
            }
        });
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // The pay dialog must be gone once the reload has happened.
        assertNull(mActivity.getSupportFragmentManager().findFragmentByTag("PayDialog"));
    }

    @Test
    public void aRewardIsOrderedFromTheTypedAmount() throws Exception {
        openQuestion(3);
        // Two reward types, so the price grid's adapter must hold 2 items.
        stub.reply("member/question/listReward", "[{\"typeId\": 1, \"price\": 2}, {\"typeId\": 2, \"price\": 5}]");
        stub.reply("member/question/rewardMakeOrder", "{\"orderId\": 95, \"payTag\": 2}");
        // The view with id mine_ask_detail_btn_praise opens the reward dialog here.
        mActivity.findViewById(R.id.mine_ask_detail_btn_praise).performClick();
        View reward = dialog("AppreciateDialog");
        // The list request has already been made while the dialog was shown, so last reads it
        // instead of waiting.
        assertEquals("1", stub.server().last("member/question/listReward").params.get("platform"));
        assertEquals(2, ((GridView) reward.findViewById(R.id.appreiate_dialog_price_grid)).getAdapter().getCount());
        ((EditText) reward.findViewById(R.id.appreiate_dialog_price_edit)).setText("8");
        reward.findViewById(R.id.appreciate_dialog_pay).performClick();
        StubServer.Received order = sent(stub, "member/question/rewardMakeOrder");
        assertEquals("31", order.params.get("questionId"));
        assertEquals("0", order.params.get("typeId"));
        assertEquals("8", order.params.get("customPrice"));
        // The rewardMakeOrder reply has payTag 2, so the question reloads (2 detail requests)
        // without a pay request.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return requests("member/question/detail") == 2;
            }
        });
        assertNull(mActivity.getSupportFragmentManager().findFragmentByTag("AppreciateDialog"));
    }

    @Test
    public void theQuestionIsPraisedAndCollected() throws Exception {
        openQuestion(3);
        // find searches this options container depth-first for the first button of each class.
        ViewGroup opts = (ViewGroup) mActivity.findViewById(R.id.mine_ask_detail_options);
        OptPraiseBtn praise = find(opts, OptPraiseBtn.class);
        CollectBtn collect = find(opts, CollectBtn.class);

        praise.performClick();
        StubServer.Received praised = sent(stub, "member/question/praise");
        assertEquals("31", praised.params.get("questionId"));
        // The praise count must go from questionPraisedCount 4 to 5; praise() searches the options
        // again on every poll.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "5".equals(text(praise(), R.id.praise_tv_count));
            }
        });

        collect.performClick();
        StubServer.Received collected = sent(stub, "member/question/collect");
        // The collect request uses the plural questionIds key with the single id 31, and isCollect
        // 1.
        assertEquals("31", collected.params.get("questionIds"));
        assertEquals("1", collected.params.get("isCollect"));
        // The anonymous Callable captures this final copy.
        final CollectBtn btn = collect;
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return btn.isCollected();
            }
        });
    }

    private View praise() {
        return find((ViewGroup) mActivity.findViewById(R.id.mine_ask_detail_options), OptPraiseBtn.class);
    }

    @Test
    public void moreSharesOrReportsTheQuestion() throws Exception {
        // The share dialog needs the share URL and text templates in the ApplicationData
        // singleton, so they are set before the screen opens.
        ApplicationData.getInstance().setConfigData(ParseUtil.parseArray("[{\"key\": \"share.question_url.key\","
                + " \"strVal\": \"http://s/q/#{questionId}\"}, {\"key\": \"share.question_text.key\","
                + " \"strVal\": \"#{expertName}答：#{questionTitle}\"}]", MResCommonConfigData.class));
        openQuestion(3);
        mActivity.findViewById(R.id.common_title_right_btn_img).performClick();
        View share = dialog("ShareDialog");
        GridView grid = (GridView) share.findViewById(R.id.dialog_share_grid);
        // The report entry is the grid's last item: with N entries it sits at index N-1.
        int report = grid.getAdapter().getCount() - 1;
        assertEquals("举报", text(grid.getAdapter().getView(report, null, grid), R.id.share_dialog_item_text));
        // Clicks with a freshly built item view, passing report as both position and id.
        grid.performItemClick(grid.getAdapter().getView(report, null, grid), report, report);
        // Report opens as a new FrameActivity whose fragment-class extra names
        // ListenReportFragment.
        Intent next = nextScreen(mActivity);
        assertEquals("ListenReportFragment", screenName(next));

        // The report screen lists the reasons and sends the checked one with the typed text.
        stub.reply("common/reportReasonList", "[\"广告\", \"不实信息\"]");
        final FrameActivity reportScreen = org.robolectric.Robolectric.buildActivity(FrameActivity.class, next).setup().get();
        final RadioGroup reasons = (RadioGroup) reportScreen.findViewById(R.id.order_refund_rgroup_reason);
        // Loading is done once a reason radio button is checked.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reasons.getCheckedRadioButtonId() != View.NO_ID;
            }
        });
        withText(reasons, "不实信息").performClick();
        ((EditText) reportScreen.findViewById(R.id.order_refund_etv_custom_reason)).setText("标题党");
        // The done button is found by its text under the title bar and must be visible before it
        // is clicked.
        View done = withText(reportScreen.findViewById(R.id.common_title), "完成");
        assertTrue(done.isShown());
        done.performClick();
        StubServer.Received sentReport = sent(stub, "common/report");
        assertEquals("1", sentReport.params.get("type"));
        assertEquals("31", sentReport.params.get("targetId"));
        // The checked reason and the typed text are joined with a comma into a single reason
        // field.
        assertEquals("不实信息,标题党", sentReport.params.get("reason"));
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reportScreen.isFinishing();
            }
        });
        // Clears the shared config so later tests in the process see no share templates. This line
        // runs only when every assertion above passed.
        ApplicationData.getInstance().setConfigData(null);
    }

    /**
     * Searches depth-first, parent before children, and returns the first view that isInstance
     * accepts (subclasses included), or null if nothing matches. The unchecked cast rests on that
     * isInstance check.
     */
    @SuppressWarnings("unchecked")
    static <V extends View> V find(ViewGroup group, Class<V> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return (V) child;
            }
            if (child instanceof ViewGroup) {
                V found = find((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
