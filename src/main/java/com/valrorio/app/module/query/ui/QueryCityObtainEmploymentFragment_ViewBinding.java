/*
 * Connects the fragment's title view, employment list and search field to views in the inflated
 * layout, and sets them back to null on unbind. The constructor runs through ButterKnife.bind
 * inside onCreateView, so the three fields are set before onActivityCreated wires listeners and
 * the first request.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

public class QueryCityObtainEmploymentFragment_ViewBinding<T extends QueryCityObtainEmploymentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryCityObtainEmploymentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from the layout or has a
    // different type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mCustomPtrListView = Utils.findRequiredViewAsType(source, R.id.query_city_employment_list, "field 'mCustomPtrListView'", CustomPtrListView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.query_city_employment_search_edit, "field 'mSearchEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mCustomPtrListView = null;
    target.mSearchEdit = null;

    this.target = null;
  }
}
