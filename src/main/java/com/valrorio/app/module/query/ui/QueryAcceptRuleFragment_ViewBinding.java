/*
 * Links the fragment's view fields to views found by id under the given root and clears them again
 * on unbind. The constructor assigns every field, and ButterKnife's findRequired helpers throw if
 * an id is missing or has the wrong type. unbind nulls the same fields and then the target, so a
 * second call throws.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

public class QueryAcceptRuleFragment_ViewBinding<T extends QueryAcceptRuleFragment> implements Unbinder {

    /**
     * Null once unbind has run; that null is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public QueryAcceptRuleFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup also casts to the field's type; the quoted field name is used only in the
        // error message.
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.query_accept_rule_back_btn,
                "field 'mBackBtn'", ImageButton.class);
        target.mDqCheck = Utils.findRequiredViewAsType(source, R.id.query_accept_rule_area_btn,
                "field 'mDqCheck'", CheckBox.class);
        target.mLbCheck = Utils.findRequiredViewAsType(source, R.id.query_accept_rule_class_btn,
                "field 'mLbCheck'", CheckBox.class);
        target.mSxCheck = Utils.findRequiredViewAsType(source, R.id.query_accept_rule_filter_btn,
                "field 'mSxCheck'", CheckBox.class);
        target.mRuleList = Utils.findRequiredViewAsType(source, R.id.query_accept_rule_college_list,
                "field 'mRuleList'", CustomPtrListView.class);
        target.mCompareBtn = Utils.findRequiredViewAsType(source, R.id.query_accept_rule_compare_btn,
                "field 'mCompareBtn'", Button.class);
        target.mTypeCheck = Utils.findRequiredViewAsType(source, R.id.query_accept_rule_type_btn,
                "field 'mTypeCheck'", CheckBox.class);
        // mStatusBar is a plain View, so it is looked up without a cast.
        target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view,
                "field 'mStatusBar'");
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.query_accept_rule_search_edit,
                "field 'mSearchEdit'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBackBtn = null;
        target.mDqCheck = null;
        target.mLbCheck = null;
        target.mSxCheck = null;
        target.mRuleList = null;
        target.mCompareBtn = null;
        target.mTypeCheck = null;
        target.mStatusBar = null;
        target.mSearchEdit = null;

        this.target = null;
    }

}
