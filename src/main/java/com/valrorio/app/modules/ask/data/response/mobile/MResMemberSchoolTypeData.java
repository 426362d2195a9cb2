/*
 * Defines one id-and-name node that can hold a list of child nodes of the same type, so the filter
 * classes can carry option trees of any depth.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResMemberSchoolTypeData implements Serializable {

	private static final long serialVersionUID = 1L;

	private long theId;

	private String name;

	/**
	 * Null by default, so a node whose children were never set has a null list, not an empty one;
	 * code that walks the tree must check for null before iterating.
	 */
	private List<MResMemberSchoolTypeData> children;

	public long getTheId() {
		return theId;
	}

	public void setTheId(long theId) {
		this.theId = theId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<MResMemberSchoolTypeData> getChildren() {
		return children;
	}

	public void setChildren(List<MResMemberSchoolTypeData> children) {
		this.children = children;
	}

}
