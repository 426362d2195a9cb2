/*
 * Tests the search flow under Robolectric with a stub server: a history screen that reads and
 * rewrites the keyword list kept by StorageUtil, and a results screen with an all tab, an adviser
 * tab and a question tab. History tests seed the store with saveHistory, type through search, and
 * read the stored order back with keys(). Result tests queue a stub reply for a path before the
 * action that fetches it, idle until the rows appear, and then check the parameters the server
 * last received. FindTestSupport opens each fragment inside FrameActivity and reads the intents
 * the screens start.
 */
package com.valrorio.app.module.find;

import static com.valrorio.app.module.find.FindTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.find.adapter.AdviserAdapter;
import com.valrorio.app.module.find.data.SearchHistoryData;
import com.valrorio.app.module.find.ui.FindSearchHistoryFragment;
import com.valrorio.app.module.find.ui.FindSearchResultlFragment;
import com.valrorio.app.module.listen.ui.fragment.adapter.ListenListAdapter;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search with a kept history, results in three tabs. */
@RunWith(RobolectricTestRunner.class)
public class FindSearchTest {

    /**
     * reply(path, body) sets the answer for one request path. The last test replaces it to make a
     * later request return different data, and server().last(path) gives the parameters of the
     * most recent call.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Seeds the history with n entries named k0 to k(n-1), in that order. The stored order is what
     * keys() reports, so n = 3 reads back as "k0 k1 k2".
     */
    private static void saveHistory(int n) {
        List<SearchHistoryData> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            SearchHistoryData data = new SearchHistoryData();
            data.setKeyWords("k" + i);
            // Every entry gets the same date, so the tests tell entries apart only by keyword.
            data.setDate("2020-01-01");
            list.add(data);
        }
        StorageUtil.saveSearchHouseHistory(list);
    }

    /**
     * Joins the stored keywords in stored order with single spaces; trim drops the trailing space
     * after the last keyword.
     */
    private static String keys() {
        StringBuilder sb = new StringBuilder();
        for (SearchHistoryData data : StorageUtil.getSearchHistoryDatas()) {
            sb.append(data.getKeyWords()).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * Fires the IME search action on the box, as the keyboard's search key would, so the screen's
     * editor-action handling runs rather than a button click.
     */
    private static void search(FrameActivity activity, String keyWords) {
        EditText edit = (EditText) activity.findViewById(R.id.find_search_history_search_edit);
        edit.setText(keyWords);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aSearchGoesFirstInTheHistoryKeptToTenAndOpensTheResults() {
        saveHistory(10);
        FrameActivity activity = open(FindSearchHistoryFragment.class, new Intent());
        PullToRefreshListView list = (PullToRefreshListView) activity.findViewById(R.id.find_search_history_list);
        assertEquals(10, rows(list.getRefreshableView()));
        // Position 0 is the pull-to-refresh header, so the first stored entry is drawn at position
        // 1, while rows() leaves the header out of its count of 10.
        assertEquals("k0", text(row(list.getRefreshableView(), 1), R.id.find_search_history_item_content));

        // An empty keyword shows a toast and adds nothing to the history, as the final keys()
        // check shows.
        search(activity, "");
        assertEquals("请输入搜索关键字！", ShadowToast.getTextOfLatestToast());

        search(activity, "志愿");
        // The results open as a new FrameActivity naming FindSearchResultlFragment, with the
        // keyword in the "KeyWords" extra, and the history activity finishes.
        Intent result = nextScreen(activity);
        assertEquals("FindSearchResultlFragment", screenName(result));
        assertEquals("志愿", result.getStringExtra("KeyWords"));
        assertTrue(activity.isFinishing());
        // The list stays at ten: the new keyword goes first, k0 to k8 move down one place, and k9
        // drops off the end.
        assertEquals("志愿 k0 k1 k2 k3 k4 k5 k6 k7 k8", keys());
    }

    @Test
    public void aTappedEntryMovesToTheTopAndClearingEmptiesTheHistory() {
        saveHistory(3);
        FrameActivity activity = open(FindSearchHistoryFragment.class, new Intent());
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.find_search_history_list)).getRefreshableView();
        // Position 3 is the third saved entry, k2, because the header sits at position 0. Tapping
        // it moves k2 to the top without duplicating it.
        list.performItemClick(row(list, 3), 3, 3);
        assertEquals("k2", nextScreen(activity).getStringExtra("KeyWords"));
        assertEquals("k2 k0 k1", keys());

        // A fresh history screen is opened so that clearing is tested against the reordered
        // history.
        activity = open(FindSearchHistoryFragment.class, new Intent());
        activity.findViewById(R.id.find_search_history_clear_btn).performClick();
        // The dialog fragment is only attached once the queued main-looper work runs;
        // findFragmentByTag needs that to have happened.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("search");
        // Reaches the clearing button by its place in the dialog's view tree: the third child of
        // the root, and then its third child. Any change to the dialog layout moves it.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(2);
        buttons.getChildAt(2).performClick();
        assertEquals(0, StorageUtil.getSearchHistoryDatas().size());
        // With nothing stored, the clear button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.find_search_history_clear_btn).getVisibility());
    }

    /**
     * searchAll returns two advisers (ids 1, 2) and one question (31). These plain lists have no
     * header, so row 1 is the second adviser, whose name experts() builds from id 2.
     */
    @Test
    public void resultsShowAllThenAdvisersAndQuestionsPagedInOrder() throws Exception {
        stub.reply("member/expert/searchAll", "{\"experts\":" + experts(1, 2)
                + ",\"questions\":[{\"questionId\":31,\"question\":\"怎么选专业？\"}]}");
        final FrameActivity activity = open(FindSearchResultlFragment.class, new Intent().putExtra("KeyWords", "志愿"));
        final ListView advisers = (ListView) activity.findViewById(R.id.find_search_result_all_adviser_list);
        final ListView questions = (ListView) activity.findViewById(R.id.find_search_result_all_question_list);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(advisers) == 2 && rows(questions) == 1;
            }
        });
        assertEquals("志愿", stub.server().last("member/expert/searchAll").params.get("keyWords"));
        assertEquals("顾问2", text(row(advisers, 1), R.id.tv_name));
        questions.performItemClick(row(questions, 0), 0, 0);
        Intent detail = nextScreen(activity);
        assertEquals("AskDetailFragment", screenName(detail));
        assertEquals(31L, detail.getLongExtra("questionId", 0));

        // Advisers tab: first page from 0, the next page goes below it.
        stub.reply("member/expert/searchExpert", experts(100, 10));
        // First page: ten advisers with ids 100 to 109, requested with start 0 and size 10.
        // Pulling up then asks for start 10, the number of rows already shown. With the header at
        // 0, position 10 holds id 109 and position 11 holds the first appended id, 200.
        activity.findViewById(R.id.find_search_detail_adviser_radio).performClick();
        final ViewGroup pager = (ViewGroup) activity.findViewById(R.id.find_search_detail_view_pager);
        // The adviser page is found among the pager's child views by its adapter class rather than
        // by index.
        final PullToRefreshListView adviserList = pageList(pager, AdviserAdapter.class);
        waitRows(adviserList, 10);
        Map<String, String> sent = stub.server().last("member/expert/searchExpert").params;
        // Joins the three parameters so that one assert checks keyword, start and size together.
        assertEquals("志愿 0 10", sent.get("keyWords") + " " + sent.get("start") + " " + sent.get("size"));
        stub.reply("member/expert/searchExpert", experts(200, 2));
        pullUp(adviserList);
        waitRows(adviserList, 12);
        assertEquals("10", stub.server().last("member/expert/searchExpert").params.get("start"));
        assertEquals("顾问109", text(row(adviserList.getRefreshableView(), 10), R.id.tv_name));
        assertEquals("顾问200", text(row(adviserList.getRefreshableView(), 11), R.id.tv_name));

        // Questions tab pages the same way.
        stub.reply("member/question/searchQuestion", "[{\"questionId\":41},{\"questionId\":42}]");
        // Questions page the same way: 41 and 42 come from start 0, and the pull-up asks for start
        // 2. Position 3, after the header, is the appended 43, which a tap opens.
        activity.findViewById(R.id.find_search_detail_question_radio).performClick();
        PullToRefreshListView questionList = pageList(pager, ListenListAdapter.class);
        waitRows(questionList, 2);
        assertEquals("0", stub.server().last("member/question/searchQuestion").params.get("start"));
        stub.reply("member/question/searchQuestion", "[{\"questionId\":43}]");
        pullUp(questionList);
        waitRows(questionList, 3);
        assertEquals("2", stub.server().last("member/question/searchQuestion").params.get("start"));
        ListView qv = questionList.getRefreshableView();
        qv.performItemClick(row(qv, 3), 3, 3);
        assertEquals(43L, nextScreen(activity).getLongExtra("questionId", 0));
    }

    /**
     * Once the all tab has loaded two advisers, the two replies are swapped and the tabs are
     * clicked adviser, all, adviser. Only the new searchAll reply holds three advisers, so the
     * all-tab list reaching three rows shows that a searchAll request sent during those clicks
     * still fills it after the adviser tab is chosen again.
     */
    @Test
    public void aTabChosenBeforeTheResultsCameLeavesThemOnTheAllTab() throws Exception {
        stub.reply("member/expert/searchAll", "{\"experts\":" + experts(1, 2) + ",\"questions\":[]}");
        FrameActivity activity = open(FindSearchResultlFragment.class, new Intent().putExtra("KeyWords", "志愿"));
        final ListView advisers = (ListView) activity.findViewById(R.id.find_search_result_all_adviser_list);
        idleUntil(() -> rows(advisers) == 2);
        stub.reply("member/expert/searchAll", "{\"experts\":" + experts(1, 3) + ",\"questions\":[]}");
        stub.reply("member/expert/searchExpert", experts(100, 1));
        activity.findViewById(R.id.find_search_detail_adviser_radio).performClick();
        activity.findViewById(R.id.find_search_detail_all_radio).performClick();
        activity.findViewById(R.id.find_search_detail_adviser_radio).performClick();
        idleUntil(() -> rows(advisers) == 3);
    }

    /** The page of the pager whose list holds an adapter of the given class. */
    private static PullToRefreshListView pageList(ViewGroup pager, Class<?> adapterClass) {
        // Looks only at the pager's direct children. A list with headers wraps its adapter in
        // HeaderViewListAdapter, so the wrapped one is unwrapped before the class test. Returns
        // null when no page carries that adapter class.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child instanceof PullToRefreshListView) {
                ListAdapter adapter = ((PullToRefreshListView) child).getRefreshableView().getAdapter();
                if (adapter instanceof HeaderViewListAdapter) {
                    adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                }
                if (adapterClass.isInstance(adapter)) {
                    return (PullToRefreshListView) child;
                }
            }
        }
        return null;
    }

    /**
     * Idles until the header-free row count equals n exactly; reaching any other count keeps it
     * waiting.
     */
    private static void waitRows(final PullToRefreshListView list, final int n) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list.getRefreshableView()) == n;
            }
        });
    }
}
