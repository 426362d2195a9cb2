/*
 * Fills the fragment's three view fields by looking up their ids in a source view, and nulls them
 * again on unbind. Each lookup is required and type-checked.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.wendianshi.app.ask.R;

public class QueryCityEncyclopediaFragment_ViewBinding<T extends QueryCityEncyclopediaFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryCityEncyclopediaFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has another type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.query_city_class_scroll_view, "field 'mScrollView'", CustomPtrScrollView.class);
    target.mCityLayout = Utils.findRequiredViewAsType(source, R.id.query_city_class_content_layout, "field 'mCityLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the fragment's references to the views, so they can be collected
    // once the view hierarchy is gone.
    target.mTitleView = null;
    target.mScrollView = null;
    target.mCityLayout = null;

    this.target = null;
  }
}
