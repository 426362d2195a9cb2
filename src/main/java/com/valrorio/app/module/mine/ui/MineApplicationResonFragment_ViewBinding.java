/*
 * Binds the layout's title view to the target fragment's mTitleView when constructed and clears it
 * again on unbind. The target is held only until unbind, and calling unbind a second time throws.
 */
package com.valrorio.app.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class MineApplicationResonFragment_ViewBinding<T extends MineApplicationResonFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MineApplicationResonFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a repeated call fails instead of clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleView = null;

        this.target = null;
    }
}
