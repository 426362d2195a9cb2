/*
 * Exercises the video detail screen: the main video 51, the recommended video 52, and the adviser
 * block, opened directly or through the lecture tab's list. openVideo registers one canned detail
 * reply whose playTag and recommendPlayTag pick paid or free behaviour, and waits for the title.
 * Playback is driven either by reflectively feeding progress into CusJcPlayer or by idling the
 * main looper, and each result is read from the player's integer mCurrentState. Paid paths need a
 * logged-in user, which lives in the LoginModel singleton, so logout runs after each test.
 */
package com.valrorio.app.module.listen;

import static com.valrorio.app.module.listen.ListenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.common.ptr.fragment.AbsPtrFragment;
import com.valrorio.app.module.listen.ui.ListenMainFragment;
import com.valrorio.app.module.listen.ui.ListenVideoDetailFragment;
import com.valrorio.app.module.mine.ui.widget.CollectBtn;
import com.valrorio.app.module.mine.ui.widget.OptPraiseBtn;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.view.CusJcPlayer;
import com.wendianshi.app.ask.R;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A video's detail, paying for the full video, praising and collecting a video, following its adviser. */
@RunWith(RobolectricTestRunner.class)
public class ListenVideoTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    private FrameActivity mActivity;

    /**
     * Login is stored in a singleton that outlives the test, so it is cleared after each test.
     */
    @After
    public void logout() {
        login(false);
    }

    /**
     * Defaults to opening directly, with recommendPlayTag 0.
     */
    private void openVideo(int playTag) throws Exception {
        openVideo(playTag, false);
    }

    /** Opens video 51's detail directly or, as the app does, from its row in 听听's 直播讲堂 tab. */
    private void openVideo(int playTag, boolean fromList) throws Exception {
        openVideo(playTag, fromList, 0);
    }

    private void openVideo(int playTag, boolean fromList, int recommendPlayTag) throws Exception {
        // playTag governs video 51 in player1 and recommendPlayTag governs video 52 in player2.
        // Price 9.9 and expertConcernedCount 25 feed the texts asserted below.
        stub.reply("member/video/videoDetail", "{\"videoId\": 51, \"title\": \"志愿填报讲堂\", \"price\": 9.9,"
                + " \"fullUrl\": \"http://v/51.mp4\", \"publishTimeDesc\": \"3天前\", \"praisedCount\": 2, \"playTag\": " + playTag + ","
                + " \"expertId\": 9, \"expertName\": \"王老师\", \"expertTitle\": \"规划师\", \"expertConcernedCount\": 25,"
                + " \"recommendVideoId\": 52, \"recommendVideoTitle\": \"专业解读\", \"recommendVideoFullUrl\": \"http://v/52.mp4\","
                + " \"recommendVideoPublishTime\": \"昨天\", \"recommendVideoFreeRestTime\": 60, \"recommendVideoFreeRestTimeDesc\": \"限免1分钟\","
                + " \"recommendPlayTag\": " + recommendPlayTag + "}");
        // Both routes must produce a videoDetail request with videoId "51".
        mActivity = fromList ? fromLectureList() : open(ListenVideoDetailFragment.class, new Intent().putExtra("videoId", 51L));
        assertEquals("51", sent(stub, "member/video/videoDetail").params.get("videoId"));
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "志愿填报讲堂".equals(text(player1(), R.id.listen_adviser_video_item_title));
            }
        });
    }

    private FrameActivity fromLectureList() throws Exception {
        stub.reply("member/video/listVideos", "[{\"videoId\": 51, \"title\": \"志愿填报讲堂\", \"fullUrl\": \"http://v/51.mp4\", \"publishTimeDesc\": \"3天前\"}]");
        FrameActivity tab = open(ListenMainFragment.class, new Intent());
        // Marks the main fragment as user-visible before its tabs are used.
        tab.getFragment().setUserVisibleHint(true);
        withText(tab.findViewById(R.id.common_tab_title), "直播讲堂").performClick();
        ViewPager pager = (ViewPager) tab.findViewById(R.id.common_tab_pager);
        // The pager's page at index 2 must be an AbsPtrFragment, and its refreshable ListView is
        // the lecture list.
        ListView list = ((AbsPtrFragment<?>) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2)).getPtrListView().getRefreshableView();
        waitRows(list, 1);
        // Clicks adapter position 1, and the adapter positions include header views; rows()
        // subtracts those headers when waitRows counts 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Builds the detail activity from the intent the list click started.
        return openNext(tab);
    }

    private View player1() {
        return mActivity.findViewById(R.id.listen_video_detail_player1);
    }

    private CusJcPlayer jc(View player) {
        return (CusJcPlayer) player.findViewById(R.id.listen_adviser_video_item_video);
    }

    /** The player reports having played ms milliseconds. */
    static void playedTo(CusJcPlayer player, int ms) throws Exception {
        // setProgressAndTime is private, so it is reached by reflection. Only the third argument,
        // ms, varies; the other arguments are fixed.
        Method m = CusJcPlayer.class.getDeclaredMethod("setProgressAndTime", int.class, int.class, int.class, int.class);
        m.setAccessible(true);
        m.invoke(player, 5, 0, ms, 200000);
    }

    @Test
    public void theDetailShowsTheVideoItsAdviserAndARecommendation() throws Exception {
        openVideo(3);
        // The price is a currency sign followed by PriceUtil's formatting of 9.9.
        assertEquals("￥" + PriceUtil.format(9.9), text(player1(), R.id.listen_adviser_video_item_price));
        View adviser = mActivity.findViewById(R.id.listen_video_detail_responser);
        assertEquals("王老师", text(adviser, R.id.tv_name));
        assertEquals("25人关注.", text(adviser, R.id.tv_label_2));
        // Searched from the window's decor view rather than from inside a player.
        assertEquals("其他限免", text(mActivity.getWindow().getDecorView(), R.id.listen_video_tv_recommend_tip));
        View player2 = mActivity.findViewById(R.id.listen_video_detail_player2);
        assertEquals("专业解读", text(player2, R.id.listen_adviser_video_item_title));
        assertEquals("限免1分钟", text(player2, R.id.listen_video_tv_free_time_desc));

        // A video with playTag 3 plays in full and reports the play.
        jc(player1()).startButton.performClick();
        assertEquals("51", sent(stub, "member/video/videoPlay").params.get("videoId"));
        playedTo(jc(player1()), 60000);
        // At 60000 ms the state is still 2, so a full video has no limit.
        assertEquals(2, jc(player1()).mCurrentState);

        // The recommended video opens its own detail; the adviser opens his page.
        player2.performClick();
        // nextScreen pops the started intent, so the adviser click below reads its own intent.
        Intent next = nextScreen(mActivity);
        assertEquals("ListenVideoDetailFragment", screenName(next));
        assertEquals(52L, next.getLongExtra("videoId", 0));
        adviser.performClick();
        assertEquals(9L, nextScreen(mActivity).getLongExtra("adviserId", 0));
    }

    @Test
    public void thePreviewStopsAtTenSecondsAndPayingLiftsTheLimit() throws Exception {
        login(true);
        openVideo(1);
        CusJcPlayer player = jc(player1());
        player.startButton.performClick();
        // With playTag 1, starting does not report a play.
        assertEquals(0, requests(stub, "member/video/videoPlay"));
        // 9000 ms leaves the state at 2, while 10000 ms moves it to 5, which puts the preview
        // limit at exactly ten seconds.
        playedTo(player, 9000);
        assertEquals(2, player.mCurrentState);
        playedTo(player, 10000);
        assertEquals(5, player.mCurrentState);

        // Registered before the pay tap. payTag 2 needs no pay request.
        stub.reply("member/video/makeOrder", "{\"orderId\": 61, \"payTag\": 2}");
        View ask = dialog(mActivity, "SelfAlertDialog");
        assertNotNull(withText(ask, "需要支付后才能观看完整版哦！"));
        withText(ask, "马上支付").performClick();
        assertEquals("51", sent(stub, "member/video/makeOrder").params.get("videoId"));

        // Paid (payTag 2): the same player plays on past the limit.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > 0;
            }
        });
        player.startButton.performClick();
        assertEquals(2, player.mCurrentState);
        // After paying, playback stays at state 2 even at 20000 ms.
        playedTo(player, 20000);
        assertEquals(2, player.mCurrentState);
    }

    @Test
    public void anOrderThatNeedsPayingGoesToThePayChain() throws Exception {
        login(true);
        openVideo(1);
        CusJcPlayer player = jc(player1());
        player.startButton.performClick();
        playedTo(player, 10000);
        stub.reply("member/video/makeOrder", "{\"orderId\": 61, \"payTag\": 1}");
        stub.reply("member/order/pay", "{\"payType\": \"2\", \"appId\": \"wx\", \"prepayId\": \"p\"}");
        withText(dialog(mActivity, "SelfAlertDialog"), "马上支付").performClick();
        StubServer.Received order = sent(stub, "member/order/pay");
        // payPoint 3 marks a video payment (listening to a question uses 1), and orderId 61 comes
        // from the makeOrder reply.
        assertEquals("3", order.params.get("payPoint"));
        assertEquals("61", order.params.get("orderId"));
        assertEquals("2", order.params.get("payType"));
        // The billing stand-in answers unpaid: the limit stays.
        playedTo(jc(player1()), 10000);
        assertEquals(5, jc(player1()).mCurrentState);
    }

    @Test
    public void aLimitedLectureAsksToPayAfterTenSecondsAFullOneReportsItsPlay() throws Exception {
        login(true);
        openVideo(1, true);
        withText(player1(), "播放").performClick();
        // In the list route the limit is reached by letting ten seconds of main-looper time pass,
        // not by playedTo.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Registered after idling but before the tap that causes makeOrder.
        stub.reply("member/video/makeOrder", "{\"orderId\": 61, \"payTag\": 1}");
        View ask = dialog(mActivity, "SelfAlertDialog");
        assertNotNull(withText(ask, "需要支付后才能观看完整版哦！"));
        withText(ask, "马上支付").performClick();
        assertEquals("51", sent(stub, "member/video/makeOrder").params.get("videoId"));
        assertEquals("61", sent(stub, "member/order/pay").params.get("orderId"));

        // Reopens with playTag 3 in the same test; the earlier requests stay recorded.
        openVideo(3, true);
        withText(player1(), "播放").performClick();
        assertEquals("51", sent(stub, "member/video/videoPlay").params.get("videoId"));
        // No limit: it plays to its end (45 s).
        ShadowLooper.idleMainLooper(46, TimeUnit.SECONDS);
        assertEquals(6, jc(player1()).mCurrentState);
    }

    @Test
    public void theRecommendedVideoOrdersAndReportsItself() throws Exception {
        login(true);
        // recommendPlayTag 1 puts the preview limit on the recommended player, so the order goes
        // out for 52, not 51.
        openVideo(3, false, 1);
        CusJcPlayer recommended = jc(mActivity.findViewById(R.id.listen_video_detail_player2));
        recommended.startButton.performClick();
        playedTo(recommended, 10000);
        stub.reply("member/video/makeOrder", "{\"orderId\": 62, \"payTag\": 1}");
        withText(dialog(mActivity, "SelfAlertDialog"), "马上支付").performClick();
        assertEquals("52", sent(stub, "member/video/makeOrder").params.get("videoId"));
        // While limited, the recommended video reports no play.
        assertEquals(0, requests(stub, "member/video/videoPlay"));

        // With recommendPlayTag 3, video 52 plays freely and reports itself.
        openVideo(3, false, 3);
        jc(mActivity.findViewById(R.id.listen_video_detail_player2)).startButton.performClick();
        assertEquals("52", sent(stub, "member/video/videoPlay").params.get("videoId"));
    }

    @Test
    public void theVideoIsPraisedCollectedAndItsAdviserFollowed() throws Exception {
        openVideo(3);
        ViewGroup opts = (ViewGroup) player1().findViewById(R.id.video_item_options);
        ListenQuestionTest.find(opts, OptPraiseBtn.class).performClick();
        StubServer.Received praised = sent(stub, "member/video/videoPraise");
        assertEquals("51", praised.params.get("videoId"));
        // The praise request carries isPraise "1" for video 51.
        assertEquals("1", praised.params.get("isPraise"));

        final CollectBtn collect = ListenQuestionTest.find(opts, CollectBtn.class);
        collect.performClick();
        StubServer.Received collected = sent(stub, "member/video/videoCollect");
        // Like questions, videos are collected through a plural ids key (videoIds) holding the
        // single id.
        assertEquals("51", collected.params.get("videoIds"));
        assertEquals("1", collected.params.get("isCollect"));
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return collect.isCollected();
            }
        });

        final View follow = mActivity.findViewById(R.id.listen_video_detail_responser).findViewById(R.id.ckb_follow);
        follow.performClick();
        StubServer.Received concern = sent(stub, "member/expert/concern");
        // The follow request sends the expertId 9 as userIds; the follow control is then hidden.
        assertEquals("9", concern.params.get("userIds"));
        assertEquals("1", concern.params.get("isConcern"));
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return follow.getVisibility() == View.GONE;
            }
        });
    }
}
