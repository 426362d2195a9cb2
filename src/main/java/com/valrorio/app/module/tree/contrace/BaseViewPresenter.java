/*
 * Presenter contract that adds one call to load the tree node list.
 */
package com.valrorio.app.module.tree.contrace;

import com.valrorio.app.framework.BasePresenter;

public interface BaseViewPresenter extends BasePresenter {

    void getTreeNodeList();
}
