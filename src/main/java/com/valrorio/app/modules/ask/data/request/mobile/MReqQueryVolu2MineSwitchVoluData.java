/*
 * Request body with four primitive fields: report id, oldId, pool id and sortType. Every field
 * defaults to 0 when absent, so an unset id cannot be told apart from an explicit 0 here.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryVolu2MineSwitchVoluData implements Serializable{
	private static final long serialVersionUID = 1L;
	
	//报告id
	private long voluId;

	//配置id
	private long oldId;

	//备选位id
	private long poolId;

	//排序规则
	private int sortType;

	public long getVoluId() {
		return voluId;
	}

	public void setVoluId(long voluId) {
		this.voluId = voluId;
	}

	public long getOldId() {
		return oldId;
	}

	public void setOldId(long oldId) {
		this.oldId = oldId;
	}

	public long getPoolId() {
		return poolId;
	}

	public void setPoolId(long poolId) {
		this.poolId = poolId;
	}

	public int getSortType() {
		return sortType;
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

}
