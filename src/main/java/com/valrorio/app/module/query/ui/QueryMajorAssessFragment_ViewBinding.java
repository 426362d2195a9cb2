/*
 * Sets the assess fragment's mTitleView from the view with id common_title under source.
 * Construction fails if that view is missing or is not a TitleView, and unbind() nulls the field.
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
 * @see QueryMajorAssessFragment
 */
public class QueryMajorAssessFragment_ViewBinding<T extends QueryMajorAssessFragment> implements Unbinder {
	protected T target;

	@UiThread
	public QueryMajorAssessFragment_ViewBinding(T target, View source) {
		this.target = target;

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

		// Dropping target makes any later unbind() throw IllegalStateException.
		this.target = null;
	}
}
