/*
 * Robolectric tests of the admission-rule list, its comparison, the admission-result screen and
 * the three-in-one rule screens. Each test registers stub replies by path before opening a screen,
 * because the screen sends its requests during setup. It then uses `sent` to wait for a request
 * and check its parameters, and reads the rows the adapter builds. Navigation is checked by
 * reading the intent the screen started, then opening that intent as a new activity.
 */
package com.valrorio.app.module.query;

import static com.valrorio.app.module.query.CollegeMajorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.query.ui.QueryAcceptRuleFragment;
import com.valrorio.app.module.query.ui.QueryAcceptRuleListFragment;
import com.valrorio.app.module.query.ui.QueryAdmissionResultFragment;
import com.valrorio.app.module.query.ui.QueryChangeProfessionalFragment;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Admission rules and their comparison, admission results, three-in-one rules. */
@RunWith(RobolectricTestRunner.class)
public class QueryAdmissionRulesTest {

    /**
     * A new rule for each test, so the recorded requests and replies start empty in every test
     * method.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * One region (id 1) holding one province (id 11), and one category (id 5). The tests expect
     * these first entries to be sent as the default filters.
     */
    private static final String PARAM = "{\"dqList\":[{\"theId\":1,\"name\":\"华东\",\"children\":[{\"theId\":11,\"name\":\"浙江\"}]}],"
            + "\"lbList\":[{\"theId\":5,\"name\":\"综合\"}]}";
    /**
     * A 2×2 grid. Its first row is the header, with an empty corner cell and the school, whose
     * extraVal is 7. Its second row has a title cell and a value, so the left title list starts
     * with "录取批次".
     */
    private static final String TABLE = "{\"leftHead\":\"学校\",\"topHead\":\"对比\",\"datas\":[[{\"text\":\"\"},"
            + "{\"text\":\"甲大学\",\"extraVal\":\"7\"}],[{\"text\":\"录取批次\"},{\"text\":\"一批\"}]]}";

    /**
     * Builds `n` schools with ids counting up from 7. For example, `schools(2)` gives ids 7 and 8,
     * named "大学7" and "大学8", with rules "规则7" and "规则8". Both have `isInCompare` 0.
     */
    private static String schools(int n) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            sb.append(i > 0 ? "," : "").append("{\"schoolId\":").append(7 + i).append(",\"schoolName\":\"大学")
                    .append(7 + i).append("\",\"ruleContent\":\"规则").append(7 + i).append("\",\"isInCompare\":0}");
        }
        return sb.append("]").toString();
    }

    @Test
    public void rulesListedWithDefaultFiltersAndARowComparesItsSchool() throws Exception {
        stub.reply("query/volu/admission/searchParam", PARAM);
        stub.reply("query/volu/admission/search", schools(1));
        stub.reply("query/volu/rule/compare/exec", TABLE);
        FrameActivity activity = open(QueryAcceptRuleFragment.class, new Intent());
        // Waits for the first search, which the screen sends on its own once the filter parameters
        // have arrived.
        Map<String, String> p = sent(stub, "query/volu/admission/search");
        // area = top region, province = its first leaf, category = first entry, no key
        assertEquals("1", p.get("areaId"));
        assertEquals("11", p.get("proId"));
        assertEquals("5", p.get("lbId"));
        // No batch is chosen by default, so `lqpcId` is sent empty rather than left out.
        assertEquals("", p.get("lqpcId"));
        assertEquals("0", p.get("type"));
        assertEquals("0", p.get("start"));
        // The first page starts at 0 and holds 10 rows.
        assertEquals("10", p.get("size"));
        // `getRefreshableView` gives the inner `ListView`. `rows` and `row` then skip its header
        // and footer views.
        ListView list = ((CustomPtrListView) activity.findViewById(R.id.query_accept_rule_college_list)).getRefreshableView();
        assertEquals(1, rows(list));
        assertEquals("大学7", text(row(list, 0), R.id.query_accept_rule_item_name));

        // Tapping a row compares that one school directly, so `schoolIds` is just "7".
        clickRow(list, 0);
        assertEquals("7", sent(stub, "query/volu/rule/compare/exec").get("schoolIds"));
        Intent detail = nextScreen(activity);
        assertEquals("QueryContrastDetailFragment", screenName(detail));
        // Opening the captured intent shows the comparison table built from `TABLE`.
        FrameActivity contrast = open(detail);
        ListView left = (ListView) contrast.findViewById(R.id.query_contrast_vertical_title_list);
        // The header row of the grid is not in the left list, so its first row is the second row's
        // title cell.
        assertEquals("录取批次", text(row(left, 0), R.id.query_contrast_detail_title_item_text));
        assertEquals("学校", text(contrast.getWindow().getDecorView(), R.id.query_contrast_left_title));
    }

    @Test
    public void addingToTheComparisonAndTheComparisonNeedsTwoSchools() throws Exception {
        stub.reply("query/volu/admission/searchParam", PARAM);
        stub.reply("query/volu/admission/search", schools(1));
        FrameActivity activity = open(QueryAcceptRuleFragment.class, new Intent());
        sent(stub, "query/volu/admission/search");
        ListView list = ((CustomPtrListView) activity.findViewById(R.id.query_accept_rule_college_list)).getRefreshableView();
        // Asks the adapter for the first data row at `getHeaderViewsCount()`, so the check box
        // belongs to a view the adapter built.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        CheckBox check = (CheckBox) row.findViewById(R.id.query_accept_rule_item_contrast_check);
        check.performClick();
        Map<String, String> p = sent(stub, "query/volu/rule/compare/add");
        assertEquals("7", p.get("schoolIds"));
        // Checking a school that is not yet compared sends `isAdd` 1, and the box's text changes
        // as asserted next.
        assertEquals("1", p.get("isAdd"));
        assertEquals("取消对比", check.getText().toString());

        activity.findViewById(R.id.query_accept_rule_compare_btn).performClick();
        // The compare button only starts the list screen. The test then opens that screen fresh,
        // with its own reply.
        assertEquals("QueryAcceptRuleListFragment", screenName(nextScreen(activity)));

        // the compare list: one school is not enough, two are compared together
        stub.reply("query/volu/rule/compare/list", schools(1));
        FrameActivity compare = open(QueryAcceptRuleListFragment.class, new Intent());
        // The compare list is loaded from the start, offset 0.
        assertEquals("0", sent(stub, "query/volu/rule/compare/list").get("start"));
        compare.findViewById(R.id.query_accept_rule_list_contrast_btn).performClick();
        assertEquals("需要选择多个才能对比！", ShadowToast.getTextOfLatestToast());
        // There is no comparison request at all, because the rule is new in each test. A single
        // school only brings the toast.
        assertNull(stub.server().last("query/volu/rule/compare/exec"));

        // The two-school reply is registered before reopening. The new screen's list request is
        // the second one to this path, so `sent` waits for `n` = 2.
        stub.reply("query/volu/rule/compare/list", schools(2));
        compare = open(QueryAcceptRuleListFragment.class, new Intent());
        sent(stub, "query/volu/rule/compare/list", 2);
        compare.findViewById(R.id.query_accept_rule_list_contrast_btn).performClick();
        // The chosen ids are joined by commas in list order, giving "7,8".
        assertEquals("7,8", sent(stub, "query/volu/rule/compare/exec").get("schoolIds"));
    }

    @Test
    public void admissionResultsForTheChosenSchoolMajorAndYear() throws Exception {
        // One school-level row of five cells (year, batch, count, score, rank) and an empty
        // major-level table.
        stub.reply("query/school/admissionSearch/search", "{\"schoolName\":\"甲大学\",\"admissionCount\":120,"
                + "\"xxlqsj\":{\"datas\":[[{\"text\":\"2019\"},{\"text\":\"一批\"},{\"text\":\"120\"},{\"text\":\"600\"},{\"text\":\"5000\"}]]},"
                + "\"zylqsj\":{\"datas\":[]}}");
        // The query goes in as a JSON string under `ADMISSION_REQ_DATA`, and the selectable years
        // as a JSON array.
        Intent extras = new Intent()
                .putExtra(QueryAdmissionResultFragment.ADMISSION_REQ_DATA,
                        "{\"schoolId\":7,\"profId\":33,\"year\":2019,\"proId\":11,\"subjectIds\":\"1,2\"}")
                .putExtra(QueryAdmissionResultFragment.ADMISSION_YEARS, "[2019,2018]");
        FrameActivity activity = open(QueryAdmissionResultFragment.class, extras);
        Map<String, String> p = sent(stub, "query/school/admissionSearch/search");
        assertEquals("7", p.get("schoolId"));
        assertEquals("33", p.get("profId"));
        assertEquals("2019", p.get("year"));
        assertEquals("11", p.get("proId"));
        // `subjectIds` is passed through as the string "1,2".
        assertEquals("1,2", p.get("subjectIds"));
        View root = activity.getWindow().getDecorView();
        assertEquals("录取人数：120", text(root, R.id.query_admision_result_count));
        ListView college = (ListView) activity.findViewById(R.id.query_admision_result_college_list);
        assertEquals(1, rows(college));
        // `item_val4` shows the fourth cell of the row, "600".
        assertEquals("600", text(row(college, 0), R.id.query_admission_result_item_item_val4));

        // no major picked (-1): the major is left out
        extras.putExtra(QueryAdmissionResultFragment.ADMISSION_REQ_DATA, "{\"schoolId\":7,\"profId\":-1,\"year\":2019,\"proId\":11}");
        // The same extras object is reused. `putExtra` replaces the query, and `open` copies it
        // into a new intent.
        open(QueryAdmissionResultFragment.class, extras);
        // A `profId` of -1 is sent as an empty string. This query has no `subjectIds`.
        assertEquals("", sent(stub, "query/school/admissionSearch/search", 2).get("profId"));
    }

    @Test
    public void threeInOneRulesSearchedAndARowOpensTheSchoolsRule() throws Exception {
        // The same region and category tree as the admission rules, so the same default ids are
        // expected.
        stub.reply("query/volu/changeProf/searchParam", PARAM);
        stub.reply("query/volu/changeProf/search", schools(2));
        stub.reply("query/volu/changeProf/detail", "{\"schoolId\":8,\"schoolName\":\"大学8\",\"ruleContent\":\"面试加笔试\"}");
        FrameActivity activity = open(QueryChangeProfessionalFragment.class, new Intent());
        Map<String, String> p = sent(stub, "query/volu/changeProf/search");
        assertEquals("1", p.get("areaId"));
        assertEquals("11", p.get("proId"));
        // No key has been typed yet, so an empty key is sent.
        assertEquals("", p.get("key"));
        ListView list = ((CustomPtrListView) activity.findViewById(R.id.query_change_professional_list)).getRefreshableView();
        assertEquals(2, rows(list));
        assertEquals("规则8", text(row(list, 1), R.id.query_change_professional_item_rule));
        // The title layout is visible once results are shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.query_change_prof_title_layout).getVisibility());

        // typing a key searches again from the start
        ((android.widget.EditText) activity.findViewById(R.id.query_change_professional_search_edit)).setText("大学8");
        // Setting the text alone starts the second search, with no editor action needed.
        assertEquals("大学8", sent(stub, "query/volu/changeProf/search", 2).get("key"));

        // Data position 1 is school 8, the second entry from `schools(2)`.
        clickRow(list, 1);
        Intent detail = nextScreen(activity);
        // The school id travels as the string extra "SchoolId".
        assertEquals("8", detail.getStringExtra("SchoolId"));
        FrameActivity rule = open(detail);
        // The detail screen asks for the rule of the id it was given.
        assertEquals("8", sent(stub, "query/volu/changeProf/detail").get("schoolId"));
        assertEquals("面试加笔试", text(rule.getWindow().getDecorView(), R.id.query_change_prof_detail_rule_text));
    }
}
