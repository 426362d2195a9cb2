/*
 * Adds a selection to the list adapter. A list of selected items lives beside the data, and each
 * row's CheckBox shows whether its item is in that list. A click on the CheckBox runs
 * changeSelectedStatus, redraws the list, then calls the listener. Subclasses set the selection
 * rule in changeSelectedStatus with select, unselect and clearSelected. setDatas first trims the
 * selection to the items still present and may then select the first item.
 */
package com.valrorio.app.module.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valrorio.app.util.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 可选择的adapter：每个item中有一个CheckBox（{@link #getItemCheckBoxId()}），点击它改变选中状态
 * <p>
 * 子类重写 {@link #showView(View, int, Object)} 填充item（需调用super，以设置CheckBox的选中状态），
 * 并实现 {@link #changeSelectedStatus(Object)} 决定点击后的选中规则（单选、多选）
 */
public abstract class QuickChooseAdapter<T> extends QuickAdapter<T> {

    /**
     * 点击item的CheckBox，选中状态已改变后回调
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, long position, T data);
    }

    /**
     * Selected items in the order they were chosen. Membership uses the items' equals.
     */
    private final List<T> mSelectedDatas = new ArrayList<>();

    /**
     * Read only by setDatas and set through isAutoSelected; false by default, so nothing is
     * selected on its own.
     */
    private boolean mIsAutoSelected = false;

    private OnItemClickListener<T> mOnItemClickListener;

    /**
     * item中CheckBox的id
     */
    protected abstract int getItemCheckBoxId();

    /**
     * 点击后改变data的选中状态
     */
    protected abstract void changeSelectedStatus(T data);

    public void setOnItemClickListener(OnItemClickListener<T> l) {
        mOnItemClickListener = l;
    }

    /**
     * 设置数据时，若没有选中项，是否自动选中第一项
     */
    public void isAutoSelected(boolean autoSelected) {
        mIsAutoSelected = autoSelected;
    }

    /**
     * Selected items that are not in the new data are dropped; the others stay selected.
     */
    @Override
    public void setDatas(Collection<? extends T> datas) {
        // An iterator is used so items can be removed during the walk, and a null data list drops
        // every selected item. Example: selection [A, C] with new data [A, B] leaves [A].
        Iterator<T> it = mSelectedDatas.iterator();
        while (it.hasNext()) {
            if (datas == null || !datas.contains(it.next())) {
                it.remove();
            }
        }
        // Runs after trimming, so with auto select on, selection [C] and new data [A, B] becomes
        // [A]. The first item in the collection's iteration order is taken, and only when
        // ListUtils.isEmpty says the data is not empty.
        if (mIsAutoSelected && mSelectedDatas.isEmpty() && !ListUtils.isEmpty(datas)) {
            mSelectedDatas.add(datas.iterator().next());
        }
        // The selection changes before the rows are replaced, so the notify in the base setDatas
        // draws the new check states.
        super.setDatas(datas);
    }

    /**
     * 当前选中的数据（新列表）
     */
    public List<T> getSelectedDatas() {
        // A copy, so changing the returned list leaves the selection as it is.
        return new ArrayList<>(mSelectedDatas);
    }

    protected boolean isSelected(T data) {
        return mSelectedDatas.contains(data);
    }

    protected void select(T data) {
        // Keeps each item at most once, compared by equals.
        if (!mSelectedDatas.contains(data)) {
            mSelectedDatas.add(data);
        }
    }

    protected void unselect(T data) {
        // List.remove(Object) drops the first equal item; an item that isn't selected leaves the
        // list unchanged.
        mSelectedDatas.remove(data);
    }

    protected void clearSelected() {
        mSelectedDatas.clear();
    }

    protected CheckBox getCheckBox(View convertView) {
        return (CheckBox) convertView.findViewById(getItemCheckBoxId());
    }

    @Override
    protected final void fillView(final int position, final View convertView, ViewGroup parent, final T data) {
        CheckBox checkBox = getCheckBox(convertView);
        if (checkBox != null) {
            // Set on every fill, because the row view is recycled for other items.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position and data of this fill; the listener is replaced on each
                    // fill, so they match the row's current item.
                    setCheckBoxClickEvent(convertView, position, data);
                }
            });
        }
        showView(convertView, position, data);
    }

    /**
     * 填充item；这里设置CheckBox的选中状态
     */
    protected void showView(View convertView, int position, T data) {
        CheckBox checkBox = getCheckBox(convertView);
        if (checkBox != null) {
            checkBox.setChecked(isSelected(data));
        }
    }

    /**
     * CheckBox被点击（它自己的勾选已切换）：改变选中状态，刷新列表，再通知监听器
     */
    protected void setCheckBoxClickEvent(View convertView, int position, T data) {
        changeSelectedStatus(data);
        // Every row is redrawn, because a single-choice click may uncheck a different row.
        notifyDataSetChanged();
        if (mOnItemClickListener != null) {
            View checkBox = getCheckBox(convertView);
            // The listener gets the CheckBox when the row has one, otherwise the row view; the int
            // position is widened to long.
            mOnItemClickListener.onItemClick(checkBox != null ? checkBox : convertView, position, data);
        }
    }
}
