/*
 * Binds and releases the fragment's two view fields for ButterKnife. The constructor looks up the
 * title view and the expandable list by id in the inflated layout and assigns them straight to the
 * fragment's package-visible fields. unbind clears those fields and drops the target.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class QuerySelectWorkFragment_ViewBinding<T extends QuerySelectWorkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QuerySelectWorkFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mPtrListView = Utils.findRequiredViewAsType(source, R.id.query_select_work_list, "field 'mPtrListView'", ExpandableListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mPtrListView = null;

    this.target = null;
  }
}
