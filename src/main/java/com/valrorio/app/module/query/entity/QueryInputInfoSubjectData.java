/*
 * Mutable bean for one selectable subject: its id, the selection and type flags, the foreign
 * language id and name, and its score and level. Equality and hashing depend only on subjectId, so
 * two entries with the same id count as the same subject in collections even when their scores or
 * flags differ. clone gives a shallow copy that callers can edit without changing the original.
 */
package com.valrorio.app.module.query.entity;

public class QueryInputInfoSubjectData implements Cloneable{

	private String mForeignName;
	private long subjectId;		//可选科目id
	private int isChoose;		//标记该项是否被选中。1为被选中，0位没选中
	private long foreignId;		//隐藏域，外语语言类型id
	private String score;		//如果为-1，则在页面上显示为--
	private int level;			//默认显示为-
	private int isBase;			//区分是否是基础科目。0为基础科目，1为高考科目。默认为0
	private int isForeign;		//区分是否是外语类型。0不是外语类型，1位外语类型
	private String subjectName;	//科目名

	public String getForeignName() {
		return mForeignName;
	}

	public void setForeignName(String mForeignName) {
		this.mForeignName = mForeignName;
	}

	public long getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(long mSubjectId) {
		subjectId = mSubjectId;
	}

	public int getIsChoose() {
		return isChoose;
	}

	public void setIsChoose(int mIsChoose) {
		isChoose = mIsChoose;
	}

	public long getForeignId() {
		return foreignId;
	}

	public void setForeignId(long mForeignId) {
		foreignId = mForeignId;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String mScore) {
		score = mScore;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int mLevel) {
		level = mLevel;
	}

	public int getIsBase() {
		return isBase;
	}

	public void setIsBase(int mIsBase) {
		isBase = mIsBase;
	}

	public int getIsForeign() {
		return isForeign;
	}

	public void setIsForeign(int mIsForeign) {
		isForeign = mIsForeign;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String mSubjectName) {
		subjectName = mSubjectName;
	}

	@Override
	public int hashCode() {
		// Folds the high 32 bits of subjectId into the low 32 bits, the same way Long.hashCode
		// does. For example, subjectId 5 gives 5, and subjectId 4294967297 (2^32 + 1) gives 0.
		// This stays consistent with equals, which also compares only subjectId.
		return (int) (subjectId ^ (subjectId >>> 32));
	}

	@Override
	public boolean equals(Object paramObject) {
		// Starts as true, so a same-type object whose subjectId matches falls through and returns
		// true.
		boolean bool = true;
		if (this == paramObject)
			bool = true;
		else if (paramObject == null)
			bool = false;
		else if (paramObject instanceof QueryInputInfoSubjectData) {
			// Only subjectId is compared. Name, score, level and flags are ignored.
			if (this.subjectId != (((QueryInputInfoSubjectData) paramObject).getSubjectId()))
				return false;
		} else {
			// Reached only for objects of another type. Object.equals compares identity, and
			// identity was already ruled out above, so this yields false.
			bool = super.equals(paramObject);
		}
		return bool;
	}

	@Override
	public QueryInputInfoSubjectData clone(){
		// Object.clone makes a field-by-field shallow copy. The String fields are shared, which is
		// fine because strings are immutable.
		QueryInputInfoSubjectData info = null;
		try {
			info = (QueryInputInfoSubjectData) super.clone();
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so super.clone does not throw this exception.
			e.printStackTrace();
		}
		return info;
	}

}
