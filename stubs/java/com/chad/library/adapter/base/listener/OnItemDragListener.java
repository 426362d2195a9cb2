/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's OnItemDragListener
 * (com.chad.library.adapter.base.listener), not served with this API here: told when a row of a
 * BaseItemDraggableAdapter is picked up, moved past another row and dropped.
 */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;

public interface OnItemDragListener {

    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
