/*
 * Renders each entity as a name plus a row of up to four level buttons whose labels and values
 * come from one option list held by the adapter. The checkbox whose option value equals the
 * entity's value is checked; tapping a button writes that option's value into the entity and
 * redraws every row through notifyDataSetChanged, which moves the check. Option slots beyond the
 * list size are hidden.
 */
package com.valrorio.app.module.query.adapter;

import android.support.annotation.LayoutRes;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.module.query.entity.LoveLevelEntity;
import com.valrorio.app.module.query.entity.LoveLevelItemEntity;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 查询顺序选择(意向专业选择 选填)
 */
public class LoveLevelAdapter extends BaseQuickAdapter<LoveLevelEntity, BaseViewHolder> {

    /**
     * Option list shared by all rows; only the first four entries can be shown.
     */
    private List<LoveLevelItemEntity> mLevelItemEntities = new ArrayList<>();

    /**
     * Subclasses pass a layout that must contain the same level button, indicator and name ids
     * that convert looks up.
     */
    public LoveLevelAdapter(@LayoutRes int layoutId) {
        super(layoutId);
    }

    public LoveLevelAdapter() {
        this(R.layout.item_query_subject_level);
    }

    /**
     * Appends instead of replacing; e.g. two calls with three options each leave six, of which
     * four show. Rows already bound change only when rebound.
     */
    public void setLevelItemEntities(List<LoveLevelItemEntity> levelItemEntities) {
        mLevelItemEntities.addAll(levelItemEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoveLevelEntity item) {
        // Views are gathered into index-aligned lists, so slot i of each list belongs to option i.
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
            // With three options, slots 0 to 2 are shown and slot 3 is gone.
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
                // Each visible checkbox is set true or false explicitly so a recycled row never
                // keeps another entity's check; if no option matches, none is checked.
                if (mLevelItemEntities.get(i).getValue() == item.getValue()) {
                    mIndicatorCkb.get(i).setChecked(true);
                } else {
                    mIndicatorCkb.get(i).setChecked(false);
                }
                // The listener is rebuilt on each bind and captures this row's entity and slot
                // index, so a tap always targets the entity currently bound.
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
