/*
 * Wires the three views QuerySearchResultFragment marks with @BindView and clears them again. The
 * constructor looks each view up by id in the source view and assigns it to the target's field;
 * unbind nulls those fields and then the target, so unbind works only once.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wendianshi.app.ask.R;

public class QuerySearchResultFragment_ViewBinding<T extends QuerySearchResultFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QuerySearchResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The "field ..." text names the field in the error raised when the view is missing or, for
    // the typed lookups, of the wrong type.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.query_search_result_back_btn, "field 'mBackBtn'", ImageButton.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.query_search_result_search_btn, "field 'mSearchBtn'", TextView.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mSearchBtn = null;
    target.mStatusBar = null;

    this.target = null;
  }
}
