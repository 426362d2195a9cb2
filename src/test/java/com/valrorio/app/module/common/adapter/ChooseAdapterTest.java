/*
 * Robolectric tests for the choose adapters, which keep a selection over a list of strings in a
 * single or a multiple form. Rows are built by handing getView a bare CheckBox as the recycled
 * view, so nothing is inflated and getLayoutRes can return 0. A tap is a click on that row, and
 * the checked state on screen is read by building the row again. The selection lives in the
 * adapter, so each helper call reads it afresh.
 */
package com.valrorio.app.module.common.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChooseAdapterTest {

    /**
     * Fixed three-item data shared by the tests, where positions 0 to 2 map to a, b and c.
     */
    private static final List<String> DATAS = Arrays.asList("a", "b", "c");

    /** Each row is just the CheckBox, built here instead of inflated. */
    private static View row(QuickChooseAdapter<String> adapter, int position) {
        CheckBox checkBox = new CheckBox(RuntimeEnvironment.getApplication());
        // The id matches getItemCheckBoxId, so when the adapter looks up the CheckBox inside the
        // passed view it finds the view itself.
        checkBox.setId(android.R.id.checkbox);
        return adapter.getView(position, checkBox, new FrameLayout(RuntimeEnvironment.getApplication()));
    }

    /** A tap on the row's CheckBox, as the user does it. */
    private static void tap(QuickChooseAdapter<String> adapter, int position) {
        row(adapter, position).performClick();
    }

    private static boolean shownChecked(QuickChooseAdapter<String> adapter, int position) {
        // The cast holds because the passed CheckBox comes back from getView as the row.
        return ((CheckBox) row(adapter, position)).isChecked();
    }

    /**
     * Minimal subclasses that supply only the CheckBox id and a layout id of 0. The layout id goes
     * unused in these tests because each getView call gets a ready view.
     */
    private static class Single extends QuickSingleChooseAdapter<String> {
        @Override
        protected int getItemCheckBoxId() {
            return android.R.id.checkbox;
        }

        @Override
        protected int getLayoutRes(int type) {
            return 0;
        }
    }

    private static class Multiple extends QuickMultipleChooseAdapter<String> {
        @Override
        protected int getItemCheckBoxId() {
            return android.R.id.checkbox;
        }

        @Override
        protected int getLayoutRes(int type) {
            return 0;
        }
    }

    @Test
    public void singleKeepsOneSelectedAndCanBeCleared() {
        final Single adapter = new Single();
        adapter.setDatas(DATAS);
        assertNull(adapter.getSelected());

        final List<String> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new QuickChooseAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, long position, String data) {
                // The listener sees the selection already changed.
                clicked.add(data + ":" + adapter.getSelected());
            }
        });

        // Trace: after the tap on 0 the selection is a, and after the tap on 2 it moves to c. Row
        // 0 is then drawn unchecked, so only one item is ever shown as selected.
        tap(adapter, 0);
        tap(adapter, 2);
        assertEquals("c", adapter.getSelected());
        assertEquals(Collections.singletonList("c"), adapter.getSelectedDatas());
        assertFalse(shownChecked(adapter, 0));
        assertTrue(shownChecked(adapter, 2));
        assertEquals(Arrays.asList("a:a", "c:c"), clicked);

        // Tapping the selected item again keeps it selected.
        tap(adapter, 2);
        assertEquals("c", adapter.getSelected());

        // removeAllSelected goes back to the starting null selection and unchecks the row on
        // screen.
        adapter.removeAllSelected();
        assertNull(adapter.getSelected());
        assertFalse(shownChecked(adapter, 2));
    }

    @Test
    public void singleAutoSelectedPicksTheFirstItemOfNewData() {
        Single adapter = new Single();
        // Auto-select is switched on before setDatas because the first item is picked when data
        // arrive.
        adapter.isAutoSelected(true);
        adapter.setDatas(DATAS);
        assertEquals("a", adapter.getSelected());

        // A selection still in the new data stays; one that is gone is replaced.
        tap(adapter, 1);
        adapter.setDatas(Arrays.asList("b", "c"));
        assertEquals("b", adapter.getSelected());
        // Neither x nor y equals the selected b, so auto-select falls back to index 0, which is x.
        adapter.setDatas(Arrays.asList("x", "y"));
        assertEquals("x", adapter.getSelected());
    }

    @Test
    public void multipleTogglesAndListsTheSelectionInOrder() {
        Multiple adapter = new Multiple();
        adapter.setDatas(DATAS);

        // Multiple selection keeps tap order rather than list order: taps on 2, 0 and 1 give c, a,
        // b.
        tap(adapter, 2);
        tap(adapter, 0);
        tap(adapter, 1);
        assertEquals(Arrays.asList("c", "a", "b"), adapter.getSelectedDatas());

        // A second tap on a selected item toggles it off and removes it from the middle of the
        // list without reordering the rest.
        tap(adapter, 0);
        assertEquals(Arrays.asList("c", "b"), adapter.getSelectedDatas());
        assertFalse(shownChecked(adapter, 0));
        assertTrue(shownChecked(adapter, 1));

        // After clearAllSelected, getSelectedDatas returns an empty list rather than null.
        adapter.clearAllSelected();
        assertTrue(adapter.getSelectedDatas().isEmpty());
    }

    @Test
    public void multipleDefaultSelectionSurvivesDataThatHoldsIt() {
        Multiple adapter = new Multiple();
        // Set before the data, as the subject screen does.
        adapter.setDefaultSelectedDatas(Arrays.asList("b", "c"));
        // Defaults set before any data are applied once data arrive, in the order the defaults
        // were given.
        adapter.setDatas(DATAS);
        assertEquals(Arrays.asList("b", "c"), adapter.getSelectedDatas());
        assertTrue(shownChecked(adapter, 1));

        // Items missing from new data are no longer selected.
        adapter.setDatas(Arrays.asList("c", "d"));
        assertEquals(Collections.singletonList("c"), adapter.getSelectedDatas());

        // Setting defaults after data replaces the current selection outright: c is dropped and d,
        // which is in the data, becomes selected.
        adapter.setDefaultSelectedDatas(Collections.singletonList("d"));
        assertEquals(Collections.singletonList("d"), adapter.getSelectedDatas());
    }
}
