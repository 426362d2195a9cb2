/*
 * Drives the query search screens through the stub server. A keyword typed on the history screen
 * is saved, and it opens the result screen with that keyword and a tab index; each result tab then
 * posts its own search with the keyword. The second test opens the elective-based major list and
 * checks that the province and subject ids from the stored profile reach the request. It then
 * feeds back an edited profile and checks that the list is requested again with the new subjects.
 * Replies are queued on the stub before the screen that asks for them is opened, and every test
 * runs logged in.
 */
package com.valrorio.app.module.query;

import static com.valrorio.app.module.query.Query1Support.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.query.ui.QuerySearchHistoryFragment;
import com.valrorio.app.module.query.ui.QuerySearchResultFragment;
import com.valrorio.app.module.query.ui.QuerySubjectFragment2;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Search colleges, majors and cities with history; college majors that fit my electives. */
@RunWith(RobolectricTestRunner.class)
public class QuerySearchTest {

    /**
     * A new stub server for each test; the replies queued with reply() answer the requests the
     * screens make.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        login(true);
    }

    @Test
    public void aSearchIsKeptInTheHistoryAndShowsCollegesMajorsAndCities() throws Exception {
        // DefaultIndex 1 travels through to the result screen, where it picks the pager's starting
        // tab, as asserted below.
        FrameActivity history = open(QuerySearchHistoryFragment.class, new Intent().putExtra("DefaultIndex", 1));
        EditText edit = history.findViewById(R.id.find_search_history_search_edit);
        edit.setText("计算机");
        // The keyboard's search action, not a button, submits the keyword.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent started = next(history);
        assertEquals("QuerySearchResultFragment", screen(started));
        assertEquals("计算机", started.getStringExtra("KeyWords"));
        assertEquals(1, started.getIntExtra("DefaultIndex", -1));
        assertEquals("计算机", StorageUtil.getZybSearchHistoryDatas().get(0).getKeyWords());

        // Queued before the result screen opens, because its tabs search while it is being built.
        stub.reply("query/school/search", "[{\"schoolId\": 9, \"schoolName\": \"计算机大学\"}]");
        stub.reply("query/prof/search", "[{\"profId\": 80901, \"profName\": \"计算机科学与技术\"}]");
        stub.reply("query/city/search", "[{\"cityId\": 3301, \"cityName\": \"杭州\"}]");
        FrameActivity result = open(started);
        assertEquals("计算机", sent(stub, "query/school/search").get("key"));
        assertEquals("计算机", sent(stub, "query/prof/search").get("key"));
        assertEquals("计算机", sent(stub, "query/city/search").get("key"));
        ViewPager pager = result.findViewById(R.id.query_search_result_view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(withText(result.getWindow().getDecorView(), "计算机科学与技术"));

        // the search bar of the result goes back to the history
        result.findViewById(R.id.query_search_result_search_btn).performClick();
        assertEquals("QuerySearchHistoryFragment", screen(next(result)));

        // as on turning the phone: the rebuilt tabs search for the same words
        ActivityController<FrameActivity> again = Robolectric.buildActivity(FrameActivity.class, started).setup();
        again.recreate();
        for (String path : new String[] {"query/school/search", "query/prof/search", "query/city/search"}) {
            // The count 3 matches the builds so far: the first open, the setup of again and its
            // recreate.
            assertEquals("计算机", sent(stub, path, 3).get("key"));
        }
        assertNotNull(withText(again.get().getWindow().getDecorView(), "计算机科学与技术"));
    }

    @Test
    public void majorsThatFitMyElectivesFollowAnEditedProfile() throws Exception {
        stub.reply("query/prof/subject/searchParam", "{\"year\": 2017, \"pxlx\": [{\"theId\": 1, \"name\": \"招生人数\"}],"
                + " \"xtkms\": [{\"theId\": 2, \"name\": \"全部\"}], \"zylb\": [], \"xxlb\": []}");
        stub.reply("query/achi/2/detail", QueryHomeTest.ACHI);
        stub.reply("query/prof/subject/search", "[{\"profId\": 1, \"profName\": \"临床医学\", \"schoolId\": 5, \"schoolName\": \"浙江大学\", \"recruitCount\": 30}]");
        // The profile comes from QueryHomeTest.ACHI, both in the intent and as the achi detail
        // reply; its province and electives become proId 33 and subjectIds 4,5,6 below.
        Intent intent = new Intent().putExtra(QuerySubjectFragment2.ACHI_DETAIL_DATA, QueryHomeTest.ACHI);
        FrameActivity frame = open(QuerySubjectFragment2.class, intent);
        Map<String, String> params = sent(stub, "query/prof/subject/search");
        assertEquals("33", params.get("proId"));
        assertEquals("4,5,6", params.get("subjectIds"));
        assertNotNull(withText(frame.getWindow().getDecorView(), "临床医学"));
        // The year 2017 in the searchParam reply feeds the average-score title.
        assertEquals("2017年平均分", text(frame.getWindow().getDecorView(), R.id.query_subject_avg_score_title));

        // edit the electives through the old profile: history instead of biology
        frame.findViewById(R.id.query_subject_edit_btn).performClick();
        assertEquals("QueryInputInfoFragment", screen(next(frame)));
        // The profile the screen fetches next swaps the elective whose id is 6 for one with id 7.
        stub.reply("query/achi/2/detail", QueryHomeTest.ACHI.replace("生物", "历史").replace("\"subjectId\": 6", "\"subjectId\": 7"));
        // Handing the fragment the result that an edited profile brings back makes it fetch the
        // profile and search again, so the second request carries 4,5,7.
        frame.getFragment().onActivityResult(10003, 11004, null);
        params = sent(stub, "query/prof/subject/search", 2);
        assertEquals("4,5,7", params.get("subjectIds"));
        assertTrue(text(frame.getWindow().getDecorView(), R.id.query_subject_name).contains("历史"));
    }
}
