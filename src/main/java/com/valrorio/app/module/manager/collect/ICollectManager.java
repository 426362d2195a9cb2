package com.valrorio.app.module.manager.collect;

/**
 * @validate 收藏操作统一接口
 */
public interface ICollectManager {

    /**
     * 执行收藏操作
     * @param mid   数据id
     * @param isCollected 是否已收藏
     */
    public void doCollect(long mid, boolean isCollected, ICollectListener l);
}
