/*
 * Robolectric tests for the pull-to-refresh list fragments and their offset paging. The fragments
 * are hosted in FrameActivity through its fragment class extra, and their pull callbacks only log
 * the request they would send. The tests answer with pages built by page, calling setDatas for a
 * refresh and addDatas for a load-more. They then check the refreshing flag, the empty view, the
 * row count and the toast to see how each answer ends a pull.
 */
package com.valrorio.app.module.common.ptr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.fragment.CommonPtrFragment;
import com.valrorio.app.module.common.ptr.fragment.AbsPtrFragment;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list screens page by offset: a pull down asks from 0 and replaces the list, a pull up asks
 * from the rows already shown and appends. Here the test answers each request, as the server
 * would.
 */
@RunWith(RobolectricTestRunner.class)
public class PtrPagingTest {

    /**
     * Minimal adapter that inflates the platform one-line layout and shows each string as the row
     * text.
     */
    private static class TextAdapter extends QuickAdapter<String> {
        @Override
        protected int getLayoutRes(int type) {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, String data) {
            ((TextView) convertView).setText(data);
        }
    }

    /** Records the start offset of each request, like the presenters do with getListSize. */
    public static class PagedFragment extends AbsPtrFragment<String> {
        /**
         * Log of simulated requests, where each entry records the offset a real request would use.
         */
        final List<String> mRequests = new ArrayList<>();

        @Override
        protected QuickAdapter<String> createListViewAdapter() {
            return new TextAdapter();
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            mRequests.add("refresh from 0");
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // getListSize at pull time is the offset of the next page, so after 10 rows the entry
            // reads more from 10.
            mRequests.add("more from " + getListSize());
        }
    }

    /**
     * Logs the same way as PagedFragment, but on the titled container fragment. A pull-up called
     * on its inner fragment, reached through getPtrFragment, is expected to land in this log.
     */
    public static class ContainerFragment extends CommonPtrFragment<String> {
        final List<String> mRequests = new ArrayList<>();

        @Override
        protected String getFragmentTitle() {
            return "列表";
        }

        @Override
        protected QuickAdapter<String> createAdapter() {
            return new TextAdapter();
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position counts the list header, so position - 1 maps the clicked row to a data
            // index; clicking position 1 gives item0.
            mRequests.add("click " + getItem(position - 1));
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            mRequests.add("refresh from 0");
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            mRequests.add("more from " + getListSize());
        }
    }

    /**
     * The host builds the fragment from its class name, which is why the tested fragments are
     * public static classes with no-arg constructors.
     */
    private static Object open(Class<?> fragment) {
        Intent intent = new Intent().putExtra(FrameActivity.EXTRA_FRAGMENT_CLASS, fragment.getName());
        return Robolectric.buildActivity(FrameActivity.class, intent).setup().get().getFragment();
    }

    /**
     * Returns items from start up to the smaller of start + size and total. For example, page(20,
     * 10, 25) gives item20 to item24, five rows, and any start at or past total gives an empty
     * list.
     */
    private static List<String> page(int start, int size, int total) {
        List<String> result = new ArrayList<>();
        for (int i = start; i < Math.min(start + size, total); i++) {
            result.add("item" + i);
        }
        return result;
    }

    /**
     * The empty view counts as shown only if one is set and visible; a missing view reads as not
     * shown.
     */
    private static boolean emptyViewShown(CustomPtrListView list) {
        View empty = list.getRefreshableView().getEmptyView();
        return empty != null && empty.getVisibility() == View.VISIBLE;
    }

    @Test
    public void refreshReplacesAndLoadMoreAppendsFromTheRowsShown() {
        PagedFragment fragment = (PagedFragment) open(PagedFragment.class);
        CustomPtrListView list = fragment.getPtrListView();

        // A pull down reaches the fragment and its answer ends the refresh.
        list.setRefreshing(false);
        // Starting the refresh from code fires onPullDownToRefresh, which is logged as refresh
        // from 0. The flag stays on until setDatas answers.
        assertTrue(list.isRefreshing());
        fragment.setDatas(page(0, 10, 25));
        assertFalse(list.isRefreshing());

        // Two load-mores over 25 items send offsets 10 and then 20, and the second page is short
        // at five rows.
        fragment.onPullUpToRefresh(list);
        fragment.addDatas(page(fragment.getListSize(), 10, 25));
        fragment.onPullUpToRefresh(list);
        fragment.addDatas(page(fragment.getListSize(), 10, 25));
        assertEquals(Arrays.asList("refresh from 0", "more from 10", "more from 20"), fragment.mRequests);
        assertEquals(25, fragment.getListSize());
        assertEquals("item24", fragment.getItem(24));

        // A new refresh starts over with the first page.
        fragment.setDatas(page(0, 10, 25));
        // setDatas replaces rather than appends, so the count falls from 25 back to 10.
        assertEquals(10, fragment.getListSize());
        assertEquals("item0", fragment.getItem(0));
    }

    @Test
    public void anEmptyPageEndsTheListAndAnEmptyRefreshShowsTheEmptyView() {
        PagedFragment fragment = (PagedFragment) open(PagedFragment.class);
        CustomPtrListView list = fragment.getPtrListView();
        fragment.setDatas(page(0, 10, 10));
        assertFalse(emptyViewShown(list));

        // Past the last page nothing is appended and the user is told so.
        list.setRefreshing(false);
        // An empty page still ends the pull and keeps the 10 rows, and the toast carries the
        // list's out-of-data text.
        fragment.addDatas(new ArrayList<String>());
        assertEquals(10, fragment.getListSize());
        assertFalse(list.isRefreshing());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // Null data on a refresh clears the list to zero rows, and only then does the empty view
        // become visible.
        fragment.setDatas(null);
        assertEquals(0, fragment.getListSize());
        assertTrue(emptyViewShown(list));
    }

    @Test
    public void theTitledListHandsPullsAndClicksToItsScreen() {
        ContainerFragment fragment = (ContainerFragment) open(ContainerFragment.class);
        CustomPtrListView list = fragment.getPtrListView();

        list.setRefreshing(false);
        fragment.setDatas(page(0, 10, 15));
        assertFalse(list.isRefreshing());
        // The pull-up goes to the inner fragment, yet the container logs the request, which shows
        // that pulls are handed on to it.
        fragment.getPtrFragment().onPullUpToRefresh(list);
        fragment.addDatas(page(fragment.getListSize(), 10, 15));
        // The adapter count includes header and footer rows, so both are subtracted to get the 15
        // data rows.
        assertEquals(15, list.getRefreshableView().getAdapter().getCount() - list.getRefreshableView().getHeaderViewsCount()
                - list.getRefreshableView().getFooterViewsCount());

        // Row positions count the list's header, so position 1 is the first item.
        ListView listView = list.getRefreshableView();
        // The click must pass through the container's onItemClick, which appends click item0 to
        // the same log after the two page requests.
        listView.performItemClick(null, 1, 0);
        assertEquals(Arrays.asList("refresh from 0", "more from 10", "click item0"), fragment.mRequests);
    }
}
