/*
 * Carries one follow-up question shown under a question detail: the follow-up's id and text, its
 * answer id, its answer audio list, and the question and answer timestamps with their text forms.
 * Instances are held in the moreAskList of MResMemberQuestionDetailData. Each accessor only reads
 * or assigns its field.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 问问服务 -- 续问列表（移动端）
 * 
 */
public class MResMemberQuestionMoreAskListData implements Serializable  {

	private static final long serialVersionUID = 1L;

	/**
	 * 提问主键
	 */
	private long questionId;
	/**
	 * 提问内容（文字口述内容）
	 */
	private String question;

	/**
	 * 回答主键
	 */
	private long answerId;

	/**
	 * 回答语音
	 */
	private List<MResMemberQuestionAnswerAudioData> answerAudioes;

	/**
	 * 提问创建时间
	 */
	private long questionCreateTimeFrom;
	/**
	 * 提问创建时间的描述
	 */
	private String questionCreateTimeDesc;

	/**
	 * 回答时间（时间戳毫秒数）
	 */
	private long answerTimeFrom;

	/**
	 * 回答时间的描述
	 */
	private String answerTimeDesc;


	/**
	 * 提问主键
	 */
	public long getQuestionId() {
		return questionId;
	}

	/**
	 * 提问主键
	 */
	public void setQuestionId(long questionId) {
		this.questionId = questionId;
	}

	/**
	 * 提问内容（文字口述内容）
	 */
	public String getQuestion() {
		return question;
	}

	/**
	 * 提问内容（文字口述内容）
	 */
	public void setQuestion(String question) {
		this.question = question;
	}

	/**
	 * 回答主键
	 */
	public long getAnswerId() {
		// Reports 0 until an answer id is set, since the field is a primitive long.
		return answerId;
	}

	/**
	 * 回答主键
	 */
	public void setAnswerId(long answerId) {
		this.answerId = answerId;
	}

	/**
	 * 回答语音
	 */
	public List<MResMemberQuestionAnswerAudioData> getAnswerAudioes() {
		// Returns the stored reference, or null if it was never set; it uses the same audio
		// element type as the answer list in the detail type.
		return answerAudioes;
	}

	/**
	 * 回答语音
	 */
	public void setAnswerAudioes(List<MResMemberQuestionAnswerAudioData> answerAudioes) {
		// Stores the caller's list without copying, so later changes to that list show up here.
		this.answerAudioes = answerAudioes;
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
	 * 提问创建时间的描述
	 */
	public String getQuestionCreateTimeDesc() {
		return questionCreateTimeDesc;
	}

	/**
	 * 提问创建时间的描述
	 */
	public void setQuestionCreateTimeDesc(String questionCreateTimeDesc) {
		this.questionCreateTimeDesc = questionCreateTimeDesc;
	}

	/**
	 * 回答时间（时间戳毫秒数）
	 */
	public long getAnswerTimeFrom() {
		// The timestamp and the description beside it are set separately; neither is derived from
		// the other.
		return answerTimeFrom;
	}

	/**
	 * 回答时间（时间戳毫秒数）
	 */
	public void setAnswerTimeFrom(long answerTimeFrom) {
		this.answerTimeFrom = answerTimeFrom;
	}

	/**
	 * 回答时间的描述
	 */
	public String getAnswerTimeDesc() {
		return answerTimeDesc;
	}

	/**
	 * 回答时间的描述
	 */
	public void setAnswerTimeDesc(String answerTimeDesc) {
		this.answerTimeDesc = answerTimeDesc;
	}

}
