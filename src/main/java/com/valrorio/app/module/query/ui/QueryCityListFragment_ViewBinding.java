/*
 * Binds QueryCityListFragment's annotated view fields. The constructor looks up each of the six
 * views by id, checks its type and assigns it to the fragment, failing if any view is missing.
 * unbind nulls those fields and the target, so a second call throws.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

public class QueryCityListFragment_ViewBinding<T extends QueryCityListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryCityListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong type; the quoted field
    // name is used in that error message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mCityListView = Utils.findRequiredViewAsType(source, R.id.query_city_list, "field 'mCityListView'", CustomPtrListView.class);
    target.mJjnjCheck = Utils.findRequiredViewAsType(source, R.id.query_city_list_jjnj_btn, "field 'mJjnjCheck'", CheckBox.class);
    target.mXzjbCheck = Utils.findRequiredViewAsType(source, R.id.query_city_list_xzjb_btn, "field 'mXzjbCheck'", CheckBox.class);
    target.mDlqhCheck = Utils.findRequiredViewAsType(source, R.id.query_city_list_dlqh_btn, "field 'mDlqhCheck'", CheckBox.class);
    target.mContrastBtn = Utils.findRequiredViewAsType(source, R.id.query_city_list_compare_btn, "field 'mContrastBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so calling unbind twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mCityListView = null;
    target.mJjnjCheck = null;
    target.mXzjbCheck = null;
    target.mDlqhCheck = null;
    target.mContrastBtn = null;

    this.target = null;
  }
}
