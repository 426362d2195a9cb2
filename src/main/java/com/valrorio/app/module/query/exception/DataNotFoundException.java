/*
 * Unchecked exception, a subclass of IllegalStateException, that carries only a message.
 */
package com.valrorio.app.module.query.exception;

/**
 * 查询数据不存在或没有获取到异常
 */
public class DataNotFoundException extends IllegalStateException {

	public DataNotFoundException(String detailMessage) {
		super(detailMessage);
	}
}
