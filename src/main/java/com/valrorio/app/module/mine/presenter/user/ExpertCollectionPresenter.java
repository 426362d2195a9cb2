/*
 * Declares loading the user's collected experts.
 */
package com.valrorio.app.module.mine.presenter.user;

/**
 * 专家收藏
 */
public interface ExpertCollectionPresenter {

    void getCollections();
}
