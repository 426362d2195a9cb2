/*
 * Request body carrying several school ids in one string; this class leaves splitting it to the
 * code that reads it.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryVoluRuleCompareExecData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 院校的id   用逗号分割
	 */
	private String schoolIds;

	public String getSchoolIds() {
		return schoolIds;
	}

	public void setSchoolIds(String schoolIds) {
		this.schoolIds = schoolIds;
	}
}
