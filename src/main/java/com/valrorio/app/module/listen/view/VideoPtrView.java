/*
 * Extends PtrView with a callback for when a payment completes.
 */
package com.valrorio.app.module.listen.view;

import com.valrorio.app.module.common.ptr.view.PtrView;

public interface VideoPtrView<T> extends PtrView<T> {
    void payComplete();
}
