/*
 * Connects FindSearchHistoryFragment's @BindView fields to views. The constructor looks each one
 * up by id in the inflated root and assigns it; unbind sets them and the target back to null.
 */
package com.valrorio.app.module.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wendianshi.app.ask.R;

public class FindSearchHistoryFragment_ViewBinding<T extends FindSearchHistoryFragment> implements Unbinder {
    /**
     * Set to null by unbind; that is how a second unbind call is detected and rejected.
     */
    protected T target;

    @UiThread
    public FindSearchHistoryFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.find_search_history_search_edit, "field 'mSearchEdit'", EditText.class);
        target.mHistoryListView = Utils.findRequiredViewAsType(source, R.id.find_search_history_list, "field 'mHistoryListView'", PullToRefreshListView.class);
        target.mClearHistoryBtn = Utils.findRequiredViewAsType(source, R.id.find_search_history_clear_btn, "field 'mClearHistoryBtn'", Button.class);
        // The status bar is only used as a plain View, so it is looked up without a type check.
        target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSearchEdit = null;
        target.mHistoryListView = null;
        target.mClearHistoryBtn = null;
        target.mStatusBar = null;

        this.target = null;
    }
}
