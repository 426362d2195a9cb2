/*
 * Name and integer value pair, set through the constructor and changeable afterwards through its
 * setters.
 */
package com.valrorio.app.module.query.entity;

/**
 * 实体模型
 */
public class LoveLevelItemEntity {

	private int value;
	private String name;

	public LoveLevelItemEntity(String mName, int mValue) {
		value = mValue;
		name = mName;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int mValue) {
		value = mValue;
	}

	public String getName() {
		return name;
	}

	public void setName(String mName) {
		name = mName;
	}

}
