/*
 * Multi-select list dialog. setDataList copies items in, and getAdapter binds them to a
 * FastSelectDialogAdapter and registers this class for child clicks. A tap on an item row first
 * goes to an optional OnItemClickListener. If that returns false, or no listener is set, the tap
 * toggles the item's selected flag, but a selected item whose canDiSelect is false stays selected.
 * Confirm dismisses, then passes the selected items to the completion listener.
 */
package com.valrorio.app.module.query.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.module.query.adapter.FastSelectDialogAdapter;
import com.valrorio.app.util.ArrayListUtil;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecommendFastSelectDialog extends BaseRecommendListDialog implements BaseQuickAdapter.OnItemChildClickListener {

    private FastSelectDialogAdapter mFastSelectDialogAdapter;
    private OnCompleteListener mOnCompleteListener;
    private OnItemClickListener mOnItemClickListener;
    private List<FastFilterData> mDataList = new ArrayList<>(2);

    public void setOnCompleteListener(OnCompleteListener mOnCompleteListener) {
        this.mOnCompleteListener = mOnCompleteListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Copies references: null or empty clears the list, and the items stay the caller's objects.
     */
    public void setDataList(List<FastFilterData> list) {
        mDataList.clear();
        if (!ArrayListUtil.isEmpty(list)) {
            mDataList.addAll(list);
        }
    }

    @Override
    protected String getTitle() {
        return "你期望在哪里读大学";
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        mFastSelectDialogAdapter = new FastSelectDialogAdapter();
        // The adapter gets mDataList itself, so a toggle changes the same FastFilterData objects
        // the caller passed in.
        mFastSelectDialogAdapter.setNewData(mDataList);
        mFastSelectDialogAdapter.setOnItemChildClickListener(this);
        return mFastSelectDialogAdapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the row view are handled, and clicks on other child views are ignored.
        if (view.getId() == R.id.ll_filter_item) {
            FastSelectDialogAdapter dataAdapter = (FastSelectDialogAdapter) adapter;
            FastFilterData item = dataAdapter.getItem(position);

            boolean shouldHandle = false;
            if (mOnItemClickListener != null) {
                // Returning true means the listener took the tap, and the dialog leaves the
                // selection unchanged.
                shouldHandle = mOnItemClickListener.onItemClick(item);
            }

            if (!shouldHandle) {
                if (!item.isSelected()) {
                    item.setSelected(true);
                    // notifyItemChanged redraws just the tapped row.
                    adapter.notifyItemChanged(position);
                } else {
                    // Example: with canDiSelect false, the first tap selects the item and a second
                    // tap changes nothing.
                    if (item.isCanDiSelect()) {
                        item.setSelected(false);
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        if (mOnCompleteListener != null) {
            mOnCompleteListener.onComplete(getSelectedData());
        }
    }

    /**
     * Walks the adapter's data in order and keeps the selected items; with A selected, B not and C
     * selected, the result is [A, C]. It needs getAdapter to have run first.
     */
    public List<FastFilterData> getSelectedData() {
        Iterator<FastFilterData> iterator = mFastSelectDialogAdapter.getData().iterator();
        List<FastFilterData> resultList = new ArrayList<>(2);
        while (iterator.hasNext()) {
            FastFilterData next = iterator.next();
            if (next.isSelected) {
                resultList.add(next);
            }
        }
        return resultList;
    }

    public interface OnCompleteListener {
        void onComplete(List<FastFilterData> list);
    }

    public interface OnItemClickListener {
        boolean onItemClick(FastFilterData item);
    }
}
