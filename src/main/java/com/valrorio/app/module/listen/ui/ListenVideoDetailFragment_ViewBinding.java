/*
 * Fills the fragment's four bound view fields from the inflated layout and clears them again on
 * unbind. The constructor looks up each view by id and casts it to the field's type. unbind sets
 * the same four fields to null and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.valrorio.app.module.listen.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valrorio.app.module.listen.view.sub.CusVideoPlayer;
import com.valrorio.app.module.listen.view.sub.CusVideoPlayerFree;
import com.valrorio.app.module.mine.ui.widget.ResponserInfo;
import com.wendianshi.app.ask.R;

public class ListenVideoDetailFragment_ViewBinding<T extends ListenVideoDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ListenVideoDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and class in source. The quoted field name is used
    // in the error message when the view is missing or has the wrong type.
    target.mPtrScV = Utils.findRequiredViewAsType(source, R.id.listen_video_detail_ptr_scv, "field 'mPtrScV'", PullToRefreshScrollView.class);
    target.mRespInfo = Utils.findRequiredViewAsType(source, R.id.listen_video_detail_responser, "field 'mRespInfo'", ResponserInfo.class);
    target.mPlayer1 = Utils.findRequiredViewAsType(source, R.id.listen_video_detail_player1, "field 'mPlayer1'", CusVideoPlayer.class);
    target.mPlayer2 = Utils.findRequiredViewAsType(source, R.id.listen_video_detail_player2, "field 'mPlayer2'", CusVideoPlayerFree.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A target of null means unbind already ran, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrScV = null;
    target.mRespInfo = null;
    target.mPlayer1 = null;
    target.mPlayer2 = null;

    this.target = null;
  }
}
