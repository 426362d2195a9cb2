/*
 * Robolectric tests for the major screens: the major tree with compare and detail, a major's own
 * detail and introduction, one college's major with score lines and ranking, a college's majors in
 * one category, ranking categories with a paging ranking list, employment by major with its
 * industry match, and occupation detail. Each test stubs replies by path on the stub server, opens
 * a fragment screen, reads the request parameters with sent and checks rows, texts and next-screen
 * extras. The rebuild test drives the activity through an ActivityController so it can be
 * recreated.
 */
package com.valrorio.app.module.query;

import static com.valrorio.app.module.query.CollegeMajorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.query.ui.QueryMajorDetailFragment;
import com.valrorio.app.module.query.ui.QueryMajorDetailFragment2;
import com.valrorio.app.module.query.ui.QueryMajorEncyclopediaFragment;
import com.valrorio.app.module.query.ui.QueryMajorListFragment;
import com.valrorio.app.module.query.ui.QueryMajorObtainEmploymentFragment;
import com.valrorio.app.module.query.ui.QueryMajorRankingCalssFragment;
import com.valrorio.app.module.query.ui.QueryProfessionalDetailFragment;
import com.valrorio.app.module.query.view.CommonClassItemView;
import com.valrorio.app.module.query.view.MajorObtainEmploymentView;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.valrorio.app.widget.view.lineview.LineViewText1;
import com.wendianshi.app.ask.R;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** All majors, major details, a college's majors, rankings, employment, occupations. */
@RunWith(RobolectricTestRunner.class)
public class QueryMajorTest {

    /**
     * A fresh stub server is set up for each test. Screens reach it by request path.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Returns a JSON array of n ranked majors with ids first to first+n-1, each named 专业 plus its
     * id and ranked by its id. ranks(11, 2) yields 专业11 and 专业12, so after ten earlier rows, row
     * 11 is 专业12.
     */
    private static String ranks(int first, int n) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            sb.append(i > 0 ? "," : "").append("{\"profId\":").append(first + i).append(",\"profName\":\"专业")
                    .append(first + i).append("\",\"className\":\"工学\",\"rank\":").append(first + i).append(",\"val\":\"A\"}");
        }
        return sb.append("]").toString();
    }

    @Test
    public void allMajorsAsATreeLeavesOpenTheirDetailOrJoinTheComparison() throws Exception {
        // One parent, 哲学类, with one leaf major, 31. Collapsed, the tree shows one row, and
        // expanded it shows two.
        stub.reply("query/prof/list", "[{\"profId\":1,\"profName\":\"哲学类\",\"isParent\":1,\"children\":"
                + "[{\"profId\":31,\"profName\":\"哲学\",\"isParent\":0,\"isInCompare\":0}]}]");
        FrameActivity activity = open(QueryMajorEncyclopediaFragment.class, new Intent());
        // The first load asks for list type 1.
        assertEquals("1", sent(stub, "query/prof/list").get("type"));
        // Each pager page has its own pull-to-refresh list. The last one with rows is taken as the
        // loaded tree, and tree stays null if none has rows.
        ListView tree = null;
        for (CustomPtrListView l : all(activity.findViewById(R.id.query_major_encyclopedia_view_pager), CustomPtrListView.class)) {
            if (rows(l.getRefreshableView()) > 0) {
                tree = l.getRefreshableView();
            }
        }
        assertEquals("哲学类", text(row(tree, 0), R.id.query_major_encyclopedia_name_text));
        // Tapping the parent expands it in place, so the leaf becomes row 1.
        clickRow(tree, 0);
        assertEquals(2, rows(tree));
        View leaf = row(tree, 1);
        ((CheckBox) leaf.findViewById(R.id.query_major_encyclopedia_contrast_check)).performClick();
        // The leaf is not in the comparison, so checking it posts profIds 31 with isCompare 1.
        Map<String, String> p = sent(stub, "query/prof/compare/add");
        assertEquals("31", p.get("profIds"));
        assertEquals("1", p.get("isCompare"));
        // Tapping the leaf row itself opens the major detail for 31.
        clickRow(tree, 1);
        assertEquals("31", nextScreen(activity).getStringExtra(QueryMajorDetailFragment.PROF_ID));

        // The list request count is taken before the switch, so the next request is number
        // asked+1.
        int asked = count(stub.server(), "query/prof/list");
        ((RadioButton) activity.findViewById(R.id.query_major_encyclopedia_specialty_radio)).setChecked(true);
        // Checking the specialty radio reloads the tree with type 2.
        assertEquals("2", sent(stub, "query/prof/list", asked + 1).get("type"));
        // The compare button opens the contrast list on index 1, its majors tab.
        activity.findViewById(R.id.query_major_encyclopedia_compare_btn).performClick();
        assertEquals(1, nextScreen(activity).getIntExtra("DefaultIndex", -1));
    }

    @Test
    public void majorDetailWithItsIntroductionAndCollect() throws Exception {
        // isCollected 0, so the first tap on the collect box posts isCollect 1.
        stub.reply("query/prof/detail/homeData", "{\"profName\":\"哲学\",\"profCode\":\"010101\",\"isCollected\":0}");
        // The brief has four text fields and a list of similar majors. The introduction list shows
        // six rows, from 培养目标 first to 相近专业 last.
        stub.reply("query/prof/detail/brief", "{\"pymb\":\"培养人才\",\"zykc\":\"逻辑学\",\"jyfx\":\"教育\",\"xlcc\":\"1\","
                + "\"xjzy\":[{\"theId\":32,\"name\":\"逻辑学\"}]}");
        FrameActivity activity = open(QueryMajorDetailFragment.class, new Intent().putExtra(QueryMajorDetailFragment.PROF_ID, "31"));
        assertEquals("31", sent(stub, "query/prof/detail/homeData").get("profId"));
        View root = activity.getWindow().getDecorView();
        assertEquals("哲学", text(root, R.id.query_major_detail_name));
        // The major code is shown after the 专业代码： label.
        assertEquals("专业代码：010101", text(root, R.id.query_major_detail_code));
        assertEquals("31", sent(stub, "query/prof/detail/brief").get("profId"));
        ListView pre = (ListView) activity.findViewById(R.id.query_major_detail_pre_list);
        assertEquals(6, rows(pre));
        assertEquals("培养目标", text(row(pre, 0), R.id.query_major_detail_pre_item_title));
        assertEquals("相近专业", text(row(pre, 5), R.id.query_major_detail_pre_item_title));

        ((CheckBox) activity.findViewById(R.id.query_major_detail_collection_check)).performClick();
        // The collect request posts the major id as profIds.
        Map<String, String> p = sent(stub, "query/prof/collect/add");
        assertEquals("31", p.get("profIds"));
        assertEquals("1", p.get("isCollect"));
    }

    @Test
    public void oneCollegesMajorWithItsScoreLines() throws Exception {
        // xxnxDes is shown after the 修学年限： label, and the school name comes from the extras, not
        // the reply.
        stub.reply("query/school/prof/homeData", "{\"profName\":\"护理\",\"profCode\":\"1011\",\"xxnxDes\":\"四年\"}");
        // A header row and one data row give two rows. The fourth cell of row 1, 最低 600, is text4.
        stub.reply("query/school/prof/scoreLine", "{\"datas\":[[{\"text\":\"年份\"},{\"text\":\"批次\"},{\"text\":\"最高\"},"
                + "{\"text\":\"最低\"},{\"text\":\"平均\"},{\"text\":\"人数\"}],[{\"text\":\"2019\"},{\"text\":\"一批\"},"
                + "{\"text\":\"650\"},{\"text\":\"600\"},{\"text\":\"620\"},{\"text\":\"30\"}]]}");
        FrameActivity activity = open(QueryMajorDetailFragment2.class, new Intent()
                .putExtra(QueryMajorDetailFragment2.PROF_ID, "41").putExtra(QueryMajorDetailFragment2.SCHOOL_ID, "7")
                .putExtra(QueryMajorDetailFragment2.SCHOOL_NAME, "甲大学"));
        Map<String, String> p = sent(stub, "query/school/prof/homeData");
        assertEquals("7", p.get("schoolId"));
        assertEquals("41", p.get("profId"));
        View root = activity.getWindow().getDecorView();
        assertEquals("护理", text(root, R.id.query_major_detail2_name));
        assertEquals("甲大学", text(root, R.id.query_major_detail2_school));
        assertEquals("修学年限：四年", text(root, R.id.query_major_detail2_learn_time));

        ((RadioButton) activity.findViewById(R.id.query_major_detail2_score_line_radio)).setChecked(true);
        // Checking the score line radio is what sends the scoreLine request.
        assertEquals("7", sent(stub, "query/school/prof/scoreLine").get("schoolId"));
        ListView scores = (ListView) activity.findViewById(R.id.query_major_detail_score_list);
        assertEquals(2, rows(scores));
        assertEquals("600", text(row(scores, 1), R.id.query_major_detail_score_item_text4));

        ((CheckBox) activity.findViewById(R.id.query_major_detail2_collection_check)).performClick();
        // Collecting a college's major goes to the addRecruit path.
        assertEquals("1", sent(stub, "query/school/collect/addRecruit").get("isCollect"));
    }

    @Test
    public void aCollegesMajorsRankTabComesBackWhenTheScreenIsRebuilt() throws Exception {
        stub.reply("query/school/prof/homeData", "{\"profName\":\"护理\"}");
        stub.reply("query/school/prof/rank", "{\"profName\":\"护理\",\"zypmDataFrom\":\"教育部\"}");
        // The activity is built through a controller so it can later be recreated.
        // EXTRA_FRAGMENT_CLASS names the fragment the frame shows.
        ActivityController<FrameActivity> screen = Robolectric.buildActivity(FrameActivity.class, new Intent()
                .putExtra(FrameActivity.EXTRA_FRAGMENT_CLASS, QueryMajorDetailFragment2.class.getName())
                .putExtra(QueryMajorDetailFragment2.PROF_ID, "41").putExtra(QueryMajorDetailFragment2.SCHOOL_ID, "7")).setup();
        ((RadioButton) screen.get().findViewById(R.id.query_major_detail2_rank_radio)).setChecked(true);
        // Checking the rank radio sends the first rank request.
        sent(stub, "query/school/prof/rank");

        // as on turning the phone: the system rebuilds the screen and its shown tab
        screen.recreate();
        // After recreate the rebuilt tab sends the second rank request, still carrying school 7
        // and major 41.
        Map<String, String> p = sent(stub, "query/school/prof/rank", 2);
        // the system's copy of the tab, which lost the ids, asks nothing
        assertEquals(2, count(stub.server(), "query/school/prof/rank"));
        assertEquals("7", p.get("schoolId"));
        assertEquals("41", p.get("profId"));
        LineViewText1 title = screen.get().findViewById(R.id.query_major_detail_rank_zypm_des);
        // The title reads 各院校 plus the major name plus 专业排名, with the data source in full-width
        // brackets.
        assertEquals("各院校护理专业排名（教育部）", title.getTitleTextView().getText().toString());
    }

    @Test
    public void aCollegesMajorsInOneCategoryOpenTheCollegesMajor() throws Exception {
        // Two majors carry their ids as theId. Row 1 is 药学, id 42.
        stub.reply("query/school/detail/listProf", "[{\"theId\":41,\"name\":\"护理\"},{\"theId\":42,\"name\":\"药学\"}]");
        FrameActivity activity = open(QueryMajorListFragment.class, new Intent().putExtra(QueryMajorListFragment.SCHOOL_ID, "7")
                .putExtra(QueryMajorListFragment.PARENT_ID, "4").putExtra(QueryMajorListFragment.SCHOOL_NAME, "甲大学"));
        Map<String, String> p = sent(stub, "query/school/detail/listProf");
        assertEquals("7", p.get("schoolId"));
        assertEquals("4", p.get("parentId"));
        ListView list = (ListView) activity.findViewById(R.id.query_major_list);
        assertEquals(2, rows(list));
        clickRow(list, 1);
        // The college's major screen gets ProfId 42 and SchoolId 7 as String extras.
        Intent next = nextScreen(activity);
        assertEquals("42", next.getStringExtra("ProfId"));
        assertEquals("7", next.getStringExtra("SchoolId"));
    }

    @Test
    public void rankingCategoriesOpenARankingThatPagesOn() throws Exception {
        // Three levels, a category, a group and ranking 101. Only the last level carries
        // rankShowName.
        stub.reply("query/prof/rank/searchParam", "[{\"rankId\":1,\"rankName\":\"本科\",\"children\":[{\"rankId\":10,"
                + "\"rankName\":\"专业水平\",\"children\":[{\"rankId\":101,\"rankName\":\"哲学\",\"rankShowName\":\"哲学排名\"}]}]}]");
        FrameActivity activity = open(QueryMajorRankingCalssFragment.class, new Intent());
        sent(stub, "query/prof/rank/searchParam");
        View cell = null;
        // Row 0 of each list is built fresh through getView, and its first class cell is kept. The
        // last list wins, and cell stays null if there are none.
        for (ChildListView l : all(activity.findViewById(R.id.query_major_ranking_class_layout), ChildListView.class)) {
            cell = all(l.getAdapter().getView(0, null, l), CommonClassItemView.class).get(0);
        }
        cell.performClick();
        Intent ranking = nextScreen(activity);
        // Tapping the cell opens the ranking with its rankId and show name as String extras.
        assertEquals("101", ranking.getStringExtra("RankId"));
        assertEquals("哲学排名", ranking.getStringExtra("RankShowName"));

        // The first page holds ten majors from start 0.
        stub.reply("query/prof/rank/list", ranks(1, 10));
        FrameActivity list = open(ranking);
        Map<String, String> p = sent(stub, "query/prof/rank/list");
        assertEquals("101", p.get("rankId"));
        assertEquals("0", p.get("start"));
        assertEquals("哲学排名", text(list.getWindow().getDecorView(), R.id.query_major_ranking_list_title));
        CustomPtrListView ptr = (CustomPtrListView) list.findViewById(R.id.query_major_ranking_list);
        assertEquals(10, rows(ptr.getRefreshableView()));
        stub.reply("query/prof/rank/list", ranks(11, 2));
        pullUp(ptr);
        // The pull sends a second request from start 10, and the two new rows are appended to make
        // 12.
        assertEquals("10", sent(stub, "query/prof/rank/list", 2).get("start"));
        assertEquals(12, rows(ptr.getRefreshableView()));
        assertEquals("专业12", text(row(ptr.getRefreshableView(), 11), R.id.query_major_ranking_item_name));
    }

    @Test
    public void employmentByMajorAndTheIndustryMatch() throws Exception {
        // One class, 5, with one child, 51. The first child is chosen by default and sent as
        // profId 51. The pair options give industry 8, sent as hyId.
        stub.reply("query/prof/employment/searchParam", "[{\"theId\":5,\"name\":\"工学\",\"children\":[{\"theId\":51,\"name\":\"计算机\"}]}]");
        stub.reply("query/prof/pair/searchParam", "[{\"theId\":8,\"name\":\"互联网\"}]");
        stub.reply("query/prof/employment/search", "[{\"profId\":61,\"profName\":\"软件工程\",\"className\":\"计算机\","
                + "\"employRate\":0.95,\"salary\":\"8000\"}]");
        stub.reply("query/prof/pair/search", "[{\"zyId\":71,\"zyName\":\"程序员\",\"hyName\":\"互联网\"}]");
        FrameActivity activity = open(QueryMajorObtainEmploymentFragment.class, new Intent());
        assertEquals("51", sent(stub, "query/prof/employment/search").get("profId"));
        // The pager holds one employment view per tab: index 0 is employment, index 1 is industry
        // match.
        List<MajorObtainEmploymentView> pages = all(activity.findViewById(R.id.query_major_obtain_employment_view_pager), MajorObtainEmploymentView.class);
        ListView employ = pages.get(0).getPtrListView().getRefreshableView();
        assertEquals("软件工程", text(row(employ, 0), R.id.query_major_obtain_employment_item_name));
        clickRow(employ, 0);
        // An employment row opens the major with ProfId 61.
        assertEquals("61", nextScreen(activity).getStringExtra("ProfId"));

        ((RadioButton) activity.findViewById(R.id.query_major_obtain_employment_professional_counterparts_radio)).setChecked(true);
        // Switching to the match radio sends the pair search for the first industry from start 0.
        Map<String, String> p = sent(stub, "query/prof/pair/search");
        assertEquals("8", p.get("hyId"));
        assertEquals("0", p.get("start"));
        ListView pair = pages.get(1).getPtrListView().getRefreshableView();
        assertEquals("程序员", text(row(pair, 0), R.id.query_major_obtain_pair_zy_name));
        clickRow(pair, 0);
        // A match row opens the occupation with its zyId as OccId.
        assertEquals("71", nextScreen(activity).getStringExtra("OccId"));
    }

    @Test
    public void occupationDetailCollectedAndItsMajorsOpened() throws Exception {
        stub.reply("query/prof/pair/occDetail", "{\"zyId\":71,\"zyName\":\"程序员\",\"hyName\":\"互联网\",\"workDes\":\"写代码\","
                + "\"isCollected\":0,\"occList\":[{\"profId\":61,\"profName\":\"软件工程\"}]}");
        FrameActivity activity = open(QueryProfessionalDetailFragment.class, new Intent().putExtra(QueryProfessionalDetailFragment.OCC_ID, "71"));
        // The screen sends the occupation id under the zyId key.
        assertEquals("71", sent(stub, "query/prof/pair/occDetail").get("zyId"));
        View root = activity.getWindow().getDecorView();
        assertEquals("程序员", text(root, R.id.query_professional_detail_zyname));
        // The work description is shown after two full-width spaces.
        assertEquals("　　写代码", text(root, R.id.query_professional_detail_work));
        ListView majors = (ListView) activity.findViewById(R.id.query_professional_detail_ptr_list);
        assertEquals("软件工程", text(row(majors, 0), R.id.query_profession_detail_item_zymc));

        ((CheckBox) activity.findViewById(R.id.query_professional_detail_collection_check)).performClick();
        // The collect request posts the occupation id as zyIds with isCollect 1.
        Map<String, String> p = sent(stub, "query/prof/pair/zycollect/add");
        assertEquals("71", p.get("zyIds"));
        assertEquals("1", p.get("isCollect"));
        clickRow(majors, 0);
        assertEquals("61", nextScreen(activity).getStringExtra("ProfId"));
        // With one occList entry, the list title is visible.
        assertTrue(activity.findViewById(R.id.query_professional_detail_list_title).getVisibility() == View.VISIBLE);
    }
}
