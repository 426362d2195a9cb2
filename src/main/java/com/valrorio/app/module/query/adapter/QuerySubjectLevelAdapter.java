/*
 * Renders each subject-level entity as a name plus up to four level buttons labelled from one
 * option list owned by the adapter. The checkbox whose option value equals the entity's value is
 * checked, and a tap stores that option's value on the entity and redraws all rows. Slots beyond
 * the option count are hidden.
 */
package com.valrorio.app.module.query.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.module.query.entity.LoveLevelItemEntity;
import com.valrorio.app.module.query.entity.QuerySubjectLevelSubjectItemEntity;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 选课-意向专业选择
 */
public class QuerySubjectLevelAdapter extends BaseQuickAdapter<QuerySubjectLevelSubjectItemEntity, BaseViewHolder> {

    /**
     * Options shared by every row; entries past the fourth are never shown.
     */
    private List<LoveLevelItemEntity> mLevelItemEntities = new ArrayList<>();

    public QuerySubjectLevelAdapter() {
        super(R.layout.item_query_subject_level);
    }

    /**
     * Adds to the existing options rather than replacing them; e.g. two calls of three options
     * leave six, of which four show. Rows already bound change only when redrawn.
     */
    public void setLevelItemEntities(List<LoveLevelItemEntity> levelItemEntities) {
        mLevelItemEntities.addAll(levelItemEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuerySubjectLevelSubjectItemEntity item) {
        // Buttons, indicator layouts and checkboxes are collected in matching order, so index i in
        // each list is option i.
        List<Button> mSelectItemBtn = new ArrayList<>(4);
        mSelectItemBtn.add((Button)helper.getView(R.id.rb_level_1));
        mSelectItemBtn.add((Button)helper.getView(R.id.rb_level_2));
        mSelectItemBtn.add((Button)helper.getView(R.id.rb_level_3));
        mSelectItemBtn.add((Button)helper.getView(R.id.rb_level_4));

        List<ConstraintLayout> mIndicatorCl = new ArrayList<>(4);
        mIndicatorCl.add((ConstraintLayout)helper.getView(R.id.cl_level_indicator_1));
        mIndicatorCl.add((ConstraintLayout)helper.getView(R.id.cl_level_indicator_2));
        mIndicatorCl.add((ConstraintLayout)helper.getView(R.id.cl_level_indicator_3));
        mIndicatorCl.add((ConstraintLayout)helper.getView(R.id.cl_level_indicator_4));

        List<CheckBox> mIndicatorCkb = new ArrayList<>(4);
        mIndicatorCkb.add((CheckBox)helper.getView(R.id.ckb_level_indicator_1));
        mIndicatorCkb.add((CheckBox)helper.getView(R.id.ckb_level_indicator_2));
        mIndicatorCkb.add((CheckBox)helper.getView(R.id.ckb_level_indicator_3));
        mIndicatorCkb.add((CheckBox)helper.getView(R.id.ckb_level_indicator_4));

        for(int i = 0; i < mSelectItemBtn.size(); i++) {
            int finalI = i;
            // With two options, slots 0 and 1 are shown and slots 2 and 3 are gone.
            if (i < (mLevelItemEntities.size())) {
                mSelectItemBtn.get(i).setVisibility(View.VISIBLE);
                mIndicatorCl.get(i).setVisibility(View.VISIBLE);
                mIndicatorCkb.get(i).setVisibility(View.VISIBLE);
                mIndicatorCkb.get(i).setText(mLevelItemEntities.get(i).getName());
            } else {
                mSelectItemBtn.get(i).setVisibility(View.GONE);
                mIndicatorCl.get(i).setVisibility(View.GONE);
                mIndicatorCkb.get(i).setVisibility(View.GONE);
            }

            if (i < (mLevelItemEntities.size())) {
                // Both branches set the check so a recycled row does not keep a previous entity's
                // state; no match leaves every box unchecked.
                if (mLevelItemEntities.get(i).getValue() == item.getValue()) {
                    mIndicatorCkb.get(i).setChecked(true);
                } else {
                    mIndicatorCkb.get(i).setChecked(false);
                }
                // Rebuilt on each bind, capturing this row's entity and slot, so the tap updates
                // the entity now bound; the full redraw then moves the check.
                mSelectItemBtn.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoveLevelItemEntity itemEntity = mLevelItemEntities.get(finalI);
                        item.setValue(itemEntity.getValue());
                        notifyDataSetChanged();
                    }
                });
            }
        }

        helper.setText(R.id.tv_name, item.getName());
    }
}
