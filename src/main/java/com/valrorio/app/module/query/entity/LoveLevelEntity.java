/*
 * Mutable bean pairing a hobby level name and numeric value with an id; the no-argument
 * constructor leaves id and value at 0 and name null.
 */
package com.valrorio.app.module.query.entity;

/**
 * 爱好水平等级实体类
 */
public class LoveLevelEntity {

	private String name;
	private int value;
	private long id;

	public LoveLevelEntity() {
		super();
	}

	public void setName(String mName) {
		name = mName;
	}

	public void setValue(int mValue) {
		value = mValue;
	}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}

	public long getId() {
		return id;
	}

	public void setId(long mId) {
		id = mId;
	}

}
