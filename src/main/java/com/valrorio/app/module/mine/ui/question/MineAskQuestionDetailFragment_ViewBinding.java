/*
 * Butter Knife binding for the question detail fragment: after the base binding, the constructor
 * looks up the two option rows and the follow-up info view by id with findRequiredViewAsType,
 * which throws if a view is missing or of the wrong type. unbind keeps the target before the base
 * call clears it, then nulls the three fields.
 */
package com.valrorio.app.module.mine.ui.question;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.valrorio.app.module.listen.ui.AskDetailFragment_ViewBinding;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.QuestionAppendInfo;
import com.wendianshi.app.ask.R;

public class MineAskQuestionDetailFragment_ViewBinding<T extends MineAskQuestionDetailFragment> extends AskDetailFragment_ViewBinding<T> {
    @UiThread
    public MineAskQuestionDetailFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.mQuesOpts = Utils.findRequiredViewAsType(source, R.id.mine_ask_detail_options, "field 'mQuesOpts'", AskDetailOpt.class);
        target.mQuesAppend = Utils.findRequiredViewAsType(source, R.id.mine_ask_append_question_info, "field 'mQuesAppend'", QuestionAppendInfo.class);
        target.mQuesOptAppend = Utils.findRequiredViewAsType(source, R.id.mine_ask_detail_append_options, "field 'mQuesOptAppend'", AskDetailOpt.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mQuesOpts = null;
        target.mQuesAppend = null;
        target.mQuesOptAppend = null;
    }
}
