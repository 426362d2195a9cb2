/*
 * Request body holding occupation ids as a single string; this class does no splitting or checking
 * of its contents.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryVoluAutoListSchoolByOccData implements Serializable{
	private static final long serialVersionUID = 1L;

	//职业id  多条用英文”,“隔开
	private String occIds;

	public String getOccIds() {
		return occIds;
	}

	public void setOccIds(String occIds) {
		this.occIds = occIds;
	}
}
