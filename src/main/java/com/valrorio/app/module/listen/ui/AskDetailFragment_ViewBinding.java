/*
 * Looks up AskDetailFragment's two option rows and its follow-up view after the base
 * question-detail bindings, and clears them on unbind; each lookup is required, so a layout
 * lacking one of these ids fails when binding.
 */
package com.valrorio.app.module.listen.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.valrorio.app.module.mine.ui.question.QuestionDetailFragment_ViewBinding;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.QuestionAppendInfo;
import com.wendianshi.app.ask.R;

public class AskDetailFragment_ViewBinding<T extends AskDetailFragment> extends QuestionDetailFragment_ViewBinding<T> {
    @UiThread
    public AskDetailFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.mQuesOpts = Utils.findRequiredViewAsType(source, R.id.mine_ask_detail_options, "field 'mQuesOpts'", AskDetailOpt.class);
        target.mQuesAppend = Utils.findRequiredViewAsType(source, R.id.mine_ask_append_question_info, "field 'mQuesAppend'", QuestionAppendInfo.class);
        target.mQuesOptAppend = Utils.findRequiredViewAsType(source, R.id.mine_ask_detail_append_options, "field 'mQuesOptAppend'", AskDetailOpt.class);
    }

    @Override
    public void unbind() {
        // The target is read before the base unbind runs, so these fields can still be cleared
        // after it.
        T target = this.target;

        super.unbind();

        target.mQuesOpts = null;
        target.mQuesAppend = null;
        target.mQuesOptAppend = null;
    }
}
