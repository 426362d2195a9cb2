/*
 * Binds a QuerySelectSubjectFragment2 to two views in its layout, a ListView and a TitleView, both
 * found by id under source in the constructor. unbind nulls both fragment fields and then the
 * stored fragment, and may be called once.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

/**
 * Written by hand in the form ButterKnife generates: assigns QuerySelectSubjectFragment2's @BindView fields.
 */
public class QuerySelectSubjectFragment2_ViewBinding<T extends QuerySelectSubjectFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public QuerySelectSubjectFragment2_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or of the wrong type, so a failure on the list
    // stops the title from being bound.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.query_select_subject_list, "field 'mListView'", ListView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mTitleView = null;

    this.target = null;
  }
}
