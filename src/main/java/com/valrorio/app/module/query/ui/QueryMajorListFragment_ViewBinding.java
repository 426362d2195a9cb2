/*
 * Binds the title view and list view of QueryMajorListFragment for ButterKnife. The constructor
 * finds each view by id and casts it through findRequiredViewAsType, and unbind sets both fields
 * and the target to null.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class QueryMajorListFragment_ViewBinding<T extends QueryMajorListFragment>
		implements Unbinder {
	protected T target;

	@UiThread
	public QueryMajorListFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleView'", TitleView.class);
		target.mProfListView = Utils.findRequiredViewAsType(source, R.id.query_major_list, "field 'mProfListView'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Calling unbind a second time throws IllegalStateException, since the first call clears
		// target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mTitleView = null;
		target.mProfListView = null;

		this.target = null;
	}
}
