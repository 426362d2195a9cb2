/*
 * Subject detail bean holding subject id, name, score as a string and an integer level.
 */
package com.valrorio.app.module.query.entity;

public class QueryInputInfoSubjectDetailData {

	/**
	 * Unset ids read as 0.
	 */
	private long subjectId;//科目Id
	private String subjectName;
	/**
	 * The score is a string, so callers must parse it to compare it numerically.
	 */
	private String score;
	private int level;

	public long getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(long mSubjectId) {
		subjectId = mSubjectId;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String mSubjectName) {
		subjectName = mSubjectName;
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

}
