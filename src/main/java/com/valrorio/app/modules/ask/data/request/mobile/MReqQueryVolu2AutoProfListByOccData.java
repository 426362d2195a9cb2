/*
 * Request body carrying occupation ids as a list of boxed Long values; the list stays null until
 * set.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;
import java.util.List;

public class MReqQueryVolu2AutoProfListByOccData implements Serializable{
	private static final long serialVersionUID = 1L;
	
	//职业id
	private List<Long> occIds;

	public List<Long> getOccIds() {
		return occIds;
	}

	public void setOccIds(List<Long> occIds) {
		this.occIds = occIds;
	}
	
}
