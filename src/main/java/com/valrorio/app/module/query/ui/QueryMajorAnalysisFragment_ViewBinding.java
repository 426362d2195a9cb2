/*
 * Binds the single title view, found by the common_title id, into the analysis fragment's
 * mTitleView field, and clears it again in unbind().
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

/**
 * @see QueryMajorAnalysisFragment
 */
public class QueryMajorAnalysisFragment_ViewBinding<T extends QueryMajorAnalysisFragment> implements Unbinder {
	protected T target;

	@UiThread
	public QueryMajorAnalysisFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mTitleView = Utils
				.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind() finds target already null and throws rather than clearing twice.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mTitleView = null;

		this.target = null;
	}
}
