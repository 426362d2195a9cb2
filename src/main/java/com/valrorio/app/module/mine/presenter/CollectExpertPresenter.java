/*
 * Contract for collecting or uncollecting an expert by id, with the outcome reported through the
 * given listener.
 */
package com.valrorio.app.module.mine.presenter;

import com.valrorio.app.module.manager.collect.ICollectListener;

public interface CollectExpertPresenter {

    void collectExpert(long id, boolean collect, ICollectListener collectListener);
}
