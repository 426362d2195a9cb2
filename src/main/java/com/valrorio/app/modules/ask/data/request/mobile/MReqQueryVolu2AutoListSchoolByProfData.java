/*
 * Request body pairing an integer education-level id with a list of MReqQueryLikeLevelData groups,
 * set and read through plain accessors with no checks.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 希望院校提交-按专业获取志愿学校列表(第2版)
 *
 */
public class MReqQueryVolu2AutoListSchoolByProfData implements Serializable {
	private static final long serialVersionUID = 1L;

	//学历层次id
	private int xlcc;

	//专业志愿组
	private List<MReqQueryLikeLevelData> profLikeLevels;

	public int getXlcc() {
		return xlcc;
	}

	public void setXlcc(int xlcc) {
		this.xlcc = xlcc;
	}

	public List<MReqQueryLikeLevelData> getProfLikeLevels() {
		return profLikeLevels;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show up here.
	 */
	public void setProfLikeLevels(List<MReqQueryLikeLevelData> profLikeLevels) {
		this.profLikeLevels = profLikeLevels;
	}
}
