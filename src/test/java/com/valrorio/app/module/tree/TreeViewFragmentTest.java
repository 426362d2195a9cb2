/*
 * Opens TestTreeViewFragment in a frame activity; it loads majors from query/prof/list into a
 * pull-to-refresh list drawn as a tree. The test waits for rows, then checks the request's key and
 * type and the title texts the fragment sets. It unfolds the one group, checking its counter and
 * its children's checkboxes, and finally reads the toast from the title's right button.
 */
package com.valrorio.app.module.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.tree.fragment.TestTreeViewFragment;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The tree picker through its debug screen. */
@RunWith(RobolectricTestRunner.class)
public class TreeViewFragmentTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Counts data rows only, because the adapter count also includes header and footer views.
     */
    private static int rows(ListView lv) {
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /**
     * Maps a data index i to its adapter position by skipping the header views.
     */
    private static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    @Test
    public void majorsLoadAsATreeWithThePresetKeysChecked() throws Exception {
        stub.reply("query/prof/list", "[{\"profId\":1,\"profName\":\"工学\",\"isParent\":1,\"children\":["
                + "{\"profId\":52,\"profName\":\"计算机\",\"isParent\":0},{\"profId\":53,\"profName\":\"软件\",\"isParent\":0}]}]");
        Intent intent = new Intent().putExtra(FrameActivity.EXTRA_FRAGMENT_CLASS, TestTreeViewFragment.class.getName());
        final FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        final CustomPtrListView ptr = frame.findViewById(R.id.ptr_list_view);
        final ListView lv = ptr.getRefreshableView();
        // The list fills only after the reply is handled, so the main loop is idled until a row
        // appears.
        StubServerRule.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(lv) > 0;
            }
        });
        // The key 科学 and type 1 are not in the reply; they come from TestTreeViewFragment's own
        // setup.
        assertEquals("科学", stub.server().last("query/prof/list").params.get("key"));
        assertEquals("1", stub.server().last("query/prof/list").params.get("type"));
        assertEquals("测试标题", ((TextView) frame.findViewById(R.id.common_title_text)).getText().toString());
        assertEquals("测试按钮", ((TextView) frame.findViewById(R.id.common_title_right_btn)).getText().toString());
        // a loaded tree turns pull-to-refresh off
        assertEquals(PullToRefreshBase.Mode.DISABLED, ptr.getMode());

        // the folded group shows how many of its leaves are checked
        assertEquals(1, rows(lv));
        View group = row(lv, 0);
        assertEquals("工学", ((TextView) group.findViewById(R.id.query_select_major_name_text)).getText().toString());
        // The counter reads 1/2 because the group's two leaves are 52 and 53 and exactly one of
        // them starts checked, the first, as row 1 shows below.
        assertEquals("1/2", ((TextView) group.findViewById(R.id.query_select_major_count_text)).getText().toString());
        assertEquals(View.VISIBLE, group.findViewById(R.id.query_select_major_count_text).getVisibility());

        // Expanding adds the two leaves under the group, taking the data rows from 1 to 3.
        lv.performItemClick(group, lv.getHeaderViewsCount(), 0);
        assertEquals(3, rows(lv));
        assertTrue(((CheckBox) row(lv, 1).findViewById(R.id.query_select_major_check)).isChecked());
        assertTrue(!((CheckBox) row(lv, 2).findViewById(R.id.query_select_major_check)).isChecked());

        frame.findViewById(R.id.common_title_right_btn).performClick();
        // Idled so anything the click posted has run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", ShadowToast.getTextOfLatestToast());
    }
}
