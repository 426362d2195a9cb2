/*
 * Connects the fragment's title view and pull-to-refresh list to views in the inflated layout, and
 * clears those fields again on unbind. The constructor runs through ButterKnife.bind in
 * onCreateView, before onActivityCreated uses the fields.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

public class QueryCityMoreEnterpriseFragment_ViewBinding<T extends QueryCityMoreEnterpriseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryCityMoreEnterpriseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or has
    // a different view type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mPtrListView = Utils.findRequiredViewAsType(source, R.id.common_list, "field 'mPtrListView'", CustomPtrListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mPtrListView = null;

    this.target = null;
  }
}
