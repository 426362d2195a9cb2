/*
 * Checks the member's own-question screens against stubbed server replies. These screens are the
 * asked-questions tabs, the detail of one question and the listening-history tabs. Each test stubs
 * every path the screen will request, then opens the fragment inside a FrameActivity. It checks
 * the parameters the app sent, the text the rows show and the screen and extras of the next
 * activity started. The Mine2Support helpers do the opening, waiting and reading, and setUp logs a
 * user in first so the member-only screens load at all.
 */
package com.valrorio.app.module.mine;

import static com.valrorio.app.module.mine.Mine2Support.byClass;
import static com.valrorio.app.module.mine.Mine2Support.clickText;
import static com.valrorio.app.module.mine.Mine2Support.dialog;
import static com.valrorio.app.module.mine.Mine2Support.later;
import static com.valrorio.app.module.mine.Mine2Support.login;
import static com.valrorio.app.module.mine.Mine2Support.next;
import static com.valrorio.app.module.mine.Mine2Support.open;
import static com.valrorio.app.module.mine.Mine2Support.row;
import static com.valrorio.app.module.mine.Mine2Support.screen;
import static com.valrorio.app.module.mine.Mine2Support.sent;
import static com.valrorio.app.module.mine.Mine2Support.text;
import static com.valrorio.app.module.mine.Mine2Support.waitRows;
import static com.valrorio.app.module.mine.Mine2Support.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.mine.ui.MineAskListFragment;
import com.valrorio.app.module.mine.ui.MineListenFragment;
import com.valrorio.app.module.mine.ui.fragment.AskListFragment;
import com.valrorio.app.module.mine.ui.fragment.ListenAskFragment;
import com.valrorio.app.module.mine.ui.fragment.ListenVideoFragment;
import com.valrorio.app.module.mine.ui.question.MineAskQuestionDetailFragment;
import com.valrorio.app.module.mine.ui.widget.OptPraiseBtn;
import com.valrorio.app.widget.dialog.ClassSelectDialog;
import com.valrorio.app.widget.dialog.InputDialog;
import com.valrorio.app.widget.dialog.WheelDialogHelper;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.R;
import com.wendianshi.app.ask.stubserver.StubServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My questions, my question detail, listening history. */
@RunWith(RobolectricTestRunner.class)
public class MineQuestionsTest {

    /**
     * Stub server that answers each request path with the body registered by reply() and records
     * what the app sent, read back through sent().
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Every screen here is member-only, so a login is set before each test opens anything.
     */
    @Before
    public void setUp() {
        login();
    }

    /**
     * The two count paths feed the tab labels and listMyQuestion feeds the first tab's rows. The
     * second stubbed question has answerState 5 and no heardCount, to show a refused row.
     */
    @Test
    public void myQuestionsShowCountsAndRowsAndOpenTheDetail() throws Exception {
        // The count 2 from this body appears as the label 我问（2）, and the 1 from myAskMoreCount as
        // 追问（1）.
        stub.reply("member/question/myAskCount", "[{\"count\": 2}]");
        stub.reply("member/question/myAskMoreCount", "[{\"count\": 1}]");
        stub.reply("member/question/listMyQuestion", "[{\"questionId\": 31, \"question\": \"选什么专业？\","
                + " \"answerUserName\": \"李老师\", \"price\": 9.9, \"timeState\": 0, \"answerState\": 1,"
                + " \"questionCreateTimeDesc\": \"3天前\", \"heardCount\": 4},"
                + " {\"questionId\": 32, \"question\": \"能去北京吗？\", \"answerUserName\": \"王老师\","
                + " \"price\": 5, \"timeState\": 0, \"answerState\": 5, \"questionCreateTimeDesc\": \"1天前\"}]");
        FrameActivity frame = open(MineAskListFragment.class, new Intent());
        waitText(frame.getWindow().getDecorView(), "我问（2）");
        waitText(frame.getWindow().getDecorView(), "追问（1）");

        MineAskListFragment screen = (MineAskListFragment) frame.getFragment();
        // The window-focus call and the 300 ms later() pause come before the first tab's child
        // fragment is read and its rows are awaited.
        screen.onWindowFocusChanged(true);
        later(300);
        // Index 0 of the child fragments is the first tab, the asked-questions page.
        AskListFragment page = (AskListFragment) screen.getChildFragmentManager().getFragments().get(0);
        ListView list = page.getPtrListView().getRefreshableView();
        waitRows(list, 2);
        StubServer.Received asked = sent(stub, "member/question/listMyQuestion");
        // The first page of the first tab is requested with type 1 and start 0.
        assertEquals("1", asked.params.get("type"));
        assertEquals("0", asked.params.get("start"));
        // Row 1 holds the first stubbed question (31), so its adviser name, status and date come
        // from that item.
        assertEquals("李老师", text(row(list, 1), R.id.mine_ask_item_tv_username));
        // answerState 1 is shown as 已回答 and, two lines down, answerState 5 as 被婉拒.
        assertEquals("已回答", text(row(list, 1), R.id.mine_ask_item_tv_status));
        assertEquals("3天前　聆听4", text(row(list, 1), R.id.mine_ask_item_tv_date));
        assertEquals("被婉拒", text(row(list, 2), R.id.mine_ask_item_tv_status));

        // Position 2 is the second stubbed question, so the detail must open for questionId 32,
        // not 31.
        list.performItemClick(row(list, 2), 2, 2);
        Intent detail = next(frame);
        assertEquals("MineAskQuestionDetailFragment", screen(detail));
        assertEquals(32L, detail.getLongExtra("questionId", 0));
    }

    /** An answered question of mine (31) to adviser 9, one answer (81) with one audio (71). */
    static final String DETAIL = "{\"questionId\": 31, \"question\": \"选什么专业？\", \"questionPrice\": 9.9,"
            + " \"timeState\": 0, \"answerState\": 1, \"canAskMore\": 1, \"classId\": 3, \"className\": \"志愿\","
            + " \"isQuestionPublic\": 1, \"answerId\": 81, \"hearTag\": 2, \"answerUserId\": 9, \"answerUserName\": \"李老师\","
            + " \"answerAudioes\": [{\"audioId\": 71, \"timeLong\": 30}], \"questionCreateTimeDesc\": \"3天前\"}";

    /**
     * DETAIL with freeRestTime 1 added, the smallest positive remaining free time, must still make
     * the recommend request carry isFreeTime 1.
     */
    @Test
    public void theLastSecondOfFreeListeningStillAsksForFreeSuggestions() throws Exception {
        // replaceFirst takes a regex, so the brace is escaped. Inserting after the first brace
        // makes freeRestTime the first field of the top-level object.
        stub.reply("member/question/detailmine", DETAIL.replaceFirst("\\{", "{\"freeRestTime\": 1, "));
        stub.reply("member/question/recommend", "[]");
        open(MineAskQuestionDetailFragment.class, "questionId", 31L);
        assertEquals("1", sent(stub, "member/question/recommend").params.get("isFreeTime"));
    }

    /**
     * Walks one detail screen through replay, follow-up and reclassifying in order, since each
     * step uses the dialogs and views the previous one left on screen.
     */
    @Test
    public void myQuestionDetailReplaysAsksMoreAndChangesTheClass() throws Exception {
        stub.reply("member/question/detailmine", DETAIL);
        stub.reply("member/question/recommend", "[{\"questionId\": 40, \"question\": \"还可以听\"}]");
        stub.reply("member/question/hear", "{\"audioId\": 71}");
        FrameActivity frame = open(MineAskQuestionDetailFragment.class, "questionId", 31L);
        View root = frame.getWindow().getDecorView();
        // The questionId extra 31 passed to open() is what the detail request carries.
        assertEquals("31", sent(stub, "member/question/detailmine").params.get("questionId"));
        waitText(root, "李老师");
        // The question text is checked with endsWith only, so whatever the view puts before the
        // question does not matter.
        assertTrue(text(root, R.id.mine_ask_item_tv_detail).endsWith("选什么专业？"));
        assertEquals("31", sent(stub, "member/question/recommend").params.get("questionId"));
        // DETAIL has no freeRestTime, and in that case the free-listen tip stays hidden while the
        // praise button shows.
        assertTrue(frame.findViewById(R.id.mine_ask_detail_btn_praise).isShown());
        assertFalse(frame.findViewById(R.id.mine_ask_detail_layout_tip).isShown());

        // Replaying the answer asks for its audio.
        ViewGroup answers = (ViewGroup) frame.findViewById(R.id.mine_ask_detail_layout_answer);
        // DETAIL has one answer (81), so the answer layout holds exactly one child view.
        assertEquals(1, answers.getChildCount());
        answers.getChildAt(0).findViewById(R.id.answer_play_btn).performClick();
        StubServer.Received hear = sent(stub, "member/question/hear");
        // Both ids come from DETAIL: answerId 81 of the answer and audioId 71 of its only audio.
        assertEquals("81", hear.params.get("answerId"));
        assertEquals("71", hear.params.get("audioId"));

        // A follow-up question goes to the same adviser, class and question.
        answers.getChildAt(0).findViewById(R.id.answer_btn_attack).performClick();
        // The follow-up button opens an InputDialog. Its text field and confirm button are reached
        // through the dialog's own view.
        InputDialog input = dialog(frame, InputDialog.class);
        ((EditText) input.getView().findViewById(R.id.edt_input)).setText("那数学呢？");
        input.getView().findViewById(R.id.btn_confrim).performClick();
        StubServer.Received more = sent(stub, "member/question/addQuestion");
        // The adviser 9, class 3 and parent question 31 are all taken from DETAIL, not typed by
        // the user.
        assertEquals("9", more.params.get("answerUserId"));
        assertEquals("那数学呢？", more.params.get("question"));
        assertEquals("3", more.params.get("classId"));
        assertEquals("31", more.params.get("parentQuestionId"));

        // Reclassifying: the class list comes from the server, the change is sent, the label follows.
        stub.reply("member/question/listClass", "[{\"classId\": 12, \"className\": \"高考\"}]");
        // The options area shows the current className from DETAIL (志愿), and clicking that text
        // starts the class change.
        clickText(frame.findViewById(R.id.mine_ask_detail_options), "志愿");
        ClassSelectDialog<?> classes = dialog(frame, ClassSelectDialog.class);
        classes.getView().findViewById(R.id.mine_ask_select_btn).performClick();
        // The class list is only requested once the select button is pressed, which is why its
        // reply is registered just before.
        sent(stub, "member/question/listClass");
        // Completing the wheel without scrolling keeps its current entry, and the only stubbed
        // class is 12 (高考).
        dialog(frame, WheelDialogHelper.WheelDialog.class).getView()
                .findViewById(R.id.common_dialog_wheel_complete_btn).performClick();
        classes.getView().findViewById(R.id.btn_confrim).performClick();
        StubServer.Received change = sent(stub, "member/question/changeQuestionClass");
        assertEquals("31", change.params.get("questionId"));
        assertEquals("12", change.params.get("classId"));
        // After the change request the options area must show the new class name instead of 志愿.
        waitText(frame.findViewById(R.id.mine_ask_detail_options), "高考");
    }

    /**
     * Covers both tabs of the listening history. It checks the counts, the heard-question rows,
     * praising one, opening one, then switching to the video tab and opening a seen video.
     */
    @Test
    public void listeningHistoryListsHeardQuestionsAndSeenVideos() throws Exception {
        // The heard count 2 and seen count 1 become the tab labels 聆听（2） and 视频（1）.
        stub.reply("member/question/myHearCount", "[{\"count\": 2}]");
        stub.reply("member/video/mySeenCount", "[{\"count\": 1}]");
        stub.reply("member/question/listHeard", "[{\"questionId\": 51, \"question\": \"怎么选学校？\","
                + " \"answerUserName\": \"赵老师\", \"praiseCount\": 3, \"questionCreateTimeDesc\": \"昨天\"},"
                + " {\"questionId\": 52, \"question\": \"分数线多少？\", \"answerUserName\": \"钱老师\"}]");
        stub.reply("member/video/listSeen", "[{\"videoId\": 61, \"title\": \"志愿讲座\", \"price\": 0,"
                + " \"publishTimeDesc\": \"昨天\", \"fullUrl\": \"http://127.0.0.1/v.mp4\"}]");
        FrameActivity frame = open(MineListenFragment.class, new Intent());
        View root = frame.getWindow().getDecorView();
        waitText(root, "聆听（2）");
        waitText(root, "视频（1）");

        MineListenFragment screen = (MineListenFragment) frame.getFragment();
        screen.onWindowFocusChanged(true);
        later(300);
        // Child fragment index 0 is the heard-questions tab, the one shown first.
        ListenAskFragment heard = (ListenAskFragment) screen.getChildFragmentManager().getFragments().get(0);
        ListView list = heard.getPtrListView().getRefreshableView();
        waitRows(list, 2);
        // The first page of heard questions is requested from offset 0.
        assertEquals("0", sent(stub, "member/question/listHeard").params.get("start"));
        View first = row(list, 1);
        // The adviser name sits inside the row's responder include, so the lookup goes through
        // that container before reading tv_name.
        assertEquals("赵老师", text(first.findViewById(R.id.mine_listen_listen_item_responer), R.id.tv_name));

        // Praising a heard question.
        byClass(first.findViewById(R.id.mine_listen_listen_item_opts), OptPraiseBtn.class).performClick();
        // The praise goes out for the first row's question, 51.
        assertEquals("51", sent(stub, "member/question/praise").params.get("questionId"));

        // Position 2 is heard question 52. Unlike my own questions, it opens the general
        // AskDetailFragment.
        list.performItemClick(row(list, 2), 2, 2);
        Intent detail = next(frame);
        assertEquals("AskDetailFragment", screen(detail));
        assertEquals(52L, detail.getLongExtra("questionId", 0));

        // The video tab lists the seen videos.
        ((ViewPager) frame.findViewById(R.id.common_tab_pager)).setCurrentItem(1);
        // After the pager moves to item 1, child fragment index 1 is the seen-videos tab.
        ListenVideoFragment seen = (ListenVideoFragment) screen.getChildFragmentManager().getFragments().get(1);
        // The tab is marked visible to the user directly, then given 300 ms before its rows are
        // awaited.
        seen.setUserVisibleHint(true);
        later(300);
        ListView videos = seen.getPtrListView().getRefreshableView();
        waitRows(videos, 1);
        // Position 1 is the only seen video, so the next screen must carry videoId 61.
        videos.performItemClick(row(videos, 1), 1, 1);
        Intent video = next(frame);
        assertEquals("ListenVideoDetailFragment", screen(video));
        assertEquals(61L, video.getLongExtra("videoId", 0));
    }
}
