/*
 * ButterKnife binding for FindSearchResultlFragment. The constructor looks up both views in the
 * given layout by id and assigns them to the target's fields, and unbind sets those fields and the
 * target back to null.
 */
package com.valrorio.app.module.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wendianshi.app.ask.R;

/**
 * Fills mRadioGroup and mViewPager from the inflated layout. Both views are required.
 */
public class FindSearchResultlFragment_ViewBinding<T extends FindSearchResultlFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FindSearchResultlFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or its view has another type, and it
        // names the field in the message.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.find_search_detail_navigate_bar, "field 'mRadioGroup'", RadioGroup.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.find_search_detail_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRadioGroup = null;
        target.mViewPager = null;

        this.target = null;
    }
}
