/*
 * Request body carrying a single long id, proId, that defaults to 0 when not set.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryVoluCourseData implements Serializable{
	private static final long serialVersionUID = 1L;


	private long proId;

	public long getProId() {
		return proId;
	}

	public void setProId(long proId) {
		this.proId = proId;
	}

}
