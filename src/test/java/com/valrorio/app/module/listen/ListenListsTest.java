/*
 * Tests the listen lists. ListenMainFragment's pager holds hot questions, followed questions,
 * lectures and exam-class questions at pages 0 to 3, and each page is an AbsPtrFragment whose
 * pull-to-refresh list is read through page(i). ListenConcernedPeopleFragment lists followed
 * advisers, pages them on pull-up and unfollows ticked rows in one request. Because rows() leaves
 * the header out, row positions in these lists start at 1.
 */
package com.valrorio.app.module.listen;

import static com.valrorio.app.module.listen.ListenTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.ListView;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.common.ptr.fragment.AbsPtrFragment;
import com.valrorio.app.module.listen.ui.ListenConcernedPeopleFragment;
import com.valrorio.app.module.listen.ui.ListenMainFragment;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.R;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Hot and followed questions, 高考 questions, videos, followed advisers. */
@RunWith(RobolectricTestRunner.class)
public class ListenListsTest {

    /**
     * A paid question (price 1.5, heard 4 times) and a free one (price 0) that carries a remaining
     * free time description instead of a heard count.
     */
    private static final String QUESTIONS = "[{\"questionId\": 31, \"question\": \"选专业看什么\", \"answerUserId\": 9,"
            + " \"answerUserName\": \"王老师\", \"answerUserTitle\": \"规划师\", \"answerHearPrice\": 1.5, \"heardCount\": 4},"
            + " {\"questionId\": 32, \"question\": \"能免费听吗\", \"answerUserId\": 9, \"answerUserName\": \"王老师\","
            + " \"answerHearPrice\": 0, \"freeRestTime\": 60, \"freeRestTimeDesc\": \"剩1分钟\"}]";

    @Rule
    public StubServerRule stub = new StubServerRule();

    private FrameActivity mActivity;

    /** The listen tab as the home screen shows it. */
    private void openListenTab() {
        mActivity = open(ListenMainFragment.class, new Intent());
        // Marks the fragment visible as the home screen would; the list requests are checked only
        // after this.
        mActivity.getFragment().setUserVisibleHint(true);
    }

    private ViewPager pager() {
        return (ViewPager) mActivity.findViewById(R.id.common_tab_pager);
    }

    private ListView page(int i) {
        AbsPtrFragment<?> page = (AbsPtrFragment<?>) ((FragmentPagerAdapter) pager().getAdapter()).getItem(i);
        return page.getPtrListView().getRefreshableView();
    }

    @Test
    public void hotAndFollowedQuestionsOpenTheirDetailAndAdviser() throws Exception {
        // One reply serves both the hot request (type 1) and the later followed request (type 3),
        // since a path keeps its reply until it is replaced.
        stub.reply("member/question/list", QUESTIONS);
        openListenTab();
        ListView hot = page(0);
        waitRows(hot, 2);
        Map<String, String> sent = stub.server().last("member/question/list").params;
        assertEquals("1", sent.get("type"));
        assertEquals("0", sent.get("start"));
        assertEquals("20", sent.get("size"));
        assertEquals("选专业看什么", text(row(hot, 1), R.id.listen_main_item_content));
        // The title joins answerUserName and answerUserTitle with a space.
        assertEquals("王老师 规划师", text(row(hot, 1), R.id.listen_main_item_title));
        assertEquals(PriceUtil.format(1.5) + "\u2000元\u2000聆\u2000听", text(row(hot, 1), R.id.listen_main_item_ear_word));
        assertEquals("听过4", text(row(hot, 1), R.id.listen_main_item_tip));
        // Price 0 switches the label to the free text, and the tip shows freeRestTimeDesc instead
        // of the heard count.
        assertEquals("免\u2000费\u2000聆\u2000听", text(row(hot, 2), R.id.listen_main_item_ear_word));
        assertEquals("剩1分钟", text(row(hot, 2), R.id.listen_main_item_tip));

        hot.performItemClick(row(hot, 1), 1, 1);
        Intent detail = nextScreen(mActivity);
        assertEquals("AskDetailFragment", screenName(detail));
        assertEquals(31L, detail.getLongExtra("questionId", 0));
        // The head view inside a row opens the adviser detail with answerUserId 9 as adviserId.
        row(hot, 1).findViewById(R.id.listen_main_item_head).performClick();
        Intent adviser = nextScreen(mActivity);
        assertEquals("ListenAdviserDetailFragment", screenName(adviser));
        assertEquals(9L, adviser.getLongExtra("adviserId", 0));

        pager().setCurrentItem(1);
        ListView followed = page(1);
        waitRows(followed, 2);
        assertEquals("3", stub.server().last("member/question/list").params.get("type"));
        assertEquals("王老师回答了", text(row(followed, 1), R.id.listen_main_tv_answer_name));

        // The title bar: followed advisers on the left, search on the right.
        mActivity.findViewById(R.id.common_title_left_btn_back).performClick();
        assertEquals("ListenConcernedPeopleFragment", screenName(nextScreen(mActivity)));
        mActivity.findViewById(R.id.common_title_right_btn).performClick();
        assertEquals("FindSearchHistoryFragment", screenName(nextScreen(mActivity)));
    }

    @Test
    public void examTabListsTheQuestionsOfTheExamClass() throws Exception {
        // The exam page asks listByClass with classId 12, the entry whose className is 高考, not the
        // first entry (5). Its list loads without the page being selected.
        stub.reply("member/question/listClass", "[{\"classId\": 5, \"className\": \"专业\"},"
                + " {\"classId\": 12, \"className\": \"高考\"}]");
        stub.reply("member/question/listByClass", QUESTIONS);
        openListenTab();
        ListView exam = page(3);
        waitRows(exam, 2);
        Map<String, String> sent = stub.server().last("member/question/listByClass").params;
        assertEquals("12", sent.get("classId"));
        assertEquals("0", sent.get("start"));
        assertEquals("能免费听吗", text(row(exam, 2), R.id.listen_main_item_content));
    }

    @Test
    public void lectureTabListsVideosAndARowOpensItsDetail() throws Exception {
        stub.reply("member/video/listVideos", "[{\"videoId\": 51, \"title\": \"志愿填报讲堂\", \"price\": 9.9,"
                + " \"fullUrl\": \"http://v/51.mp4\", \"publishTimeDesc\": \"3天前\", \"heardCount\": 12, \"playTag\": 1}]");
        openListenTab();
        // The lecture page is selected before its list is read.
        pager().setCurrentItem(2);
        ListView videos = page(2);
        waitRows(videos, 1);
        assertEquals("0", stub.server().last("member/video/listVideos").params.get("start"));
        assertEquals("志愿填报讲堂", text(row(videos, 1), R.id.listen_adviser_video_item_title));
        // The price gets the currency sign before PriceUtil.format(9.9). The label joins
        // publishTimeDesc, a tab and heardCount with a suffix.
        assertEquals("￥" + PriceUtil.format(9.9), text(row(videos, 1), R.id.listen_adviser_video_item_price));
        assertEquals("3天前\t12看过", text(row(videos, 1), R.id.mine_ask_detail_opt_tv_label));

        videos.performItemClick(row(videos, 1), 1, 1);
        Intent detail = nextScreen(mActivity);
        assertEquals("ListenVideoDetailFragment", screenName(detail));
        assertEquals(51L, detail.getLongExtra("videoId", 0));
    }

    @Test
    public void followedAdvisersPageAndAreUnfollowedTogether() throws Exception {
        // Twenty advisers with ids 100 to 119 fill the first page, so the pull-up that follows
        // asks from start 20.
        StringBuilder page = new StringBuilder("[");
        for (int i = 0; i < 20; i++) {
            page.append(i > 0 ? "," : "").append("{\"userId\": ").append(100 + i)
                    .append(", \"name\": \"顾问").append(100 + i).append("\", \"title\": \"讲师\", \"concernedCount\": 12, \"answerCount\": 3}");
        }
        stub.reply("member/expert/listConcern", page.append("]").toString());
        FrameActivity frame = open(ListenConcernedPeopleFragment.class, new Intent());
        ListenConcernedPeopleFragment screen = (ListenConcernedPeopleFragment) frame.getFragment();
        // The screen starts loading on window focus, so the test delivers focus itself and then
        // runs the delayed refresh.
        screen.onWindowFocusChanged(true);
        // The list refreshes 200 ms after the window gets focus.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ListView list = screen.getPtrListView().getRefreshableView();
        waitRows(list, 20);
        assertEquals("顾问100", text(row(list, 1), R.id.tv_name));
        assertEquals("12人关注.3条回答", text(row(list, 1), R.id.tv_label_2));

        // Pulling up asks for the next page from the rows shown.
        stub.reply("member/expert/listConcern", "[{\"userId\": 300, \"name\": \"顾问300\"}]");
        // Calls the screen's own pull-up handler. The start sent is the 20 rows shown, and the
        // one-row reply makes 21.
        screen.onPullUpToRefresh(screen.getPtrListView());
        waitRows(list, 21);
        assertEquals("20", stub.server().last("member/expert/listConcern").params.get("start"));

        // Tick two rows, then "删除" unfollows both in one request and reloads.
        for (int position : new int[] {1, 3}) {
            // Positions 1 and 3 after the header are ids 100 and 102. Each getView builds a new
            // row view, so the ticks must be kept by the adapter for the delete to see them.
            CheckBox box = (CheckBox) list.getAdapter().getView(position, null, list).findViewById(R.id.listen_concern_item_ckb);
            box.performClick();
        }
        stub.reply("member/expert/listConcern", "[{\"userId\": 101, \"name\": \"顾问101\"}]");
        // The right title button sends one concern call with the ticked ids joined by a comma
        // ("100,102") and isConcern 0, then reloads. The reload reply holds only adviser 101,
        // leaving one row.
        frame.findViewById(R.id.common_title_right_btn).performClick();
        StubServer.Received unfollow = sent(stub, "member/expert/concern");
        assertEquals("100,102", unfollow.params.get("userIds"));
        assertEquals("0", unfollow.params.get("isConcern"));
        waitRows(list, 1);

        // The row's adviser id, 101, goes to the detail screen as adviserId.
        list.performItemClick(row(list, 1), 1, 1);
        Intent adviser = nextScreen(frame);
        assertEquals("ListenAdviserDetailFragment", screenName(adviser));
        assertEquals(101L, adviser.getLongExtra("adviserId", 0));
    }
}
