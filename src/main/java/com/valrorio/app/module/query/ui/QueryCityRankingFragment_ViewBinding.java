/*
 * Binds the fragment's four annotated view fields to views found by id under the given root, and
 * clears them again on unbind. Each lookup is typed to its field's class. unbind() nulls the
 * fields and its own target reference, so a second unbind throws IllegalStateException.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

public class QueryCityRankingFragment_ViewBinding<T extends QueryCityRankingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryCityRankingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup puts the field name in its failure message. A missing id or a wrong view type
    // makes the constructor throw rather than leave a null field.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mZhpmCheck = Utils.findRequiredViewAsType(source, R.id.query_city_rank_zhpm_btn, "field 'mZhpmCheck'", CheckBox.class);
    target.mTspmCheck = Utils.findRequiredViewAsType(source, R.id.query_city_rank_tspm_btn, "field 'mTspmCheck'", CheckBox.class);
    target.mCityRankListView = Utils.findRequiredViewAsType(source, R.id.query_city_rank_list, "field 'mCityRankListView'", CustomPtrListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mZhpmCheck = null;
    target.mTspmCheck = null;
    target.mCityRankListView = null;

    this.target = null;
  }
}
