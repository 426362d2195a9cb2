/*
 * Robolectric tests for the contrast list, which holds the colleges, majors and cities chosen for
 * comparison as three pager tabs. Each test stubs the compare list path of all three tabs, opens
 * the screen, and finds a tab's list by the simple name of its adapter class. The majors test goes
 * on to run the comparison, open the result table, and take one major out, which posts a removal
 * and reloads the list. The colleges-and-cities test checks the default tab, the toggle text, and
 * that the compare button is hidden for an empty tab.
 */
package com.valrorio.app.module.query;

import static com.valrorio.app.module.query.CollegeMajorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.query.ui.QueryContrastListFragment;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.R;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The colleges, majors or cities chosen for comparison, compared together. */
@RunWith(RobolectricTestRunner.class)
public class QueryContrastTest {

    /**
     * A fresh stub server is set up for each test. Screens reach it by request path.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Two majors, 31 and 32, both already in the comparison. The second's xlcc of 2 shows as 专科,
     * and running the compare sends "31,32".
     */
    private static final String MAJORS = "[{\"profId\":31,\"profName\":\"哲学\",\"xlcc\":1,\"isInCompare\":1},"
            + "{\"profId\":32,\"profName\":\"护理\",\"xlcc\":2,\"isInCompare\":1}]";

    /** The compare list of page index (0 colleges, 1 majors, 2 cities). */
    private static ListView page(FrameActivity activity, int index) {
        // Page views live inside the pager, so the pager is searched for every ChildListView under
        // it.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.query_contrast_list_view_pager);
        List<ChildListView> lists = all(pager, ChildListView.class);
        for (ChildListView list : lists) {
            // The list whose adapter class name starts with College, Major or City for index 0, 1
            // or 2 is chosen. Lists with no adapter yet are skipped, and the first match wins.
            if (list.getAdapter() != null && list.getAdapter().getClass().getSimpleName()
                    .startsWith(new String[] {"College", "Major", "City"}[index])) {
                return list;
            }
        }
        // Reached only when no list under the pager has a matching adapter.
        throw new AssertionError("no page " + index);
    }

    /** The nearest parent of view holding id. */
    private static View up(View view, int id) {
        // Starts at the view itself and climbs one parent at a time until that view's subtree
        // contains the id. The compare button is outside the list, so its page container is found
        // this way.
        View v = view;
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void majorsOpenedOnTheirTabAndComparedTogether() throws Exception {
        // Replies are given for all three tabs' lists, since the screen asks for each one.
        stub.reply("query/prof/compare/list", MAJORS);
        stub.reply("query/school/compare/list", "[]");
        stub.reply("query/city/compare/list", "[]");
        // The first data row is the header, with an empty corner cell and then the major names.
        // The next row, 学制, is the first entry in the left title list.
        stub.reply("query/prof/compare/exec", "{\"leftHead\":\"专业\",\"datas\":[[{\"text\":\"\"},{\"text\":\"哲学\"},"
                + "{\"text\":\"护理\"}],[{\"text\":\"学制\"},{\"text\":\"四年\"},{\"text\":\"三年\"}]]}");
        // DEFAULT_INDEX 1 opens on the majors tab. Both the navigation radio and the pager
        // position follow it.
        FrameActivity activity = open(QueryContrastListFragment.class,
                new Intent().putExtra(QueryContrastListFragment.DEFAULT_INDEX, 1));
        Map<String, String> p = sent(stub, "query/prof/compare/list");
        // The majors list is asked for its first page: start 0, size 10.
        assertEquals("0", p.get("start"));
        assertEquals("10", p.get("size"));
        assertEquals(R.id.query_contrast_list_prof_radio,
                ((RadioGroup) activity.findViewById(R.id.query_contrast_list_navigate_bar)).getCheckedRadioButtonId());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.query_contrast_list_view_pager)).getCurrentItem());
        ListView majors = page(activity, 1);
        assertEquals(2, rows(majors));
        assertEquals("专科", text(row(majors, 1), R.id.query_major_contrast_list_text2));

        // The compare button is found through the nearest container of the majors list. It is
        // visible because the list has rows.
        View compare = up(majors, R.id.query_contrast_list_contrast_btn).findViewById(R.id.query_contrast_list_contrast_btn);
        assertEquals(View.VISIBLE, compare.getVisibility());
        compare.performClick();
        // The compare request sends the ids of every listed major, comma-joined in list order.
        assertEquals("31,32", sent(stub, "query/prof/compare/exec").get("profIds"));
        Intent detail = nextScreen(activity);
        assertEquals("QueryContrastDetailFragment", screenName(detail));
        FrameActivity table = open(detail);
        ListView left = (ListView) table.findViewById(R.id.query_contrast_vertical_title_list);
        assertEquals("学制", text(row(left, 0), R.id.query_contrast_detail_title_item_text));

        // taking one out posts the removal and reloads the list
        CheckBox check = (CheckBox) majors.getAdapter().getView(0, null, majors).findViewById(R.id.query_major_contrast_list_contrast_check);
        // Row 0 is major 31, which is in the comparison, so tapping its box posts it with
        // isCompare 0.
        check.performClick();
        p = sent(stub, "query/prof/compare/add");
        assertEquals("31", p.get("profIds"));
        assertEquals("0", p.get("isCompare"));
        // At least two list requests are expected, the first load and the reload after the
        // removal.
        assertTrue(count(stub.server(), "query/prof/compare/list") >= 2);
    }

    @Test
    public void collegesAndCitiesListedOnTheirTabsTheCompareButtonOnlyWithRows() throws Exception {
        // One college with isInCompare 1, so its toggle reads 取消对比.
        stub.reply("query/school/compare/list", "[{\"schoolId\":7,\"schoolName\":\"甲大学\",\"isInCompare\":1}]");
        stub.reply("query/city/compare/list", "[]");
        stub.reply("query/prof/compare/list", "[]");
        // Without DEFAULT_INDEX the pager starts on tab 0, colleges.
        FrameActivity activity = open(QueryContrastListFragment.class, new Intent());
        sent(stub, "query/school/compare/list");
        sent(stub, "query/city/compare/list");
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.query_contrast_list_view_pager)).getCurrentItem());
        ListView colleges = page(activity, 0);
        assertEquals("甲大学", text(row(colleges, 0), R.id.query_clollege_item_name));
        assertEquals("取消对比", text(row(colleges, 0), R.id.query_clollege_item_contrast_check));
        ListView cities = page(activity, 2);
        // The cities tab has no rows, so its compare button is GONE.
        assertEquals(0, rows(cities));
        assertEquals(View.GONE, up(cities, R.id.query_contrast_list_contrast_btn)
                .findViewById(R.id.query_contrast_list_contrast_btn).getVisibility());

        clickRow(colleges, 0);
        // Tapping a college opens its detail with the id under the "SchoolId" key as a String.
        assertEquals("7", nextScreen(activity).getStringExtra("SchoolId"));
    }
}
