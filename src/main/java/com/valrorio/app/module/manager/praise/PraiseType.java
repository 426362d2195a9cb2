/*
 * Content kinds that IPraiseManagerFactory maps to praise managers.
 */
package com.valrorio.app.module.manager.praise;

/**
 * 点赞类型
 * 
 */
public enum PraiseType {
    kVideo, kQuestion
}
