/*
 * Holds the view lookups for QueryCityEconomicFragment. The constructor resolves each bound view
 * from the inflated layout and assigns it to the fragment's package-visible fields, and unbind
 * sets them back to null. Those fields must remain non-private and in this package for the
 * assignments to compile. Renaming a layout id requires updating the matching lookup here.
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

import com.valrorio.app.widget.view.ChildScrollView;
import com.wendianshi.app.ask.R;

public class QueryCityEconomicFragment_ViewBinding<T extends QueryCityEconomicFragment> implements Unbinder {
    /**
     * Set to null by unbind, which lets a repeated unbind be detected.
     */
    protected T target;

    @UiThread
    public QueryCityEconomicFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another type throws an exception naming the field, so layout
        // mismatches fail at bind time.
        target.mCollectCheck = Utils.findRequiredViewAsType(source, R.id.query_city_economic_collection_check, "field 'mCollectCheck'", CheckBox.class);
        target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.query_city_economic_scroll_view, "field 'mScrollView'", ChildScrollView.class);
        target.mTitleNavLayout = Utils.findRequiredViewAsType(source, R.id.query_city_economic_title_radio_layout, "field 'mTitleNavLayout'", LinearLayout.class);
        target.mTitleNavBar = Utils.findRequiredViewAsType(source, R.id.query_city_economic_title_radio_group, "field 'mTitleNavBar'", RadioGroup.class);
        target.mRealNavBar = Utils.findRequiredViewAsType(source, R.id.query_city_economic_radio_group, "field 'mRealNavBar'", RadioGroup.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.query_city_economic_name, "field 'mNameTextView'", TextView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.query_city_economic_title_text, "field 'mTitleTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Only the first unbind succeeds, and later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field releases the fragment's hold on the old view hierarchy once its view
        // is destroyed.
        target.mCollectCheck = null;
        target.mStatusBar = null;
        target.mScrollView = null;
        target.mTitleNavLayout = null;
        target.mTitleNavBar = null;
        target.mRealNavBar = null;
        target.mNameTextView = null;
        target.mTitleTextView = null;

        this.target = null;
    }
}
