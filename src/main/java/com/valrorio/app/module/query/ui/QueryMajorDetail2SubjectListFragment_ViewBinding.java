/*
 * Writes two views from the common list layout into the subject list fragment, mTitleView and then
 * mPtrListView. The id lookups throw if a view is missing or of another class. unbind() nulls both
 * fields and the target, and may be called only once.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

/**
 * @see QueryMajorDetail2SubjectListFragment
 */
public class QueryMajorDetail2SubjectListFragment_ViewBinding<T extends QueryMajorDetail2SubjectListFragment> implements Unbinder {
	protected T target;

	@UiThread
	public QueryMajorDetail2SubjectListFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mTitleView = Utils
				.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
		target.mPtrListView = Utils
				.findRequiredViewAsType(source, R.id.common_list, "field 'mPtrListView'", CustomPtrListView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mTitleView = null;
		// Both views are cleared, so the fragment keeps no view references after unbind().
		target.mPtrListView = null;

		this.target = null;
	}
}
