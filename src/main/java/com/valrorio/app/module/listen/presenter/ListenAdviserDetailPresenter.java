/*
 * Contract for an adviser detail screen: load its data by id and follow or unfollow the expert.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.manager.collect.ICollectListener;

public interface ListenAdviserDetailPresenter
{
	/** 加载 数据*/
	public void loadData(long aId);

	/** 关注*/
	public void collectExpert(long aExpertId, boolean aIsCollect, ICollectListener aListener);
	
}
