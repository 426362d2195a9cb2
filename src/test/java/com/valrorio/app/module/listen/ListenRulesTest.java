/*
 * Pins the thresholds behind listening and loading: which hearTag values play or ask to pay, the
 * coin amount that separates recharge from ordering, and how an adviser load error ends the
 * screen. tapAnswer opens question 31 with a chosen hearTag, waits for its answer row and taps
 * play. It builds a new activity each time, but requests keep accumulating in the one stub rule,
 * so the counts include earlier taps in the same test.
 */
package com.valrorio.app.module.listen;

import static com.valrorio.app.module.listen.ListenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.listen.ui.AskDetailFragment;
import com.valrorio.app.module.listen.ui.ListenAdviserDetailFragment;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.R;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the listen jobs rest on: free vs paid listening by hearTag, the coin check, load errors. */
@RunWith(RobolectricTestRunner.class)
public class ListenRulesTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    private FrameActivity mActivity;

    /** Opens question 31 with hearTag and taps its answer. */
    private void tapAnswer(int hearTag) throws Exception {
        // Reuses ListenQuestionTest.detail, so the price is 1.5 and the question id is 31.
        stub.reply("member/question/detail", ListenQuestionTest.detail(hearTag));
        mActivity = open(AskDetailFragment.class, new Intent().putExtra("questionId", 31L));
        final ViewGroup answers = (ViewGroup) mActivity.findViewById(R.id.mine_ask_detail_layout_answer);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answers.getChildCount() == 1;
            }
        });
        answers.getChildAt(0).findViewById(R.id.answer_play_btn).performClick();
    }

    @Test
    public void hearTagsTwoToSixPlayOthersAskToPay() throws Exception {
        // The hear reply only needs audioId for the play path to issue its request.
        stub.reply("member/question/hear", "{\"audioId\": 71}");
        // hearTag 6, the top of the free range, must play at once: a hear request goes out and
        // there is no coin check.
        tapAnswer(6);
        // sent waits for the hear request; its result is not needed.
        sent(stub, "member/question/hear");
        assertEquals(0, requests(stub, "member/user/getAppMoney"));

        stub.reply("member/user/getAppMoney", "{\"appMoney\": 0}");
        // hearTag 7, just past the range, checks coins instead; the hear count stays at 1, from
        // the first tap.
        tapAnswer(7);
        sent(stub, "member/user/getAppMoney");
        assertEquals(1, requests(stub, "member/question/hear"));
    }

    @Test
    public void coinsBelowPriceTimesHundredGoToRecharge() throws Exception {
        // 1.5 yuan needs 150 coins: 149 opens the recharge screen, 150 orders.
        stub.reply("member/user/getAppMoney", "{\"appMoney\": 149}");
        tapAnswer(1);
        View pay = dialog(mActivity, "PayDialog");
        pay.findViewById(R.id.pay_dialog_ali_pay).performClick();
        assertEquals("MineRechargeFragment", screenName(nextScreen(mActivity)));
        assertEquals(0, requests(stub, "member/question/makeHearOrder"));

        // Exactly 150 meets the threshold, so this time an order is made.
        stub.reply("member/user/getAppMoney", "{\"appMoney\": 150}");
        stub.reply("member/question/makeHearOrder", "{\"orderId\": 91, \"payTag\": 2}");
        tapAnswer(1);
        dialog(mActivity, "PayDialog").findViewById(R.id.pay_dialog_ali_pay).performClick();
        sent(stub, "member/question/makeHearOrder");
        // payTag 2: nothing to pay, the question reloads.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three detail requests: two from opening the screen twice, plus the reload after
                // payTag 2.
                return requests(stub, "member/question/detail") == 3;
            }
        });
        // With payTag 2 no order/pay request is ever sent.
        assertEquals(0, requests(stub, "member/order/pay"));
    }

    @Test
    public void anAdviserThatFailsToLoadClosesHisPage() throws Exception {
        // A reply with success false and an error message must make the adviser screen finish
        // itself.
        stub.reply("member/expert/detail", "{\"success\": false, \"errCode\": 3, \"errMsg\": \"导师不存在\"}");
        final FrameActivity frame = open(ListenAdviserDetailFragment.class, new Intent().putExtra("adviserId", 9L));
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return frame.isFinishing();
            }
        });
        assertTrue(frame.isFinishing());
    }
}
