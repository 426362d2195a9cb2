/*
 * Wires the fragment's college-detail views to its fields and clears those fields again. The
 * constructor looks up thirteen views by resource id in the inflated source view and assigns each
 * one to a field on the target. unbind() sets every one of those fields back to null and then
 * drops the target itself. It must be called at most once per binding instance.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lankton.flowlayout.FlowLayout;

import com.valrorio.app.widget.view.ChildScrollView;
import com.meg7.widget.CircleImageView;
import com.wendianshi.app.ask.R;

public class QueryCollegeDetailFragment_ViewBinding<T extends QueryCollegeDetailFragment> implements Unbinder {
    /**
     * Holds the fragment being bound until unbind() runs. A null value marks the binding as
     * already cleared, and unbind() relies on this.
     */
    protected T target;

    @UiThread
    public QueryCollegeDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup uses ButterKnife's required variant, so a layout lacking the id makes
        // construction throw rather than leaving the field null. The quoted field name only feeds
        // that error message.
        target.mCollegeIconView = Utils.findRequiredViewAsType(source, R.id.query_college_detail_icon, "field 'mCollegeIconView'", CircleImageView.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.query_college_detail_name, "field 'mNameTextView'", TextView.class);
        target.mAreaTextView = Utils.findRequiredViewAsType(source, R.id.query_college_detail_area, "field 'mAreaTextView'", TextView.class);
        target.mRankTextView = Utils.findRequiredViewAsType(source, R.id.query_college_detail_rank, "field 'mRankTextView'", TextView.class);
        target.mCollegeDesTv = Utils.findRequiredViewAsType(source, R.id.query_college_detail_des, "field 'mCollegeDesTv'", TextView.class);
        target.mCollectCheck = Utils.findRequiredViewAsType(source, R.id.query_college_detail_collection_check, "field 'mCollectCheck'", CheckBox.class);
        target.mTitleNavLayout = Utils.findRequiredViewAsType(source, R.id.query_college_detail_title_group_layout, "field 'mTitleNavLayout'", LinearLayout.class);
        target.mTitleNavBar = Utils.findRequiredViewAsType(source, R.id.query_college_detail_title_radio_group, "field 'mTitleNavBar'", RadioGroup.class);
        target.mRealNavBar = Utils.findRequiredViewAsType(source, R.id.query_college_detail_radio_group, "field 'mRealNavBar'", RadioGroup.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.query_college_detail_title_text, "field 'mTitleTextView'", TextView.class);
        // This is the only untyped lookup, so the status bar stays a plain View with no cast or
        // type check.
        target.mStatusBar = Utils.findRequiredView(source, R.id.title_status_bar_view, "field 'mStatusBar'");
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.query_college_detail_scroll_view, "field 'mScrollView'", ChildScrollView.class);
        target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.query_college_detail_label_layout, "field 'mTagFlowLayout'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails fast instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCollegeIconView = null;
        target.mNameTextView = null;
        target.mAreaTextView = null;
        target.mRankTextView = null;
        target.mCollegeDesTv = null;
        target.mCollectCheck = null;
        target.mTitleNavLayout = null;
        target.mTitleNavBar = null;
        target.mRealNavBar = null;
        target.mTitleTextView = null;
        target.mStatusBar = null;
        target.mScrollView = null;
        target.mTagFlowLayout = null;

        // Clearing target last makes the guard above trip on any later call.
        this.target = null;
    }
}
