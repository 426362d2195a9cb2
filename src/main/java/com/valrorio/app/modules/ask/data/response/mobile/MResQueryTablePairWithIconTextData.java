/*
 * Extends MResQueryTableIconData with two strings, iconText and iconDes, so an instance can stand
 * wherever the parent type is expected while carrying this extra text.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryTablePairWithIconTextData extends MResQueryTableIconData
        implements Serializable {
	private static final long serialVersionUID = 1L;
	private String iconText;
	private String iconDes;

	public String getIconText() {
		return iconText;
	}

	public void setIconText(String iconText) {
		this.iconText = iconText;
	}

	public String getIconDes() {
		return iconDes;
	}

	public void setIconDes(String iconDes) {
		this.iconDes = iconDes;
	}
}
