/*
 * Overrides the success step to toast, set RESULT_OK on the activity and close, instead of opening
 * the major list.
 */
package com.valrorio.app.module.query.ui;

import android.app.Activity;

/**
 * 智能推荐
 * <p>
 * 支付后操作:
 * 1.toast提示支付结果信息
 * 2.设置结果为RESULT_OK并关闭页面
 */
public class QueryRecommendPayAndBackFragment extends QueryRecommendPayFragment {

	protected void paySuccess(String msg) {
		showToast(msg);
		getActivity().setResult(Activity.RESULT_OK);
		finish();
	}
}
