/*
 * Callback for a tap on a row's icon, receiving the row view, position and item.
 */
package com.valrorio.app.module.mine.adapter;

import android.view.View;

public interface OnItemIconClickEvent<T>{
    void onIconClickEvent(View view, int position, T data);
}
