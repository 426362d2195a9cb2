/*
 * Binds quick-filter options in a selection dialog: each row shows a title, an optional tip and a
 * checked state mirrored on two views, and the whole row is registered for child clicks.
 */
package com.valrorio.app.module.query.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.module.query.widget.FastFilterData;
import com.wendianshi.app.ask.R;

public class FastSelectDialogAdapter extends BaseQuickAdapter<FastFilterData, BaseViewHolder> {
    public FastSelectDialogAdapter() {
        super(R.layout.item_recommond_fast_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, FastFilterData item) {
        // An empty or null tip renders blank and "x" renders "(x)"; type 5 rows swap the second
        // checkbox for the next arrow, while every other type shows the checkbox and hides the
        // arrow.
        helper.setText(R.id.filter_ckb, item.getmTitle())
                .setText(R.id.filter_tv_tip,TextUtils.isEmpty(item.getmTip()) ? "" : ("(" + item.getmTip() + ")"))
                .setGone(R.id.ckb_indicator_2,item.getType() != 5)
                .setGone(R.id.filter_img_next,item.getType() == 5)
                .setChecked(R.id.filter_ckb, item.isSelected())
                .setChecked(R.id.ckb_indicator_2, item.isSelected())
                .addOnClickListener(R.id.ll_filter_item)
        ;
    }
}
