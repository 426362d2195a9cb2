/*
 * Contract for loading report reasons and sending a report.
 */
package com.valrorio.app.module.listen.presenter;

public interface ReportPresenter
{
	
	/** 获取原因*/
	public void getReasons();
	
	/**  举报*/
	public void report(String aTag,long aId, String aReason);

}
