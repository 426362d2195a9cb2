/*
 * Connects FindAllCategoryFragment's title and grid fields to their views in the inflated layout
 * and clears them again on unbind. The constructor fails if a required view is missing or has the
 * wrong type. unbind works once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.valrorio.app.module.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class FindAllCategoryFragment_ViewBinding<T extends FindAllCategoryFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FindAllCategoryFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
        target.mCategoryGrid = Utils.findRequiredViewAsType(source, R.id.find_all_category_grid, "field 'mCategoryGrid'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleView = null;
        target.mCategoryGrid = null;

        this.target = null;
    }
}
