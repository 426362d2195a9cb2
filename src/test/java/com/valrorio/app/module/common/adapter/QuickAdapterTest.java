/*
 * Robolectric tests for the base list adapter, which holds a data list and splits row work into a
 * one-time initView and a per-position fillView. A small subclass inflates the platform one-line
 * item layout, counts initView calls and writes each item as the row text. That lets both the data
 * handling and the view recycling be checked from outside.
 */
package com.valrorio.app.module.common.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuickAdapterTest {

    /** Counts the rows it builds; shows each item as the row's text. */
    private static class TextAdapter extends QuickAdapter<String> {
        /**
         * Package-visible counter that the test reads to prove initView runs only when a row is
         * newly built.
         */
        int mInitCount;

        @Override
        protected int getLayoutRes(int type) {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initView(View convertView) {
            mInitCount++;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, String data) {
            ((TextView) convertView).setText(data);
        }
    }

    @Test
    public void setDatasReplacesAndAddAllAppends() {
        TextAdapter adapter = new TextAdapter();
        adapter.setDatas(Arrays.asList("a", "b"));
        adapter.addAll(Arrays.asList("c"));
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getDatas());

        // An empty or null page appends nothing.
        adapter.addAll(new ArrayList<String>());
        adapter.addAll(null);
        assertEquals(3, adapter.getCount());

        // Passing the adapter's own list keeps the rows.
        adapter.setDatas(adapter.getDatas());
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getDatas());

        adapter.setDatas(Arrays.asList("x"));
        assertEquals(Arrays.asList("x"), adapter.getDatas());
        // Null data resets the adapter to an empty list, so getCount reports 0 rather than
        // failing.
        adapter.setDatas(null);
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void getItemOutsideTheDataIsNull() {
        TextAdapter adapter = new TextAdapter();
        adapter.setDatas(Arrays.asList("a", "b"));
        assertEquals("b", adapter.getItem(1));
        // Index 2 is one past the end and -1 is before the start; both give null instead of
        // throwing.
        assertNull(adapter.getItem(2));
        assertNull(adapter.getItem(-1));
    }

    @Test
    public void getViewBuildsARowOnceAndFillsItEveryTime() {
        TextAdapter adapter = new TextAdapter();
        adapter.setDatas(Arrays.asList("a", "b"));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        View row = adapter.getView(0, null, parent);
        assertEquals("a", ((TextView) row).getText().toString());
        // Passing the first row back as convertView reuses it: the same object is returned,
        // refilled with b, and the init counter stays at 1.
        View recycled = adapter.getView(1, row, parent);
        assertSame(row, recycled);
        assertEquals("b", ((TextView) recycled).getText().toString());
        assertEquals(1, adapter.mInitCount);
    }
}
