/*
 * Drives the recommendation screens under Robolectric against a stub server, covering the entry
 * from the home tab, the undergraduate and junior college flows that end in a school list or an
 * analysis, and the pay screens. Each test logs in and installs config with the auto-switch on and
 * a pay tip. config replaces the whole config list, so a test that calls it again drops those
 * entries. Flows move on by taking the intent a screen started through next, opening it with open
 * and checking the DataParam JSON of the next request. Pay tests vary the coin balance and the
 * payTag of the order reply to steer between coin payment, recharge and skipping payment.
 */
package com.valrorio.app.module.query;

import static com.valrorio.app.module.query.Query1Support.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.module.query.ui.QueryMainFragment2;
import com.valrorio.app.module.query.ui.QueryRecommendAnimationFragment2;
import com.valrorio.app.module.query.ui.QueryRecommendFragment2;
import com.valrorio.app.module.query.ui.QueryRecommendPayAndBackFragment;
import com.valrorio.app.module.query.ui.QueryRecommendPayFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying for the recommendation, the recommendation v2 (undergraduate, junior college). */
@RunWith(RobolectricTestRunner.class)
public class QueryRecommendTest {

    /**
     * One group with one leaf, id 80901; pickAndNext with row 1 checks that leaf.
     */
    static final String TREE = "[{\"theId\": 8, \"name\": \"工学\", \"children\": [{\"theId\": 80901, \"name\": \"计算机科学与技术\"}]}]";
    /**
     * voluId 11 is expected in the extras of the animation screen and in the analysis request.
     */
    static final String SCHOOLS = "{\"voluId\": 11, \"schoolCount\": 2, \"schoolNames\": [\"浙江大学\", \"杭州电子科技大学\"]}";

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        login(true);
        // Auto switch 1 lets the intelligence button open the recommendation; the home test turns
        // it off later.
        config("config.voluAutoSwitch.key", "1", "config.voluTipBeforePay.key", "付费后可查看推荐");
    }

    private static void config(String... keyValues) {
        // Arguments are key, value pairs, and integer halving drops an unpaired trailing key: four
        // strings give two entries, five give two.
        MResCommonConfigData[] list = new MResCommonConfigData[keyValues.length / 2];
        for (int i = 0; i < list.length; i++) {
            list[i] = ParseUtil.parseObject("{\"key\": \"" + keyValues[2 * i] + "\", \"strVal\": \"" + keyValues[2 * i + 1] + "\"}",
                    MResCommonConfigData.class);
        }
        // Replaces all config data rather than adding to it.
        ApplicationData.getInstance().setConfigData(Arrays.asList(list));
    }

    /** Opens the first group of a tree picker, checks the leaf in row and presses its next button. */
    private static void pickAndNext(FrameActivity frame, int row) {
        ListView list = ((CustomPtrListView) frame.findViewById(R.id.ptr_list_view)).getRefreshableView();
        // Header views come first in the list positions, so the first group sits at the header
        // count.
        int group = list.getHeaderViewsCount();
        // Clicking the group expands it and puts its children right after it, so row 1 is then its
        // first child.
        list.performItemClick(list.getAdapter().getView(group, null, new FrameLayout(frame)), group, group);
        View leaf = list.getAdapter().getView(group + row, null, new FrameLayout(frame));
        ((CheckBox) leaf.findViewById(R.id.query_select_major_check)).setChecked(true);
        frame.findViewById(R.id.common_title_right_btn).performClick();
    }

    @Test
    public void homeOpensTheRecommendationForALoggedInUserWithScoreAndRank() throws Exception {
        stub.reply("query/home/2/homeData", QueryHomeTest.home(QueryHomeTest.ACHI));
        FrameActivity home = open(QueryMainFragment2.class, new Intent());
        sent(stub, "query/home/2/homeData");
        // With score and rank in ACHI and the user logged in, the intelligence button goes
        // straight to the recommendation.
        home.findViewById(R.id.query_main_intelligence_btn).performClick();
        assertEquals("QueryRecommendFragment2", screen(next(home)));

        // Once logged out, the recommend row leads to the login-to-pay screen.
        login(false);
        home.findViewById(R.id.query_main_recommend_layout).performClick();
        assertEquals("LoginToPayFragment", screen(next(home)));

        // With auto switch 0 the button starts nothing, and the tip from setUp is gone because
        // config replaces the list.
        config("config.voluAutoSwitch.key", "0", "config.voluAutoSwitchTip.key", "暂未开放");
        home.findViewById(R.id.query_main_intelligence_btn).performClick();
        assertNull(next(home));
    }

    @Test
    public void undergraduateRecommendationGoesFromMajorsAndLikingToTheSchools() throws Exception {
        // voluStatus 1 lets the user through; the home data request is checked only after the
        // undergraduate tile is clicked.
        stub.reply("query/home/2/homeData", "{\"voluStatus\": 1}");
        FrameActivity entry = open(QueryRecommendFragment2.class, new Intent());
        entry.findViewById(R.id.cl_undergraduate).performClick();
        sent(stub, "query/home/2/homeData");
        Intent started = next(entry);
        assertEquals("QueryRecommendUndergradeMajorListFragment", screen(started));

        stub.reply("query/volu/2/auto/listProfBk", TREE);
        FrameActivity majors = open(started);
        sent(stub, "query/volu/2/auto/listProfBk");
        pickAndNext(majors, 1);
        started = next(majors);
        assertEquals("QueryRecommondMajorLevelFragment", screen(started));

        stub.reply("query/volu/2/auto/listSchool", SCHOOLS);
        FrameActivity levels = open(started);
        // Nothing is changed on the level screen, so the likeLevel 3 sent is its default.
        levels.findViewById(R.id.common_title_right_btn).performClick();
        String data = sent(stub, "query/volu/2/auto/listSchool").get("DataParam");
        // xlcc 1 is sent by the undergraduate flow; the junior flow sends 2.
        assertTrue(data, data.contains("\"xlcc\":1") && data.contains("\"theId\":80901") && data.contains("\"likeLevel\":3"));
        started = next(levels);
        assertEquals("QueryRecommendAnimationFragment2", screen(started));
        // cityLevel is true here and false in the junior flow.
        assertTrue(started.getBooleanExtra("cityLevel", false));
        assertTrue(started.getStringExtra("RecommendSchoolData").contains("\"voluId\":11"));
    }

    @Test
    public void anUnpaidUserIsSentToPayWithThePrice() throws Exception {
        // voluStatus 0 sends the user to pay, and the price 30 is passed on as a double extra.
        stub.reply("query/home/2/homeData", "{\"voluStatus\": 0, \"voluPrice\": 30}");
        FrameActivity entry = open(QueryRecommendFragment2.class, new Intent());
        entry.findViewById(R.id.cl_undergraduate).performClick();
        sent(stub, "query/home/2/homeData");
        Intent started = next(entry);
        assertEquals("QueryRecommendPayFragment", screen(started));
        assertEquals(30.0, started.getDoubleExtra("RecommendPayPrice", 0), 0.001);
    }

    @Test
    public void juniorRecommendationListsSchoolsThenAnalysesTheChosenRegions() throws Exception {
        // The junior tile starts the junior major list without any home data reply set up.
        FrameActivity entry = open(QueryRecommendFragment2.class, new Intent());
        entry.findViewById(R.id.cl_junior).performClick();
        Intent started = next(entry);
        assertEquals("QueryRecommendJuniorMajorListFragment", screen(started));

        stub.reply("query/volu/2/auto/listProfZk", TREE);
        stub.reply("query/volu/2/auto/listSchool", SCHOOLS);
        FrameActivity majors = open(started);
        sent(stub, "query/volu/2/auto/listProfZk");
        pickAndNext(majors, 1);
        // The junior flow has no level screen: pressing next on the majors requests the schools at
        // once, with xlcc 2.
        String data = sent(stub, "query/volu/2/auto/listSchool").get("DataParam");
        assertTrue(data, data.contains("\"xlcc\":2") && data.contains("\"theId\":80901"));
        started = next(majors);
        assertEquals("QueryRecommendAnimationFragment2", screen(started));
        assertFalse(started.getBooleanExtra("cityLevel", true));

        // the animation ends in the region choice: the home province comes chosen
        stub.reply("query/volu/2/auto/cityParam", "{\"menuList\": [{\"proId\": 33, \"name\": \"本省\", \"type\": 1, \"proName\": \"浙江\"}],"
                + " \"allProList\": [{\"theId\": 33, \"name\": \"浙江\"}], \"coastalList\": [], \"hotCityList\": []}");
        stub.reply("query/volu/2/auto/analysis", "{\"voluId\": 11, \"voluName\": \"志愿表\"}");
        FrameActivity animation = open(started);
        sent(stub, "query/volu/2/auto/cityParam");
        // Advancing the main looper by 30 seconds lets the animation run out so the region dialog
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        View confirm = null;
        // The dialog is found as a DialogFragment with a view among the activity's fragments; its
        // confirm button sends the analysis.
        for (android.support.v4.app.Fragment f : animation.getSupportFragmentManager().getFragments()) {
            if (f instanceof android.support.v4.app.DialogFragment && f.getView() != null) {
                confirm = f.getView().findViewById(R.id.query_filter_tv_confirm);
            }
        }
        assertNotNull("the region dialog shows", confirm);
        confirm.performClick();
        data = sent(stub, "query/volu/2/auto/analysis").get("DataParam");
        // theId 33 is the home province from menuList, which comes already chosen.
        assertTrue(data, data.contains("\"voluId\":11") && data.contains("\"theId\":33"));
        assertEquals("QueryVoluDetailFragment2", screen(next(animation)));
        assertTrue(animation.isFinishing());
    }

    @Test
    public void payWithAskCoinsWhenTheBalanceIsEnough() throws Exception {
        // At a rate of 10 coins per yuan, a price of 30 needs 300 coins, and the balance of 500
        // covers it.
        stub.reply("query/volu/2/payDesc", "{\"vipDesc\": \"智能推荐\", \"price\": 30, \"appMoney\": 500, \"appMoneyRate\": 10}");
        stub.reply("query/volu/2/makeOrder", "{\"payTag\": 1, \"orderId\": 77}");
        stub.reply("member/order/pay", "{\"payType\": \"4\"}");
        FrameActivity pay = open(QueryRecommendPayAndBackFragment.class, new Intent().putExtra("RecommendPayPrice", 30.0));
        sent(stub, "query/volu/2/payDesc");
        // The label shows the rate and the balance taken from payDesc.
        assertEquals("￥1=10问币，当前500问币", text(pay.getWindow().getDecorView(), R.id.query_recommend_pay_money_des));

        pay.findViewById(R.id.query_recommend_pay_wen_coin_btn).performClick();
        idle();
        // Confirming the coin dialog first makes the order, then pays it with the returned orderId
        // 77.
        assertTrue(pressInDialog(pay.getFragment(), "确定"));
        sent(stub, "query/volu/2/makeOrder");
        Map<String, String> params = sent(stub, "member/order/pay");
        assertEquals("77", params.get("orderId"));
        assertEquals("7", params.get("payPoint"));
        assertEquals("4", params.get("payType"));
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void payRulesShortBalanceRechargesAndAFreeOrderSkipsPaying() throws Exception {
        // A balance of 100 coins falls short of the 300 needed, so confirming opens recharge and
        // no order is made.
        stub.reply("query/volu/2/payDesc", "{\"price\": 30, \"appMoney\": 100, \"appMoneyRate\": 10}");
        FrameActivity pay = open(QueryRecommendPayFragment.class, new Intent().putExtra("RecommendPayPrice", 30.0));
        sent(stub, "query/volu/2/payDesc");
        pay.findViewById(R.id.query_recommend_pay_wen_coin_btn).performClick();
        idle();
        assertTrue(pressInDialog(pay.getFragment(), "确定"));
        assertEquals("MineRechargeFragment", screen(next(pay)));
        assertEquals(0, count(stub.server(), "query/volu/2/makeOrder"));

        // With payTag 2 from makeOrder, member/order/pay is never called; this screen then starts
        // the undergraduate major list and finishes.
        stub.reply("query/volu/2/makeOrder", "{\"payTag\": 2}");
        pay.findViewById(R.id.query_recommend_pay_wechat_btn).performClick();
        idle();
        assertTrue(pressInDialog(pay.getFragment(), "确定"));
        sent(stub, "query/volu/2/makeOrder");
        assertEquals("QueryRecommendUndergradeMajorListFragment", screen(next(pay)));
        assertEquals(0, count(stub.server(), "member/order/pay"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aFreeOrderFromTheProfileGoesBackAsPaid() throws Exception {
        // This is the same payTag 2 order on the pay-and-back screen, which returns RESULT_OK to
        // its caller and starts nothing.
        stub.reply("query/volu/2/payDesc", "{\"price\": 30, \"appMoney\": 100, \"appMoneyRate\": 10}");
        stub.reply("query/volu/2/makeOrder", "{\"payTag\": 2}");
        FrameActivity pay = open(QueryRecommendPayAndBackFragment.class, new Intent().putExtra("RecommendPayPrice", 30.0));
        sent(stub, "query/volu/2/payDesc");
        pay.findViewById(R.id.query_recommend_pay_wechat_btn).performClick();
        idle();
        assertTrue(pressInDialog(pay.getFragment(), "确定"));
        sent(stub, "query/volu/2/makeOrder");
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertNull(next(pay));
    }
}
