/*
 * Checks the all-categories grid against a stub server that serves two categories, one with isOpen
 * 1 and one with isOpen 0. The test waits for both cells and then clicks each one. The closed cell
 * must start no screen and show a toast, while the open cell starts the adviser list with its
 * class id and list type.
 */
package com.valrorio.app.module.find;

import static com.valrorio.app.module.find.FindTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.GridView;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.find.ui.FindAllCategoryFragment;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.R;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** All categories; an open one lists its advisers, a closed one only says so. */
@RunWith(RobolectricTestRunner.class)
public class FindAllCategoryTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void listsAllCategoriesAndOpensOnlyTheOpenOnes() throws Exception {
        stub.reply("member/expert/listClass", "[{\"classId\":4,\"name\":\"志愿填报\",\"isOpen\":1},"
                + "{\"classId\":5,\"name\":\"出国留学\",\"isOpen\":0}]");
        FrameActivity activity = open(FindAllCategoryFragment.class, new Intent());
        final GridView grid = (GridView) activity.findViewById(R.id.find_all_category_grid);
        // Cells appear only after the asynchronous reply, so the grid is polled until it holds
        // both.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(grid) == 2;
            }
        });
        assertNotNull(stub.server().last("member/expert/listClass"));
        assertEquals("全部分类", text(activity.findViewById(R.id.common_title), R.id.common_title_text));
        assertEquals("出国留学", text(row(grid, 1), R.id.find_all_category_name));

        grid.performItemClick(row(grid, 1), 1, 1);
        // With isOpen 0, navigation is blocked and no started intent is queued.
        assertNull(nextScreen(activity));
        assertEquals("栏目正在筹划中！", ShadowToast.getTextOfLatestToast());

        grid.performItemClick(row(grid, 0), 0, 0);
        Intent list = nextScreen(activity);
        assertEquals("FindAdviserListFragment", screenName(list));
        assertEquals("4", list.getStringExtra("QueryId"));
        // The open cell passes classId 4 as a string QueryId and 10000 as AdviserType, the same
        // pair the find home sends for a category.
        assertEquals(10000, list.getIntExtra("AdviserType", 0));
    }
}
