/*
 * Binds FindAdviserContainerFragment's annotated fields to the views inside a given root, and
 * clears them again. The constructor looks up each id with ButterKnife's Utils, which throws when
 * a required id is missing or has the wrong type. unbind nulls every field and drops the target,
 * so it can succeed only once.
 */
package com.valrorio.app.module.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wendianshi.app.ask.R;

public class FindAdviserContainerFragment_ViewBinding<T extends FindAdviserContainerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindAdviserContainerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The string labels the field in the exception that is raised when the view is missing.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.find_adviser_root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.find_adviser_container_title, "field 'mTitleText'", TextView.class);
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.find_adviser_container_layout, "field 'mContainerLayout'", LinearLayout.class);
    target.mMoreLayout = Utils.findRequiredViewAsType(source, R.id.find_adviser_container_more_layout, "field 'mMoreLayout'", LinearLayout.class);
    // Looked up as a plain View with no cast, because the field is declared as View.
    target.mMoreLineView = Utils.findRequiredView(source, R.id.find_adviser_container_more, "field 'mMoreLineView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one made after clearing, fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootLayout = null;
    target.mTitleText = null;
    target.mContainerLayout = null;
    target.mMoreLayout = null;
    target.mMoreLineView = null;

    // Clearing the target is what makes the check above fire on any later call.
    this.target = null;
  }
}
