/*
 * Robolectric tests for the paged adviser list, run against a stub server. open hosts the list
 * fragment with a query id and a list type. Each test then waits for rows or requests to appear
 * and reads the parameters the screen sent. It checks the paging mode, the row text, the detail
 * screen a row opens and the follow request. Helpers from FindTestSupport build expert replies,
 * count and fetch rows, simulate pulls and read the next started screen.
 */
package com.valrorio.app.module.find;

import static com.valrorio.app.module.find.FindTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.find.ui.FindAdviserListFragment;
import com.valrorio.app.module.mine.ui.widget.ResponserInfo;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.R;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paged advisers by category, collection or rank; following from a row. */
@RunWith(RobolectricTestRunner.class)
public class FindAdviserListTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Set by open and used by the helpers; a second open replaces both.
     */
    private FrameActivity mActivity;
    private PullToRefreshListView mList;

    private void open(String queryId, int type) {
        mActivity = FindTestSupport.open(FindAdviserListFragment.class,
                new Intent().putExtra("QueryId", queryId).putExtra("AdviserType", type));
        // QueryId and AdviserType are the extras the fragment uses to pick its endpoint and its
        // filter parameter.
        mList = (PullToRefreshListView) mActivity.findViewById(R.id.find_adviser_list);
    }

    private void waitRows(final int n) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row count must match exactly, so a wait for 13 does not end on the first 10
                // rows.
                return rows(mList.getRefreshableView()) == n;
            }
        });
    }

    private String name(int item) {
        // The index is offset by one because the list's first row is its header: data item 0 sits
        // at row 1.
        return text(row(mList.getRefreshableView(), item + 1), R.id.tv_name);
    }

    @Test
    public void byCategoryPagesFromTheRowsShownAndStopsAtAShortPage() throws Exception {
        // Ten advisers make a full page matching the size of 10 that was sent, so both pull
        // directions stay on (Mode.BOTH).
        stub.reply("member/expert/listByClass", experts(100, 10));
        open("4", FindAdviserListFragment.kByClass);
        waitRows(10);
        Map<String, String> sent = stub.server().last("member/expert/listByClass").params;
        assertEquals("4", sent.get("classId"));
        assertEquals("0", sent.get("start"));
        assertEquals("10", sent.get("size"));
        assertEquals(PullToRefreshBase.Mode.BOTH, mList.getMode());
        assertEquals("顾问100", name(0));

        // A three-item page is shorter than the size of 10, so afterwards the list drops pull-up
        // and keeps only pull from start. The start of 10 is the number of rows already shown.
        stub.reply("member/expert/listByClass", experts(200, 3));
        pullUp(mList);
        waitRows(13);
        assertEquals("10", stub.server().last("member/expert/listByClass").params.get("start"));
        assertEquals("顾问109", name(9));
        assertEquals("顾问200", name(10));
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, mList.getMode());

        // A row opens its adviser's page.
        ListView listView = mList.getRefreshableView();
        // Row 11 is data item 10, the first adviser from the second page, and it opens the detail
        // screen with adviser id 200 as a long.
        listView.performItemClick(row(listView, 11), 11, 11);
        Intent detail = nextScreen(mActivity);
        assertEquals("ListenAdviserDetailFragment", screenName(detail));
        assertEquals(200L, detail.getLongExtra("adviserId", 0));
    }

    @Test
    public void collectionAndRankSendTheirOwnFilter() throws Exception {
        // Empty replies are enough here because only the sent filter is checked.
        stub.reply("member/expert/listByCollection", "[]");
        stub.reply("member/expert/listByRank", "[]");
        open("9", FindAdviserListFragment.kByCollection);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return stub.server().last("member/expert/listByCollection") != null;
            }
        });
        assertEquals("9", stub.server().last("member/expert/listByCollection").params.get("collectionId"));

        // Opening again replaces the activity. The rank type goes out as rankType, and paging
        // starts again at 0.
        open("2", FindAdviserListFragment.kByRank);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return stub.server().last("member/expert/listByRank") != null;
            }
        });
        StubServer.Received sent = stub.server().last("member/expert/listByRank");
        assertEquals("2", sent.params.get("rankType"));
        assertEquals("0", sent.params.get("start"));
    }

    @Test
    public void followFromARowSendsConcernAndHidesTheButton() throws Exception {
        stub.reply("member/expert/listByClass", experts(100, 2));
        open("4", FindAdviserListFragment.kByClass);
        waitRows(2);
        // Row 2 is data item 1, the second adviser, whose id 101 goes out as userIds.
        View item = row(mList.getRefreshableView(), 2);
        final ResponserInfo info = (ResponserInfo) item.findViewById(R.id.listen_concern_item_responser);
        info.getFollowBtn().performClick();
        // Waiting for the button to hide also gives the concern request time to reach the stub
        // before it is read.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return info.getFollowBtn().getVisibility() == View.GONE;
            }
        });
        assertEquals("101", stub.server().last("member/expert/concern").params.get("userIds"));
        assertEquals("1", stub.server().last("member/expert/concern").params.get("isConcern"));
    }
}
