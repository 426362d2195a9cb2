/*
 * Connects FindMainFragment's category grid, collection list and search button to their views in
 * the inflated layout. The constructor fails if any required view is missing or has the wrong
 * type. unbind nulls the three fields and the stored target, so the fragment must not use them
 * afterwards, and a second unbind throws IllegalStateException.
 */
package com.valrorio.app.module.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.lib.view.ChildGridView;
import com.valrorio.app.lib.view.ChildListView;
import com.wendianshi.app.ask.R;

public class FindMainFragment_ViewBinding<T extends FindMainFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FindMainFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mCategoryGrid = Utils.findRequiredViewAsType(source, R.id.find_main_category_grid, "field 'mCategoryGrid'", ChildGridView.class);
        target.mCollectionList = Utils.findRequiredViewAsType(source, R.id.find_main_collection_list, "field 'mCollectionList'", ChildListView.class);
        target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.find_main_search_btn, "field 'mSearchBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCategoryGrid = null;
        target.mCollectionList = null;
        target.mSearchBtn = null;

        this.target = null;
    }
}
