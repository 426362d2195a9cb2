/*
 * Binds the fragment's eight view fields when constructed, looking each id up in the source view
 * and casting it to the field's type. A missing or wrongly typed view throws, naming the field in
 * the message. unbind nulls every field and then the target.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

public class QueryChangeProfessionalFragment_ViewBinding<T extends QueryChangeProfessionalFragment> implements Unbinder {
	protected T target;

	@UiThread
	public QueryChangeProfessionalFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.query_change_professional_back_btn, "field 'mBackBtn'", ImageButton.class);
		target.mDqCheck = Utils.findRequiredViewAsType(source, R.id.query_change_professional_area_btn, "field 'mDqCheck'", CheckBox.class);
		target.mLbCheck = Utils.findRequiredViewAsType(source, R.id.query_change_professional_class_btn, "field 'mLbCheck'", CheckBox.class);
		target.mSxCheck = Utils.findRequiredViewAsType(source, R.id.query_change_professional_filter_btn, "field 'mSxCheck'", CheckBox.class);
		target.mMajorList = Utils.findRequiredViewAsType(source, R.id.query_change_professional_list, "field 'mMajorList'", CustomPtrListView.class);
		target.mTypeCheck = Utils.findRequiredViewAsType(source, R.id.query_change_professional_type_check, "field 'mTypeCheck'", CheckBox.class);
		target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
		target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.query_change_professional_search_edit, "field 'mSearchEdit'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mBackBtn = null;
		target.mDqCheck = null;
		target.mLbCheck = null;
		target.mSxCheck = null;
		target.mMajorList = null;
		target.mTypeCheck = null;
		target.mStatusBar = null;
		target.mSearchEdit = null;

		// Cleared last so the guard above catches any later call.
		this.target = null;
	}
}
