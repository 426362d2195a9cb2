/*
 * Connects seven view fields of QueryVoluDetailFragment to its layout and clears them on unbind.
 * The ids match those used by QueryVoluDetailFragment2, but the data list is typed as
 * ChildListView instead of RecyclerView. This class binds no sort, anchor, export or description
 * views.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.lib.view.ChildListView;
import com.wendianshi.app.ask.R;

public class QueryVoluDetailFragment_ViewBinding<T extends QueryVoluDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryVoluDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.query_volu_detail_back_btn, "field 'mBackBtn'", ImageButton.class);
    target.mCollectCheck = Utils.findRequiredViewAsType(source, R.id.query_volu_detail_collection_check, "field 'mCollectCheck'", CheckBox.class);
    // The cast type must match the view declared under this id in the layout, or the lookup
    // throws.
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.query_volu_detail_data_list, "field 'mDataListView'", ChildListView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.query_volu_detail_info_layout, "field 'mInfoLayout'", RelativeLayout.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.query_volu_detail_title_text, "field 'mTvTitle'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.query_volu_detail_rank, "field 'mTvRank'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mCollectCheck = null;
    target.mDataListView = null;
    target.mInfoLayout = null;
    target.mStatusBar = null;
    target.mTvTitle = null;
    target.mTvRank = null;

    // Releases the fragment after all seven fields are nulled.
    this.target = null;
  }
}
