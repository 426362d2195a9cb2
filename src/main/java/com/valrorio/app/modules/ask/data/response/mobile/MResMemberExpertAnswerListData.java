/*
 * Carries one expert answer as shown in a list: the question and its asker, the answer and its
 * answerer, listener and praise counts, prices, the current user's paid, praised, collected and
 * pinned state, and the answer's audio clips. Each timestamp and the free remaining time come with
 * a separate preformatted text field, and the class never derives one from the other. The audio
 * clips are held as a list of MResMemberQuestionAnswerAudioData, each giving an audio id and its
 * length. Like the other response classes here, it has no logic beyond plain getters and setters.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 *  专家回答列表
 */
public class MResMemberExpertAnswerListData implements Serializable 
{
	/**
	 * Fixed version id; while it stays unchanged, Java serialization still reads streams written
	 * before fields were added, but not streams written before a field's type changed.
	 */
	private static final long serialVersionUID = 1L;

	private long questionId;	//问题Id
	private String question;	//问题
	private long answerId;	//回答Id
	private long answerUserId;	//回答者Id
	private int isQuestionPublic;	//问题是否公开(问答广场公开)  1 是  0不是
	private long askUserId;	//提问者ID
	private String askUserHeadImgUrl;	//提问者头像URL
	private long headCount;	//听得人数
	private long praisedCount;	//被赞数
	private int isPraised;	//自己是否赞了  1 是  0不是
	/**
	 * The numeric time and its description below are independent fields; updating one leaves the
	 * other stale until it is set too.
	 */
	private long questionCreateTimeFrom;	//提问时间
	private String questionCreateTimeDesc;	//提问时间（格式化描述)
	private long answerTimeFrom;	//回答时间
	private String answerTimeDesc;	//回答时间（格式化描述)
	private int isAskerExpert;	//提问者是否是专家  1 是  0不是
	/**
	 * Prices are doubles in yuan, held as given; nothing here rounds or formats them.
	 */
	private double questionPrice;	//语音问题价格（元）
	private double headPrice;	//听语格式化单价（元）
	private int isPayed;	//自己是否已支付  1 是  0不是
	/**
	 * Counts seconds as an int; freeRestTimeDesc is set separately, so a change here must be
	 * mirrored there by the caller.
	 */
	private int freeRestTime;	//免费剩余时间(秒)
	private String freeRestTimeDesc;	//免费剩余时间（格式化描述)
	/**
	 * Nothing here ties the contents of answerAudioes to this tag; the two are set independently.
	 */
	private int hearTag;	//听语标示  1 语音  0文字
	private String answerUserHeadImgUrl;	//回答者头像URL
	/**
	 * Stays null until setAnswerAudioes is called; the getter hands back this same list, so
	 * changes a caller makes to it show up in this object.
	 */
	private List<MResMemberQuestionAnswerAudioData> answerAudioes;	//回答语音列表
	/**
	 * These three int flags have no value set listed in this class; each defaults to 0 when never
	 * set.
	 */
	private int isCollected;	//是否被自己收藏
	private int isToped;	//是否被自己置顶
	private int isAdmissionsOffice;	//是否招生办用户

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
	public int getIsAskerExpert() {
		return isAskerExpert;
	}
	public void setIsAskerExpert(int isAskerExpert) {
		this.isAskerExpert = isAskerExpert;
	}
	public long getQuestionId() {
		return questionId;
	}
	public void setQuestionId(long questionId) {
		this.questionId = questionId;
	}
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public long getAnswerUserId() {
		return answerUserId;
	}
	public void setAnswerUserId(long answerUserId) {
		this.answerUserId = answerUserId;
	}
	public String getAnswerUserHeadImgUrl() {
		return answerUserHeadImgUrl;
	}
	public void setAnswerUserHeadImgUrl(String answerUserHeadImgUrl) {
		this.answerUserHeadImgUrl = answerUserHeadImgUrl;
	}
	public double getQuestionPrice() {
		return questionPrice;
	}
	public void setQuestionPrice(double questionPrice) {
		this.questionPrice = questionPrice;
	}
	public double getHeadPrice() {
		return headPrice;
	}
	public void setHeadPrice(double headPrice) {
		this.headPrice = headPrice;
	}
	public long getAnswerId() {
		return answerId;
	}
	public void setAnswerId(long answerId) {
		this.answerId = answerId;
	}
	public int getIsQuestionPublic() {
		return isQuestionPublic;
	}
	public void setIsQuestionPublic(int isQuestionPublic) {
		this.isQuestionPublic = isQuestionPublic;
	}
	public int getIsAdmissionsOffice() {
		return isAdmissionsOffice;
	}
	public void setIsAdmissionsOffice(int isAdmissionsOffice) {
		this.isAdmissionsOffice = isAdmissionsOffice;
	}
	public int getHearTag() {
		return hearTag;
	}
	public void setHearTag(int hearTag) {
		this.hearTag = hearTag;
	}
	public List<MResMemberQuestionAnswerAudioData> getAnswerAudioes() {
		return answerAudioes;
	}
	public void setAnswerAudioes(List<MResMemberQuestionAnswerAudioData> answerAudioes) {
		this.answerAudioes = answerAudioes;
	}
	public int getIsPayed() {
		return isPayed;
	}
	public void setIsPayed(int isPayed) {
		this.isPayed = isPayed;
	}
	public int getFreeRestTime() {
		return freeRestTime;
	}
	public void setFreeRestTime(int freeRestTime) {
		this.freeRestTime = freeRestTime;
	}
	public String getFreeRestTimeDesc() {
		return freeRestTimeDesc;
	}
	public void setFreeRestTimeDesc(String freeRestTimeDesc) {
		this.freeRestTimeDesc = freeRestTimeDesc;
	}
	public long getQuestionCreateTimeFrom() {
		return questionCreateTimeFrom;
	}
	public void setQuestionCreateTimeFrom(long questionCreateTimeFrom) {
		this.questionCreateTimeFrom = questionCreateTimeFrom;
	}
	public String getQuestionCreateTimeDesc() {
		return questionCreateTimeDesc;
	}
	public void setQuestionCreateTimeDesc(String questionCreateTimeDesc) {
		this.questionCreateTimeDesc = questionCreateTimeDesc;
	}
	public long getAnswerTimeFrom() {
		return answerTimeFrom;
	}
	public void setAnswerTimeFrom(long answerTimeFrom) {
		this.answerTimeFrom = answerTimeFrom;
	}
	public String getAnswerTimeDesc() {
		return answerTimeDesc;
	}
	public void setAnswerTimeDesc(String answerTimeDesc) {
		this.answerTimeDesc = answerTimeDesc;
	}
	public long getHeadCount() {
		return headCount;
	}
	public void setHeadCount(long headCount) {
		this.headCount = headCount;
	}
	public long getPraisedCount() {
		return praisedCount;
	}
	public void setPraisedCount(long praisedCount) {
		this.praisedCount = praisedCount;
	}
	public int getIsPraised() {
		return isPraised;
	}
	public void setIsPraised(int isPraised) {
		this.isPraised = isPraised;
	}
	public int getIsCollected() {
		return isCollected;
	}
	public void setIsCollected(int isCollected) {
		this.isCollected = isCollected;
	}
	public int getIsToped() {
		return isToped;
	}
	public void setIsToped(int isToped) {
		this.isToped = isToped;
	}
	
}
