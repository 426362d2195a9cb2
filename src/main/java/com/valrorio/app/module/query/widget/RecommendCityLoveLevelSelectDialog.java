/*
 * Dialog that lists entries and lets each be rated on a three-level scale, then passes the
 * adapter's data to a completion listener on confirm. setLevelEntityList copies the caller's
 * entries into this dialog's own list. getAdapter runs when the view is built; it resets every
 * entry's value to 3 and gives the adapter three options valued 3, 2 and 1. Confirm dismisses
 * first, then reports.
 */
package com.valrorio.app.module.query.widget;

import android.support.v7.widget.RecyclerView;

import com.valrorio.app.module.query.adapter.CityLoveLevelAdapter;
import com.valrorio.app.module.query.entity.LoveLevelEntity;
import com.valrorio.app.module.query.entity.LoveLevelItemEntity;
import com.valrorio.app.util.ArrayListUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendCityLoveLevelSelectDialog extends BaseRecommendListDialog {
    private CityLoveLevelAdapter mLevelAdapter;
    private OnCompleteListener mOnCompleteListener;

    private List<LoveLevelEntity> mLevelEntityList = new ArrayList<>(2);

    public void setOnCompleteListener(OnCompleteListener mOnCompleteListener) {
        this.mOnCompleteListener = mOnCompleteListener;
    }

    /**
     * A null or empty list leaves this dialog empty. Only the list is copied: the entries are the
     * same objects, so the value reset in wrapLevelList also changes the caller's objects.
     */
    public void setLevelEntityList(List<LoveLevelEntity> list) {
        mLevelEntityList.clear();
        if (!ArrayListUtil.isEmpty(list)) {
            mLevelEntityList.addAll(list);
        }
    }

    @Override
    protected String getTitle() {
        return "城市喜欢程度";
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // A new adapter is built each time the view is created, and mLevelAdapter always points to
        // the latest one.
        mLevelAdapter = new CityLoveLevelAdapter();
        List<LoveLevelItemEntity> subjectItemList = new ArrayList<>(2);
        subjectItemList.add(new LoveLevelItemEntity("最喜欢", 3));
        subjectItemList.add(new LoveLevelItemEntity("比较喜欢", 2));
        subjectItemList.add(new LoveLevelItemEntity("一般", 1));
        mLevelAdapter.setLevelItemEntities(subjectItemList);
        mLevelAdapter.setNewData(wrapLevelList(mLevelEntityList));

        return mLevelAdapter;
    }

    /**
     * 封装数据
     */
    private List<LoveLevelEntity> wrapLevelList(List<LoveLevelEntity> list) {
        // Sets value to 3 on every entry in place and returns the same list, so each entry opens
        // at the highest level; an empty list comes back empty.
        for (LoveLevelEntity levelEntity : list) {
            levelEntity.setValue(3);
        }
        return list;
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        if (mOnCompleteListener != null) {
            // Reports the adapter's current data, which holds the user's edits, and needs
            // getAdapter to have run first.
            mOnCompleteListener.onComplete(mLevelAdapter.getData());
        }
    }

    public interface OnCompleteListener {
        void onComplete(List<LoveLevelEntity> levelEntities);
    }
}
