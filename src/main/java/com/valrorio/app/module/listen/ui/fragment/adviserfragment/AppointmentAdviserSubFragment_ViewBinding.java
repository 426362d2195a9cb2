/*
 * Binds AppointmentAdviserSubFragment's mLvAppoints to the ListView
 * listen_adviser_appointment_list inside the given view, and clears that field on unbind.
 */
package com.valrorio.app.module.listen.ui.fragment.adviserfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wendianshi.app.ask.R;

public class AppointmentAdviserSubFragment_ViewBinding<T extends AppointmentAdviserSubFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AppointmentAdviserSubFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife throws here if the view is missing or is not a ListView.
    target.mLvAppoints = Utils.findRequiredViewAsType(source, R.id.listen_adviser_appointment_list, "field 'mLvAppoints'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvAppoints = null;

    this.target = null;
  }
}
