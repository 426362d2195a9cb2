package com.valrorio.app.module.manager.top;

/**
 * 置顶功能接口
 *
 */
public interface ITopManager {

    /**
     * Implementations receive the target id and a flag; BaseTopManager names that flag isTop.
     */
    void toTop(long id, boolean isCollect, ITopListener listener);
}
