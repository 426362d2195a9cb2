/*
 * Represents one category entry in the mobile question list: its id, an open flag and its name,
 * each held in a private field with a getter and setter that only read or assign it.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 问问服务 -- 提问列表（移动端 -- 分类列表）
 * 
 */
public class MResMemberQuestionListClassData implements Serializable  {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 分类编号
	 */
	private long classId;

	/**
	 * 是否为开放分类（0:否;1:是）
	 */
	private int isOpen;

	/**
	 * 分类名称
	 */
	private String className;

	/**
	 * 分类编号
	 */
	public long getClassId() {
		return classId;
	}

	/**
	 * 分类编号
	 */
	public void setClassId(long classId) {
		this.classId = classId;
	}

	/**
	 * 是否为开放分类（0:否;1:是）
	 */
	public int getIsOpen() {
		// A new instance reports 0, the not-open case, until the setter is called.
		return isOpen;
	}

	/**
	 * 是否为开放分类（0:否;1:是）
	 */
	public void setIsOpen(int isOpen) {
		this.isOpen = isOpen;
	}

	/**
	 * 分类名称
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * 分类名称
	 */
	public void setClassName(String className) {
		this.className = className;
	}




}
