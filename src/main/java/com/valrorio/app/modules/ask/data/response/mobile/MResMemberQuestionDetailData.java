/*
 * Holds the full view of one question for the mobile client: the question, its answer and answer
 * audio, the asking and answering users, the viewer's own flags such as heard, praised, collected,
 * public and paid, and the follow-up questions under it. Each value sits in a private field that a
 * matching getter returns and a matching setter assigns, with no checks, no derived values and no
 * state shared between instances. The answer audio and the follow-ups are lists held by reference,
 * so an instance nests other response objects. MResMemberQuestionDetailMineData extends this type
 * and reuses every field and accessor here.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 问问服务 -- 提问详情（移动端）
 * 
 */
public class MResMemberQuestionDetailData implements Serializable  {

	/**
	 * Fixed at 1 for Java serialization, which matches serialized instances to this class by this
	 * number; changing it makes previously serialized data of this type unreadable, while adding
	 * fields under the same number keeps old streams readable.
	 */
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
	 * 提问价格
	 */
	private double questionPrice;
	/**
	 * 提问被收听次数
	 */
	private long questionHeardCount;
	/**
	 * 是否已收听过
	 */
	private int isQuestionHeard;
	
	
	/**
	 * 提问被赞的数量
	 */
	private long questionPraisedCount;
	
	
	/**
	 * 是否已赞
	 */
	private int isQuestionPraised;
	
	/**
	 * 是否已收藏(1:已收藏;0:未收藏)
	 */
	private int isQuestionCollected;
	/**
	 * 是否公开(1:公开;0:非公开)
	 */
	private int isQuestionPublic;
	
	/**
	 * 是否已经付费
	 */
	private int isPay;
	
	
	/**
	 * 分类编号
	 */
	private long classId;

	/**
	 * 分类名称
	 */
	private String className;
	
	/**
	 * 提问创建时间
	 */
	private long questionCreateTimeFrom;
	/**
	 * 提问创建时间的描述
	 */
	private String questionCreateTimeDesc;
	
	
	/**
	 * 回答编号
	 */
	private long answerId;
	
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
	 * 回答时间（时间戳毫秒数）
	 */
	private long answerTimeFrom;

	/**
	 * 回答时间的描述
	 */
	private String answerTimeDesc;

	/**
	 * 回答偷听价格
	 */
	private double answerHearPrice;

	/**
	 * 回答价格是否限时(1：免费；0：不免费)
	 */
	private int isTimeFree;

	/**
	 * 免费限制时间
	 */
	private long expertFreeTime;

	/**
	 * 免费剩余时间
	 */
	private long freeRestTime;

	/**
	 * 免费描述
	 */
	private String freeRestTimeDesc;

	/**
	 * 提问用户编号
	 */
	private long askerUserId;

	/**
	 * 提问用户头像
	 */
	private String askerUserHeadImgUrl;

	/**
	 * 提问用户名称
	 */
	private String askerUserName;

	/**
	 * 提问用户是否是专家(0:不是专家;1:是专家)
	 */
	private int isAskUserExpert;

	/**
	 * 回答用户编号
	 */
	private long answerUserId;

	/**
	 * 回答用户头像
	 */
	private String answerUserHeadImgUrl;

	/**
	 * 回答用户名称
	 */
	private String answerUserName;

	/**
	 * 回答用户职称
	 */
	private String answerUserTitle;

	/**
	 * 回答用户关注数量
	 */
	private long answerUserConcernedCount;

	/**
	 * 回答用户回答数量
	 */
	private int answerUserAnswerCount;

	/**
	 * 是否关注回答专家（0，未关注；1，已关注）
	 */
	private int isConcernAnswerUser;

    /**
     * 追问列表
     */
    private List<MResMemberQuestionMoreAskListData> moreAskList;

	/**
	 * 提问主键
	 */
	public long getQuestionId() {
		// The field is a primitive long, so an instance whose id was never set returns 0 rather
		// than null, and callers cannot tell an unset id from an id of 0.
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
	 * 提问价格
	 */
	public double getQuestionPrice() {
		// Stored as a double, so amounts such as 0.1 are binary approximations; sums or equality
		// checks on prices need rounding at the point of use.
		return questionPrice;
	}

	/**
	 * 提问价格
	 */
	public void setQuestionPrice(double questionPrice) {
		this.questionPrice = questionPrice;
	}

	/**
	 * 提问被收听次数
	 */
	public long getQuestionHeardCount() {
		return questionHeardCount;
	}

	/**
	 * 提问被收听次数
	 */
	public void setQuestionHeardCount(long questionHeardCount) {
		this.questionHeardCount = questionHeardCount;
	}

	/**
	 * 是否已收听过
	 */
	public int getIsQuestionHeard() {
		// The is-flags in this class are plain ints with no range check, and a new instance
		// reports 0 for every one of them, which reads as the 0 case of each, for example not
		// collected and not public, until a setter runs.
		return isQuestionHeard;
	}

	/**
	 * 是否已收听过
	 */
	public void setIsQuestionHeard(int isQuestionHeard) {
		// Any int is accepted, including values other than 0 and 1; nothing here normalises them.
		this.isQuestionHeard = isQuestionHeard;
	}

	/**
	 * 提问被赞的数量
	 */
	public long getQuestionPraisedCount() {
		return questionPraisedCount;
	}

	/**
	 * 提问被赞的数量
	 */
	public void setQuestionPraisedCount(long questionPraisedCount) {
		this.questionPraisedCount = questionPraisedCount;
	}

	/**
	 * 是否已赞
	 */
	public int getIsQuestionPraised() {
		return isQuestionPraised;
	}

	/**
	 * 是否已赞
	 */
	public void setIsQuestionPraised(int isQuestionPraised) {
		this.isQuestionPraised = isQuestionPraised;
	}

	/**
	 * 是否已收藏(1:已收藏;0:未收藏)
	 */
	public int getIsQuestionCollected() {
		return isQuestionCollected;
	}

	/**
	 * 是否已收藏(1:已收藏;0:未收藏)
	 */
	public void setIsQuestionCollected(int isQuestionCollected) {
		this.isQuestionCollected = isQuestionCollected;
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
	 * 是否已经付费
	 */
	public int getIsPay() {
		return isPay;
	}

	/**
	 * 是否已经付费
	 */
	public void setIsPay(int isPay) {
		this.isPay = isPay;
	}

	/**
	 * 分类编号
	 */
	public long getClassId() {
		return classId;
	}

	/**
	 * 分类编号
	 */
	public void setClassId(long classId) {
		this.classId = classId;
	}

	/**
	 * 分类名称
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * 分类名称
	 */
	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * 提问创建时间
	 */
	public long getQuestionCreateTimeFrom() {
		// The timestamp and its text description are independent fields; setting one never updates
		// the other, so code that fills this object must keep both in step.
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
	 * 回答编号
	 */
	public long getAnswerId() {
		// Zero when no answer id has been set, since the field is a primitive long.
		return answerId;
	}

	/**
	 * 回答编号
	 */
	public void setAnswerId(long answerId) {
		this.answerId = answerId;
	}

	/**
	 * 偷听标签（0：无;1:来自专家;2:我的好友）
	 */
	public int getHearTag() {
		// Nothing here rejects values outside the three listed in the field comment; whatever int
		// the setter receives is returned.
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
		// Returns the stored list itself, or null if the setter was never called; changes made
		// through the returned list show up in this object.
		return answerAudioes;
	}

	/**
	 * 回答语音
	 */
	public void setAnswerAudioes(List<MResMemberQuestionAnswerAudioData> answerAudioes) {
		// Keeps the caller's list reference without copying, so the caller and this object share
		// one list.
		this.answerAudioes = answerAudioes;
	}

	/**
	 * 回答时间（时间戳毫秒数）
	 */
	public long getAnswerTimeFrom() {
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

	/**
	 * 回答偷听价格
	 */
	public double getAnswerHearPrice() {
		return answerHearPrice;
	}

	/**
	 * 回答偷听价格
	 */
	public void setAnswerHearPrice(double answerHearPrice) {
		this.answerHearPrice = answerHearPrice;
	}

	/**
	 * 回答价格是否限时(1：免费；0：不免费)
	 */
	public int getIsTimeFree() {
		// Only a flag; the free period's length and what remains of it live in the two long fields
		// after it and are not computed from this value.
		return isTimeFree;
	}

	/**
	 * 回答价格是否限时(1：免费；0：不免费)
	 */
	public void setIsTimeFree(int isTimeFree) {
		this.isTimeFree = isTimeFree;
	}

	/**
	 * 免费限制时间
	 */
	public long getExpertFreeTime() {
		return expertFreeTime;
	}

	/**
	 * 免费限制时间
	 */
	public void setExpertFreeTime(long expertFreeTime) {
		this.expertFreeTime = expertFreeTime;
	}

	/**
	 * 免费剩余时间
	 */
	public long getFreeRestTime() {
		// Set directly by the caller; this class neither counts it down nor derives it from
		// expertFreeTime, so it stays at whatever value was last assigned.
		return freeRestTime;
	}

	/**
	 * 免费剩余时间
	 */
	public void setFreeRestTime(long freeRestTime) {
		this.freeRestTime = freeRestTime;
	}

	/**
	 * 免费描述
	 */
	public String getFreeRestTimeDesc() {
		return freeRestTimeDesc;
	}

	/**
	 * 免费描述
	 */
	public void setFreeRestTimeDesc(String freeRestTimeDesc) {
		this.freeRestTimeDesc = freeRestTimeDesc;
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
	 * 提问用户头像
	 */
	public String getAskerUserHeadImgUrl() {
		return askerUserHeadImgUrl;
	}

	/**
	 * 提问用户头像
	 */
	public void setAskerUserHeadImgUrl(String askerUserHeadImgUrl) {
		this.askerUserHeadImgUrl = askerUserHeadImgUrl;
	}

	/**
	 * 提问用户名称
	 */
	public String getAskerUserName() {
		return askerUserName;
	}

	/**
	 * 提问用户名称
	 */
	public void setAskerUserName(String askerUserName) {
		this.askerUserName = askerUserName;
	}

	/**
	 * 提问用户是否是专家(0:不是专家;1:是专家)
	 */
	public int getIsAskUserExpert() {
		return isAskUserExpert;
	}

	/**
	 * 提问用户是否是专家(0:不是专家;1:是专家)
	 */
	public void setIsAskUserExpert(int isAskUserExpert) {
		this.isAskUserExpert = isAskUserExpert;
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
	 * 回答用户头像
	 */
	public String getAnswerUserHeadImgUrl() {
		return answerUserHeadImgUrl;
	}

	/**
	 * 回答用户头像
	 */
	public void setAnswerUserHeadImgUrl(String answerUserHeadImgUrl) {
		this.answerUserHeadImgUrl = answerUserHeadImgUrl;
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
	 * 回答用户职称
	 */
	public String getAnswerUserTitle() {
		return answerUserTitle;
	}

	/**
	 * 回答用户职称
	 */
	public void setAnswerUserTitle(String answerUserTitle) {
		this.answerUserTitle = answerUserTitle;
	}

	/**
	 * 回答用户关注数量
	 */
	public long getAnswerUserConcernedCount() {
		// Held as a long, whereas answerUserAnswerCount below is an int, so the answer count
		// cannot go above Integer.MAX_VALUE while this one can.
		return answerUserConcernedCount;
	}

	/**
	 * 回答用户关注数量
	 */
	public void setAnswerUserConcernedCount(long answerUserConcernedCount) {
		this.answerUserConcernedCount = answerUserConcernedCount;
	}

	/**
	 * 回答用户回答数量
	 */
	public int getAnswerUserAnswerCount() {
		return answerUserAnswerCount;
	}

	/**
	 * 回答用户回答数量
	 */
	public void setAnswerUserAnswerCount(int answerUserAnswerCount) {
		this.answerUserAnswerCount = answerUserAnswerCount;
	}

	/**
	 * 是否关注回答专家（0，未关注；1，已关注）
	 */
	public int getIsConcernAnswerUser() {
		return isConcernAnswerUser;
	}

	/**
	 * 是否关注回答专家（0，未关注；1，已关注）
	 */
	public void setIsConcernAnswerUser(int isConcernAnswerUser) {
		this.isConcernAnswerUser = isConcernAnswerUser;
	}


	/**
	 * 追问列表
	 */
	public List<MResMemberQuestionMoreAskListData> getMoreAskList() {
		// May return null, because the list field has no initializer; callers that iterate it need
		// a null check.
		return moreAskList;
	}

	/**
	 * 追问列表
	 */
	public void setMoreAskList(List<MResMemberQuestionMoreAskListData> moreAskList) {
		// Shares the given list reference; each element carries its own answer audio list, so one
		// detail response can hold lists two levels deep.
		this.moreAskList = moreAskList;
	}

}
