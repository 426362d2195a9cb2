/*
 * Generic single-method callback that delivers one value of type T.
 */
package com.valrorio.app.module.manager.listener;

/**
 * @validate 统一回调接口规范
 */
public interface UsualDataListener<T> {

    public void callback(T data);
}
