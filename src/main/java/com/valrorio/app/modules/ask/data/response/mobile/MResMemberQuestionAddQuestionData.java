/*
 * Returned after a text follow-up question is added: it names the question order and question
 * involved and, through payTag, whether that follow-up must be paid for.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 补充追问（文本）响应
 */
public class MResMemberQuestionAddQuestionData implements Serializable {
	private static final long serialVersionUID = 1L;

	private long questionOrderId;	//问题订单Id
	private long questionId;	//问题Id
	/**
	 * If never set this reads as 0, the no-payment value.
	 */
	private int payTag;	//补充追问支付标示：0 不需要支付，1需要支付
	
	public long getQuestionOrderId() {
		return questionOrderId;
	}
	public void setQuestionOrderId(long questionOrderId) {
		this.questionOrderId = questionOrderId;
	}
	public long getQuestionId() {
		return questionId;
	}
	public void setQuestionId(long questionId) {
		this.questionId = questionId;
	}
	public int getPayTag() {
		return payTag;
	}
	public void setPayTag(int payTag) {
		this.payTag = payTag;
	}
	
}
