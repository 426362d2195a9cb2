/*
 * Request body holding major ids as a single string, passed through unsplit and unchecked by this
 * class.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryVoluAutoListSchoolByProfData implements Serializable{
	private static final long serialVersionUID = 1L;

	//专业id   多个用英文逗号分割
	private String profIds;

	public String getProfIds() {
		return profIds;
	}

	public void setProfIds(String profIds) {
		this.profIds = profIds;
	}
}
