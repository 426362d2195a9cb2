/*
 * Contract for loading one video's detail by its id.
 */
package com.valrorio.app.module.listen.presenter;

public interface ListenVideoDetailPresenter
{
	/** 加载数据*/
	public void loadData(long aVid);
	
}
