/*
 * Runs the query module's city screens under Robolectric against a stub server. Each test
 * registers canned JSON replies by request path and opens a screen in a FrameActivity. It then
 * waits until the reply has rendered and checks three things: the parameters the screen sent, the
 * text it shows, and the screen it starts next. The flows covered are the category grid leading to
 * a filtered city list and then a profile, the profile's tabs with paging and collecting, a
 * profile rebuilt after its map tab has loaded, the ranking table, and saving a home city. JUnit
 * builds a new test instance, and so a new StubServerRule, for each test method.
 */
package com.valrorio.app.module.query;

import static com.valrorio.app.module.query.CityScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.home.ui.HomeMainFragment;
import com.valrorio.app.module.query.data.SelectedRegionData;
import com.valrorio.app.module.query.ui.QueryCityDetailFragment;
import com.valrorio.app.module.query.ui.QueryCityEncyclopediaFragment;
import com.valrorio.app.module.query.ui.QueryCityListFragment;
import com.valrorio.app.module.query.ui.QueryCityRankingFragment;
import com.valrorio.app.module.query.ui.QueryCollegeDetailFragment;
import com.valrorio.app.module.query.ui.QueryInputCityInfoFragment;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.wendianshi.app.ask.stubserver.StubServer;
import com.wendianshi.app.ask.R;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Cities: browse by category, a city's profile, ranking, home city. */
@RunWith(RobolectricTestRunner.class)
public class QueryCityTest {

    /**
     * Filter options reply with four categories of one option each. The ids 5, 7 and 8 come back
     * later as jjnjId, xzjbId and dlqhId. Example: picking 华东 (theId 8) gives dlqhId 8, while jjnj
     * and xzjb fall back to their only option, 5 and 7.
     */
    private static final String PARAMS = "{\"jjnj\":[{\"theId\":5,\"name\":\"一线\"}],\"xzjb\":[{\"theId\":7,\"name\":\"省会\"}],"
            + "\"dlqh\":[{\"theId\":8,\"name\":\"华东\"}],\"tslb\":[{\"theId\":9,\"name\":\"沿海\"}]}";
    /**
     * One-city list reply. cityId 21 and schoolCount 39 reappear later in the row text, the
     * compare request and the detail intent.
     */
    private static final String CITIES = "[{\"cityId\":21,\"cityName\":\"杭州\",\"schoolCount\":39,\"isInCompare\":0}]";

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void categoriesOpenTheCityListFilteredByTheChosenOne() throws Exception {
        // Both replies are registered before anything opens, because the list screen opened later
        // requests searchParam again as well as search.
        stub.reply("query/city/searchParam", PARAMS);
        stub.reply("query/city/search", CITIES);
        final FrameActivity home = open(QueryCityEncyclopediaFragment.class, new Intent());
        // Replies render asynchronously, so nothing is read until the option 华东 from PARAMS is on
        // screen.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(home).contains("华东");
            }
        });
        // The same path is checked again later and must read 0, so param gives the value from the
        // latest request on that path.
        assertEquals("1", param(stub, "query/city/searchParam", "isHome"));
        assertTrue(texts(home).contains("城市大全"));

        // Tapping a category option starts the list screen; the started intent is read instead of
        // being run.
        clickText(home, "华东");
        Intent it = nextIntent(home);
        assertEquals(QueryCityListFragment.class.getName(), nextScreen(home));
        // The long extra carries the option's theId, 8 here. Both extras are read with default 0,
        // so a missing extra fails the check rather than passing.
        assertEquals(8L, it.getLongExtra("CitySearchId", 0));
        assertEquals(-11, it.getIntExtra("CitySearchType", 0));

        // The list activity is built from that captured intent, so it starts with the 华东 filter
        // already applied.
        final FrameActivity list = next(home);
        // Rows are counted on the inner ListView, not on the pull-to-refresh wrapper around it.
        final ListView lv = ((CustomPtrListView) list.findViewById(R.id.query_city_list)).getRefreshableView();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(lv) == 1;
            }
        });
        // the category picked overrides its filter; the others take their first option
        assertEquals("0", param(stub, "query/city/searchParam", "isHome"));
        assertEquals("8", param(stub, "query/city/search", "dlqhId"));
        assertEquals("5", param(stub, "query/city/search", "jjnjId"));
        assertEquals("7", param(stub, "query/city/search", "xzjbId"));
        // The first page is requested with start 0 and size 10.
        assertEquals("0", param(stub, "query/city/search", "start"));
        assertEquals("10", param(stub, "query/city/search", "size"));
        View row = row(lv, 0);
        // startsWith leaves any texts after the compare label unchecked.
        assertTrue(texts(row).startsWith("杭州|39|添加对比"));

        ((CheckBox) row.findViewById(R.id.query_city_list_contrast_check)).performClick();
        // Ticking the compare box sends one compare request for this row's city, 21, with isAdd 1.
        awaitRequest(stub, "query/city/compare/add", 1);
        assertEquals("21", param(stub, "query/city/compare/add", "cityIds"));
        assertEquals("1", param(stub, "query/city/compare/add", "isAdd"));

        // Tapping the row body, not the box, opens the profile. The profile gets the city id as a
        // string and CollectId "3", the value the profile test later sees sent as collectType.
        clickRow(lv, 0);
        it = nextIntent(list);
        assertEquals(QueryCityDetailFragment.class.getName(), nextScreen(list));
        assertEquals("21", it.getStringExtra("CityId"));
        assertEquals("3", it.getStringExtra("CollectId"));
    }

    @Test
    public void cityProfileShowsItsTabsAndCollects() throws Exception {
        // The header reply: jjnj and gxsl are expected to render together as 新一线|高校39所, and
        // isCollected 0 leaves the collect box unticked before the tap at the end.
        stub.reply("query/city/detail/homeData", "{\"cityId\":21,\"cityName\":\"杭州\",\"jjnj\":\"新一线\",\"gxsl\":\"39\",\"isCollected\":0}");
        stub.reply("query/city/detail/brief", "{\"csdw\":\"浙江省会\",\"zfcb\":[{\"name\":\"财政收入\",\"val\":\"2450亿\"}],\"dtDes\":\"地铁12条\"}");
        stub.reply("query/city/detail/geo", "{\"landforms\":\"平原\",\"climate\":\"亚热带\",\"latitude\":30.25,\"longitude\":120.5}");
        stub.reply("query/city/detail/tourism", "{\"albumTreeList\":[],\"history\":\"吴越古都\"}");
        // School-tab filter options: yxlb offers the single option 30, which is later sent as
        // yxlbId.
        stub.reply("query/city/detail/school/homeData", "{\"gxgk\":[],\"dataFrom\":\"教育部\",\"gxmdcxcs\":{\"zhpm\":[{\"theId\":1,\"name\":\"综合\"}],"
                + "\"yxlb\":[{\"theId\":30,\"name\":\"综合类\"}]}}");
        stub.reply("query/city/detail/school/search", "[{\"schoolId\":3,\"schoolName\":\"浙江大学\",\"rank\":\"3\",\"proName\":\"浙江\",\"cityName\":\"杭州\",\"tags\":[\"985\"]}]");

        // CollectId "3" is passed through unchanged as collectType on the homeData request.
        final FrameActivity detail = open(QueryCityDetailFragment.class, new Intent().putExtra("CityId", "21").putExtra("CollectId", "3"));
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // homeData and brief are separate requests, so the test waits for text from each:
                // 杭州 from the header and 浙江省会 from the default tab.
                return texts(detail).contains("浙江省会") && texts(detail).contains("杭州");
            }
        });
        assertEquals("21", param(stub, "query/city/detail/homeData", "cityId"));
        assertEquals("3", param(stub, "query/city/detail/homeData", "collectType"));
        assertTrue(texts(detail).contains("新一线|高校39所"));
        assertTrue(texts(detail).contains("2450亿|财政收入"));
        assertTrue(texts(detail).contains("地铁12条"));

        // The geography tab loads on its first click, so the test waits for its request before
        // reading its text.
        detail.findViewById(R.id.query_city_detail_dlqh_radio).performClick();
        awaitRequest(stub, "query/city/detail/geo", 1);
        assertTrue(texts(detail).contains("平原"));
        // Coordinates are shown with five decimals: latitude 30.25 becomes 30.25000 and longitude
        // 120.5 becomes 120.50000.
        assertTrue(texts(detail).contains("地图（普通）\n30.25000, 120.50000"));
        // Switching to the panorama sub-tab relabels the same coordinates and hides
        // query_city_map1.
        detail.findViewById(R.id.query_city_detail_dlqh_jj_radio).performClick();
        assertTrue(texts(detail).contains("全景\n30.25000, 120.50000"));
        assertEquals(View.GONE, detail.findViewById(R.id.query_city_map1).getVisibility());

        detail.findViewById(R.id.query_city_detail_lyw_radio).performClick();
        awaitRequest(stub, "query/city/detail/tourism", 1);
        assertTrue(texts(detail).contains("吴越古都"));

        detail.findViewById(R.id.query_city_detail_kbgx_radio).performClick();
        awaitRequest(stub, "query/city/detail/school/search", 1);
        // The three school filter ids are the ones the first search sends for this homeData reply.
        assertEquals("0", param(stub, "query/city/detail/school/search", "zhpmId"));
        assertEquals("30", param(stub, "query/city/detail/school/search", "yxlbId"));
        assertEquals("-1", param(stub, "query/city/detail/school/search", "bxxzId"));
        ListView schools = detail.findViewById(R.id.query_city_detail_kbgx_college_list);
        assertEquals(1, rows(schools));
        assertTrue(texts(row(schools, 0)).contains("浙江大学|985|浙江·杭州|3"));
        // the tab keeps paging through the page's pull
        CustomPtrScrollView scroll = detail.findViewById(R.id.query_city_detail_scroll_view);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, scroll.getMode());
        pullUp(scroll);
        awaitRequest(stub, "query/city/detail/school/search", 2);
        // After one pull the second search asks for start 1, the page after the first request's
        // page.
        assertEquals("1", param(stub, "query/city/detail/school/search", "start"));
        clickRow(schools, 0);
        assertEquals(QueryCollegeDetailFragment.class.getName(), nextScreen(detail));
        assertEquals("3", nextIntent(detail).getStringExtra("SchoolId"));

        ((CheckBox) detail.findViewById(R.id.query_city_detail_collection_check)).performClick();
        awaitRequest(stub, "query/city/collect/add", 1);
        assertEquals("21", param(stub, "query/city/collect/add", "cityIds"));
        assertEquals("1", param(stub, "query/city/collect/add", "isCollect"));
    }

    @Test
    public void aCityProfileComesBackWithItsMapTabWhenTheScreenIsRebuilt() throws Exception {
        // setup() runs the activity to resumed and visible. No replies are registered, because
        // this test only counts and inspects requests.
        ActivityController<FrameActivity> screen = Robolectric.buildActivity(FrameActivity.class, new Intent()
                .putExtra(FrameActivity.EXTRA_FRAGMENT_CLASS, QueryCityDetailFragment.class.getName()).putExtra("CityId", "21")).setup();
        screen.get().findViewById(R.id.query_city_detail_dlqh_radio).performClick();
        awaitRequest(stub, "query/city/detail/geo", 1);

        // as on turning the phone: the system's copies of the tabs, the map tab's among them, ask nothing
        screen.recreate();
        // The rebuilt screen asks for geo data once more, making two requests in all.
        awaitRequest(stub, "query/city/detail/geo", 2);
        // Every request of any path, before and after the rebuild, must still carry city 21; the
        // path is the failure message.
        for (StubServer.Received r : stub.server().getReceived()) {
            assertEquals(r.path, "21", r.params.get("cityId"));
        }
        // Exactly two geo requests: one before the rebuild and one after it.
        assertEquals(2, count(stub, "query/city/detail/geo"));
    }

    @Test
    public void rankingListsTheFeatureAndOpensACity() throws Exception {
        // One ranking feature, id 4. Its showTitle 亿元 is appended to the value column, so 38700
        // shows as 38700亿元.
        stub.reply("query/city/rank/searchParam", "{\"tspm\":[{\"theId\":4,\"name\":\"GDP\",\"showTitle\":\"亿元\"}]}");
        // datas[0] becomes the header row and datas[1] a city row. The city row's extraVal 31 is
        // the id its tap opens.
        stub.reply("query/city/rank/search", "{\"datas\":[[{\"text\":\"排名\"},{\"text\":\"城市\"},{\"text\":\"GDP\"}],"
                + "[{\"text\":\"1\"},{\"text\":\"上海\",\"extraVal\":\"31\"},{\"text\":\"38700\"}]]}");
        final FrameActivity rank = open(QueryCityRankingFragment.class, new Intent());
        final ListView lv = ((CustomPtrListView) rank.findViewById(R.id.query_city_rank_list)).getRefreshableView();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(lv) == 2;
            }
        });
        // The only feature option, 4, is sent as tspmId and also labels the feature button.
        assertEquals("4", param(stub, "query/city/rank/search", "tspmId"));
        assertEquals("0", param(stub, "query/city/rank/search", "start"));
        assertEquals("GDP", ((TextView) rank.findViewById(R.id.query_city_rank_tspm_btn)).getText().toString());
        assertTrue(texts(row(lv, 0)).startsWith("排名|城市|GDP|"));
        assertTrue(texts(row(lv, 1)).startsWith("1|上海|38700亿元|"));

        // the header row opens nothing; a city row opens its profile
        clickRow(lv, 0);
        // Row 0 is the header built from datas[0], so tapping it must start no screen.
        assertNull(nextScreen(rank));
        clickRow(lv, 1);
        assertEquals(QueryCityDetailFragment.class.getName(), nextScreen(rank));
        assertEquals("31", nextIntent(rank).getStringExtra("CityId"));
    }

    @Test
    public void homeCityIsSavedOnlyOnceChosen() throws Exception {
        // The title bar shows 录入信息 with the right button 完成, which is pressed below.
        FrameActivity frame = open(QueryInputCityInfoFragment.class, new Intent());
        assertTrue(texts(frame).contains("录入信息|完成"));
        // Pressing 完成 before any city is chosen shows a toast and leaves the screen open.
        frame.findViewById(R.id.common_title_right_btn).performClick();
        assertEquals("城市未选择！", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(frame));

        frame.findViewById(R.id.query_input_city_info_city).performClick();
        // Idling the main looper lets the fragment transaction run, so the dialog tagged takeCity
        // exists before it is looked up.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        DialogFragment wheel = (DialogFragment) frame.getFragment().getChildFragmentManager().findFragmentByTag("takeCity");
        assertNotNull(wheel);
        // Completing the wheel without scrolling it accepts its default selection.
        wheel.getDialog().findViewById(R.id.common_dialog_wheel_complete_btn).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        frame.findViewById(R.id.common_title_right_btn).performClick();
        // Only now is a region stored. proId must be set, and the field shows province, city and
        // district names joined with no separator.
        SelectedRegionData saved = StorageUtil.getSelectedRegion();
        assertNotNull(saved.getProId());
        assertTrue(texts(frame).contains(saved.getProvinceName() + saved.getCityName() + saved.getDistrictname()));
        // Saving starts the home screen and finishes this activity.
        assertEquals(HomeMainFragment.class.getName(), nextScreen(frame));
        assertTrue(frame.isFinishing());
    }
}
