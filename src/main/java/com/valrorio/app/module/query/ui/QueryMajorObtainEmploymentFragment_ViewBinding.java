/*
 * Binds the fragment's back button, radio group and status bar view from the given source view.
 * ButterKnife's findRequired methods fail when a view id is missing or the type is wrong. unbind
 * clears the three fields and the target, so the binding can be used only once.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wendianshi.app.ask.R;

public class QueryMajorObtainEmploymentFragment_ViewBinding<T extends QueryMajorObtainEmploymentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryMajorObtainEmploymentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.query_major_obtain_employment_back_btn, "field 'mBackBtn'", ImageButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.query_major_obtain_employment_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mRadioGroup = null;
    target.mStatusBar = null;

    this.target = null;
  }
}
