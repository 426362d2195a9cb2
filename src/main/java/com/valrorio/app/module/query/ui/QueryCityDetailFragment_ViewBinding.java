/*
 * Holds the view lookups for QueryCityDetailFragment. The constructor finds each bound view in the
 * inflated layout and writes it into the fragment's package-visible fields, and unbind clears
 * those fields again. The fields must stay non-private and in this package, or these assignments
 * stop compiling.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.wendianshi.app.ask.R;

public class QueryCityDetailFragment_ViewBinding<T extends QueryCityDetailFragment> implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    protected T target;

    @UiThread
    public QueryCityDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or has a
        // different type, so a layout change surfaces here instead of as a later null.
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.query_city_detail_collection_check, "field 'mCheckBox'", CheckBox.class);
        target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
        target.mTitleNavLayout = Utils.findRequiredViewAsType(source, R.id.query_city_detail_title_radio_layout, "field 'mTitleNavLayout'", LinearLayout.class);
        target.mTitleNavBar = Utils.findRequiredViewAsType(source, R.id.query_city_detail_title_radio_group, "field 'mTitleNavBar'", RadioGroup.class);
        target.mRealNavBar = Utils.findRequiredViewAsType(source, R.id.query_city_detail_radio_group, "field 'mRealNavBar'", RadioGroup.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.query_city_detail_name, "field 'mNameTextView'", TextView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.query_city_detail_title_text, "field 'mTitleTextView'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.query_city_detail_scroll_view, "field 'mScrollView'", CustomPtrScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once per binding, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the fragment's references to the destroyed view tree.
        target.mCheckBox = null;
        target.mStatusBar = null;
        target.mTitleNavLayout = null;
        target.mTitleNavBar = null;
        target.mRealNavBar = null;
        target.mNameTextView = null;
        target.mTitleTextView = null;
        target.mScrollView = null;

        this.target = null;
    }
}
