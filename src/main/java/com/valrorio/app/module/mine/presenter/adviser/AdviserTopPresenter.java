/*
 * Single operation implemented by each adviser top presenter, each one forwarding to a top
 * manager.
 */
package com.valrorio.app.module.mine.presenter.adviser;

public interface AdviserTopPresenter {

    void toTop(long id, boolean isToTop);
}
