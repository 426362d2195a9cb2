/*
 * Generic single-method callback that receives one data value of type T.
 */
package com.valrorio.app.module.query.entity;

/**
 * 回调接口
 */
public interface Callback<T>{

	void callback(T data);
}
