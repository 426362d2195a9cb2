/*
 * Connects QueryInputInfoViewHelper's annotated fields to views found by id in a source view, and
 * clears them again on unbind. The target reference doubles as the flag for whether the bindings
 * are still live.
 */
package com.valrorio.app.module.query.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleViewWhite;
import com.wendianshi.app.ask.R;

public class QueryInputInfoViewHelper_ViewBinding<T extends QueryInputInfoViewHelper>
        implements Unbinder {
    protected T target;

    @UiThread
    public QueryInputInfoViewHelper_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView
                .class);
        target.mTitleViewWhite = Utils.findRequiredViewAsType(source, R.id.common_title, "field" +
                " 'mTitleViewWhite'", TitleViewWhite.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTip = null;
        target.mTitleViewWhite = null;
        this.target = null;
    }
}
