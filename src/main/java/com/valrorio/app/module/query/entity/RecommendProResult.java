/*
 * Recommended province result holding an id, a name and a level flag. The setters do not check the
 * level value.
 */
package com.valrorio.app.module.query.entity;

public class RecommendProResult {

	private long proId;
	private String proName;
	private int level;// 1：没提升，2：提升

	public long getProId() {
		return proId;
	}

	public void setProId(long mProId) {
		proId = mProId;
	}

	public String getProName() {
		return proName;
	}

	public void setProName(String mProName) {
		proName = mProName;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int mLevel) {
		level = mLevel;
	}
}
