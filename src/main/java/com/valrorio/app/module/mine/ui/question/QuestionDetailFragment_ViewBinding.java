/*
 * Connects QuestionDetailFragment's five view fields to views found by id in a source view, and
 * clears them again on unbind. The constructor looks up each id with findRequiredViewAsType, which
 * fails when a view is missing or has the wrong type, and its message names the field.
 */
package com.valrorio.app.module.mine.ui.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.QuestionInfo;
import com.valrorio.app.module.mine.ui.widget.ResponserInfo;
import com.wendianshi.app.ask.R;

public class QuestionDetailFragment_ViewBinding<T extends QuestionDetailFragment> implements Unbinder {
  /**
   * Fragment whose fields are bound; it is set to null after unbind to mark the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public QuestionDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLvSuggessListen = Utils.findRequiredViewAsType(source, R.id.mine_adk_suggest_listen_list, "field 'mLvSuggessListen'", ListView.class);
    target.mPtrScrollV = Utils.findRequiredViewAsType(source, R.id.mine_ask_detail_scroll_view, "field 'mPtrScrollV'", PullToRefreshScrollView.class);
    target.mQuestionView = Utils.findRequiredViewAsType(source, R.id.mine_ask_detail_question_info, "field 'mQuestionView'", QuestionInfo.class);
    target.mResponseView = Utils.findRequiredViewAsType(source, R.id.mine_ask_detail_response_info, "field 'mResponseView'", ResponserInfo.class);
    target.mQuesOpts = Utils.findRequiredViewAsType(source, R.id.mine_ask_detail_options, "field 'mQuesOpts'", AskDetailOpt.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the views.
    target.mLvSuggessListen = null;
    target.mPtrScrollV = null;
    target.mQuestionView = null;
    target.mResponseView = null;
    target.mQuesOpts = null;

    this.target = null;
  }
}
