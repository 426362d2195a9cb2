/*
 * Turns video detail actions into calls on praise and collect managers. The managers come from
 * factories given the view operator kept by AbsBasePresenter. Each method ignores ids of zero or
 * below, sending nothing and never calling the listener.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.manager.collect.CollectType;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.manager.collect.ICollectManager;
import com.valrorio.app.module.manager.collect.ICollectManagerFactory;
import com.valrorio.app.module.manager.praise.IPraiseListener;
import com.valrorio.app.module.manager.praise.IPraiseManagerFactory;
import com.valrorio.app.module.manager.praise.PraiseType;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;

public class VideoDetailPresenterImpl extends AbsBasePresenter implements VideoDetailPresenter
{
	

	public VideoDetailPresenterImpl(FragmentListener.UsualViewOperator aOperator)
	{
		super(aOperator);
	}

	@Override
	public void toPraise(long aId, IPraiseListener aListener)
	{
		if (aId > 0)
		{
			// The praise flag is always true, so this method only praises and has no un-praise
			// path.
			IPraiseManagerFactory.getPraiseManager(getUsualOperator(), PraiseType.kVideo).doPraise(aId, true, aListener);
		}
	}

	@Override
	public void toCollectVideo(long aVid, boolean aIsCollect, ICollectListener aListener)
	{
		if (aVid > 0)
		{
			// A new manager is fetched from the factory on each call, with kVideo for videos.
			ICollectManager manager = ICollectManagerFactory.getCollectManager(getUsualOperator(), CollectType.kVideo);
			manager.doCollect(aVid, aIsCollect, aListener);
		}
	}

	@Override
	public void toConcerExpert(long aExpertId, boolean aIsConcer, ICollectListener aListener)
	{
		if (aExpertId > 0)
		{
			// Following an expert uses the collect manager with kExpert, the same type
			// ListenAdviserDetailPresenterImpl uses.
			ICollectManager manager = ICollectManagerFactory.getCollectManager(getUsualOperator(), CollectType.kExpert);
			manager.doCollect(aExpertId, aIsConcer, aListener);
		}
	}

}
