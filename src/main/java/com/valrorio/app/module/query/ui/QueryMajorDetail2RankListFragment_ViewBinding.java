/*
 * Assigns the rank list fragment's mTitleView and mPtrListView from the layout passed as source,
 * and nulls both in unbind(). The fragment's ButterKnife.bind call in onCreateView creates this
 * binding, so a layout lacking either id fails there.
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
 * @see QueryMajorDetail2RankListFragment
 */
public class QueryMajorDetail2RankListFragment_ViewBinding<T extends QueryMajorDetail2RankListFragment> implements Unbinder {
	protected T target;

	@UiThread
	public QueryMajorDetail2RankListFragment_ViewBinding(T target, View source) {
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
		// Once target is cleared, unbind() throws instead of clearing again.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mTitleView = null;
		target.mPtrListView = null;

		this.target = null;
	}
}
