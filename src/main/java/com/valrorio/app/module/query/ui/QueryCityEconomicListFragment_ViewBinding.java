/*
 * Connects QueryCityEconomicListFragment's annotated fields to views inside a given root view, and
 * clears them again. The constructor looks up each required id and casts it to the field's type.
 * unbind nulls the same three fields and can run only once.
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

public class QueryCityEconomicListFragment_ViewBinding<T extends QueryCityEconomicListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryCityEconomicListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // a different type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mCityEconomicListView = Utils.findRequiredViewAsType(source, R.id.query_city_economic_list, "field 'mCityEconomicListView'", CustomPtrListView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.query_city_enconomic_search_edit, "field 'mSearchEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mCityEconomicListView = null;
    target.mSearchEdit = null;

    // Dropping the reference marks this binding as used up.
    this.target = null;
  }
}
