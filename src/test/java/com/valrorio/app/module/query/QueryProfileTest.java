/*
 * Drives the version-2 exam profile screen and its sub-screens under Robolectric against a stub
 * server, checking which requests are sent, with which parameters, and what result each screen
 * returns. Each test logs in, then setUp clears the score-fill singleton, records an unpaid home
 * state and empties the config. Tests that need a paid user or a tip text set those before opening
 * a screen. Most tests open the profile through openProfile, fill fields through type and press
 * save, then read back the request parameters, the latest toast or the activity result. The last
 * test covers the older profile screen, whose save sends separate parameters on paths without /2/
 * instead of one DataParam JSON.
 */
package com.valrorio.app.module.query;

import static com.valrorio.app.module.query.Query1Support.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.module.query.entity.QueryInputInfoSubjectData;
import com.valrorio.app.module.query.ui.QueryInputInfoFragment;
import com.valrorio.app.module.query.ui.QueryInputInfoFragment2;
import com.valrorio.app.module.query.ui.QueryInputSubjectLevelFragment;
import com.valrorio.app.module.query.ui.QueryInputSubjectScoreFragment;
import com.valrorio.app.module.query.utils.AchiScoreFillManager;
import com.valrorio.app.module.query.utils.QueryInputInfoDetailDataMap;
import com.valrorio.app.module.query.utils.QueryMainHelper;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryHome2Data;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.view.lineview.LineViewEdit;
import com.wendianshi.app.ask.R;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The exam profile, electives, the pay check on a score change, the old profile. */
@RunWith(RobolectricTestRunner.class)
public class QueryProfileTest {

    /**
     * Six subjects, two of them with isBase 1. The elective picker lists only the other four, so
     * its rows 2 and 3 are ids 6 and 7. On the level screen, row 2 is id 4.
     */
    static final String SUBJECTS = "[{\"subjectId\": 1, \"name\": \"语文\", \"isBase\": 1},"
            + " {\"subjectId\": 2, \"name\": \"外语\", \"isBase\": 1, \"isForeign\": 1},"
            + " {\"subjectId\": 4, \"name\": \"物理\"}, {\"subjectId\": 5, \"name\": \"化学\"},"
            + " {\"subjectId\": 6, \"name\": \"生物\"}, {\"subjectId\": 7, \"name\": \"历史\"}]";

    /**
     * Replies are registered per path before a screen opens, and the recorded requests are checked
     * afterwards through sent and count.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        login(true);
        // Setting the static mInstance of AchiScoreFillManager to null by reflection keeps subject
        // lists and detail data filled in by an earlier test out of this one.
        Field f = AchiScoreFillManager.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
        // A rest time of 0 makes the default user unpaid; the pay-check tests call home(3600)
        // again before opening the profile.
        home(0);
        // With no config entries, no tip text is found unless a test installs one.
        ApplicationData.getInstance().setConfigData(null);
    }

    /** What the home tab left in the shared helper: paid while restTime > 0. */
    private static void home(long restTime) {
        // For example home(3600) parses {"voluRestTime": 3600, "voluPrice": 30}; the price 30 is
        // what the pay screen later receives as RecommendPayPrice.
        MResQueryHome2Data home = ParseUtil.parseObject("{\"voluRestTime\": " + restTime + ", \"voluPrice\": 30}", MResQueryHome2Data.class);
        QueryMainHelper.getInstance().setHomeData(home);
    }

    private FrameActivity openProfile(String achi, boolean fromRecommend) throws Exception {
        // Replies must be in place before open, because the three lookups are checked right after
        // the screen starts; each sent call then confirms its path was requested.
        stub.reply("query/achi/2/detail", achi);
        stub.reply("query/achi/2/listSubject", SUBJECTS);
        stub.reply("query/achi/2/listGrade", "[{\"gradeId\": 3, \"gradeName\": \"高三\"}]");
        // Is_From_Recommend is true only in profileChecksTheInputBeforeSaving.
        FrameActivity frame = open(QueryInputInfoFragment2.class, new Intent().putExtra("Is_From_Recommend", fromRecommend));
        sent(stub, "query/achi/2/listGrade");
        sent(stub, "query/achi/2/detail");
        sent(stub, "query/achi/2/listSubject");
        return frame;
    }

    /**
     * Writes the text straight into the LineViewEdit with the given id; passing an empty string
     * clears a field the detail reply filled in.
     */
    private static void type(Activity frame, int id, String text) {
        ((LineViewEdit) frame.findViewById(id)).setText(text);
    }

    private static void save(Activity frame) {
        // The right-hand title button is the save action on the profiles and the done action on
        // the pickers and score screens.
        frame.findViewById(R.id.common_title_right_btn).performClick();
    }

    @Test
    public void profileSavesRegionGradeElectivesAndRank() throws Exception {
        // QueryHomeTest.ACHI supplies the stored profile, and the grade and total score shown come
        // from it.
        FrameActivity frame = openProfile(QueryHomeTest.ACHI, false);
        View root = frame.getWindow().getDecorView();
        assertEquals("高三", text(root, R.id.query_input_info_grade));
        assertEquals("总分620", text(root, R.id.query_input_info_subject_grade));
        type(frame, R.id.query_input_info_school_name, "杭州一中");
        type(frame, R.id.query_input_info_province_rank, "1500");
        save(frame);

        Map<String, String> params = sent(stub, "query/achi/2/saveAchi");
        String data = params.get("DataParam");
        // cityId and gradeId are not typed here, so they can only come from the detail and
        // grade-list replies; all fields travel inside the single DataParam JSON string.
        assertTrue(data, data.contains("\"cityId\":3301") && data.contains("\"gradeId\":3"));
        assertTrue(data, data.contains("\"schoolName\":\"杭州一中\"") && data.contains("\"proRank\":\"1500\""));
        // The elective subject 6 is kept from the stored detail, since the picker is never opened
        // in this test.
        assertTrue(data, data.contains("\"subjectId\":6"));
        // 11004 is the result code the profile sets after a successful save, just before it
        // finishes.
        assertEquals(11004, shadowOf(frame).getResultCode());
        assertTrue(frame.isFinishing());
    }

    @Test
    public void profileChecksTheInputBeforeSaving() throws Exception {
        // The checks stop at the first missing field, so the school name is reported before the
        // province rank.
        FrameActivity frame = openProfile(QueryHomeTest.ACHI, true);
        type(frame, R.id.query_input_info_school_name, "");
        save(frame);
        assertEquals("学校名称未输入！", ShadowToast.getTextOfLatestToast());

        type(frame, R.id.query_input_info_school_name, "杭州一中");
        type(frame, R.id.query_input_info_province_rank, "");
        save(frame);
        assertEquals("高考省内排名未输入", ShadowToast.getTextOfLatestToast());
        // Idling lets any pending request run before the count, so zero means no save was sent.
        idle();
        assertEquals(0, count(stub.server(), "query/achi/2/saveAchi"));
        assertFalse(frame.isFinishing());
    }

    @Test
    public void electivesPickerTakesExactlyThreeAndReturnsThemWithTheBaseSubjects() throws Exception {
        FrameActivity profile = openProfile(QueryHomeTest.ACHI, false);
        // Tapping the electives row starts the picker screen, with IsGrade3 set for the grade in
        // this profile.
        profile.findViewById(R.id.query_input_info_subject).performClick();
        Intent started = next(profile);
        assertEquals("QuerySelectSubjectFragment2", screen(started));
        assertTrue(started.getBooleanExtra("IsGrade3", false));

        FrameActivity picker = open(started);
        // Both the profile and the picker request the subject list, so the count for that path
        // reaches 2.
        sent(stub, "query/achi/2/listSubject", 2);
        ListView list = picker.findViewById(R.id.query_select_subject_list);
        // Six subjects minus the two with isBase 1 leaves 4 rows, ids 4, 5, 6 and 7 at indexes 0
        // to 3.
        assertEquals(4, list.getAdapter().getCount());
        // physics, chemistry, biology come chosen; a fourth (history) is refused
        View history = list.getAdapter().getView(3, null, new FrameLayout(picker));
        // getView with a throwaway parent builds a bound row whose check click reaches the
        // adapter's selection; with three already chosen, the fourth is refused with a toast.
        history.findViewById(R.id.query_select_subject_item_check).performClick();
        assertEquals("选考科目必须且只能选3个！", ShadowToast.getTextOfLatestToast());
        // biology off: two are not enough
        list.getAdapter().getView(2, null, new FrameLayout(picker)).findViewById(R.id.query_select_subject_item_check).performClick();
        // With only two chosen, the done button keeps the picker open.
        picker.findViewById(R.id.common_title_right_btn).performClick();
        assertFalse(picker.isFinishing());
        // history on: done
        list.getAdapter().getView(3, null, new FrameLayout(picker)).findViewById(R.id.query_select_subject_item_check).performClick();
        picker.findViewById(R.id.common_title_right_btn).performClick();
        // 11005 comes back with a SubjectList JSON that holds the base subjects as well as the
        // three electives.
        assertEquals(11005, shadowOf(picker).getResultCode());
        String json = shadowOf(picker).getResultIntent().getStringExtra("SubjectList");
        assertTrue(json, json.contains("语文") && json.contains("历史") && !json.contains("生物"));

        // back on the profile the electives change
        profile.getFragment().onActivityResult(10004, 11005, shadowOf(picker).getResultIntent());
        // The picker's result intent is handed to the profile fragment directly with request code
        // 10004, and the electives summary is read afterwards.
        String electives = text(profile.getWindow().getDecorView(), R.id.query_input_info_subject);
        assertTrue(electives, electives.contains("历史") && !electives.contains("生物"));
    }

    @Test
    public void aPaidUserWhoMayNotChangeTheScorePaysAgainFirst() throws Exception {
        // A rest time above zero makes the user paid, and the config entry under
        // config.voluTipCannotModifyScore.key supplies the dialog text.
        home(3600);
        MResCommonConfigData tip = ParseUtil.parseObject("{\"key\": \"config.voluTipCannotModifyScore.key\", \"strVal\": \"修改成绩需再次付费\"}", MResCommonConfigData.class);
        ApplicationData.getInstance().setConfigData(java.util.Collections.singletonList(tip));
        // The replace puts canModifyScore 0 just before the score key of ACHI and leaves the rest
        // of the detail unchanged.
        FrameActivity frame = openProfile(QueryHomeTest.ACHI.replace("\"score\"", "\"canModifyScore\": 0, \"score\""), false);
        type(frame, R.id.query_input_info_school_name, "杭州一中");
        save(frame);
        idle();
        // Saving asks first; confirming opens the pay-and-back screen with price 30 from home(),
        // and no save is sent.
        assertTrue(pressInDialog(frame.getFragment(), "确定"));
        Intent pay = next(frame);
        assertEquals("QueryRecommendPayAndBackFragment", screen(pay));
        assertEquals(30.0, pay.getDoubleExtra("RecommendPayPrice", 0), 0.001);
        assertEquals(0, count(stub.server(), "query/achi/2/saveAchi"));

        // paid: the profile asks again whether the score may change
        frame.getFragment().onActivityResult(1, Activity.RESULT_OK, null);
        // After a RESULT_OK return the detail is fetched again, which is the second detail request
        // in this test.
        sent(stub, "query/achi/2/detail", 2);
    }

    @Test
    public void aPaidUserWithOneFreeChangeConfirmsAndSaves() throws Exception {
        home(3600);
        MResCommonConfigData tip = ParseUtil.parseObject("{\"key\": \"config.voluTipBeforePayFirstModifyScore.key\", \"strVal\": \"仅可修改一次\"}", MResCommonConfigData.class);
        ApplicationData.getInstance().setConfigData(java.util.Collections.singletonList(tip));
        // canModifyScore 1 with payModifyScoreCount 0 is the one-free-change case; here the save
        // waits for the confirm.
        FrameActivity frame = openProfile(QueryHomeTest.ACHI.replace("\"score\"", "\"canModifyScore\": 1, \"payModifyScoreCount\": 0, \"score\""), false);
        type(frame, R.id.query_input_info_school_name, "杭州一中");
        save(frame);
        idle();
        assertEquals(0, count(stub.server(), "query/achi/2/saveAchi"));
        assertTrue(pressInDialog(frame.getFragment(), "确定"));
        // Only the confirm sends saveAchi.
        sent(stub, "query/achi/2/saveAchi");
    }

    @Test
    public void subjectScoresMustAllBeFilledAndGoBack() throws Exception {
        stub.reply("query/achi/2/listForeign", "[{\"foreignId\": 1, \"name\": \"英语\", \"isEnglish\": 1}]");
        String subjects = "[{\"subjectId\": 1, \"subjectName\": \"语文\", \"isBase\": 1, \"isChoose\": 1},"
                + " {\"subjectId\": 4, \"subjectName\": \"物理\", \"isChoose\": 1}]";
        // The subjects JSON is passed in the subject extra, and the screen still requests the
        // foreign-language list.
        FrameActivity frame = open(QueryInputSubjectScoreFragment.class, new Intent().putExtra("subject", subjects));
        sent(stub, "query/achi/2/listForeign");
        RecyclerView rv = frame.findViewById(R.id.recycler_view);
        // Measuring and laying out gives the RecyclerView its view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        ((LineViewEdit) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lev_subject_score)).setText("120");
        frame.findViewById(R.id.common_title_right_btn).performClick();
        // Only row 0 is filled, so the all-filled check fails.
        assertEquals("请完整填写各科目的成绩", ShadowToast.getTextOfLatestToast());

        ((LineViewEdit) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lev_subject_score)).setText(".");
        frame.findViewById(R.id.common_title_right_btn).performClick();
        // A lone dot is not a number and is rejected with the range message.
        assertEquals("您填写的成绩有误，需要≥0，≤150", ShadowToast.getTextOfLatestToast());

        ((LineViewEdit) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lev_subject_score)).setText("163");
        frame.findViewById(R.id.common_title_right_btn).performClick();
        // 163 is accepted and comes back as 150, the top of the range, alongside the 120 of row 0.
        assertEquals(Activity.RESULT_OK, shadowOf(frame).getResultCode());
        String json = shadowOf(frame).getResultIntent().getStringExtra("subject");
        assertTrue(json, json.contains("\"score\":\"120\"") && json.contains("\"score\":\"150\""));
    }

    @Test
    public void subjectLevelsAreKeptForTheProfile() throws Exception {
        // The level screen reads the profile from the shared manager, so the detail is mapped into
        // it before the screen opens.
        AchiScoreFillManager.getInstance().setDetailData(new QueryInputInfoDetailDataMap().map(
                ParseUtil.parseObject(QueryHomeTest.ACHI, MResQueryAchi2DetailData.class)));
        stub.reply("query/achi/2/listSubject", SUBJECTS);
        FrameActivity frame = open(QueryInputSubjectLevelFragment.class, new Intent());
        sent(stub, "query/achi/2/listSubject");
        RecyclerView rv = frame.findViewById(R.id.recycler_view);
        rv.measure(0, 0);
        // The layout is taller than in the score test so that the lower rows are bound as well.
        rv.layout(0, 0, 480, 2000);
        // physics (third row) gets level C
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rb_level_3).performClick();
        frame.findViewById(R.id.common_title_right_btn).performClick();
        assertTrue(frame.isFinishing());
        // After done, every subject in the manager's new list has level 1 except subject 4, the
        // clicked row, at level 3.
        for (QueryInputInfoSubjectData s : AchiScoreFillManager.getInstance().getNewAllSubjectList()) {
            assertEquals(s.getSubjectName(), s.getSubjectId() == 4 ? 3 : 1, s.getLevel());
        }
    }

    @Test
    public void oldProfileSavesThroughTheFirstVersionPaths() throws Exception {
        // The older screen uses paths without /2/ and needs only the detail and grade replies.
        stub.reply("query/achi/detail", "{\"proId\": 33, \"proName\": \"浙江\", \"cityId\": 3301, \"cityName\": \"杭州\", \"gradeId\": 2,"
                + " \"gradeName\": \"高二\", \"schoolName\": \"杭州一中\"}");
        stub.reply("query/achi/listGrade", "[{\"gradeId\": 2, \"gradeName\": \"高二\"}]");
        FrameActivity frame = open(QueryInputInfoFragment.class, new Intent());
        sent(stub, "query/achi/detail");
        type(frame, R.id.query_input_info_college_entrance_examination, "600");
        save(frame);
        Map<String, String> params = sent(stub, "query/achi/saveAchi");
        assertEquals("3301", params.get("cityId"));
        assertEquals("杭州一中", params.get("schoolName"));
        // Fields go as separate parameters; the typed 600 is sent as 600.0, so the score is turned
        // into a number before sending.
        assertEquals("600.0", params.get("score"));
        // This is the same result code 11004 that the v2 profile returns.
        assertEquals(11004, shadowOf(frame).getResultCode());
    }
}
