/*
 * Binds the activity fragment's five views by id from the inflated layout (title, web view, name
 * and phone fields, booking button) and sets those fields to null again on unbind.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.lineview.LineViewEdit;
import com.wendianshi.app.ask.R;

public class QueryActiveContentFragment_ViewBinding<T extends QueryActiveContentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryActiveContentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type, so a layout
    // change that drops or retypes one of these views fails here at bind time, not later on first
    // use.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mActiveWebView = Utils.findRequiredViewAsType(source, R.id.query_active_content_web_view, "field 'mActiveWebView'", WebView.class);
    target.mNameLine = Utils.findRequiredViewAsType(source, R.id.query_active_content_name_line, "field 'mNameLine'", LineViewEdit.class);
    target.mPhoneLine = Utils.findRequiredViewAsType(source, R.id.query_active_content_phone_line, "field 'mPhoneLine'", LineViewEdit.class);
    target.mBookBtn = Utils.findRequiredViewAsType(source, R.id.query_active_content_order_btn, "field 'mBookBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call already cleared target; callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mActiveWebView = null;
    target.mNameLine = null;
    target.mPhoneLine = null;
    target.mBookBtn = null;

    // Clearing the reference releases the fragment and is what makes a second unbind detectable.
    this.target = null;
  }
}
