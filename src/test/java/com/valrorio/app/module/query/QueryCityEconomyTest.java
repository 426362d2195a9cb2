/*
 * Robolectric tests of the city economy and city employment screens, built on the `CityScreens`
 * helpers. Each test registers stub replies before the screen that requests them is built, then
 * waits with `until` or `awaitRequest`. It checks the parameters sent and the text found by
 * walking the view tree, where `texts` joins the visible text views with '|'. For moves between
 * screens, `nextScreen` and `nextIntent` peek at the started intent without taking it, so `next`
 * can still open it afterwards.
 */
package com.valrorio.app.module.query;

import static com.valrorio.app.module.query.CityScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.github.mikephil.charting.charts.LineChart;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.query.ui.QueryCityEconomicFragment;
import com.valrorio.app.module.query.ui.QueryCityEconomicListFragment;
import com.valrorio.app.module.query.ui.QueryCityEmploymentDetailFragment;
import com.valrorio.app.module.query.ui.QueryCityMoreEnterpriseFragment;
import com.valrorio.app.module.query.ui.QueryCityObtainEmploymentFragment;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.stubserver.StubServer;
import com.wendianshi.app.ask.R;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** City economies and city employment. */
@RunWith(RobolectricTestRunner.class)
public class QueryCityEconomyTest {

    /**
     * Home data for city 21 with `isCollected` 0. Both detail screens ask for it, each with its
     * own `collectType`.
     */
    private static final String HOME = "{\"cityId\":21,\"cityName\":\"杭州\",\"xzjb\":\"副省级\",\"isCollected\":0}";

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * A condition for `until` that holds only when the row count, headers and footers left out, is
     * exactly `n`.
     */
    private static Callable<Boolean> rowsAre(final ListView lv, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(lv) == n;
            }
        };
    }

    /**
     * Builds one page of enterprise rows, numbered `from` to `from + n - 1`, each with three
     * cells. For example, `enterprisePage(20, 3)` gives rows "企业20" to "企业22", with values "20亿"
     * to "22亿".
     */
    private static String enterprisePage(int from, int n) {
        StringBuilder sb = new StringBuilder("{\"name\":\"百强企业\",\"datas\":{\"datas\":[");
        for (int i = from; i < from + n; i++) {
            sb.append(i > from ? "," : "").append("[{\"text\":\"企业").append(i).append("\"},{\"text\":\"制造\"},{\"text\":\"").append(i).append("亿\"}]");
        }
        // Closes the rows array, the inner "datas" object and the outer object.
        return sb.append("]}}").toString();
    }

    @Test
    public void economyListSearchesAndOpensACityWithItsFourTabs() throws Exception {
        stub.reply("query/city/economy/list", "[{\"cityId\":21,\"cityName\":\"杭州\",\"gdbAvg\":\"14万\"}]");
        FrameActivity list = open(QueryCityEconomicListFragment.class, new Intent());
        ListView lv = ((CustomPtrListView) list.findViewById(R.id.query_city_economic_list)).getRefreshableView();
        until(rowsAre(lv, 1));
        assertEquals("", param(stub, "query/city/economy/list", "key"));
        assertEquals("10", param(stub, "query/city/economy/list", "size"));
        // `texts` joins views with '|', so this checks that the name view comes straight before
        // the value view, shown with a "/元" suffix.
        assertTrue(texts(row(lv, 0)).contains("杭州|14万/元"));

        EditText search = list.findViewById(R.id.query_city_enconomic_search_edit);
        search.setText("杭");
        // The search runs on the IME search action. `awaitRequest` then waits for the second list
        // request in total.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRequest(stub, "query/city/economy/list", 2);
        assertEquals("杭", param(stub, "query/city/economy/list", "key"));
        // A new search starts again at offset 0.
        assertEquals("0", param(stub, "query/city/economy/list", "start"));

        clickRow(lv, 0);
        // `nextScreen` only peeks, so `next(list)` below can still take and open the same intent.
        assertEquals(QueryCityEconomicFragment.class.getName(), nextScreen(list));
        // These replies are registered after the tap but before `next(list)`, because the city
        // screen sends its requests during setup.
        stub.reply("query/city/detail/homeData", HOME);
        stub.reply("query/city/economy/detail/indicator", "{\"jjzb\":[{\"name\":\"GDP\",\"val\":\"1.8万亿\"}],\"jjzbDataFrom\":\"统计局\","
                + "\"cityName\":\"杭州\",\"parentName\":\"浙江\",\"cityGdpGrowRate\":[{\"year\":2016,\"growRate\":0.095},{\"year\":2017,\"growRate\":0.08}],"
                + "\"parentGdpGrowRate\":[{\"year\":2016,\"growRate\":0.075}]}");
        stub.reply("query/city/economy/detail/platform", "[{\"theId\":1,\"name\":\"国家级平台\",\"children\":[{\"theId\":2,\"name\":\"高新区\"}]}]");
        stub.reply("query/city/economy/detail/characteristic", "{\"tscy\":\"数字经济\",\"gdpfhybz\":[{\"name\":\"第三产业\",\"val\":0.6}]}");
        // `substring(1)` drops the page's leading '{', so its name and rows join the `typeId` 6
        // object inside "qymdlb". The closing "]}" then ends the array and the outer object.
        stub.reply("query/city/economy/detail/enterprise/homeData", "{\"qysl\":[{\"name\":\"上市公司\",\"val\":\"200\"}],\"qymdlb\":[{\"typeId\":6,"
                + enterprisePage(0, 1).substring(1) + "]}");
        // `final`, so the condition below can read it.
        final FrameActivity city = next(list);
        awaitRequest(stub, "query/city/economy/detail/indicator", 1);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The indicator's value view comes before its name view.
                return texts(city).contains("1.8万亿|GDP");
            }
        });
        assertEquals("21", param(stub, "query/city/detail/homeData", "cityId"));
        // The economy screen sends `collectType` 7, while the employment screen below sends 8.
        assertEquals("7", param(stub, "query/city/detail/homeData", "collectType"));
        assertTrue(texts(city).contains("副省级"));
        // city and province growth, in percent, over the longer series' years
        LineChart chart = city.findViewById(R.id.query_city_economic_chart);
        // The x axis follows the longer series: the city has 2016 and 2017, and the province only
        // has 2016.
        assertEquals(2, chart.getData().getXVals().size());
        assertEquals("2016年", chart.getData().getXVals().get(0));
        // Growth fractions are shown as whole percents: 0.095 becomes 9 for the city, and 0.075
        // becomes 7 for the province.
        assertEquals(9f, chart.getData().getDataSets().get(0).getYVals().get(0).getVal(), 0f);
        assertEquals(7f, chart.getData().getDataSets().get(1).getYVals().get(0).getVal(), 0f);

        // Each tab asks for its own data only when it is chosen, so the test waits for the
        // platform request after the tap.
        city.findViewById(R.id.query_city_economic_jjpt_radio).performClick();
        awaitRequest(stub, "query/city/economy/detail/platform", 1);
        // the platform groups open on a tap
        ListView jjpt = city.findViewById(R.id.query_city_economic_jjpt_list);
        // The group shows collapsed as one row. Tapping it adds its child row, giving 2.
        assertEquals(1, rows(jjpt));
        assertTrue(texts(row(jjpt, 0)).contains("国家级平台"));
        clickRow(jjpt, 0);
        assertEquals(2, rows(jjpt));
        assertTrue(texts(row(jjpt, 1)).contains("高新区"));

        city.findViewById(R.id.query_city_economic_cyts_radio).performClick();
        awaitRequest(stub, "query/city/economy/detail/characteristic", 1);
        // The feature text is indented by two full-width spaces.
        assertTrue(texts(city).contains("　　数字经济|"));
        assertTrue(texts(city).contains("GDP分行业比重"));

        city.findViewById(R.id.query_city_economic_qysl_radio).performClick();
        awaitRequest(stub, "query/city/economy/detail/enterprise/homeData", 1);
        assertTrue(texts(city).contains("200|上市公司"));
        // The first enterprise row comes straight after the "更多" link.
        assertTrue(texts(city).contains("百强企业|更多|企业0|制造|0亿"));
        city.findViewById(R.id.query_city_qymd_more).performClick();
        assertEquals(QueryCityMoreEnterpriseFragment.class.getName(), nextScreen(city));
        // `nextIntent` peeks, so it can be called twice on the same intent. The city id and the
        // `typeId` from "qymdlb" travel as string extras.
        assertEquals("21", nextIntent(city).getStringExtra("CityId"));
        assertEquals("6", nextIntent(city).getStringExtra("QyslTypeId"));

        ((CheckBox) city.findViewById(R.id.query_city_economic_collection_check)).performClick();
        // The city was not collected (`isCollected` 0), so the tap sends `isCollect` 1.
        awaitRequest(stub, "query/city/collect/addEconomy", 1);
        assertEquals("21", param(stub, "query/city/collect/addEconomy", "cityId"));
        assertEquals("1", param(stub, "query/city/collect/addEconomy", "isCollect"));
    }

    @Test
    public void aCitysEconomyComesBackWithItsShownTabWhenTheScreenIsRebuilt() throws Exception {
        stub.reply("query/city/economy/detail/enterprise/homeData", "{\"qysl\":[{\"name\":\"上市公司\",\"val\":\"200\"}]}");
        // Built by hand rather than with `open`, so that the `ActivityController` is kept for
        // `recreate`.
        ActivityController<FrameActivity> screen = Robolectric.buildActivity(FrameActivity.class, new Intent()
                .putExtra(FrameActivity.EXTRA_FRAGMENT_CLASS, QueryCityEconomicFragment.class.getName())
                .putExtra(QueryCityEconomicFragment.CITY_ID, "21")).setup();
        screen.get().findViewById(R.id.query_city_economic_qysl_radio).performClick();
        awaitRequest(stub, "query/city/economy/detail/enterprise/homeData", 1);

        // as on turning the phone: the system's copies of the tabs ask nothing, the rebuilt tabs ask for the city
        screen.recreate();
        awaitRequest(stub, "query/city/economy/detail/enterprise/homeData", 2);
        // Every recorded request, on any path, must carry city 21. The path serves as the
        // assertion message.
        for (StubServer.Received r : stub.server().getReceived()) {
            assertEquals(r.path, "21", r.params.get("cityId"));
        }
        // The rebuilt screen shows the enterprise tab again, with its data.
        assertTrue(texts(screen.get()).contains("200|上市公司"));
    }

    @Test
    public void moreEnterprisesPageByTwenty() throws Exception {
        // A full page of 20 rows, equal to the page size, so more pages may follow.
        stub.reply("query/city/economy/detail/enterprise/list", enterprisePage(0, 20));
        FrameActivity more = open(QueryCityMoreEnterpriseFragment.class, new Intent().putExtra("CityId", "21").putExtra("QyslTypeId", "6"));
        CustomPtrListView ptr = more.findViewById(R.id.common_list);
        until(rowsAre(ptr.getRefreshableView(), 20));
        assertEquals("6", param(stub, "query/city/economy/detail/enterprise/list", "typeId"));
        assertEquals("20", param(stub, "query/city/economy/detail/enterprise/list", "size"));
        assertTrue(texts(more).contains("百强企业"));
        // `BOTH` allows pull-up for the next page while pages come back full.
        assertEquals(PullToRefreshBase.Mode.BOTH, ptr.getMode());

        // a short page is the last one: it is appended and pull-up ends
        stub.reply("query/city/economy/detail/enterprise/list", enterprisePage(20, 3));
        // `pullUp` reads the list's private listener through reflection and calls
        // `onPullUpToRefresh` on it directly.
        pullUp(ptr);
        until(rowsAre(ptr.getRefreshableView(), 23));
        // The next page starts at 20, the number of rows already loaded.
        assertEquals("20", param(stub, "query/city/economy/detail/enterprise/list", "start"));
        // Row 22 is the last of the three new rows, "企业22". `startsWith` is used because `texts`
        // appends '|'.
        assertTrue(texts(row(ptr.getRefreshableView(), 22)).startsWith("企业22|"));
        // A short page (3 < 20) is the last one, so the mode drops to `PULL_FROM_START`.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, ptr.getMode());
    }

    @Test
    public void employmentListOpensTheCitysSalaries() throws Exception {
        stub.reply("query/city/employment/list", "[{\"cityId\":21,\"cityName\":\"杭州\",\"salary\":\"9000\"}]");
        FrameActivity list = open(QueryCityObtainEmploymentFragment.class, new Intent());
        ListView lv = ((CustomPtrListView) list.findViewById(R.id.query_city_employment_list)).getRefreshableView();
        until(rowsAre(lv, 1));
        // Salaries are shown with a "元/月" suffix after the city name.
        assertTrue(texts(row(lv, 0)).contains("杭州|9000元/月"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.query_city_employment_title_layout).getVisibility());
        clickRow(lv, 0);
        assertEquals(QueryCityEmploymentDetailFragment.class.getName(), nextScreen(list));

        // Registered before `next(list)` builds the detail screen, which sends both requests
        // during setup.
        stub.reply("query/city/detail/homeData", HOME);
        stub.reply("query/city/employment/detail", "{\"jysj\":[{\"name\":\"就业人口\",\"val\":\"600万\"}],\"jysjDataFrom\":\"人社局\","
                + "\"pjyx\":[{\"name\":\"金融\",\"val\":12000.5},{\"name\":\"IT\",\"val\":11000}]}");
        final FrameActivity detail = next(list);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until both replies have been drawn: the salary rows and the city home
                // data.
                return texts(detail).contains("金融") && texts(detail).contains("杭州");
            }
        });
        assertEquals("8", param(stub, "query/city/detail/homeData", "collectType"));
        assertEquals("21", param(stub, "query/city/employment/detail", "cityId"));
        assertTrue(texts(detail).contains("600万|就业人口|人社局"));
        assertTrue(texts(detail).contains("不同行业的在岗职工平均月薪"));
        // the top salary fills its bar exactly: max and progress share the val * 100 scale
        ProgressBar top = firstProgressBar(detail.getWindow().getDecorView());
        assertEquals(1200050, top.getMax());
        assertEquals(1200050, top.getProgress());

        ((CheckBox) detail.findViewById(R.id.query_city_employment_detail_collection_check)).performClick();
        // The city starts uncollected, so the tap sends `isCollect` 1.
        awaitRequest(stub, "query/city/collect/addEmployment", 1);
        assertEquals("1", param(stub, "query/city/collect/addEmployment", "isCollect"));
    }

    /**
     * Depth-first search that returns the first `ProgressBar` that is itself visible. A parent's
     * visibility is not checked, so a visible bar inside a hidden group can still be returned.
     */
    private static ProgressBar firstProgressBar(View v) {
        if (v instanceof ProgressBar && v.getVisibility() == View.VISIBLE) {
            return (ProgressBar) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ProgressBar p = firstProgressBar(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
