/*
 * Binds the question ListView of a SubAnswerFragment2 from its root view and clears that field
 * again on unbind.
 */
package com.valrorio.app.module.mine.ui.answer.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wendianshi.app.ask.R;

public class SubAnswerFragment2_ViewBinding<T extends SubAnswerFragment2> implements Unbinder {
    protected T target;

    @UiThread
    public SubAnswerFragment2_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a ListView; the quoted string names the
        // field in that error.
        target.mLvQuestion = Utils.findRequiredViewAsType(source, R.id.mine_answer_detail_suggest_questions, "field 'mLvQuestion'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLvQuestion = null;

        this.target = null;
    }
}
