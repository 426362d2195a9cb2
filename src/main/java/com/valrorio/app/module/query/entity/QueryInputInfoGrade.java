/*
 * Grade id and display name pair. An unset id reads as 0 and an unset name as null.
 */
package com.valrorio.app.module.query.entity;

/**
 * 当前高考年级
 */
public class QueryInputInfoGrade {

	private long gradeId;
	private String gradeName;

	public long getGradeId() {
		return gradeId;
	}

	public void setGradeId(long mGradeId) {
		gradeId = mGradeId;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String mGradeName) {
		gradeName = mGradeName;
	}

}
