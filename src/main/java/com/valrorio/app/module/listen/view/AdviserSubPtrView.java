/*
 * Extends PtrView so the list can also report which adviser id it belongs to.
 */
package com.valrorio.app.module.listen.view;

import com.valrorio.app.module.common.ptr.view.PtrView;

public interface AdviserSubPtrView<T> extends PtrView<T> {
    /**
     * 获取adviserId
     */
    long getAdviserId();
}
