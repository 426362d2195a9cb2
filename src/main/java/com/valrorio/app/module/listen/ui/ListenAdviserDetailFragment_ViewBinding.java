/*
 * Binds the fragment's seven annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. Each lookup is required, so a missing view or one of the wrong
 * type throws during binding, with the field name in the message.
 */
package com.valrorio.app.module.listen.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lankton.flowlayout.FlowLayout;

import com.valrorio.app.module.mine.ui.widget.ResponserInfo;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.wendianshi.app.ask.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ListenAdviserDetailFragment_ViewBinding<T extends ListenAdviserDetailFragment> implements Unbinder {
  /**
   * Set to null by unbind, after which a second unbind call throws.
   */
  protected T target;

  @UiThread
  public ListenAdviserDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mTabTop = Utils.findRequiredViewAsType(source, R.id.magic_indicator_top, "field 'mTabTop'", MagicIndicator.class);
    target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.magic_indicator_title, "field 'mTabTitle'", MagicIndicator.class);
    target.mSubPager = Utils.findRequiredViewAsType(source, R.id.listen_adviser_detail_pager, "field 'mSubPager'", ViewPager.class);
    target.mPtrScView = Utils.findRequiredViewAsType(source, R.id.listen_adviser_detail_ptr_scrollview, "field 'mPtrScView'", CustomPtrScrollView.class);
    target.mFlayoutClass = Utils.findRequiredViewAsType(source, R.id.listen_adviser_detail_adviser_label_layout, "field 'mFlayoutClass'", FlowLayout.class);
    // The raw ResponserInfo class is passed for the generic field, so its type argument is not
    // checked here.
    target.mRespInfo = Utils.findRequiredViewAsType(source, R.id.listen_adviser_info, "field 'mRespInfo'", ResponserInfo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to views from the old layout.
    target.mTitleView = null;
    target.mTabTop = null;
    target.mTabTitle = null;
    target.mSubPager = null;
    target.mPtrScView = null;
    target.mFlayoutClass = null;
    target.mRespInfo = null;

    this.target = null;
  }
}
