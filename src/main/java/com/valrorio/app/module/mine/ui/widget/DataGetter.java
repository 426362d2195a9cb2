/*
 * Maps a source item to a derived value, or null when none.
 */
package com.valrorio.app.module.mine.ui.widget;

import android.support.annotation.Nullable;

// 数据获取逻辑
public interface DataGetter<T, E> {
    @Nullable
    E getData(T data);
}
