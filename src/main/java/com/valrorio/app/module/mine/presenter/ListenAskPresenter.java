/*
 * Contract for praising and collecting a question by id. Each action is switched on or off by a
 * flag and reports through its own listener type.
 */
package com.valrorio.app.module.mine.presenter;

import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.manager.praise.IPraiseListener;

public interface ListenAskPresenter {

    void doPraise(long questionId, boolean isPraise, IPraiseListener listener);

    void doCollect(long questionId, boolean isCollect, ICollectListener collectListener);
}
