/*
 * Holds one recommended question for the mobile list: the question id and text, its heard count,
 * the answering user's id, name and title, the free-listening remainder, and the question and
 * answer times with their descriptions. It carries no audio, price or flags, unlike the list row
 * and detail types. Each field has a getter and a setter that only read or assign it, with no
 * checks.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 问问服务 -- 提问列表（移动端 -- 推荐列表）
 * 
 */
public class MResMemberQuestionRecommendData implements Serializable  {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 提问主键
	 */
	private long questionId;
	
	/**
	 * 提问内容
	 */
	private String question;
	
	/**
	 * 收听数量
	 */
	private long questionHeardCount;
	
	/**
	 * 回答用户编号
	 */
	private long answerUserId;
	
	/**
	 * 回答用户姓名
	 */
	private String answerUserName;
	
	/**
	 * 回答用户头衔
	 */
	private String answerUserTitle;
	
	/**
	 * 免费剩余时间
	 */
	private long freeRestTime;
	
	/**
	 * 免费剩余时间描述
	 */
	private String freeRestTimeDesc;

	/**
	 * 提问创建时间
	 */
	private long questionCreateTimeFrom;
	
	/**
	 * 提问创建时间描述
	 */
	private String questionCreateTimeDesc;

	/**
	 * 回答时间
	 */
	private long answerTimeFrom;
	
	/**
	 * 回答时间描述
	 */
	private String answerTimeDesc;
	

	/**
	 * 提问主键
	 */
	public long getQuestionId() {
		// Returns 0 when no id was set, because the field is a primitive long.
		return questionId;
	}

	/**
	 * 提问主键
	 */
	public void setQuestionId(long questionId) {
		this.questionId = questionId;
	}

	/**
	 * 提问内容
	 */
	public String getQuestion() {
		return question;
	}

	/**
	 * 提问内容
	 */
	public void setQuestion(String question) {
		this.question = question;
	}

	/**
	 * 收听数量
	 */
	public long getQuestionHeardCount() {
		// A long, like the detail type's count and unlike the int heardCount of the list row, so
		// moving a value from here into that row needs a narrowing cast.
		return questionHeardCount;
	}

	/**
	 * 收听数量
	 */
	public void setQuestionHeardCount(long questionHeardCount) {
		this.questionHeardCount = questionHeardCount;
	}

	/**
	 * 回答用户编号
	 */
	public long getAnswerUserId() {
		return answerUserId;
	}

	/**
	 * 回答用户编号
	 */
	public void setAnswerUserId(long answerUserId) {
		this.answerUserId = answerUserId;
	}

	/**
	 * 回答用户姓名
	 */
	public String getAnswerUserName() {
		return answerUserName;
	}

	/**
	 * 回答用户姓名
	 */
	public void setAnswerUserName(String answerUserName) {
		this.answerUserName = answerUserName;
	}

	/**
	 * 回答用户头衔
	 */
	public String getAnswerUserTitle() {
		return answerUserTitle;
	}

	/**
	 * 回答用户头衔
	 */
	public void setAnswerUserTitle(String answerUserTitle) {
		this.answerUserTitle = answerUserTitle;
	}

	/**
	 * 免费剩余时间
	 */
	public long getFreeRestTime() {
		// Stored as given and never counted down here; the description beside it is filled
		// separately and can fall out of step if only one of them is set.
		return freeRestTime;
	}

	/**
	 * 免费剩余时间
	 */
	public void setFreeRestTime(long freeRestTime) {
		this.freeRestTime = freeRestTime;
	}

	/**
	 * 免费剩余时间描述
	 */
	public String getFreeRestTimeDesc() {
		return freeRestTimeDesc;
	}

	/**
	 * 免费剩余时间描述
	 */
	public void setFreeRestTimeDesc(String freeRestTimeDesc) {
		this.freeRestTimeDesc = freeRestTimeDesc;
	}

	/**
	 * 提问创建时间
	 */
	public long getQuestionCreateTimeFrom() {
		return questionCreateTimeFrom;
	}

	/**
	 * 提问创建时间
	 */
	public void setQuestionCreateTimeFrom(long questionCreateTimeFrom) {
		this.questionCreateTimeFrom = questionCreateTimeFrom;
	}

	/**
	 * 提问创建时间描述
	 */
	public String getQuestionCreateTimeDesc() {
		return questionCreateTimeDesc;
	}

	/**
	 * 提问创建时间描述
	 */
	public void setQuestionCreateTimeDesc(String questionCreateTimeDesc) {
		this.questionCreateTimeDesc = questionCreateTimeDesc;
	}

	/**
	 * 回答时间
	 */
	public long getAnswerTimeFrom() {
		// Same name and type as answerTimeFrom in the detail and list types, so the value can be
		// copied across without conversion.
		return answerTimeFrom;
	}

	/**
	 * 回答时间
	 */
	public void setAnswerTimeFrom(long answerTimeFrom) {
		this.answerTimeFrom = answerTimeFrom;
	}

	/**
	 * 回答时间描述
	 */
	public String getAnswerTimeDesc() {
		// Filled independently of answerTimeFrom; this class does not format one from the other.
		return answerTimeDesc;
	}

	/**
	 * 回答时间描述
	 */
	public void setAnswerTimeDesc(String answerTimeDesc) {
		this.answerTimeDesc = answerTimeDesc;
	}

}
