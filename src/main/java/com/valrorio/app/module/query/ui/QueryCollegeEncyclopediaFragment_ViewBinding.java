/*
 * Looks up each required view in the inflated layout by id and stores it, cast to the expected
 * widget type, into the matching field of the fragment, then clears those fields again in unbind.
 * The constructor must run before the fragment touches these views, and unbind can succeed only
 * once, because a second call finds target already null and throws.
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

public class QueryCollegeEncyclopediaFragment_ViewBinding<T extends QueryCollegeEncyclopediaFragment> implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public QueryCollegeEncyclopediaFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type, and the quoted field name appears in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mDqCheck = Utils.findRequiredViewAsType(source, R.id.query_college_area_btn, "field 'mDqCheck'", CheckBox.class);
    target.mLbCheck = Utils.findRequiredViewAsType(source, R.id.query_college_class_btn, "field 'mLbCheck'", CheckBox.class);
    target.mZyCheck = Utils.findRequiredViewAsType(source, R.id.query_college_major_btn, "field 'mZyCheck'", CheckBox.class);
    target.mSxCheck = Utils.findRequiredViewAsType(source, R.id.query_college_filter_btn, "field 'mSxCheck'", CheckBox.class);
    target.mCollegeList = Utils.findRequiredViewAsType(source, R.id.query_college_ptr_list, "field 'mCollegeList'", CustomPtrListView.class);
    target.mContrastBtn = Utils.findRequiredViewAsType(source, R.id.query_college_compare_btn, "field 'mContrastBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and every field reset act on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mDqCheck = null;
    target.mLbCheck = null;
    target.mZyCheck = null;
    target.mSxCheck = null;
    target.mCollegeList = null;
    target.mContrastBtn = null;

    // Dropping the reference is what makes a later unbind throw instead of resetting fields on a
    // released fragment.
    this.target = null;
  }
}
