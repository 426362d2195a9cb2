/*
 * Carries one row of the mobile question list: the question, the answering user, the answer audio,
 * pricing and free-listening state, the question and answer timestamps with their text forms, and
 * the heard and praise counts. It holds fewer fields than the detail type and no follow-up list.
 * Every accessor only reads or assigns its field, with nothing derived, validated or shared
 * between instances. MResMemberQuestionListOfMineData extends it with fields for the viewer's own
 * questions.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 问问服务 -- 提问列表（移动端）
 * 
 */
public class MResMemberQuestionListData implements Serializable  {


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
	 * 提问用户编号
	 */
	private long askerUserId;
	
	/**
	 * 回答用户编号
	 */
	private long answerUserId;
	
	/**
	 * 回答用户名称
	 */
	private String answerUserName;

	/**
	 * 回答用户头像
	 */
	private String answerHeadImgUrl;

	/**
	 * 回答用户头衔
	 */
	private String answerUserTitle;

	/**
	 * 回答内容主键
	 */
	private long answerId;

	
	/**
	 * 是否公开(1:公开;0:非公开)
	 */
	private int isQuestionPublic;
	
	/**
	 * 偷听标签（0：无;1:来自专家;2:我的好友）
	 */
	private int hearTag;
	/**
	 * 是否为入学处特供
	 */
	private int isAdmissionsOffice;

	/**
	 * 回答语音
	 */
	private List<MResMemberQuestionAnswerAudioData> answerAudioes;
	
	/**
	 * 回答价格
	 */
	private double answerHearPrice;

	/**
	 * 偷听是否免费（0：不免费；1：免费）
	 */
	private int isPayed;
	
	/**
	 * 免费偷听剩余时间
	 */
	private long freeRestTime;

	/**
	 * 免费偷听剩余时间描述
	 */
	private String freeRestTimeDesc;
	
	/**
	 * 提问时间（时间戳毫秒值）
	 */
	private long questionCreateTimeFrom;
	
	
	/**
	 * 提问时间描述
	 */
	private String questionCreateTimeDesc;
	
	/**
	 * 回答时间（时间戳毫秒值）
	 */
	private long answerTimeFrom;
	
	/**
	 * 回答时间描述
	 */
	private String answerTimeDesc;
	
	/**
	 * 被收听数量
	 */
	private int heardCount;
	
	/**
	 * 点赞数量
	 */
	private int praiseCount;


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
	 * 提问用户编号
	 */
	public long getAskerUserId() {
		return askerUserId;
	}

	/**
	 * 提问用户编号
	 */
	public void setAskerUserId(long askerUserId) {
		this.askerUserId = askerUserId;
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
	 * 回答用户名称
	 */
	public String getAnswerUserName() {
		return answerUserName;
	}

	/**
	 * 回答用户名称
	 */
	public void setAnswerUserName(String answerUserName) {
		this.answerUserName = answerUserName;
	}

	/**
	 * 回答用户头像
	 */
	public String getAnswerHeadImgUrl() {
		// The field is named answerHeadImgUrl here but answerUserHeadImgUrl in the detail type, so
		// code copying values between the two must map this field by hand.
		return answerHeadImgUrl;
	}

	/**
	 * 回答用户头像
	 */
	public void setAnswerHeadImgUrl(String answerHeadImgUrl) {
		this.answerHeadImgUrl = answerHeadImgUrl;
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
	 * 回答内容主键
	 */
	public long getAnswerId() {
		return answerId;
	}

	/**
	 * 回答内容主键
	 */
	public void setAnswerId(long answerId) {
		this.answerId = answerId;
	}

	/**
	 * 是否公开(1:公开;0:非公开)
	 */
	public int getIsQuestionPublic() {
		return isQuestionPublic;
	}

	/**
	 * 是否公开(1:公开;0:非公开)
	 */
	public void setIsQuestionPublic(int isQuestionPublic) {
		this.isQuestionPublic = isQuestionPublic;
	}

	/**
	 * 偷听标签（0：无;1:来自专家;2:我的好友）
	 */
	public int getHearTag() {
		return hearTag;
	}

	/**
	 * 偷听标签（0：无;1:来自专家;2:我的好友）
	 */
	public void setHearTag(int hearTag) {
		this.hearTag = hearTag;
	}

	/**
	 * 是否为入学处特供
	 */
	public int getIsAdmissionsOffice() {
		return isAdmissionsOffice;
	}

	/**
	 * 是否为入学处特供
	 */
	public void setIsAdmissionsOffice(int isAdmissionsOffice) {
		this.isAdmissionsOffice = isAdmissionsOffice;
	}

	/**
	 * 回答语音
	 */
	public List<MResMemberQuestionAnswerAudioData> getAnswerAudioes() {
		// Returns the stored list itself, or null if it was never set; edits through the returned
		// list change this row.
		return answerAudioes;
	}

	/**
	 * 回答语音
	 */
	public void setAnswerAudioes(List<MResMemberQuestionAnswerAudioData> answerAudioes) {
		// Keeps the caller's reference without copying, so the caller and this row share one list.
		this.answerAudioes = answerAudioes;
	}

	/**
	 * 回答价格
	 */
	public double getAnswerHearPrice() {
		// A double, so prices are binary approximations and need rounding before display or
		// comparison.
		return answerHearPrice;
	}

	/**
	 * 回答价格
	 */
	public void setAnswerHearPrice(double answerHearPrice) {
		this.answerHearPrice = answerHearPrice;
	}

	/**
	 * 偷听是否免费（0：不免费；1：免费）
	 */
	public int getIsPayed() {
		// A plain int with no range check; a new row reports 0 until this setter runs.
		return isPayed;
	}

	/**
	 * 偷听是否免费（0：不免费；1：免费）
	 */
	public void setIsPayed(int isPayed) {
		this.isPayed = isPayed;
	}

	/**
	 * 免费偷听剩余时间
	 */
	public long getFreeRestTime() {
		// Stored as given and never recomputed, so it reflects the moment the caller filled the
		// row rather than the moment it is read.
		return freeRestTime;
	}

	/**
	 * 免费偷听剩余时间
	 */
	public void setFreeRestTime(long freeRestTime) {
		this.freeRestTime = freeRestTime;
	}

	/**
	 * 免费偷听剩余时间描述
	 */
	public String getFreeRestTimeDesc() {
		return freeRestTimeDesc;
	}

	/**
	 * 免费偷听剩余时间描述
	 */
	public void setFreeRestTimeDesc(String freeRestTimeDesc) {
		this.freeRestTimeDesc = freeRestTimeDesc;
	}

	/**
	 * 提问时间（时间戳毫秒值）
	 */
	public long getQuestionCreateTimeFrom() {
		// The timestamp and its description are separate fields; setting one leaves the other
		// untouched.
		return questionCreateTimeFrom;
	}

	/**
	 * 提问时间（时间戳毫秒值）
	 */
	public void setQuestionCreateTimeFrom(long questionCreateTimeFrom) {
		this.questionCreateTimeFrom = questionCreateTimeFrom;
	}

	/**
	 * 提问时间描述
	 */
	public String getQuestionCreateTimeDesc() {
		return questionCreateTimeDesc;
	}

	/**
	 * 提问时间描述
	 */
	public void setQuestionCreateTimeDesc(String questionCreateTimeDesc) {
		this.questionCreateTimeDesc = questionCreateTimeDesc;
	}

	/**
	 * 回答时间（时间戳毫秒值）
	 */
	public long getAnswerTimeFrom() {
		return answerTimeFrom;
	}

	/**
	 * 回答时间（时间戳毫秒值）
	 */
	public void setAnswerTimeFrom(long answerTimeFrom) {
		this.answerTimeFrom = answerTimeFrom;
	}

	/**
	 * 回答时间描述
	 */
	public String getAnswerTimeDesc() {
		return answerTimeDesc;
	}

	/**
	 * 回答时间描述
	 */
	public void setAnswerTimeDesc(String answerTimeDesc) {
		this.answerTimeDesc = answerTimeDesc;
	}

	/**
	 * 被收听数量
	 */
	public int getHeardCount() {
		// An int here, whereas the detail and recommend types hold the heard count as a long;
		// copying from those needs a narrowing cast, which wraps any value above Integer.MAX_VALUE
		// to a wrong number.
		return heardCount;
	}

	/**
	 * 被收听数量
	 */
	public void setHeardCount(int heardCount) {
		this.heardCount = heardCount;
	}

	/**
	 * 点赞数量
	 */
	public int getPraiseCount() {
		// An int, so a praise count above Integer.MAX_VALUE cannot be held; the detail type keeps
		// the same count as a long.
		return praiseCount;
	}

	/**
	 * 点赞数量
	 */
	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

}
