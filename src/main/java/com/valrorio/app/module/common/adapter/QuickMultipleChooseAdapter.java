/*
 * Multiple choice on top of QuickChooseAdapter: a click toggles one item in or out of the
 * selection, and the public methods replace or empty the selection and then redraw the rows.
 */
package com.valrorio.app.module.common.adapter;

import java.util.List;

/**
 * 多选adapter：点击一项切换它的选中状态，{@link #getSelectedDatas()} 按选中的先后返回
 */
public abstract class QuickMultipleChooseAdapter<T> extends QuickChooseAdapter<T> {

    @Override
    protected void changeSelectedStatus(T data) {
        if (isSelected(data)) {
            unselect(data);
        } else {
            select(data);
        }
    }

    /**
     * 设置默认选中项，替换当前的选中；null 表示不选
     */
    public void setDefaultSelectedDatas(List<T> datas) {
        clearSelected();
        if (datas != null) {
            for (T data : datas) {
                // select skips items already present, so a default list with repeats selects each
                // item once.
                select(data);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 取消全部选中
     */
    public void clearAllSelected() {
        clearSelected();
        notifyDataSetChanged();
    }
}
