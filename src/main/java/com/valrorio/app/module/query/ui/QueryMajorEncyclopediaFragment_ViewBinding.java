/*
 * Binds the four @BindView fields of QueryMajorEncyclopediaFragment for ButterKnife. The
 * constructor finds each view by id in source and casts it through findRequiredViewAsType. unbind
 * clears those fields and the target.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class QueryMajorEncyclopediaFragment_ViewBinding<T extends QueryMajorEncyclopediaFragment>
		implements Unbinder {
	protected T target;

	@UiThread
	public QueryMajorEncyclopediaFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
		target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.query_major_encyclopedia_navigate_bar, "field 'mRadioGroup'", RadioGroup.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.query_major_encyclopedia_view_pager, "field 'mViewPager'", ViewPager.class);
		target.mContrastBtn = Utils.findRequiredViewAsType(source, R.id.query_major_encyclopedia_compare_btn, "field 'mContrastBtn'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Calling unbind a second time throws, because the target reference is cleared at the end
		// of the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mTitleView = null;
		target.mRadioGroup = null;
		target.mViewPager = null;
		target.mContrastBtn = null;

		this.target = null;
	}
}
