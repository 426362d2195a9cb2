/*
 * Robolectric tests for the query home tab, the event booking reached from its banner, and the
 * application classroom. Each test starts logged out through setUp, and tests that need a session
 * call login(true) first. openHome stubs the home data with a given profile JSON, opens the home
 * fragment and waits for its request. The checks cover shown counts and scores, which screen a
 * button starts, the grade gate that sends an incomplete profile to the input screen, and the
 * profile built from the stored region when the home data carries none.
 */
package com.valrorio.app.module.query;

import static com.valrorio.app.module.query.Query1Support.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.query.entity.QueryInputInfoDetailData;
import com.valrorio.app.module.query.ui.QueryActiveContentFragment;
import com.valrorio.app.module.query.ui.QueryClassroomFragment;
import com.valrorio.app.module.query.ui.QueryMainFragment2;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The query home tab, booking from its banner, the application classroom. */
@RunWith(RobolectricTestRunner.class)
public class QueryHomeTest {

    /** A grade-3 profile in Zhejiang with its three electives. */
    static final String ACHI = "{\"proId\": 33, \"proName\": \"浙江\", \"cityId\": 3301, \"cityName\": \"杭州\","
            + " \"gradeId\": 3, \"gradeName\": \"高三\", \"score\": \"620\", \"proRank\": \"1500\", \"subjects\": ["
            + "{\"subjectId\": 1, \"subjectName\": \"语文\", \"isBase\": 1, \"isChoose\": 1, \"score\": \"120\"},"
            + "{\"subjectId\": 2, \"subjectName\": \"外语\", \"isBase\": 1, \"isForeign\": 1, \"isChoose\": 1, \"score\": \"140\"},"
            + "{\"subjectId\": 4, \"subjectName\": \"物理\", \"isChoose\": 1, \"score\": \"120\"},"
            + "{\"subjectId\": 5, \"subjectName\": \"化学\", \"isChoose\": 1, \"score\": \"120\"},"
            + "{\"subjectId\": 6, \"subjectName\": \"生物\", \"isChoose\": 1, \"score\": \"120\"}]}";

    /**
     * Home data with counts 2, 3, 4 and 5 for collected majors, schools, cities and wishes, plus
     * one banner for event 7. The profile is spliced in as raw JSON, so passing "null" gives home
     * data without a profile.
     */
    static String home(String achi) {
        return "{\"collectedProfCount\": 2, \"collectedSchoolCount\": 3, \"collectedCityCount\": 4,"
                + " \"collectedVoluCount\": 5, \"voluStatus\": 1, \"voluPrice\": 30, \"achiDetailData\": " + achi + ","
                + " \"activeListDatas\": [{\"activeId\": 7, \"activeUrl\": \"http://127.0.0.1/a7\", \"imgUrl\": \"\"}]}";
    }

    /**
     * A fresh stub server is set up for each test. Screens reach it by request path.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        // Every test starts logged out. Tests that need a session switch it on before opening the
        // home.
        login(false);
    }

    /**
     * Registers the home reply first, opens the home screen, then reads its home data request, so
     * the screen has been filled when this returns.
     */
    private FrameActivity openHome(String achi) throws Exception {
        stub.reply("query/home/2/homeData", home(achi));
        FrameActivity frame = open(QueryMainFragment2.class, new Intent());
        sent(stub, "query/home/2/homeData");
        return frame;
    }

    @Test
    public void homeShowsScoreCountsAndOpensScreensBehindTheGradeGate() throws Exception {
        login(true);
        FrameActivity frame = openHome(ACHI);
        assertEquals("浙江", text(frame.getWindow().getDecorView(), R.id.query_main_exam_province));
        // The profile score of "620" is shown with the 分 suffix.
        assertEquals("620分", text(frame.getWindow().getDecorView(), R.id.query_main_exam_grade));
        assertEquals("2", text(frame.getWindow().getDecorView(), R.id.query_main_major_collection_count));
        assertEquals("5", text(frame.getWindow().getDecorView(), R.id.query_main_wish_collection_count));

        // The college button passes the profile's proId of 33 as a long ProvenceId extra to the
        // college class screen.
        frame.findViewById(R.id.query_main_universuty_btn).performClick();
        Intent started = next(frame);
        assertEquals("QueryCollegeClassFragment", screen(started));
        assertEquals(33L, started.getLongExtra("ProvenceId", 0));

        // Tapping the collected colleges count opens the user's collections screen.
        frame.findViewById(R.id.query_main_college_collection_count_layout).performClick();
        assertEquals("QueryMineCollectFragment", screen(next(frame)));
    }

    @Test
    public void gradeGateSendsAnIncompleteProfileToTheInput() throws Exception {
        login(true);
        // grade 3 with only two electives
        FrameActivity frame = openHome(ACHI.replace("\"生物\", \"isChoose\": 1", "\"生物\""));
        // With 生物 no longer chosen, the grade-3 profile has only two electives. The city button
        // therefore opens the profile input screen instead of its own screen.
        frame.findViewById(R.id.query_main_city_btn).performClick();
        assertEquals("QueryInputInfoFragment2", screen(next(frame)));

        // The classroom button is behind the same gate and also opens the input screen.
        frame.findViewById(R.id.query_main_classroom_btn).performClick();
        assertEquals("QueryInputInfoFragment2", screen(next(frame)));
    }

    @Test
    public void aLoggedOutUserWithoutProfileGetsOneFromTheStoredRegion() throws Exception {
        // Logged out with no profile, the home stores a profile built from the region it holds and
        // shows that province. The province id must be positive.
        FrameActivity frame = openHome("null");
        QueryInputInfoDetailData saved = StorageUtil.getAchiDetailData2();
        assertNotNull(saved);
        assertTrue(saved.getProId() > 0);
        assertEquals(saved.getProName(), text(frame.getWindow().getDecorView(), R.id.query_main_exam_province));
    }

    @Test
    public void aLoggedInUserWithoutProfileSavesTheStoredRegion() throws Exception {
        login(true);
        // Logged in with no profile, the home posts a profile through saveAchi. Its DataParam JSON
        // must carry the selected region's proId.
        FrameActivity frame = openHome("null");
        String data = sent(stub, "query/achi/2/saveAchi").get("DataParam");
        String proId = StorageUtil.getSelectedRegion().getProId();
        assertTrue(data, data.contains("\"proId\":" + proId));
        assertEquals(StorageUtil.getSelectedRegion().getProvinceName(), text(frame.getWindow().getDecorView(), R.id.query_main_exam_province));
    }

    @Test
    public void bannerOpensTheEventWhichBooksWithNameAndPhone() throws Exception {
        FrameActivity frame = openHome(ACHI);
        android.support.v4.view.ViewPager pager = frame.findViewById(R.id.query_main_view_pager);
        // One banner entry gives a pager with one page, and tapping page 0 opens the event screen.
        assertEquals(1, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        Intent started = next(frame);
        assertEquals("QueryActiveContentFragment", screen(started));

        // Opens the started intent, so the event screen receives the banner's active id 7.
        FrameActivity event = open(started);
        com.valrorio.app.widget.view.lineview.LineViewEdit name = event.findViewById(R.id.query_active_content_name_line);
        com.valrorio.app.widget.view.lineview.LineViewEdit phone = event.findViewById(R.id.query_active_content_phone_line);
        name.setText("张三");
        phone.setText("13800000000");
        // Booking posts the active id with the typed name and phone. Any toast counts as the
        // answer shown to the user.
        event.findViewById(R.id.query_active_content_order_btn).performClick();
        Map<String, String> params = sent(stub, "member/active/booking");
        assertEquals("7", params.get("activeId"));
        assertEquals("张三", params.get("name"));
        assertEquals("13800000000", params.get("phone"));
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void classroomShowsTheCourseOfADirectoryAndAsksFromTheHome() throws Exception {
        // The classroom reads the stored profile first, and its proId of 33 is sent with the
        // course request.
        stub.reply("query/achi/2/detail", ACHI);
        // One province with one directory. The first directory's course is loaded and its content
        // is found in the list by text.
        stub.reply("query/volu/dir", "[{\"proId\": 33, \"proName\": \"浙江\", \"dirDatas\": [{\"dirId\": 1, \"dirName\": \"填报规则\"}]}]");
        stub.reply("query/volu/course", "[{\"dirName\": \"填报规则\", \"content\": \"先看批次线\"}]");
        FrameActivity frame = open(QueryClassroomFragment.class, new Intent());
        Map<String, String> params = sent(stub, "query/volu/course");
        assertEquals("33", params.get("proId"));
        View list = frame.findViewById(R.id.query_classroom_list);
        assertNotNull(withText(list, "先看批次线"));

        // The ask button leaves for the app's main home screen.
        frame.findViewById(R.id.query_classroom_ask_btn).performClick();
        Intent started = next(frame);
        assertEquals("HomeMainFragment2", screen(started));
    }
}
