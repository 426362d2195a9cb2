/*
 * Holds a major's id and name, set once in the constructor and only read afterwards.
 */
package com.valrorio.app.module.query.entity;

/**
 * 专业实体：id 和名称，页面之间以 JSON 传递
 */
public class QueryMajorEntity {

	private long id;
	private String name;

	public QueryMajorEntity(long mId, String mName) {
		id = mId;
		name = mName;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
