/*
 * Third-party login providers, each tied to a string code returned by getValue.
 */
package com.valrorio.app.module.login.presenter;

public enum  ThirdLoginType {
	kQQ("3"),
	kWeichat("4"),
	kSinaBlog("5");
	String value;
	ThirdLoginType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
