/*
 * Connects the eleven view fields of QueryVoluDetailFragment2 to its inflated layout and
 * disconnects them again. The constructor looks up each id in the source view and assigns the
 * matching target field. unbind nulls those same fields and then its own target reference, so the
 * binding can be released only once.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wendianshi.app.ask.R;

/**
 * The target's bound fields must be non-private, because they are assigned directly here.
 */
public class QueryVoluDetailFragment2_ViewBinding<T extends QueryVoluDetailFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public QueryVoluDetailFragment2_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name appears in that error.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.query_volu_detail_back_btn, "field 'mBackBtn'", ImageButton.class);
    target.mCollectCheck = Utils.findRequiredViewAsType(source, R.id.query_volu_detail_collection_check, "field 'mCollectCheck'", CheckBox.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.query_volu_detail_data_list, "field 'mDataListView'", RecyclerView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.query_volu_detail_info_layout, "field 'mInfoLayout'", RelativeLayout.class);
    // Uses findRequiredView without a cast, because the status bar and anchor fields are declared
    // as plain View.
    target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.query_volu_detail_title_text, "field 'mTvTitle'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.query_volu_detail_rank, "field 'mTvRank'", TextView.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.query_volu_detail_sort, "field 'mTvSort'", TextView.class);
    target.mAnchorView = Utils.findRequiredView(source, R.id.view_sort_pop_anchor, "field 'mAnchorView'");
    target.mImgExport = Utils.findRequiredViewAsType(source, R.id.img_export, "field 'mImgExport'", ImageView.class);
    target.mVoluDesc = Utils.findRequiredViewAsType(source, R.id.query_volu_desc, "field 'mVoluDesc'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mCollectCheck = null;
    target.mDataListView = null;
    target.mInfoLayout = null;
    target.mStatusBar = null;
    target.mTvTitle = null;
    target.mTvRank = null;
    target.mTvSort = null;
    target.mAnchorView = null;
    target.mImgExport = null;
    target.mVoluDesc = null;

    // Drops the fragment reference so this binder no longer keeps it alive.
    this.target = null;
  }
}
