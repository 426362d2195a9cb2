/*
 * Request body carrying one occupation id as a primitive long, so an unset id reads as 0.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryVolu2AutoOccDetailData implements Serializable{
	private static final long serialVersionUID = 1L;
	
	//职业id
	private long occId;

	public long getOccId() {
		return occId;
	}

	public void setOccId(long occId) {
		this.occId = occId;
	}
	

}
