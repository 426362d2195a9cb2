/*
 * Adapts admission records into list rows that show the school, the profession name and the rank;
 * each row's switch button reports its adapter, position and record to the OnSwitchListener, if
 * one is set.
 */
package com.valrorio.app.module.query.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.module.common.adapter.QuickViewHolderAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AdmissionData;
import com.wendianshi.app.ask.R;

class VoluAdapter extends QuickViewHolderAdapter<MResQueryVolu2AdmissionData, BaseViewHolder> {

    /**
     * May stay null, in which case clicks are ignored.
     */
    private OnSwitchListener mOnSwitchListener;

    public void setOnSwitchListener(OnSwitchListener l) {
        this.mOnSwitchListener = l;
    }

    @Override
    protected BaseViewHolder initAndHolder(View convertView) {
        return new BaseViewHolder(convertView);
    }

    @Override
    protected void fillView(final int position, View convertView, ViewGroup parent, final MResQueryVolu2AdmissionData data, BaseViewHolder holder) {
        holder.setText(R.id.tv_school_name, data.getSchoolName())
                .setText(R.id.tv_subject_name, data.getProfName())
                .setText(R.id.tv_rank, getAdmissionRank(data.getAdmissionRank()));

        Button btn = holder.getView(R.id.btn_switch);
        // The listener is read at click time, so a listener set after the rows were filled still
        // receives the clicks.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwitchListener != null) {
                    mOnSwitchListener.onSwitchClick(VoluAdapter.this, position, data);
                }
            }
        });
    }

    /**
     * Zero or negative ranks show as "-": for example, 0 gives "-" and 12 gives "12".
     */
    private String getAdmissionRank(int admissionRank) {
        return admissionRank <= 0 ? "-" : ("" + admissionRank);
    }

    @Override
    protected int getLayoutRes(int type) {
        return R.layout.item_recommond_dialog_volu_switch;
    }


    /**
     * Callback for a row's switch button, given the adapter, the row position and that row's
     * record.
     */
    interface OnSwitchListener {
        void onSwitchClick(VoluAdapter adapter, int position, MResQueryVolu2AdmissionData data);
    }
}
