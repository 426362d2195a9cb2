/*
 * Tests the expert side of questions as user 7: the answer list with its count tabs, answering,
 * refusing and re-answering on the answer detail, and pinning on the user's own adviser page. Each
 * test sets stub replies for the paths a screen loads, opens the screen in FrameActivity through
 * Mine2Support, then clicks as a user would and checks the parameters of the request sent and
 * which screen or sub-fragment follows. The detail's sub-fragment follows the detailmine reply, so
 * a test sets the next reply before the action that reloads the detail.
 */
package com.valrorio.app.module.mine;

import static com.valrorio.app.module.mine.Mine2Support.byClass;
import static com.valrorio.app.module.mine.Mine2Support.clickText;
import static com.valrorio.app.module.mine.Mine2Support.dialog;
import static com.valrorio.app.module.mine.Mine2Support.find;
import static com.valrorio.app.module.mine.Mine2Support.later;
import static com.valrorio.app.module.mine.Mine2Support.login;
import static com.valrorio.app.module.mine.Mine2Support.next;
import static com.valrorio.app.module.mine.Mine2Support.open;
import static com.valrorio.app.module.mine.Mine2Support.row;
import static com.valrorio.app.module.mine.Mine2Support.screen;
import static com.valrorio.app.module.mine.Mine2Support.sent;
import static com.valrorio.app.module.mine.Mine2Support.text;
import static com.valrorio.app.module.mine.Mine2Support.until;
import static com.valrorio.app.module.mine.Mine2Support.waitRows;
import static com.valrorio.app.module.mine.Mine2Support.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.mine.ui.MineAdviserDetailFragment;
import com.valrorio.app.module.mine.ui.MineAnswerListFragment;
import com.valrorio.app.module.mine.ui.answer.sub.SubAnswerAgainFragment;
import com.valrorio.app.module.mine.ui.answer.sub.SubAnswerAnsweredFragment;
import com.valrorio.app.module.mine.ui.answer.sub.SubAnswerWaitFragment;
import com.valrorio.app.module.mine.ui.fragment.AnswerListFragment;
import com.valrorio.app.module.mine.ui.widget.TopBtn;
import com.valrorio.app.module.mine.ui.answer.MineAnswerDetailFragment;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.dialog.InputDialog;
import com.valrorio.app.widget.dialog.SelfAlertDialog;
import com.wendianshi.app.ask.R;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My answers, answer / re-answer / refuse by voice, my adviser page. */
@RunWith(RobolectricTestRunner.class)
public class MineAnswersTest {

    /** Question 41 asked of me (adviser 7); timeState and answerState spliced in. */
    static String question(int timeState, int answerState, String extra) {
        // extra is appended after a comma only when it is not empty, so question(0, 0, "") yields
        // just the base fields.
        return "{\"questionId\": 41, \"question\": \"文科报什么？\", \"questionPrice\": 20, \"askerUserId\": 5,"
                + " \"askerUserName\": \"小张\", \"answerUserId\": 7, \"answerId\": 91, \"timeState\": " + timeState
                + ", \"answerState\": " + answerState + ", \"answerTimeDesc\": \"今天\", \"questionCreateTimeDesc\": \"今天\""
                + (extra.isEmpty() ? "" : ", " + extra) + "}";
    }

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        // Each test runs as logged-in user 7, the answerUserId of question 41.
        login();
    }

    @Test
    public void myAnswersShowCountsAndRowsAndOpenTheAnswer() throws Exception {
        // The two count replies fill the tab titles, 4 becoming 问题（4） and 2 becoming 追问（2）.
        stub.reply("expert/question/myAnswerCount", "[{\"count\": 4}]");
        stub.reply("expert/question/myAnswerMoreCount", "[{\"count\": 2}]");
        stub.reply("expert/question/listAnsweredQuestion", "[{\"questionId\": 41, \"question\": \"文科报什么？\","
                + " \"askerUserName\": \"小张\", \"price\": 20, \"timeState\": 0, \"answerState\": 0, \"questionCreateTimeDesc\": \"今天\"}]");
        FrameActivity frame = open(MineAnswerListFragment.class, new Intent());
        waitText(frame.getWindow().getDecorView(), "问题（4）");
        waitText(frame.getWindow().getDecorView(), "追问（2）");

        MineAnswerListFragment screen = (MineAnswerListFragment) frame.getFragment();
        // Focus plus 300 ms of looper time lets the list's delayed first pull-down run and request
        // its page.
        screen.onWindowFocusChanged(true);
        later(300);
        // The first child fragment is the answer list page the tabs show first.
        AnswerListFragment page = (AnswerListFragment) screen.getChildFragmentManager().getFragments().get(0);
        ListView list = page.getPtrListView().getRefreshableView();
        waitRows(list, 1);
        StubServer.Received asked = sent(stub, "expert/question/listAnsweredQuestion");
        // The first page asks with type 1.
        assertEquals("1", asked.params.get("type"));
        // Position 1 is the first data row: rows() counted one row, so position 0 is a header.
        assertEquals("小张", text(row(list, 1), R.id.mine_ask_item_tv_username));
        // answerState 0 is shown as 待回答.
        assertEquals("待回答", text(row(list, 1), R.id.mine_ask_item_tv_status));

        // Clicking the row starts MineAnswerDetailFragment with the row's questionId as a long
        // extra.
        list.performItemClick(row(list, 1), 1, 1);
        Intent detail = next(frame);
        assertEquals("MineAnswerDetailFragment", screen(detail));
        assertEquals(41L, detail.getLongExtra("questionId", 0));
    }

    /** Records a few frames on the recorder under root and taps "完成", then "答完了". */
    private void recordAndFinish(FrameActivity frame, final View root) throws Exception {
        // The first tap starts recording; the second, one second of looper time later, stops it;
        // the complete button is tapped only once it is visible.
        root.findViewById(R.id.record_img_record_bg).performClick();
        later(1000);
        root.findViewById(R.id.record_img_record_bg).performClick();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return root.findViewById(R.id.record_tv_complete).getVisibility() == View.VISIBLE;
            }
        });
        root.findViewById(R.id.record_tv_complete).performClick();
        // Confirming 答完了 in the alert sends the answer.
        clickText(dialog(frame, SelfAlertDialog.class).getView(), "答完了");
    }

    @Test
    public void answeringByVoiceUploadsTheRecordingAsAFile() throws Exception {
        // answerState 0 shows the wait sub-fragment with the recorder.
        stub.reply("member/question/detailmine", question(0, 0, ""));
        final FrameActivity frame = open(MineAnswerDetailFragment.class, "questionId", 41L);
        assertEquals("41", sent(stub, "member/question/detailmine").params.get("questionId"));
        final View root = frame.getWindow().getDecorView();
        waitText(root, "小张");
        SubAnswerWaitFragment wait = find(frame.getSupportFragmentManager(), SubAnswerWaitFragment.class);
        assertNotNull(wait);
        // The recorder's description ends with the three-minute limit text.
        assertTrue(text(root, R.id.mine_answer_record_desc).endsWith("最多可录制3分钟。"));

        // Set before answering so the detail reloaded after the answer reads answerState 1.
        stub.reply("member/question/detailmine", question(0, 1, ""));
        recordAndFinish(frame, wait.getView());
        StubServer.Received answer = sent(stub, "expert/question/answer");
        assertEquals("41", answer.params.get("questionId"));
        // The upload arrives as a file part named record.mp3 with its size in bytes; the pattern
        // accepts any byte count.
        assertTrue(answer.params.get("audioFile"), answer.params.get("audioFile").matches("file record\\.mp3 \\(\\d+ bytes\\)"));
        // After the answer the detail is loaded again and shows the answered state.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(frame.getSupportFragmentManager(), SubAnswerAnsweredFragment.class) != null;
            }
        });
    }

    @Test
    public void aWaitingQuestionIsRefusedAndAnAnsweredOneReAnswered() throws Exception {
        stub.reply("member/question/detailmine", question(0, 0, ""));
        FrameActivity frame = open(MineAnswerDetailFragment.class, "questionId", 41L);
        View root = frame.getWindow().getDecorView();
        waitText(root, "小张");

        // Refusing with a reason.
        stub.reply("member/question/detailmine", question(0, 5, "\"refuseReason\": \"不擅长\""));
        // The refuse button sits in the question's options bar, and the reason typed in the input
        // dialog is sent as content.
        clickText(frame.findViewById(R.id.mine_answer_detail_question_opts), "拒绝回答");
        InputDialog input = dialog(frame, InputDialog.class);
        ((EditText) input.getView().findViewById(R.id.edt_input)).setText("不擅长");
        // btn_confrim is the input dialog's confirm button; pressing it sends refuseQuestion.
        input.getView().findViewById(R.id.btn_confrim).performClick();
        StubServer.Received refuse = sent(stub, "expert/question/refuseQuestion");
        assertEquals("41", refuse.params.get("questionId"));
        assertEquals("不擅长", refuse.params.get("content"));

        // An answered question still in its re-answer time offers "重答".
        stub.reply("member/question/detailmine", question(0, 1, "\"reAnswerRestTime\": 600,"
                + " \"answerAudioes\": [{\"audioId\": 71, \"timeLong\": 30}]"));
        // Opened anew so the detail reads the reply just set; clicking 重答 brings up
        // SubAnswerAgainFragment.
        FrameActivity answered = open(MineAnswerDetailFragment.class, "questionId", 41L);
        View answerRoot = answered.getWindow().getDecorView();
        waitText(answerRoot, "重答").performClick();
        SubAnswerAgainFragment again = find(answered.getSupportFragmentManager(), SubAnswerAgainFragment.class);
        assertNotNull(again);
        recordAndFinish(answered, again.getView());
        StubServer.Received reAnswer = sent(stub, "expert/question/reAnswer");
        assertEquals("41", reAnswer.params.get("questionId"));
        // Re-answering uploads the recording the same way, to expert/question/reAnswer.
        assertTrue(reAnswer.params.get("audioFile").startsWith("file record.mp3"));
    }

    @Test
    public void myAdviserPagePinsAnAnswer() throws Exception {
        // Adviser 7 is the logged-in user, so this is the user's own adviser page.
        stub.reply("member/expert/detail", "{\"userId\": 7, \"userName\": \"我\", \"userTitle\": \"规划师\","
                + " \"isAdmissionsOffice\": 0, \"askPrice\": 20, \"answeredCount\": 1}");
        stub.reply("member/question/listAnswers", "[{\"questionId\": 31, \"question\": \"选专业看什么\", \"answerId\": 81,"
                + " \"answerUserId\": 7, \"isToped\": 0, \"praisedCount\": 2, \"questionCreateTimeDesc\": \"昨天\","
                + " \"answerAudioes\": [{\"audioId\": 71, \"timeLong\": 30}]}]");
        FrameActivity frame = open(MineAdviserDetailFragment.class, "adviserId", 7L);
        // The adviserId extra is sent as expertUserId.
        assertEquals("7", sent(stub, "member/expert/detail").params.get("expertUserId"));
        View root = frame.getWindow().getDecorView();
        waitText(root, "我的问升学");
        // The follow checkbox inside the adviser info is expected to be gone here.
        assertEquals(View.GONE, frame.findViewById(R.id.listen_adviser_info).findViewById(R.id.ckb_follow).getVisibility());

        final ListView answers = (ListView) frame.findViewById(R.id.listen_adviser_ask_list);
        // Waits until the answer list is filled from listAnswers.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answers.getAdapter() != null && answers.getAdapter().getCount() > 0;
            }
        });
        // Built through the adapter, so the row need not be laid out.
        View row = answers.getAdapter().getView(0, null, (ViewGroup) answers);
        TopBtn top = byClass(row, TopBtn.class);
        // isToped 0 shows 置顶, and clicking it pins: isTop 1 for questionId 31.
        assertEquals("置顶", text(top, R.id.top_btn));
        top.performClick();
        StubServer.Received pin = sent(stub, "expert/question/questionToTop");
        assertEquals("31", pin.params.get("questionId"));
        assertEquals("1", pin.params.get("isTop"));
    }

    @Test
    public void myAdviserPageUnpinsAPinnedBooking() throws Exception {
        stub.reply("member/expert/detail", "{\"userId\": 7, \"userName\": \"我\", \"isAdmissionsOffice\": 0}");
        stub.reply("member/booking/listBooking", "[{\"bookingOrderId\": 51, \"askUserName\": \"小张\", \"isTop\": 1}]");
        FrameActivity frame = open(MineAdviserDetailFragment.class, "adviserId", 7L);
        View tabs = frame.findViewById(R.id.magic_indicator_title);
        // The booking tab must be visible before it is clicked.
        assertTrue(waitText(tabs, "预约见面").isShown());
        clickText(tabs, "预约见面");
        final ListView bookings = (ListView) frame.findViewById(R.id.listen_adviser_appointment_list);
        // Waits for a visible child row rather than for the adapter, since TopBtn is taken from
        // the row view itself.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bookings.getChildCount() == 1 && bookings.getChildAt(0).isShown();
            }
        });
        TopBtn top = byClass(bookings.getChildAt(0), TopBtn.class);
        // isTop 1 from listBooking shows 取消置顶, so the click unpins.
        assertEquals("取消置顶", text(top, R.id.top_btn));
        top.performClick();
        StubServer.Received pin = sent(stub, "expert/booking/bookingToTop");
        // The bookingOrderId from listBooking is sent back with isTop 0.
        assertEquals("51", pin.params.get("bookingOrderId"));
        assertEquals("0", pin.params.get("isTop"));
    }
}
