package com.valrorio.app.module.manager.praise;

/**
 * 点赞接口
 *
 */
public interface IPraiseManager {
    /**
     * 执行点赞或取消点赞
     * @param id 对象ID
     * @param isPraise 是否点赞
     * @param listener 结果监听
     */
    void doPraise(long id, boolean isPraise, IPraiseListener listener);

}
