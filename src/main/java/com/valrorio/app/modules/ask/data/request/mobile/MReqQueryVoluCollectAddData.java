/*
 * Request body for saving or unsaving entries: voluIds holds the ids as one string and isCollect
 * is an int flag.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * 新增志愿收藏-接口
 *
 */
public class MReqQueryVoluCollectAddData implements Serializable {
	private static final long serialVersionUID = 1L;

	//志愿id
	private String voluIds;

	//是否收藏 0 取消  1 收藏
	private int isCollect;

	public String getVoluIds() {
		return voluIds;
	}

	public void setVoluIds(String voluIds) {
		this.voluIds = voluIds;
	}

	public int getIsCollect() {
		return isCollect;
	}

	/**
	 * Any int is accepted here, not only 0 and 1.
	 */
	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}
}
