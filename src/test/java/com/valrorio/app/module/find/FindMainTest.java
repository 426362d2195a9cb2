/*
 * Robolectric tests for the find home screen, backed by a stub reply to findIndexData that holds
 * categories, one collection and three adviser plates. openWith builds that reply with a chosen
 * category count and opens the screen. It then waits until the talent plate has its two rows,
 * which shows the reply has been applied. Plates are child fragments found by container id. The
 * tests check grid cells, plate titles, visibility and what each click starts, then the follow
 * flow and its not-logged-in branch.
 */
package com.valrorio.app.module.find;

import static com.valrorio.app.module.find.FindTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.module.find.ui.FindMainFragment;
import com.valrorio.app.module.mine.ui.widget.ResponserInfo;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.R;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The find home, its all-categories entry and following from a plate. */
@RunWith(RobolectricTestRunner.class)
public class FindMainTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    private FrameActivity mActivity;
    private FindMainFragment mFragment;

    /**
     * Builds n categories whose classId and name run from 1 to n. Only category 2 has isOpen 0, so
     * it is the closed cell; for n = 3 the JSON holds 类1, 类2 and 类3.
     */
    private static String classes(int n) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 1; i <= n; i++) {
            sb.append(i > 1 ? "," : "").append("{\"classId\":").append(i).append(",\"name\":\"类").append(i)
                    .append("\",\"isOpen\":").append(i == 2 ? 0 : 1).append("}");
        }
        return sb.append("]").toString();
    }

    private void openWith(int classCount) throws Exception {
        // Hot gets one expert starting at id 11, new gets none, and talent gets two starting at id
        // 21. These ids are what the follow requests later send.
        stub.reply("member/expert/findIndexData", "{\"expertClasses\":" + classes(classCount)
                + ",\"collectionDatas\":[{\"collectionId\":9,\"name\":\"高考合集\"}]"
                + ",\"hotExperts\":" + experts(11, 1) + ",\"theNewExperts\":[],\"talentExperts\":" + experts(21, 2) + "}");
        mActivity = open(FindMainFragment.class, new Intent());
        mFragment = (FindMainFragment) mActivity.getFragment();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The talent plate is the one polled because it fills with its two rows only after
                // the reply is parsed.
                return plateRows(R.id.find_main_talent_plate) == 2;
            }
        });
    }

    private View plate(int id) {
        // Each plate is a child fragment of the find home, found by its container id, and the test
        // reads its view.
        return mFragment.getChildFragmentManager().findFragmentById(id).getView();
    }

    private int plateRows(int id) {
        return ((LinearLayout) plate(id).findViewById(R.id.find_adviser_container_layout)).getChildCount();
    }

    private GridView grid() {
        return (GridView) mActivity.findViewById(R.id.find_main_category_grid);
    }

    /**
     * Clicks a cell and returns the intent it started, or null when the click started nothing.
     */
    private Intent clickCell(int position) {
        grid().performItemClick(row(grid(), position), position, position);
        return nextScreen(mActivity);
    }

    @Test
    public void showsCategoriesCollectionsAndPlatesAndOpensTheirLists() throws Exception {
        openWith(7);
        assertNotNull(stub.server().last("member/expert/findIndexData"));
        assertEquals("找人", text(mActivity.findViewById(android.R.id.content), R.id.common_title_text));

        // More than five categories: four shown, the fifth cell is "全部".
        assertEquals(5, rows(grid()));
        assertEquals("类1", text(row(grid(), 0), R.id.find_category_item_text));
        assertEquals("全部", text(row(grid(), 4), R.id.find_category_item_text));
        assertEquals("FindAllCategoryFragment", screenName(clickCell(4)));

        Intent list = clickCell(0);
        assertEquals("FindAdviserListFragment", screenName(list));
        assertEquals("1", list.getStringExtra("QueryId"));
        assertEquals(10000, list.getIntExtra("AdviserType", 0));
        // Category 2 is the closed one, so its cell starts nothing and only a toast appears.
        assertEquals(null, clickCell(1));
        assertEquals("栏目正在筹划中！", ShadowToast.getTextOfLatestToast());

        ListView collections = (ListView) mActivity.findViewById(R.id.find_main_collection_list);
        assertEquals("高考合集", text(row(collections, 0), R.id.find_collection_item_title_text));
        collections.performItemClick(row(collections, 0), 0, 0);
        list = nextScreen(mActivity);
        assertEquals("9", list.getStringExtra("QueryId"));
        // A collection opens the same list screen with its collectionId 9 and type 10001.
        assertEquals(10001, list.getIntExtra("AdviserType", 0));

        // Hot: one row, no "more"; new: empty, hidden; talent: "more" opens rank 3.
        assertEquals("热推顾问", text(plate(R.id.find_main_hot_plate), R.id.find_adviser_container_title));
        assertEquals(1, plateRows(R.id.find_main_hot_plate));
        assertEquals(View.GONE, plate(R.id.find_main_hot_plate).findViewById(R.id.find_adviser_container_more_layout).getVisibility());
        assertEquals(View.GONE, plate(R.id.find_main_new_plate).getVisibility());
        assertEquals("才华榜", text(plate(R.id.find_main_talent_plate), R.id.find_adviser_container_title));
        // Talent's more link opens the list with QueryId 3 and type 10002.
        plate(R.id.find_main_talent_plate).findViewById(R.id.find_adviser_container_more).performClick();
        list = nextScreen(mActivity);
        assertEquals("3", list.getStringExtra("QueryId"));
        assertEquals(10002, list.getIntExtra("AdviserType", 0));

        mActivity.findViewById(R.id.find_main_search_btn).performClick();
        assertEquals("FindSearchHistoryFragment", screenName(nextScreen(mActivity)));
    }

    @Test
    public void fiveCategoriesAreAllShownWithoutTheAllCell() throws Exception {
        openWith(5);
        assertEquals(5, rows(grid()));
        assertEquals("类5", text(row(grid(), 4), R.id.find_category_item_text));
        // When there are exactly five categories the fifth cell is a real one, carrying its
        // classId 5 as the row tag.
        assertEquals("5", row(grid(), 4).getTag());
    }

    @Test
    public void followSendsConcernAndReloadsAndALoginErrorOpensTheLoginGate() throws Exception {
        openWith(3);
        ResponserInfo row = (ResponserInfo) ((LinearLayout) plate(R.id.find_main_hot_plate)
                .findViewById(R.id.find_adviser_container_layout)).getChildAt(0);
        // The requests so far are counted so the wait below can require both the concern call and
        // a later reload.
        final int loads = stub.server().getReceived().size();
        row.getFollowBtn().performClick();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "操作成功！".equals(ShadowToast.getTextOfLatestToast())
                        && stub.server().getReceived().size() > loads + 1;
            }
        });
        assertEquals("11", stub.server().last("member/expert/concern").params.get("userIds"));
        assertEquals("1", stub.server().last("member/expert/concern").params.get("isConcern"));
        assertEquals(View.GONE, row.getFollowBtn().getVisibility());
        // The request after the concern call, at index loads + 1, is a fresh findIndexData, so a
        // successful follow reloads the screen.
        assertEquals("member/expert/findIndexData", stub.server().getReceived().get(loads + 1).path);

        // Not logged in: the server's 100 ends the login and the login screen opens.
        ApplicationData.destoryInstance();
        // Error code 100 with success false is the reply that leads to the login screen, and its
        // errMsg becomes the toast.
        stub.reply("member/expert/concern", "{\"success\": false, \"errCode\": 100, \"errMsg\": \"请先登录\"}");
        ResponserInfo talent = (ResponserInfo) ((LinearLayout) plate(R.id.find_main_talent_plate)
                .findViewById(R.id.find_adviser_container_layout)).getChildAt(0);
        talent.getFollowBtn().performClick();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "请先登录".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("21", stub.server().last("member/expert/concern").params.get("userIds"));
        // The failed follow leaves the talent button visible, unlike the successful follow above.
        assertEquals(View.VISIBLE, talent.getFollowBtn().getVisibility());
        assertEquals("LoginMainFragment", screenName(nextScreen(mActivity)));
    }
}
