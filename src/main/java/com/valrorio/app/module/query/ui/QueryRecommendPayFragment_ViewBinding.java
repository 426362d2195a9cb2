/*
 * Binds the pay fragment's views for ButterKnife. The constructor looks up each id in the source
 * view and stores it in the matching field of target, and unbind clears those fields and the
 * target. Binding fails if any id is absent or holds a different view type.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

/**
 * T lets the same binding fill the fields of any subclass of the pay fragment.
 */
public class QueryRecommendPayFragment_ViewBinding<T extends QueryRecommendPayFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QueryRecommendPayFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The fragment's fields carry no access modifier, so they are package-visible and can be
    // assigned directly from here.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
    target.mVipDesTv = Utils.findRequiredViewAsType(source, R.id.query_recommend_pay_vip_des, "field 'mVipDesTv'", TextView.class);
    target.mTitleTv1 = Utils.findRequiredViewAsType(source, R.id.query_recommend_pay_title1, "field 'mTitleTv1'", TextView.class);
    target.mContentTv1 = Utils.findRequiredViewAsType(source, R.id.query_recommend_pay_des_content1, "field 'mContentTv1'", TextView.class);
    target.mTitleTv2 = Utils.findRequiredViewAsType(source, R.id.query_recommend_pay_title2, "field 'mTitleTv2'", TextView.class);
    target.mContentTv2 = Utils.findRequiredViewAsType(source, R.id.query_recommend_pay_des_content2, "field 'mContentTv2'", TextView.class);
    target.mMoneyDesTv = Utils.findRequiredViewAsType(source, R.id.query_recommend_pay_money_des, "field 'mMoneyDesTv'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.query_recommend_pay_price, "field 'mPriceTextView'", TextView.class);
    target.mWechatPayBtn = Utils.findRequiredViewAsType(source, R.id.query_recommend_pay_wechat_btn, "field 'mWechatPayBtn'", Button.class);
    target.mWenCoinPayBtn = Utils.findRequiredViewAsType(source, R.id.query_recommend_pay_wen_coin_btn, "field 'mWenCoinPayBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mVipDesTv = null;
    target.mTitleTv1 = null;
    target.mContentTv1 = null;
    target.mTitleTv2 = null;
    target.mContentTv2 = null;
    target.mMoneyDesTv = null;
    target.mPriceTextView = null;
    target.mWechatPayBtn = null;
    target.mWenCoinPayBtn = null;

    // Dropping target last is what makes the check above catch repeated calls.
    this.target = null;
  }
}
