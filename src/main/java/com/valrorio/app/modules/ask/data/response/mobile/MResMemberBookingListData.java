/*
 * Holds one entry of a booking comment list as plain properties: the booking order it belongs to,
 * the asking user's identity and avatar, their comment text and when it was published, and the
 * blog owner's reply. Every field is private and reached only through its own getter and setter
 * pair, with no checks or derived values, so whatever a caller sets is returned unchanged.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

// 约见心得列表
public class MResMemberBookingListData implements Serializable
{
	/**
	 * Kept at 1, so Java serialization still reads older streams after compatible edits such as
	 * added fields; changing a field's type would still break reading them.
	 */
	private static final long serialVersionUID = 1L;
	
	private long bookingOrderId;	//约见订单ID
	private long askUserId;	//提问者Id
	private String askUserHeadImgUrl;	//提问者头像URL
	private String askUserName;	//提问者昵称
	private String askCommentContent;	//点评内容
	private long askCommentPublishTime;	//提问者点评时间
	/**
	 * Stored independently of askCommentPublishTime; setting one never updates the other, so
	 * callers must keep the two in step themselves.
	 */
	private String askCommentPublishTimeDesc;	//提问者点评时间描述
	/**
	 * An int rather than a boolean, like isTop, so an instance that is never set reads as 0.
	 */
	private int isAskUserExpert;	//提问者是否是专家 1 是  0不是
	private int isTop;	//评论是否博主置顶  1 是  0不是
	private String answerRecommentContent;	//博主评论
	
	public long getBookingOrderId() {
		return bookingOrderId;
	}
	public void setBookingOrderId(long bookingOrderId) {
		this.bookingOrderId = bookingOrderId;
	}
	public long getAskUserId() {
		return askUserId;
	}
	public void setAskUserId(long askUserId) {
		this.askUserId = askUserId;
	}
	public String getAskUserHeadImgUrl() {
		return askUserHeadImgUrl;
	}
	public void setAskUserHeadImgUrl(String askUserHeadImgUrl) {
		this.askUserHeadImgUrl = askUserHeadImgUrl;
	}
	public String getAskUserName() {
		return askUserName;
	}
	public void setAskUserName(String askUserName) {
		this.askUserName = askUserName;
	}
	public String getAskCommentContent() {
		return askCommentContent;
	}
	public void setAskCommentContent(String askCommentContent) {
		this.askCommentContent = askCommentContent;
	}
	public long getAskCommentPublishTime() {
		return askCommentPublishTime;
	}
	public void setAskCommentPublishTime(long askCommentPublishTime) {
		this.askCommentPublishTime = askCommentPublishTime;
	}
	public String getAskCommentPublishTimeDesc() {
		return askCommentPublishTimeDesc;
	}
	public void setAskCommentPublishTimeDesc(String askCommentPublishTimeDesc) {
		this.askCommentPublishTimeDesc = askCommentPublishTimeDesc;
	}
	public int getIsAskUserExpert() {
		return isAskUserExpert;
	}
	public void setIsAskUserExpert(int isAskUserExpert) {
		this.isAskUserExpert = isAskUserExpert;
	}
	public int getIsTop() {
		return isTop;
	}
	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}
	public String getAnswerRecommentContent() {
		return answerRecommentContent;
	}
	public void setAnswerRecommentContent(String answerRecommentContent) {
		this.answerRecommentContent = answerRecommentContent;
	}
}
