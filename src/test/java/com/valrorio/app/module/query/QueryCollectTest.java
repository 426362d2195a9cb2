/*
 * Tests the collections screen, a ViewPager of tabs whose lists each load from their own endpoint.
 * Before each test every list path answers with an empty array, and a test then registers its own
 * reply for the one tab it opens. shownList walks from the pager's current item down to that tab's
 * ListView. The tests cover bulk un-collect on the city tab, row recycling on the school tab, and
 * the paywall on collected videos. The paywall test changes login state on the LoginModel
 * singleton part-way through and leaves it logged in.
 */
package com.valrorio.app.module.query;

import static com.valrorio.app.module.query.CityScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.module.query.ui.QueryCityDetailFragment;
import com.valrorio.app.module.query.ui.QueryMineCollectFragment;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.dialog.SelfAlertDialog;
import com.valrorio.app.widget.view.CusJcPlayer;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My collections in tabs with bulk un-collect, and collected videos. */
@RunWith(RobolectricTestRunner.class)
public class QueryCollectTest {

    /**
     * Ten list paths. The tabs these tests open, 1, 4 and 5, sit at the same positions in this
     * array.
     */
    private static final String[] LISTS = {"member/question/listCollect", "member/video/listCollect", "query/prof/collect/list",
        "query/school/collect/recruitList", "query/school/collect/list", "query/city/collect/list", "query/city/collect/economyList",
        "query/city/collect/employmentList", "query/volu/collect/list", "query/prof/pair/zycollect/list"};

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Empty replies for every path, so any tab that loads early still gets an answer. The tests
     * register their own reply for a path after this runs.
     */
    @Before
    public void emptyLists() throws Exception {
        for (String path : LISTS) {
            stub.reply(path, "[]");
        }
    }

    private static FrameActivity openTab(int index) {
        // CollectIndex picks the tab the pager starts on.
        return open(QueryMineCollectFragment.class, new Intent().putExtra("CollectIndex", index));
    }

    /** The list of the tab shown. */
    private static ListView shownList(FrameActivity frame) {
        ViewPager pager = frame.findViewById(R.id.query_mine_collect_view_pager);
        // This relies on getItem handing back the fragment already attached to the pager; a fresh
        // instance would have no view to search.
        Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return ((CustomPtrListView) findPtr(tab.getView())).getRefreshableView();
    }

    /**
     * Depth-first search that checks the view itself first, then its children in order. It returns
     * the first CustomPtrListView found, or null when the tree has none.
     */
    private static View findPtr(View v) {
        if (v instanceof CustomPtrListView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findPtr(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void cityTabUncollectsTheTickedRowsTogether() throws Exception {
        // Three collected cities: 21 with isInCompare 1, and 22 and 23 without it.
        stub.reply("query/city/collect/list", "[{\"cityId\":21,\"cityName\":\"杭州\",\"schoolCount\":39,\"isInCompare\":1},"
                + "{\"cityId\":22,\"cityName\":\"宁波\",\"schoolCount\":15},{\"cityId\":23,\"cityName\":\"温州\",\"schoolCount\":12}]");
        final FrameActivity frame = openTab(5);
        // The title reads 我的收藏 and its right button, 删除, is the bulk delete pressed below.
        assertTrue(texts(frame).contains("我的收藏|删除"));
        assertEquals(5, ((ViewPager) frame.findViewById(R.id.query_mine_collect_view_pager)).getCurrentItem());
        final ListView lv = shownList(frame);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(lv) == 3;
            }
        });
        // The first page is requested with start 0 and size 10.
        assertEquals("0", param(stub, "query/city/collect/list", "start"));
        assertEquals("10", param(stub, "query/city/collect/list", "size"));

        // nothing ticked: delete sends nothing
        frame.findViewById(R.id.common_title_right_btn).performClick();
        // Un-collecting goes through the collect/add path with isCollect 0, so no request there
        // means nothing was sent.
        assertEquals(0, count(stub, "query/city/collect/add"));

        ((CheckBox) row(lv, 0).findViewById(R.id.query_city_list_contrast_hook)).performClick();
        ((CheckBox) row(lv, 2).findViewById(R.id.query_city_list_contrast_hook)).performClick();
        // The list request count is taken before delete, so the wait below targets the reload that
        // follows the delete.
        int lists = count(stub, "query/city/collect/list");
        frame.findViewById(R.id.common_title_right_btn).performClick();
        awaitRequest(stub, "query/city/collect/list", lists + 1);
        // Rows 0 and 2 were ticked, so their ids are joined in row order as 21,23, and the
        // unticked 22 is left out.
        assertEquals("21,23", param(stub, "query/city/collect/add", "cityIds"));
        assertEquals("0", param(stub, "query/city/collect/add", "isCollect"));
        // the selection is cleared after the reload
        assertTrue(!((CheckBox) row(lv, 0).findViewById(R.id.query_city_list_contrast_hook)).isChecked());

        // Tapping the body of the unticked middle row opens city 22's profile.
        clickRow(lv, 1);
        assertEquals(QueryCityDetailFragment.class.getName(), nextScreen(frame));
        assertEquals("22", nextIntent(frame).getStringExtra("CityId"));
    }

    @Test
    public void rebindingARowSendsNoCompareChange() throws Exception {
        // The two schools differ in isInCompare, 1 and 0, so rebinding one row between them flips
        // its compare box.
        stub.reply("query/school/collect/list", "[{\"schoolId\":3,\"schoolName\":\"浙江大学\",\"isInCompare\":1},"
                + "{\"schoolId\":4,\"schoolName\":\"复旦大学\",\"isInCompare\":0}]");
        final FrameActivity frame = openTab(4);
        final ListView lv = shownList(frame);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(lv) == 2;
            }
        });
        // a recycled row takes the next school: the first one's listener must not fire
        View recycled = row(lv, 0);
        // Adapter positions include header views, so the second school is 1 plus the header count.
        // The same row view is passed as convertView to force reuse.
        lv.getAdapter().getView(1 + lv.getHeaderViewsCount(), recycled, lv);
        assertTrue(texts(recycled).contains("复旦大学"));
        // Binding the row back to the first school flips the box again. Any listener still
        // attached would send a compare request here.
        lv.getAdapter().getView(lv.getHeaderViewsCount(), recycled, lv);
        awaitRequest(stub, "query/school/collect/list", 1);
        // No compare request may have been sent by either rebind.
        assertEquals(0, count(stub, "query/school/compare/add"));
    }

    /** The video of the row's player reaches its free part's end (10 s). */
    private static CusJcPlayer playToLimit(View row) throws Exception {
        // Starting playback first gives the player a running state for the progress update to act
        // on.
        CusJcPlayer player = (CusJcPlayer) findPlayer(row);
        player.startButton.performClick();
        // The library's private progress method is called by reflection. The call places the video
        // 10000 into a 100000 duration, 10 percent, which matches the first argument 10.
        Method m = JCVideoPlayer.class.getDeclaredMethod("setProgressAndTime", int.class, int.class, int.class, int.class);
        m.setAccessible(true);
        m.invoke(player, 10, 0, 10000, 100000);
        return player;
    }

    /**
     * Same depth-first search as findPtr, looking for the first CusJcPlayer.
     */
    private static View findPlayer(View v) {
        if (v instanceof CusJcPlayer) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findPlayer(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int dialogs(FrameActivity frame) {
        int n = 0;
        // Counts only SelfAlertDialog fragments still added to the screen fragment's child
        // manager, so a dismissed dialog is not counted.
        for (Fragment f : frame.getFragment().getChildFragmentManager().getFragments()) {
            n += f instanceof SelfAlertDialog && f.isAdded() ? 1 : 0;
        }
        return n;
    }

    private static void pressPayNow(FrameActivity frame) {
        SelfAlertDialog dialog = null;
        // The loop keeps the last SelfAlertDialog in the list, which is the most recently added
        // one.
        for (Fragment f : frame.getFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof SelfAlertDialog) {
                dialog = (SelfAlertDialog) f;
            }
        }
        assertNotNull(dialog);
        // Checks that the dialog is the pay prompt before pressing its 马上支付 button, found by its
        // text.
        assertTrue(texts(dialog.getDialog().getWindow().getDecorView()).contains("需要支付后才能观看完整版哦！"));
        View v = withText(dialog.getDialog().getWindow().getDecorView(), "马上支付");
        v.performClick();
    }

    @Test
    public void aCollectedVideoStopsAtItsFreePartAndIsPaidForToPlayOn() throws Exception {
        // Two collected videos, 9 and 10, each with a price and playTag 1. The test drives both
        // into the paywall.
        stub.reply("member/video/listCollect", "[{\"videoId\":9,\"title\":\"选科讲解\",\"price\":2.0,\"playTag\":1,"
                + "\"fullUrl\":\"http://v/9.mp4\",\"publishTimeDesc\":\"今天\"},{\"videoId\":10,\"title\":\"填报技巧\",\"price\":3.0,"
                + "\"playTag\":1,\"fullUrl\":\"http://v/10.mp4\",\"publishTimeDesc\":\"昨天\"}]");
        final FrameActivity frame = openTab(1);
        final ListView lv = shownList(frame);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(lv) == 2;
            }
        });
        assertTrue(texts(row(lv, 0)).contains("选科讲解"));

        // logged out: paying asks for a login first and sends no order
        playToLimit(row(lv, 0));
        // Idling lets the pay dialog raised at the limit be shown before it is looked for.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        pressPayNow(frame);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(0, count(stub, "member/video/makeOrder"));

        // logged in: the order is made; an order that needs no payment (payTag 2) plays at once
        UserLoginData user = new UserLoginData();
        user.setUserId(12);
        user.setSession("s-12");
        LoginModel.getInstance().setUserLogin(user);
        stub.reply("member/video/makeOrder", "{\"payTag\":2,\"orderId\":77}");
        playToLimit(row(lv, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        pressPayNow(frame);
        // Waiting on videoPlay shows that payment was skipped and playback reported; both requests
        // carry video 9.
        awaitRequest(stub, "member/video/videoPlay", 1);
        assertEquals("9", param(stub, "member/video/makeOrder", "videoId"));
        assertEquals("9", param(stub, "member/video/videoPlay", "videoId"));

        // the paid video now plays on past its free part, and its playing is reported
        int shown = dialogs(frame);
        playToLimit(row(lv, 0));
        // Reaching 10 s again on the paid video reports a second play instead of prompting.
        awaitRequest(stub, "member/video/videoPlay", 2);
        assertEquals(shown, dialogs(frame));

        // an order to pay goes through the billing stand-in, which answers unpaid: nothing plays
        stub.reply("member/video/makeOrder", "{\"payTag\":1,\"orderId\":78}");
        stub.reply("member/order/pay", "{\"payType\":\"2\",\"appId\":\"wx\",\"partnerId\":\"p\",\"prepayId\":\"x\","
                + "\"packageStr\":\"Sign=WXPay\",\"nonceStr\":\"n\",\"timeStamp\":\"1\",\"paySign\":\"s\"}");
        playToLimit(row(lv, 1));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        pressPayNow(frame);
        awaitRequest(stub, "member/order/pay", 1);
        assertEquals("10", param(stub, "member/video/makeOrder", "videoId"));
        assertEquals("78", param(stub, "member/order/pay", "orderId"));
        // Video 10 is never reported as played, so the count stays at the two plays of video 9.
        assertEquals(2, count(stub, "member/video/videoPlay"));
    }
}
