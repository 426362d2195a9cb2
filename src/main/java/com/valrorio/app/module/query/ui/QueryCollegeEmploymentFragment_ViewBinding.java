/*
 * Wires the employment fragment's title bar, three filter check boxes and pull-to-refresh list to
 * its fields by resource id. unbind() clears those five fields and then the target. It fails if
 * called again after that.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

public class QueryCollegeEmploymentFragment_ViewBinding<T extends QueryCollegeEmploymentFragment> implements Unbinder {
    protected T target;

    @UiThread
    public QueryCollegeEmploymentFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Required lookups throw if the layout lacks the id or the view has a different type, so
        // the fragment never sees these fields null while bound.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
        target.mLxCheck = Utils.findRequiredViewAsType(source, R.id.query_college_employment_class_btn, "field 'mLxCheck'", CheckBox.class);
        target.mDqCheck = Utils.findRequiredViewAsType(source, R.id.query_college_employment_area_btn, "field 'mDqCheck'", CheckBox.class);
        target.mSxCheck = Utils.findRequiredViewAsType(source, R.id.query_college_employment_filter_btn, "field 'mSxCheck'", CheckBox.class);
        target.mEmploymentList = Utils.findRequiredViewAsType(source, R.id.query_college_employment_rate_list, "field 'mEmploymentList'", CustomPtrListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so any repeat call is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleView = null;
        target.mLxCheck = null;
        target.mDqCheck = null;
        target.mSxCheck = null;
        target.mEmploymentList = null;

        this.target = null;
    }
}
