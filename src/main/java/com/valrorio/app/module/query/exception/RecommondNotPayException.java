/*
 * Unchecked exception that carries the outstanding amount to pay alongside its message.
 */
package com.valrorio.app.module.query.exception;

/**
 * 推荐专业没有购买时抛出的异常
 */
public class RecommondNotPayException extends IllegalStateException {

	// 补交的金额
	private double voluPrice;

	public RecommondNotPayException(double mVoluPrice) {
		// Without a message, the detail message becomes the empty string.
		this("", mVoluPrice);
	}

	public RecommondNotPayException(String detailMessage, double mVoluPrice) {
		super(detailMessage);

		voluPrice = mVoluPrice;
	}

	public double getVoluPrice() {
		return voluPrice;
	}

}
