/*
 * Unchecked exception, a subclass of IllegalStateException, that carries only a message.
 */
package com.valrorio.app.module.query.exception;

/**
 * 分数没填异常
 */
public class ScoreNotFillException extends IllegalStateException {

	public ScoreNotFillException(String detailMessage) {
		super(detailMessage);
	}
}
