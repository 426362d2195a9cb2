/*
 * Tests the adviser detail screen: openAdviser stubs the detail and answer lists for adviser 9,
 * opens ListenAdviserDetailFragment with that id, and waits until the pager has pages. Each test
 * then drives one page: the ask page (its answers and posting a question), the booking page
 * (reviews and booking), the video page (plays and detail), plus the profile header with
 * following. The number of pages depends on isAdmissionsOffice: 4 when it is 1 and 3 when it is 0.
 * Requests are checked through sent and server().last, and started screens through nextScreen;
 * login(false) runs after every test.
 */
package com.valrorio.app.module.listen;

import static com.valrorio.app.module.listen.ListenTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.listen.ui.ListenAdviserDetailFragment;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.R;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An adviser's profile and tabs, his answers, asking him, booking, his videos, following him. */
@RunWith(RobolectricTestRunner.class)
public class ListenAdviserTest {

    /**
     * One answered question (31) with a single audio, so the row fills the first answer slot only.
     * The hear price 1.5 feeds the play label.
     */
    private static final String ANSWERS = "[{\"questionId\": 31, \"question\": \"选专业看什么\", \"answerId\": 81,"
            + " \"answerUserId\": 9, \"askUserId\": 5, \"headPrice\": 1.5, \"hearTag\": 1, \"headCount\": 4,"
            + " \"questionCreateTimeDesc\": \"昨天\", \"answerAudioes\": [{\"audioId\": 71, \"timeLong\": 30}]}]";

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Set by openAdviser; pager() and list() read from it, so each test must call openAdviser
     * first.
     */
    private FrameActivity mActivity;

    @After
    public void logout() {
        login(false);
    }

    /** Adviser 9; an admissions office gets the policy tab first. */
    private void openAdviser(int admissionsOffice) throws Exception {
        // The admissions flag is spliced in from the argument. The two classDatas entries become
        // the two labels counted in the profile test, and meetCount 6 feeds the booking page's
        // count label.
        stub.reply("member/expert/detail", "{\"userId\": 9, \"userName\": \"王老师\", \"userTitle\": \"规划师\","
                + " \"userDesc\": \"十年经验\", \"isAdmissionsOffice\": " + admissionsOffice + ", \"concernedCount\": 25,"
                + " \"enrollmentPolicy\": \"按分数优先\", \"askPrice\": 20, \"answeredCount\": 1, \"videoCount\": 1,"
                + " \"bookingPrice\": 300, \"meetCount\": 6, \"bookingCommentCount\": 1,"
                + " \"classDatas\": [{\"className\": \"志愿\"}, {\"className\": \"专业\"}]}");
        // Queued before opening because the ask page loads its list without any further action, as
        // the ask test shows by waiting without switching pages.
        stub.reply("member/question/listAnswers", ANSWERS);
        mActivity = open(ListenAdviserDetailFragment.class, new Intent().putExtra("adviserId", 9L));
        // The long adviserId extra reaches the server as the string "9" under expertUserId.
        assertEquals("9", sent(stub, "member/expert/detail").params.get("expertUserId"));
        // The pager only gets pages once the detail reply has been handled, so the tests wait for
        // that before touching any tab.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager().getAdapter().getCount() > 0;
            }
        });
    }

    private ViewPager pager() {
        return (ViewPager) mActivity.findViewById(R.id.listen_adviser_detail_pager);
    }

    private ListView list(int id) {
        return (ListView) mActivity.findViewById(id);
    }

    @Test
    public void theProfileShowsTheAdviserAndHisTabs() throws Exception {
        // Flag 1 adds the policy page, giving four pages, and shows enrollmentPolicy in the policy
        // view.
        openAdviser(1);
        assertEquals("王老师的问升学", text(mActivity.getWindow().getDecorView(), R.id.common_title_text));
        assertEquals("王老师", text(mActivity.findViewById(R.id.listen_adviser_info), R.id.tv_name));
        assertEquals("规划师", text(mActivity.getWindow().getDecorView(), R.id.listen_adviser_detail_adviser_title));
        assertEquals(2, ((ViewGroup) mActivity.findViewById(R.id.listen_adviser_detail_adviser_label_layout)).getChildCount());
        assertEquals(4, pager().getAdapter().getCount());
        assertEquals("按分数优先", text(mActivity.getWindow().getDecorView(), R.id.policy));

        // Following the adviser.
        final View follow = mActivity.findViewById(R.id.listen_adviser_info).findViewById(R.id.ckb_follow);
        // Following sends concern with userIds 9 and isConcern 1.
        follow.performClick();
        StubServer.Received concern = sent(stub, "member/expert/concern");
        assertEquals("9", concern.params.get("userIds"));
        assertEquals("1", concern.params.get("isConcern"));
    }

    @Test
    public void theAskTabListsHisAnswersAndPostsAQuestion() throws Exception {
        openAdviser(0);
        // Flag 0 gives three pages, with the ask list on the first.
        assertEquals(3, pager().getAdapter().getCount());
        final ListView answers = list(R.id.listen_adviser_ask_list);
        waitRows(answers, 1);
        StubServer.Received sentList = stub.server().last("member/question/listAnswers");
        assertEquals("0", sentList.params.get("orderType"));
        assertEquals("9", sentList.params.get("expertUserId"));
        assertEquals("0", sentList.params.get("start"));
        View row = row(answers, 0);
        assertEquals("选专业看什么", text(row, R.id.mine_ask_item_tv_detail));
        // The label is PriceUtil.format(1.5) followed by fixed characters separated by U+2000
        // spaces, so it follows any change to the price format.
        assertEquals(PriceUtil.format(1.5) + "\u2000元\u2000聆\u2000听",
                text(row.findViewById(R.id.listen_adviser_ask_item_answer_1), R.id.answer_tv_play_tip_label));
        // Only one audio came back, so the second answer slot is GONE.
        assertEquals(View.GONE, row.findViewById(R.id.listen_adviser_ask_item_answer_2).getVisibility());
        answers.performItemClick(row, 0, 0);
        Intent detail = nextScreen(mActivity);
        assertEquals("AskDetailFragment", screenName(detail));
        assertEquals(31L, detail.getLongExtra("questionId", 0));

        // Asking: a class is picked, then the question is sent; free (payTag 2) opens it at once.
        mActivity.findViewById(R.id.listen_adviser_ask_submit).performClick();
        // Submitting with no class picked only shows a toast.
        assertEquals("问题分类未选择！", ShadowToast.getTextOfLatestToast());
        // With one class in the wheel, completing the dialog picks classId 12.
        stub.reply("member/question/listClass", "[{\"classId\": 12, \"className\": \"高考\"}]");
        mActivity.findViewById(R.id.listen_adviser_ask_category).performClick();
        dialog(mActivity, "WheelDialog").findViewById(R.id.common_dialog_wheel_complete_btn).performClick();
        ((EditText) mActivity.findViewById(R.id.listen_adviser_ask_input)).setText("文科能报哪些专业");
        stub.reply("member/question/addQuestion", "{\"questionId\": 77, \"questionOrderId\": 78, \"payTag\": 2}");
        mActivity.findViewById(R.id.listen_adviser_ask_submit).performClick();
        StubServer.Received ask = sent(stub, "member/question/addQuestion");
        assertEquals("9", ask.params.get("answerUserId"));
        assertEquals("12", ask.params.get("classId"));
        assertEquals("文科能报哪些专业", ask.params.get("question"));
        assertEquals("0", ask.params.get("isPublic"));
        // The screen starts only after the addQuestion reply is handled, so the test polls with a
        // peek that leaves the intent queued for nextScreen to take.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowStarted() != null;
            }
        });
        Intent mine = nextScreen(mActivity);
        assertEquals("MineAskQuestionDetailFragment", screenName(mine));
        assertEquals(77L, mine.getLongExtra("questionId", 0));
    }

    /**
     * peekNextStartedActivity leaves the intent in place, unlike getNextStartedActivity used by
     * nextScreen.
     */
    private Intent shadowStarted() {
        return org.robolectric.Shadows.shadowOf(mActivity).peekNextStartedActivity();
    }

    @Test
    public void theBookingTabListsReviewsAndBooksAMeeting() throws Exception {
        openAdviser(0);
        // Queued before switching because the booking page fetches when it is shown. The item's
        // comment view shows answerRecommentContent, not the asker's comment.
        stub.reply("member/booking/listBooking", "[{\"bookingOrderId\": 3, \"askUserName\": \"小李\","
                + " \"askCommentContent\": \"讲得很细\", \"askCommentPublishTimeDesc\": \"上周\", \"answerRecommentContent\": \"谢谢\"}]");
        pager().setCurrentItem(1);
        ListView reviews = list(R.id.listen_adviser_appointment_list);
        waitRows(reviews, 1);
        StubServer.Received sentList = stub.server().last("member/booking/listBooking");
        assertEquals("9", sentList.params.get("expertUserId"));
        assertEquals("0", sentList.params.get("orderType"));
        View row = row(reviews, 0);
        assertEquals("小李", text(row, R.id.listen_adviser_appointment_item_name));
        assertEquals("谢谢", text(row, R.id.listen_adviser_appointment_item_comment));
        assertEquals("已见人数：6", text(mActivity.getWindow().getDecorView(), R.id.listen_adviser_apppointment));

        EditText input = (EditText) mActivity.findViewById(R.id.listen_adviser_appointment_input);
        input.setText("想聊聊");
        mActivity.findViewById(R.id.listen_adviser_appointment_submit).performClick();
        // The three-character text fails the minimum length check and sends nothing; the longer
        // question passes.
        assertEquals("问题内容最少填写20个字！", ShadowToast.getTextOfLatestToast());
        String question = "孩子成绩中等，想了解师范和医学两个方向的就业前景";
        input.setText(question);
        // payTag 1 leads to MemberAppointmentDetailFragment with the bookingOrderId 88 as orderId.
        stub.reply("member/booking/addBooking", "{\"bookingOrderId\": 88, \"payTag\": 1}");
        mActivity.findViewById(R.id.listen_adviser_appointment_submit).performClick();
        StubServer.Received book = sent(stub, "member/booking/addBooking");
        // The adviser id is sent under the key expetUserId, as spelled here.
        assertEquals("9", book.params.get("expetUserId"));
        assertEquals(question, book.params.get("content"));
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowStarted() != null;
            }
        });
        Intent next = nextScreen(mActivity);
        assertEquals("MemberAppointmentDetailFragment", screenName(next));
        assertEquals(88L, next.getLongExtra("orderId", 0));
    }

    @Test
    public void theVideoTabListsHisVideosAndReportsEachPlay() throws Exception {
        openAdviser(0);
        stub.reply("member/video/listExpertVideos", "[{\"videoId\": 51, \"title\": \"志愿填报讲堂\", \"price\": 9.9,"
                + " \"fullUrl\": \"http://v/51.mp4\", \"publishTimeDesc\": \"3天前\", \"playTag\": 1}]");
        pager().setCurrentItem(2);
        ListView videos = list(R.id.listen_adviser_video_list);
        waitRows(videos, 1);
        StubServer.Received sentList = stub.server().last("member/video/listExpertVideos");
        assertEquals("0", sentList.params.get("type"));
        assertEquals("9", sentList.params.get("expertUserId"));
        // This list has no header, so the only video is at position 0; the row is built with the
        // list itself as parent.
        View row = videos.getAdapter().getView(0, null, videos);
        assertEquals("志愿填报讲堂", text(row, R.id.listen_adviser_video_item_title));
        ((fm.jiecao.jcvideoplayer_lib.JCVideoPlayer) row.findViewById(R.id.listen_adviser_video_item_video)).startButton.performClick();
        assertEquals("51", sent(stub, "member/video/videoPlay").params.get("videoId"));

        videos.performItemClick(row, 0, 0);
        assertEquals(51L, nextScreen(mActivity).getLongExtra("videoId", 0));
    }
}
