/*
 * Binds the options list and the pull-to-refresh scroll view from the layout to the target
 * fragment when constructed. Each view must exist with the expected type, and unbind clears both
 * fields and drops the target. A second unbind throws.
 */
package com.valrorio.app.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.wendianshi.app.ask.R;

public class MineAskCoinFragment_ViewBinding<T extends MineAskCoinFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MineAskCoinFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mLvChoose = Utils.findRequiredViewAsType(source, R.id.mine_ask_coin_choose_list, "field 'mLvChoose'", ListView.class);
        target.mPtrScrollView = Utils.findRequiredViewAsType(source, R.id.mine_ptr_scv, "field 'mPtrScrollView'", CustomPtrScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a repeated call fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLvChoose = null;
        target.mPtrScrollView = null;

        this.target = null;
    }
}
