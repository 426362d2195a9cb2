/*
 * Robolectric tests for the college screens: browsing by region, the detail page with its
 * admission and employment tabs, the further-study lists, the general ranking and the employment
 * ranking. Every test follows one order. It registers canned replies by request path on the stub
 * server, opens a fragment screen with open, reads the parameters the screen posted with sent,
 * then checks rows, texts and the intent of the next screen. Replies must be registered before the
 * screen that asks for them is opened or clicked. The two private helpers build paged college JSON
 * and reach the inner ListView of a pull-to-refresh list.
 */
package com.valrorio.app.module.query;

import static com.valrorio.app.module.query.CollegeMajorTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.query.ui.QueryCollegeDetailCglxListFragment;
import com.valrorio.app.module.query.ui.QueryCollegeDetailFragment;
import com.valrorio.app.module.query.ui.QueryCollegeEmploymentFragment;
import com.valrorio.app.module.query.ui.QueryCollegeEncyclopediaFragment;
import com.valrorio.app.module.query.ui.QueryCollegeRankFragment;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Colleges browsed, filtered and viewed; employment and study lists; rankings. */
@RunWith(RobolectricTestRunner.class)
public class QueryCollegeTest {

    /**
     * A fresh stub server is set up for each test. Replies are set per path with reply, and the
     * requests the screens made are read back with sent.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * The region JSON fragment has one region, id 1, with one province, id 11. It is spliced into
     * the searchParam replies, so the first region and its first province give areaId 1 and proId
     * 11 unless the screen was opened for another province.
     */
    private static final String AREAS = "\"dqList\":[{\"theId\":1,\"name\":\"华东\",\"children\":[{\"theId\":11,\"name\":\"浙江\"}]}]";

    /**
     * Returns a JSON array of n colleges with ids first to first+n-1, and n of 0 gives "[]". Each
     * id is also the name suffix, the rank and pm, so colleges(7, 2) yields 大学7 and 大学8, and row 1
     * shows 大学8. schooTime 60 shows as "建校60年".
     */
    private static String colleges(int first, int n) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            int id = first + i;
            // The comma goes only before the second and later entries, which keeps the array valid
            // JSON.
            sb.append(i > 0 ? "," : "").append("{\"schoolId\":").append(id).append(",\"schoolName\":\"大学").append(id)
                    .append("\",\"proName\":\"浙江\",\"cityName\":\"杭州\",\"rank\":").append(id).append(",\"pm\":").append(id)
                    .append(",\"schooTime\":60,\"admissionYear\":2019,\"minScore\":600,\"val\":\"95%\",\"tags\":[\"985\"]}");
        }
        return sb.append("]").toString();
    }

    /**
     * Unwraps the CustomPtrListView found by id to the ListView inside it, which is what rows, row
     * and clickRow read.
     */
    private static ListView list(FrameActivity activity, int id) {
        return ((CustomPtrListView) activity.findViewById(id)).getRefreshableView();
    }

    @Test
    public void encyclopediaFilteredByTheProvinceItWasOpenedFor() throws Exception {
        // The options reply carries the areas and one lb category, id 5, which the search then
        // sends as lbId.
        stub.reply("query/school/searchParam", "{" + AREAS + ",\"lbList\":[{\"theId\":5,\"name\":\"综合\"}]}");
        stub.reply("query/school/search", colleges(7, 2));
        // Type 3 with value 33 and name 江苏 opens the encyclopedia for one province. The search
        // sends proId 33 from these extras, not 11 from the options, while areaId still comes from
        // the first region.
        Intent extras = new Intent().putExtra(QueryCollegeEncyclopediaFragment.PARAM_TYPE, 3)
                .putExtra(QueryCollegeEncyclopediaFragment.PARAM_VALUE, 33L)
                .putExtra(QueryCollegeEncyclopediaFragment.PARAM_NAME, "江苏");
        FrameActivity activity = open(QueryCollegeEncyclopediaFragment.class, extras);
        Map<String, String> p = sent(stub, "query/school/search");
        assertEquals("1", p.get("areaId"));
        assertEquals("33", p.get("proId"));
        assertEquals("5", p.get("lbId"));
        // The area filter button shows the province name passed in, not a name taken from the
        // options.
        assertEquals("江苏", ((CheckBox) activity.findViewById(R.id.query_college_area_btn)).getText().toString());
        ListView list = list(activity, R.id.query_college_ptr_list);
        assertEquals(2, rows(list));
        // Row 1 is the second college of colleges(7, 2), so it is id 8.
        View row = row(list, 1);
        assertEquals("大学8", text(row, R.id.query_clollege_item_name));
        assertEquals("浙江·杭州", text(row, R.id.query_clollege_item_area));
        assertEquals("建校60年", text(row, R.id.query_clollege_item_school_time));

        // Tapping the row opens the detail screen with the school id as a String extra.
        clickRow(list, 1);
        assertEquals("8", nextScreen(activity).getStringExtra(QueryCollegeDetailFragment.SCHOOL_ID));
        // The compare button opens the contrast list on index 0, which is its colleges tab.
        activity.findViewById(R.id.query_college_compare_btn).performClick();
        Intent contrast = nextScreen(activity);
        assertEquals("QueryContrastListFragment", screenName(contrast));
        assertEquals(0, contrast.getIntExtra("DefaultIndex", -1));
    }

    @Test
    public void aFilterTappedBeforeItsOptionsCameAndAFailedPullLeaveTheListUsable() throws Exception {
        // A failure envelope answers both the options and the search, so no filter options and no
        // rows ever arrive.
        String busy = "{\"success\":false,\"errCode\":1,\"errMsg\":\"服务器忙\"}";
        stub.reply("query/school/searchParam", busy);
        stub.reply("query/school/search", busy);
        FrameActivity activity = open(QueryCollegeEncyclopediaFragment.class, new Intent());
        // The options request is read first, so the filter tap below lands after it failed and
        // while the filter holds no options.
        sent(stub, "query/school/searchParam");
        activity.findViewById(R.id.query_college_area_btn).performClick();

        final CustomPtrListView list = (CustomPtrListView) activity.findViewById(R.id.query_college_ptr_list);
        // The refresh state is cleared first, so the wait at the end checks only the state left by
        // the pull and its failed search.
        list.setRefreshing(false);
        pullUp(list);
        sent(stub, "query/school/search");
        // No assertion follows. The test passes once the failed search has ended the refresh
        // instead of leaving the list refreshing.
        StubServerRule.idleUntil(() -> !list.isRefreshing());
    }

    @Test
    public void collegeDetailShowsTheSchoolCollectsItAndLoadsItsAdmissionTab() throws Exception {
        // Detail data for school 7 with isCollected 0, so the first tap on the collect box posts
        // collect 1. cityId 5 backs the city screen opened from the name.
        stub.reply("query/school/detail/homeData", "{\"schoolId\":7,\"schoolName\":\"甲大学\",\"proName\":\"浙江\","
                + "\"cityName\":\"杭州\",\"cityId\":5,\"rankInCountry\":\"12\",\"jxsc\":120,\"tags\":[\"985\",\"211\"],"
                + "\"isCollected\":0,\"employYear\":[2019]}");
        // The stored profile reply gives proId 11. The admission request sends it together with
        // the school id.
        stub.reply("query/achi/2/detail", "{\"proId\":11}");
        // One admission row is returned, and its pc value 一批 appears in the row's third value
        // cell.
        stub.reply("query/school/detail/admission/homeData", "{\"year1\":2019,\"year2\":2018,\"year3\":2017,"
                + "\"xlkllqList\":[{\"year\":2019,\"pc\":\"一批\",\"lqrs\":\"120\",\"lqzdf\":\"600\",\"mch\":\"5000\"}],\"zylqList\":[]}");
        FrameActivity activity = open(QueryCollegeDetailFragment.class,
                new Intent().putExtra(QueryCollegeDetailFragment.SCHOOL_ID, "7"));
        assertEquals("7", sent(stub, "query/school/detail/homeData").get("schoolId"));
        View root = activity.getWindow().getDecorView();
        assertEquals("甲大学", text(root, R.id.query_college_detail_name));
        assertEquals("浙江·杭州", text(root, R.id.query_college_detail_area));
        Map<String, String> p = sent(stub, "query/school/detail/admission/homeData");
        assertEquals("7", p.get("schoolId"));
        assertEquals("11", p.get("proId"));
        ListView admission = (ListView) activity.findViewById(R.id.query_college_detail_admission_list);
        assertEquals(1, rows(admission));
        assertEquals("一批", text(row(admission, 0), R.id.query_college_detail_admission_item_val3));

        ((CheckBox) activity.findViewById(R.id.query_college_detail_collection_check)).performClick();
        // Checking the collect box posts the school id as schoolIds with collect 1.
        p = sent(stub, "query/school/collect/add");
        assertEquals("7", p.get("schoolIds"));
        assertEquals("1", p.get("collect"));

        // Tapping the school name opens the city detail screen.
        activity.findViewById(R.id.query_college_detail_name).performClick();
        Intent city = nextScreen(activity);
        assertEquals("QueryCityDetailFragment", screenName(city));
    }

    @Test
    public void employmentTabAndItsFurtherStudyList() throws Exception {
        // Minimal detail data with an empty admission reply, so only the employment tab has
        // content.
        stub.reply("query/school/detail/homeData", "{\"schoolId\":7,\"schoolName\":\"甲大学\",\"employYear\":[2019]}");
        stub.reply("query/achi/2/detail", "{\"proId\":11}");
        stub.reply("query/school/detail/admission/homeData", "{}");
        // The cglx entry fills the common table with one row. Its name, 英国, lands in the first
        // value cell.
        stub.reply("query/school/detail/employment", "{\"dataType\":1,\"jyxs\":[{\"name\":\"签约就业\",\"val\":60}],"
                + "\"cglx\":[{\"name\":\"英国\",\"admissionCount\":12,\"admissionRate\":0.05}],\"zyqydwmd\":{\"datas\":[]}}");
        FrameActivity activity = open(QueryCollegeDetailFragment.class,
                new Intent().putExtra(QueryCollegeDetailFragment.SCHOOL_ID, "7"));
        sent(stub, "query/school/detail/homeData");
        ((RadioButton) activity.findViewById(R.id.query_college_detail_college_obtain_employment_radio)).setChecked(true);
        // Checking the employment radio is what sends the employment request for school 7.
        assertEquals("7", sent(stub, "query/school/detail/employment").get("schoolId"));
        ListView cglx = (ListView) activity.findViewById(R.id.query_college_detail_common_table_list);
        assertEquals(1, rows(cglx));
        assertEquals("英国", text(row(cglx, 0), R.id.query_college_detail_common_table_val1));

        // The more button under the table opens the list screen with LIST_TYPE 1.
        activity.findViewById(R.id.query_college_detail_common_table_more).performClick();
        Intent more = nextScreen(activity);
        assertEquals(1, more.getIntExtra(QueryCollegeDetailCglxListFragment.LIST_TYPE, 0));

        // This reply is registered after the detail opened but before the list screen opens, and
        // it is read there. LIST_TYPE 1 reads overseasList from start 0.
        stub.reply("query/school/detail/overseasList", "[{\"name\":\"英国\",\"admissionCount\":12,\"admissionRate\":0.05},"
                + "{\"name\":\"美国\",\"admissionCount\":8,\"admissionRate\":0.03}]");
        // Opens the intent the detail screen started, so the list screen gets the school id and
        // type from it.
        FrameActivity abroad = open(more);
        Map<String, String> p = sent(stub, "query/school/detail/overseasList");
        assertEquals("7", p.get("schoolId"));
        assertEquals("0", p.get("start"));
        assertEquals(2, rows(list(abroad, R.id.common_list)));

        // LIST_TYPE 2 reads entranceList instead. Here the screen is opened directly with its own
        // extras.
        stub.reply("query/school/detail/entranceList", "[{\"name\":\"清华\",\"admissionCount\":3,\"admissionRate\":0.01}]");
        FrameActivity home = open(QueryCollegeDetailCglxListFragment.class, new Intent()
                .putExtra(QueryCollegeDetailCglxListFragment.SCHOOL_ID, "7").putExtra(QueryCollegeDetailCglxListFragment.LIST_TYPE, 2));
        assertEquals("7", sent(stub, "query/school/detail/entranceList").get("schoolId"));
        assertEquals("清华", text(row(list(home, R.id.common_list), 0), R.id.query_college_detail_common_table_val1));
    }

    @Test
    public void rankingUsesTheTopRegionAndItsProvinceAndPagesOn() throws Exception {
        // One ranking type, id 2, with one child ranking, id 21. Together with the areas, the
        // first entry of each list is chosen by default: typeId 2, rankId 21, areaId 1 and proId
        // 11.
        stub.reply("query/school/rank/searchParam", "{\"phList\":[{\"theId\":2,\"name\":\"综合\",\"children\":"
                + "[{\"theId\":21,\"name\":\"校友会\"}]}]," + AREAS + "}");
        // The first page holds ten colleges, ids 1 to 10, and is asked from start 0.
        stub.reply("query/school/rank/search", colleges(1, 10));
        FrameActivity activity = open(QueryCollegeRankFragment.class, new Intent());
        Map<String, String> p = sent(stub, "query/school/rank/search");
        assertEquals("2", p.get("typeId"));
        assertEquals("21", p.get("rankId"));
        assertEquals("1", p.get("areaId"));
        assertEquals("11", p.get("proId"));
        assertEquals("0", p.get("start"));
        ListView list = list(activity, R.id.query_college_rank_list);
        assertEquals(10, rows(list));
        // Row 2 is college id 3, whose rank field is 3.
        assertEquals("3", text(row(list, 2), R.id.query_college_rank_rank));

        // The reply is replaced before the pull, so the second request returns ids 11 to 13.
        stub.reply("query/school/rank/search", colleges(11, 3));
        pullUp((CustomPtrListView) activity.findViewById(R.id.query_college_rank_list));
        // The second rank search asks from start 10, the number of rows already shown. The three
        // new rows are appended, giving 13.
        assertEquals("10", sent(stub, "query/school/rank/search", 2).get("start"));
        assertEquals(13, rows(list));

        // Row 12 is the last appended college, id 13.
        clickRow(list, 12);
        assertEquals("13", nextScreen(activity).getStringExtra(QueryCollegeDetailFragment.SCHOOL_ID));
    }

    @Test
    public void employmentRankingSortedAsTheServerDefaults() throws Exception {
        // The server's defaultSort 3 and defaultVal 1 are sent as sortTypeId and sortVal without
        // any user choice.
        stub.reply("query/school/employment/searchParam", "{\"defaultSort\":3,\"defaultVal\":1,\"sortTypes\":"
                + "[{\"theId\":3,\"name\":\"就业率\"}]," + AREAS + "}");
        stub.reply("query/school/employment/search", colleges(7, 1));
        FrameActivity activity = open(QueryCollegeEmploymentFragment.class, new Intent());
        Map<String, String> p = sent(stub, "query/school/employment/search");
        assertEquals("3", p.get("sortTypeId"));
        assertEquals("1", p.get("sortVal"));
        assertEquals("1", p.get("areaId"));
        assertEquals("11", p.get("proId"));
        ListView list = list(activity, R.id.query_college_employment_rate_list);
        // The val string is shown unchanged as the employment value.
        assertEquals("95%", text(row(list, 0), R.id.query_college_employment_val));
        clickRow(list, 0);
        assertEquals("7", nextScreen(activity).getStringExtra(QueryCollegeDetailFragment.SCHOOL_ID));
    }
}
