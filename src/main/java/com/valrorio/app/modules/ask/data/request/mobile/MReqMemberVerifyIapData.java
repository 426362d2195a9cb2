package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Carries one in-app purchase. payPoint and pointOrderId default to 0, and productId, tradeNo and
 * receipt stay null until they are set.
 */
public class MReqMemberVerifyIapData implements Serializable {
	
	/**
	 * Kept fixed at 1 so older serialized forms still load when only fields are added.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 积分金额
	 */
	private int payPoint;
	/**
	 * 充值记录编号
	 */
	private long pointOrderId;
	/**
	 * 苹果内购编号
	 */
	private String productId;
	/**
	 * 苹果内购凭证编号
	 */
	private String tradeNo;
	/**
	 * 苹果内购凭证
	 */
	private String receipt;
	/**
	 * 获得积分金额
	 * @return
	 */
	public int getPayPoint() {
		return payPoint;
	}
	/**
	 * 赋值积分金额
	 * @param payPoint
	 */
	public void setPayPoint(int payPoint) {
		this.payPoint = payPoint;
	}
	/**
	 * 获得充值记录编号
	 * @return
	 */
	public long getPointOrderId() {
		return pointOrderId;
	}
	/**
	 * 赋值充值记录编号
	 * @param pointOrderId
	 */
	public void setPointOrderId(long pointOrderId) {
		// pointOrderId is a long while payPoint is an int, so ids above the int range still fit
		// here.
		this.pointOrderId = pointOrderId;
	}
	/**
	 * 获得苹果内购编号
	 * @return
	 */
	public String getProductId() {
		return productId;
	}
	/**
	 * 赋值苹果内购编号
	 * @param productId
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}
	/**
	 * 获得苹果内购凭证编号
	 * @return
	 */
	public String getTradeNo() {
		return tradeNo;
	}
	/**
	 * 赋值苹果内购凭证编号
	 * @param tradeNo
	 */
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}
	/**
	 * 获得苹果内购凭证
	 * @return
	 */
	public String getReceipt() {
		return receipt;
	}
	/**
	 * 赋值苹果内购凭证
	 * @param receipt
	 */
	public void setReceipt(String receipt) {
		// Stores the receipt string exactly as given. Nothing here checks it, trims it or limits
		// its length.
		this.receipt = receipt;
	}
}
