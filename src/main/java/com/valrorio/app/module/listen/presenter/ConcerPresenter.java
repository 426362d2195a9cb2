/*
 * Pull-to-refresh presenter that also deletes an entry by string id, reporting via
 * ICollectListener.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.manager.collect.ICollectListener;

public interface ConcerPresenter extends PtrPresenter {

    void deleteCancel(String id, ICollectListener l);

}
