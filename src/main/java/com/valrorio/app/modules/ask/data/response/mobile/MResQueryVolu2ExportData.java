/*
 * Serializable wrapper around one string, excelUrl, which stays null until setExcelUrl is called.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryVolu2ExportData implements Serializable {
	private static final long serialVersionUID = 1L;

	private String excelUrl;

	public String getExcelUrl() {
		return excelUrl;
	}

	public void setExcelUrl(String excelUrl) {
		this.excelUrl = excelUrl;
	}

}
