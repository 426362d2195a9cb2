/*
 * Drives the recommended-table screens through the stub server. The second-version table is opened
 * from the TABLE JSON in its intent. Tests check its rows, collecting, swapping a row for one from
 * a pool dialog, drag reordering, sorting, export and rename, each by the request it sends and
 * what it shows afterwards. The first-version tests pick majors or occupations in a picker screen
 * and hand the picker's result back to the recommend screen. They check which ids the school
 * request carries, then open the first-version table and its rename screen.
 */
package com.valrorio.app.module.query;

import static com.valrorio.app.module.query.Query1Support.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.query.ui.QueryRecommendFragment;
import com.valrorio.app.module.query.ui.QueryVoluDetailFragment;
import com.valrorio.app.module.query.ui.QueryVoluDetailFragment2;
import com.valrorio.app.module.query.ui.QueryVoluInfoFragment;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.valrorio.app.widget.view.lineview.LineViewEdit;
import com.wendianshi.app.ask.R;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My recommended table v2 (collect, swap, drag, sort, export, rename), the recommendation v1. */
@RunWith(RobolectricTestRunner.class)
public class QueryVoluTableTest {

    /**
     * Three rows with recommendIds 101, 102 and 103, and only the third lacks admissionRank;
     * isCollected 0 leaves the table uncollected, which the back-button test relies on.
     */
    static final String TABLE = "{\"voluId\": 11, \"voluName\": \"我的志愿表\", \"proName\": \"浙江\", \"score\": 620, \"proRank\": 1500,"
            + " \"admissYear\": 2017, \"isCollected\": 0, \"admissionDatas\": ["
            + "{\"recommendId\": 101, \"schoolName\": \"浙江大学\", \"profName\": \"计算机\", \"admissionRank\": 900},"
            + "{\"recommendId\": 102, \"schoolName\": \"浙江工业大学\", \"profName\": \"软件工程\", \"admissionRank\": 8000},"
            + "{\"recommendId\": 103, \"schoolName\": \"杭州电子科技大学\", \"profName\": \"通信工程\"}]}";

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        login(true);
    }

    private FrameActivity openTable() {
        return open(QueryVoluDetailFragment2.class, new Intent().putExtra("VoluDetailData", TABLE));
    }

    /**
     * RecyclerView only creates and binds its row views during layout, so the list is measured and
     * laid out at 480 by 1200 before rows or view holders are looked up. Without this,
     * findViewHolderForAdapterPosition would find no holder.
     */
    private static RecyclerView rows(FrameActivity frame) {
        RecyclerView rv = frame.findViewById(R.id.query_volu_detail_data_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1200);
        return rv;
    }

    @Test
    public void tableShowsTheSchoolsCollectsAndSwapsARowFromThePool() throws Exception {
        FrameActivity frame = openTable();
        assertEquals("我的志愿表", text(frame.getWindow().getDecorView(), R.id.query_volu_detail_name));
        RecyclerView rv = rows(frame);
        assertEquals(3, ((BaseItemDraggableAdapter<?, ?>) rv.getAdapter()).getData().size());
        assertNotNull(withText(rv, "浙江工业大学"));
        // A dash is expected among the rows; the third row is the one without admissionRank.
        assertNotNull(withText(rv, "-"));

        // The table starts uncollected, so the check posts isCollect 1 for voluId 11.
        frame.findViewById(R.id.query_volu_detail_collection_check).performClick();
        Map<String, String> params = sent(stub, "query/volu/collect/add");
        assertEquals("11", params.get("voluIds"));
        assertEquals("1", params.get("isCollect"));

        // swap the first row with a school of the pool
        stub.reply("query/volu/2/mine/poolList", "[{\"recommendId\": 201, \"schoolName\": \"宁波大学\", \"profName\": \"计算机\"}]");
        // The refreshed detail that the switch leads to names the pool school in place of the
        // first row's.
        stub.reply("query/volu/2/mine/detail", TABLE.replace("浙江大学", "宁波大学"));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.query_volu_detail_item_tv_change).performClick();
        // Lets posted work run for a second so the pool dialog is attached and has a view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View pool = null;
        // The pool dialog is the child fragment that is a DialogFragment with a view; if several
        // match, the last one wins, and if none matches, pool stays null.
        for (Fragment f : frame.getFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                pool = f.getView();
            }
        }
        // the dialog pulls its list down and loads it on its own
        CustomPtrListView ptr = pool.findViewById(R.id.ptr_list_view);
        assertEquals("11", sent(stub, "query/volu/2/mine/poolList").get("voluId"));
        ListView list = ptr.getRefreshableView();
        // Adapter positions count the list's header views, so the first pool row sits at index
        // header.
        int header = list.getHeaderViewsCount();
        list.getAdapter().getView(header, null, new FrameLayout(frame)).findViewById(R.id.btn_switch).performClick();
        String data = sent(stub, "query/volu/2/mine/switchVolu").get("DataParam");
        // oldId is the swapped row's recommendId 101, poolId is the pool reply's 201, and voluId
        // is the table's 11.
        assertTrue(data, data.contains("\"oldId\":101") && data.contains("\"poolId\":201") && data.contains("\"voluId\":11"));
        // After the switch the table fetches its detail again, and the rows rebuilt from that
        // reply show the pool school.
        sent(stub, "query/volu/2/mine/detail");
        assertNotNull(withText(rows(frame), "宁波大学"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyRowAndTheTipsShowInThePageAsAPhoneLaysItOut() {
        FrameActivity frame = open(QueryVoluDetailFragment2.class, new Intent().putExtra("VoluDetailData",
                TABLE.replace("\"isCollected\"", "\"profLessTip\": \"可选专业不足\", \"isCollected\"")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rv = frame.findViewById(R.id.query_volu_detail_data_list);
        // Four children are the three rows and one more, and the tip text is found inside the
        // list.
        assertEquals(4, rv.getChildCount());
        assertNotNull(withText(rv, "杭州电子科技大学"));
        assertNotNull(withText(rv, "可选专业不足"));
    }

    @Test
    public void draggingSortingExportingAndRenamingTheTable() throws Exception {
        FrameActivity frame = openTable();
        RecyclerView rv = rows(frame);
        BaseItemDraggableAdapter<?, ?> adapter = (BaseItemDraggableAdapter<?, ?>) rv.getAdapter();
        // the user drags the first row below the second
        adapter.onItemDragStart(rv.findViewHolderForAdapterPosition(0));
        adapter.onItemDragMoving(rv.findViewHolderForAdapterPosition(0), rv.findViewHolderForAdapterPosition(1));
        adapter.onItemDragEnd(rv.findViewHolderForAdapterPosition(1));
        String data = sent(stub, "query/volu/2/mine/switchSort").get("DataParam");
        // Sort values are positions counted from 1, so after the move 102 is first and 101 second.
        assertTrue(data, data.contains("{\"recommendId\":102,\"sort\":1}") && data.contains("{\"recommendId\":101,\"sort\":2}"));

        // sort by major
        stub.reply("query/volu/2/mine/detail", TABLE);
        frame.findViewById(R.id.query_volu_detail_sort).performClick();
        View popup = shadowOf(frame.getApplication()).getLatestPopupWindow().getContentView();
        ((RadioGroup) popup.findViewById(R.id.rg_sort)).check(R.id.rb_ckb_2);
        Map<String, String> params = sent(stub, "query/volu/2/mine/detail");
        assertEquals("2", params.get("sortType"));
        assertEquals("专业排序", text(frame.getWindow().getDecorView(), R.id.query_volu_detail_sort));

        // export opens the sheet's address
        stub.reply("query/volu/2/mine/export", "{\"excelUrl\": \"http://127.0.0.1/volu11.xls\"}");
        frame.findViewById(R.id.img_export).performClick();
        // Export sends the sort in force, here the 2 chosen above.
        assertEquals("2", sent(stub, "query/volu/2/mine/export").get("sortType"));
        // The excelUrl of the reply is opened with ACTION_VIEW.
        Intent view = shadowOf(frame).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/volu11.xls", view.getDataString());

        // rename
        frame.findViewById(R.id.query_volu_detail_info_layout).performClick();
        // The rename screen is opened by hand from the intent the table started.
        Intent started = next(frame);
        assertEquals("QueryVoluInfoFragment2", screen(started));
        FrameActivity info = open(started);
        ((LineViewEdit) info.findViewById(R.id.query_input_info_name_line)).setText("冲刺表");
        info.findViewById(R.id.common_title_right_btn).performClick();
        data = sent(stub, "query/volu/2/mine/save").get("DataParam");
        assertTrue(data, data.contains("\"voluId\":11") && data.contains("\"name\":\"冲刺表\""));
        // Saving ends with result code 11008 set on the info screen.
        assertEquals(11008, shadowOf(info).getResultCode());
    }

    @Test
    public void leavingAnUncollectedTableOffersToCollectIt() throws Exception {
        FrameActivity frame = openTable();
        // Going back from a table with isCollected 0 brings up a dialog offering to collect it;
        // pressing its collect button posts isCollect 1, and the screen finishes.
        frame.findViewById(R.id.query_volu_detail_back_btn).performClick();
        idle();
        assertTrue(pressInDialog(frame.getFragment(), "收藏"));
        assertEquals("1", sent(stub, "query/volu/collect/add").get("isCollect"));
        assertTrue(frame.isFinishing());
    }

    @Test
    public void firstVersionRecommendsByChosenMajorsAndKeepsTheTable() throws Exception {
        stub.reply("query/volu/voluDesc", "{\"desc\": \"按专业或职业推荐\"}");
        stub.reply("query/achi/2/detail", QueryHomeTest.ACHI);
        FrameActivity frame = open(QueryRecommendFragment.class, new Intent());
        sent(stub, "query/volu/voluDesc");
        assertEquals("按专业或职业推荐", text(frame.getWindow().getDecorView(), R.id.tv_desc));

        frame.findViewById(R.id.query_recommend_choose_major).performClick();
        Intent started = next(frame);
        assertEquals("QuerySelectMajorFragment", screen(started));
        stub.reply("query/prof/list", "[{\"profId\": 8, \"profName\": \"工学\", \"isParent\": 1, \"children\": [{\"profId\": 80901, \"profName\": \"计算机科学与技术\"}]}]");
        FrameActivity picker = open(started);
        assertEquals("1", sent(stub, "query/prof/list").get("type"));
        android.support.v4.view.ViewPager pager = picker.findViewById(R.id.query_select_major_view_pager);
        ListView list = (ListView) pager.getChildAt(0);
        // Clicking the group row at 0 expands it, so its child major appears at 1 and its checkbox
        // is ticked.
        list.performItemClick(list.getAdapter().getView(0, null, new FrameLayout(picker)), 0, 0);
        ((CheckBox) list.getAdapter().getView(1, null, new FrameLayout(picker)).findViewById(R.id.query_select_major_check)).setChecked(true);
        picker.findViewById(R.id.common_title_right_btn).performClick();
        // The picker returns result code 11006, which is handed back with its intent to the
        // recommend screen.
        assertEquals(11006, shadowOf(picker).getResultCode());

        shadowOf(frame).receiveResult(started, 11006, shadowOf(picker).getResultIntent());
        stub.reply("query/volu/auto/listSchoolByProf", "{\"voluId\": 5, \"schoolCount\": 1, \"schoolNames\": [\"浙江大学\"]}");
        frame.findViewById(R.id.query_recommend_start_btn).performClick();
        // profIds holds the checked child's 80901.
        assertEquals("80901", sent(stub, "query/volu/auto/listSchoolByProf").get("profIds"));
        assertEquals("QueryRecommendAnimationFragment", screen(next(frame)));

        // the first-version table and its name
        stub.reply("query/volu/mine/detail", "{\"voluId\": 5, \"voluName\": \"推荐志愿表\", \"admissionDatas\": []}");
        // The first-version table fetches its detail by CollectVoluId instead of taking it from
        // the intent.
        FrameActivity table = open(QueryVoluDetailFragment.class, new Intent().putExtra("CollectVoluId", "5"));
        assertEquals("5", sent(stub, "query/volu/mine/detail").get("voluId"));
        assertEquals("推荐志愿表", text(table.getWindow().getDecorView(), R.id.query_volu_detail_name));
        FrameActivity info = open(QueryVoluInfoFragment.class, new Intent().putExtra("VoluId", "5"));
        // The rename screen fetches the same detail by VoluId, which makes it the second such
        // request.
        sent(stub, "query/volu/mine/detail", 2);
        ((LineViewEdit) info.findViewById(R.id.query_input_info_name_line)).setText("冲刺表");
        info.findViewById(R.id.common_title_right_btn).performClick();
        assertEquals("冲刺表", sent(stub, "query/volu/mine/save").get("name"));
    }

    @Test
    public void firstVersionRecommendsByChosenOccupations() throws Exception {
        stub.reply("query/achi/2/detail", QueryHomeTest.ACHI);
        FrameActivity frame = open(QueryRecommendFragment.class, new Intent());
        // Ticking the work check switches the recommend screen to occupations before their picker
        // is opened.
        frame.findViewById(R.id.query_recommend_work_check).performClick();
        frame.findViewById(R.id.query_recommend_choose_work).performClick();
        Intent started = next(frame);
        assertEquals("QuerySelectWorkFragment", screen(started));
        stub.reply("query/volu/auto/listOcc", "[{\"occId\": 3, \"occName\": \"计算机类\", \"isParent\": 1, \"children\": [{\"occId\": 301, \"occName\": \"软件工程师\"}]}]");
        FrameActivity picker = open(started);
        sent(stub, "query/volu/auto/listOcc");
        android.widget.ExpandableListView list = picker.findViewById(R.id.query_select_work_list);
        // the group row has no checkbox of its own; its occupation's row has
        assertEquals(View.GONE, list.getExpandableListAdapter().getGroupView(0, true, null, list).findViewById(R.id.query_select_major_check).getVisibility());
        ((CheckBox) list.getExpandableListAdapter().getChildView(0, 0, true, null, list).findViewById(R.id.query_select_major_check)).setChecked(true);
        picker.findViewById(R.id.common_title_right_btn).performClick();
        // Result code 11007 comes with the occupation pick, and the checked child occupation 301
        // becomes occIds.
        assertEquals(11007, shadowOf(picker).getResultCode());

        shadowOf(frame).receiveResult(started, 11007, shadowOf(picker).getResultIntent());
        stub.reply("query/volu/auto/listSchoolByOcc", "{\"voluId\": 6, \"schoolCount\": 1, \"schoolNames\": [\"浙江大学\"]}");
        frame.findViewById(R.id.query_recommend_start_btn).performClick();
        assertEquals("301", sent(stub, "query/volu/auto/listSchoolByOcc").get("occIds"));
    }
}
