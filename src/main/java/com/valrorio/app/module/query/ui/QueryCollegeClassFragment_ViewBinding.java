/*
 * Wires three view fields of a QueryCollegeClassFragment to views found under a source view, and
 * clears them again on unbind. The constructor looks up each id with Utils.findRequiredViewAsType,
 * so a missing or mistyped view fails at bind time. unbind nulls the fields and then the target,
 * so the bindings can be cleared only once.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.wendianshi.app.ask.R;

public class QueryCollegeClassFragment_ViewBinding<T extends QueryCollegeClassFragment> implements Unbinder {
    protected T target;

    @UiThread
    public QueryCollegeClassFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.query_college_class_scroll_view, "field 'mScrollView'", CustomPtrScrollView.class);
        target.mCollegeLayout = Utils.findRequiredViewAsType(source, R.id.query_college_class_content_layout, "field 'mCollegeLayout'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTitleView = null;
        target.mScrollView = null;
        target.mCollegeLayout = null;
        this.target = null;
    }
}
