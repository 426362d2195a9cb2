/*
 * Request body naming one report by its long voluId, which reads 0 when absent.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryVoluMineDetailData implements Serializable{
	private static final long serialVersionUID = 1L;
	
	//报告id
	private long voluId;

	public long getVoluId() {
		return voluId;
	}

	public void setVoluId(long voluId) {
		this.voluId = voluId;
	}

}
