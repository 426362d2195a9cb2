/*
 * ButterKnife binder for QueryVoluInfoFragment, with the same ids as the QueryVoluInfoFragment2
 * binder. The constructor looks up four views in source and stores them in the fragment's fields,
 * failing on a missing or mistyped view. unbind nulls those fields and the target.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.lineview.LineViewEdit;
import com.wendianshi.app.ask.R;

public class QueryVoluInfoFragment_ViewBinding<T extends QueryVoluInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryVoluInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mNameLine = Utils.findRequiredViewAsType(source, R.id.query_input_info_name_line, "field 'mNameLine'", LineViewEdit.class);
    target.mRemarkEdit = Utils.findRequiredViewAsType(source, R.id.query_volu_info_remark_edit, "field 'mRemarkEdit'", EditText.class);
    target.mCountTextView = Utils.findRequiredViewAsType(source, R.id.query_volu_edit_count, "field 'mCountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitleView = null;
    target.mNameLine = null;
    target.mRemarkEdit = null;
    target.mCountTextView = null;

    this.target = null;
  }
}
