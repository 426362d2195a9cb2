/*
 * Adds bulk unfollow to the followed-experts list, whose loading lives in PtrPresenterImplConcer.
 * deleteCancel sends the ids with the flag "0" to Request.getMemberExpertConcern. It reports the
 * result to the caller's listener only after the response arrives.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertListData;
import com.valrorio.app.util.request.Request;

/**
 * 关注的人：列表（member/expert/listConcern）由 PtrPresenterImplConcer 加载，
 * 另可批量取消关注（member/expert/concern，isConcern 为 "0"）。
 */
public class ConcerPresenterImpl extends PtrPresenterImplConcer implements ConcerPresenter
{
	/**
	 * A second reference to the same view passed to super, used as the response listener's view
	 * operator.
	 */
	private PtrView<MResMemberExpertListData> mView;

	public ConcerPresenterImpl(PtrView<MResMemberExpertListData> aView)
	{
		super(aView);
		mView = aView;
	}

	/**
	 * ids 为逗号分隔的专家 id，例如 "3,7,9"；回复成功才回调 success
	 */
	@Override
	public void deleteCancel(String ids, final ICollectListener l)
	{
		// "0" is the same unfollow value that CollectExpertManager sends when isCollected is
		// false.
		Request.getMemberExpertConcern(ids, "0",
				ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(mView)
				{
					@Override
					protected void onComplete(boolean aIsSuccess, Object aData)
					{
						// With a null listener the request is still sent, and the result is
						// handled only by UsualDataBackListener.
						if (l == null)
						{
							return;
						}
						if (aIsSuccess)
						{
							l.success();
						}
						else
						{
							l.failure();
						}
					}
				}));
	}

}
