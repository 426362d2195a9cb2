/*
 * Binds the list fragment's title view, list and compare button by id from the inflated layout,
 * and clears those fields again on unbind.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

public class QueryAcceptRuleListFragment_ViewBinding<T extends QueryAcceptRuleListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryAcceptRuleListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not the expected
    // type, so the fragment never holds a null or wrongly typed view after binding.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mContrastListView = Utils.findRequiredViewAsType(source, R.id.query_accept_rule_list_college_list, "field 'mContrastListView'", CustomPtrListView.class);
    target.mContrastBtn = Utils.findRequiredViewAsType(source, R.id.query_accept_rule_list_contrast_btn, "field 'mContrastBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mContrastListView = null;
    target.mContrastBtn = null;

    this.target = null;
  }
}
