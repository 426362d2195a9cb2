/*
 * Abstract UsualFragment base that makes each subclass supply its own unCollect behaviour.
 */
package com.valrorio.app.framework.fragment;

public abstract class CollectHelpFragment extends UsualFragment {

    /**
     * 取消收藏
     */
    public abstract void unCollect();

}
