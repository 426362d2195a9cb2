/*
 * Subject row for the subject level screen: name, integer value, subject id, and the isBase and
 * isForeign flags. The flags are plain ints with no range check here. An unset id reads as 0.
 */
package com.valrorio.app.module.query.entity;

/**
 * 我的科目水平界面科目实体
 */
public class QuerySubjectLevelSubjectItemEntity {

	private String name;
	private int value;
	private long subjectId;
	private int isBase;
	private int isForeign;

	public String getName() {
		return name;
	}

	public void setName(String mName) {
		name = mName;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int mValue) {
		value = mValue;
	}

	public long getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(long mSubjectId) {
		subjectId = mSubjectId;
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

}
