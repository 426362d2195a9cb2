/*
 * Connects QueryCityEmploymentDetailFragment's annotated fields to views in a given root and
 * clears them again. The constructor fills six fields, and unbind nulls the same six.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.lib.view.ChildGridView;
import com.valrorio.app.widget.view.ChildScrollView;
import com.wendianshi.app.ask.R;

/**
 * T lets the binding serve this fragment or a subclass, writing straight to its fields.
 */
public class QueryCityEmploymentDetailFragment_ViewBinding<T extends QueryCityEmploymentDetailFragment>
    implements Unbinder {
  protected T target;

  @UiThread
  public QueryCityEmploymentDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view's type does
    // not match the field.
    target.mGridView =
        Utils.findRequiredViewAsType(source, R.id.query_city_employment_detail_grid,
            "field 'mGridView'", ChildGridView.class);
    target.mCollectCheck = Utils.findRequiredViewAsType(source,
        R.id.query_city_employment_detail_collection_check, "field 'mCollectCheck'",
        CheckBox.class);
    // mStatusBar is declared as a plain View, so no type check or cast is done.
    target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
    target.mScrollView =
        Utils.findRequiredViewAsType(source, R.id.query_city_employment_detail_scroll_view,
            "field 'mScrollView'", ChildScrollView.class);
    target.mNameTextView =
        Utils.findRequiredViewAsType(source, R.id.query_city_employment_detail_name,
            "field 'mNameTextView'", TextView.class);
    target.mTitleTextView =
        Utils.findRequiredViewAsType(source, R.id.query_city_employment_detail_title_text,
            "field 'mTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind works; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All six fields are cleared so the fragment holds no views after unbinding.
    target.mGridView = null;
    target.mCollectCheck = null;
    target.mStatusBar = null;
    target.mScrollView = null;
    target.mNameTextView = null;
    target.mTitleTextView = null;

    // Nulling target marks this binding as spent and makes the guard above trip on reuse.
    this.target = null;
  }
}
