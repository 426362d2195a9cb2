/*
 * Adds a placeholder view to a list's parent and registers it as the list's empty view. The view
 * is returned, or null when the list or view is missing.
 */
package com.valrorio.app.util;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.wendianshi.app.ask.R;

/**
 * ListViewUtils
 */
public class ListViewUtils {
    /**
     * 为空列表设置默认的占位视图
     */
    public static View setDefaultEmpty(AbsListView list) {
        return setEmptyView(list, R.layout.common_empty_view);
    }

    public static View setEmptyView(AbsListView list, @LayoutRes int emptyLayoutId) {
        View emptyView = null;
        // A layout id of 0 inflates nothing and yields null.
        if (list != null && emptyLayoutId != 0) {
            emptyView = View.inflate(list.getContext(), emptyLayoutId, null);
            emptyView = setEmptyView(list, emptyView);
        }
        return emptyView;
    }

    public static View setEmptyView(AbsListView list, View emptyView) {
        if (list != null && emptyView != null) {
            // -1 is MATCH_PARENT on both sides; the list must already sit in a ViewGroup parent
            // for the cast below.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
            ((ViewGroup) list.getParent()).addView(emptyView, params);
            list.setEmptyView(emptyView);
        } else {
            emptyView = null;
        }
        return emptyView;
    }
}
