/*
 * Connects the classification fragment's mTitleView to the common_title view on construction.
 * unbind() can be used once: it clears the field, then the target reference.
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
 * @see QueryMajorClassificationFragment
 */
public class QueryMajorClassificationFragment_ViewBinding<T extends QueryMajorClassificationFragment> implements Unbinder {
	protected T target;

	@UiThread
	public QueryMajorClassificationFragment_ViewBinding(T target, View source) {
		this.target = target;

		// The view must be a TitleView. The quoted field name appears only in the error when the
		// lookup fails.
		target.mTitleView = Utils
				.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mTitleView = null;

		this.target = null;
	}
}
