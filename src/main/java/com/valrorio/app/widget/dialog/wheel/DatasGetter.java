/*
 * Supplies a linked wheel's items, computed from the item selected on the controlling wheel.
 */
package com.valrorio.app.widget.dialog.wheel;

import java.util.List;

public interface DatasGetter<T> {
    List<T> getDatas(T selectedDatas);
}
