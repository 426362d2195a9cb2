/*
 * Copies three views from the inflated layout into the fragment's fields by resource id, and fails
 * with a message naming the field if a view is missing or has the wrong type. unbind clears those
 * fields and the stored target, so it can run only once; a second call throws
 * IllegalStateException.
 */
package com.valrorio.app.module.mine.ui.appointment.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wendianshi.app.ask.R;

public class SubCancelReasonFragment_ViewBinding<T extends SubCancelReasonFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SubCancelReasonFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mGroupReason = Utils.findRequiredViewAsType(source, R.id.order_refund_rgroup_reason, "field 'mGroupReason'", RadioGroup.class);
        target.mEdtReason = Utils.findRequiredViewAsType(source, R.id.order_refund_etv_custom_reason, "field 'mEdtReason'", EditText.class);
        target.mTvReasonLength = Utils.findRequiredViewAsType(source, R.id.order_refund_tv_reason_length, "field 'mTvReasonLength'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGroupReason = null;
        target.mEdtReason = null;
        target.mTvReasonLength = null;

        this.target = null;
    }
}
