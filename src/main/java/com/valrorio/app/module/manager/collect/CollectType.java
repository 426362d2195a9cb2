package com.valrorio.app.module.manager.collect;

/**
 * Each value selects its own manager in ICollectManagerFactory.
 */
public enum CollectType {

    /** 视频收藏 */
    kVideo,
    /** 问题收藏 */
    kQuestion,
    /** 专家收藏 */
    kExpert
}
