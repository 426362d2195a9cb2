/*
 * Contract for video detail actions: praise a video, collect or uncollect it, and follow or
 * unfollow its expert. Each reports through the listener given.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.manager.praise.IPraiseListener;

public interface VideoDetailPresenter
{
	/** 赞  */
	public void toPraise(long aId, IPraiseListener aListener);
	
	/** 收藏视频*/
	public void toCollectVideo(long aVid, boolean aIsCollect, ICollectListener aListener);
	
	/** 关注 专家*/
	public void toConcerExpert(long aExpertId, boolean aIsConcer, ICollectListener aListener);
	
}
