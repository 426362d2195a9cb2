/*
 * Single choice on top of QuickChooseAdapter: each click clears the selection and selects the
 * clicked item, so the selection holds at most one item.
 */
package com.valrorio.app.module.common.adapter;

import java.util.List;

/**
 * 单选adapter：同一时间最多选中一项，点击一项即选中它并取消其他项（再次点击已选中项仍保持选中）
 */
public abstract class QuickSingleChooseAdapter<T> extends QuickChooseAdapter<T> {

    @Override
    protected void changeSelectedStatus(T data) {
        // Clearing before select keeps the selection at zero or one item.
        clearSelected();
        select(data);
    }

    /**
     * 当前选中项，没有选中时返回null
     */
    public T getSelected() {
        List<T> selected = getSelectedDatas();
        return selected.isEmpty() ? null : selected.get(0);
    }

    /**
     * 取消选中
     */
    public void removeAllSelected() {
        clearSelected();
        notifyDataSetChanged();
    }
}
