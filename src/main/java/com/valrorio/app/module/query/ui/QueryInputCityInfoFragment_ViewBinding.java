/*
 * Binds QueryInputCityInfoFragment's mTitleView and mCityLine to the views with ids common_title
 * and query_input_city_info_city inside the given root, and sets both back to null on unbind.
 * ButterKnife.bind in the fragment's onCreateView creates it.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.lineview.LineViewText;
import com.wendianshi.app.ask.R;

public class QueryInputCityInfoFragment_ViewBinding<T extends QueryInputCityInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryInputCityInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    // Throws when the city view is missing from source or is not a LineViewText.
    target.mCityLine = Utils.findRequiredViewAsType(source, R.id.query_input_city_info_city, "field 'mCityLine'", LineViewText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works once; the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    // Both fields are cleared, so the fragment keeps no views from the old root.
    target.mCityLine = null;
  }
}
