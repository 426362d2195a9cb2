/*
 * Binds the parent fragment's annotated view fields to views found in the inflated layout, and
 * clears them again on unbind. ButterKnife.bind in onCreateView creates this object; each lookup
 * fails with an error naming the field if the id is missing or has the wrong type.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.widget.view.ChildScrollView;
import com.wendianshi.app.ask.R;

public class QueryProfessionalDetailFragment_ViewBinding<T extends QueryProfessionalDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryProfessionalDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each string names the target field so a failed lookup reports which field could not be
    // bound.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.query_professional_detail_back_btn, "field 'mBackBtn'", ImageButton.class);
    target.mCollectCheck = Utils.findRequiredViewAsType(source, R.id.query_professional_detail_collection_check, "field 'mCollectCheck'", CheckBox.class);
    target.mProfListView = Utils.findRequiredViewAsType(source, R.id.query_professional_detail_ptr_list, "field 'mProfListView'", ChildListView.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.query_professinal_detail_scrollview, "field 'mScrollView'", ChildScrollView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.query_professional_detail_zyname, "field 'mNameTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.query_professional_detail_title_text, "field 'mTitleTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mCollectCheck = null;
    target.mProfListView = null;
    target.mStatusBar = null;
    target.mScrollView = null;
    target.mNameTextView = null;
    target.mTitleTextView = null;

    // Dropping the reference marks this binding as used and releases the fragment.
    this.target = null;
  }
}
