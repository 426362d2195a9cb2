/*
 * Pairs each list tab with the string code that getType returns.
 */
package com.valrorio.app.module.listen.ui.fragment.listenlist;

public enum ListenType {

	kHot("1"),
	kFree("2"),
	kFollow("3");

	ListenType(String value) {
		this.value = value;
	}

	private String value;

	public String getValue() {
		return value;
	}
}
