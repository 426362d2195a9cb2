/*
 * Immutable pair holding an item id and its sort position after a drag.
 */
package com.valrorio.app.module.query.entity;

/**
 * 记录左右推拽后染回来的结果
 */
public class DragChangeEntity {

	private long id;
	private int sort;

	public DragChangeEntity(long mId, int mSort) {
		id = mId;
		sort = mSort;
	}

	public long getId() {
		return id;
	}

	public int getSort() {
		return sort;
	}

}
