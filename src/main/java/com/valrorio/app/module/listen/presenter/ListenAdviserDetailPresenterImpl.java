/*
 * Backs an adviser detail view. loadData fetches expert details by id and pushes them into the
 * view. collectExpert delegates following to a collect manager of the expert type. The view is
 * kept for the presenter's lifetime and is also the operator given to the request listener and the
 * collect manager.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.listen.view.ListenAdviserDetailView;
import com.valrorio.app.module.manager.collect.CollectType;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.manager.collect.ICollectManager;
import com.valrorio.app.module.manager.collect.ICollectManagerFactory;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertDetailData;
import com.valrorio.app.util.request.Request;

public class ListenAdviserDetailPresenterImpl implements ListenAdviserDetailPresenter
{
	private ListenAdviserDetailView mAdviserView;
	private ICollectManager mCollectManager;
	
	
	public ListenAdviserDetailPresenterImpl(ListenAdviserDetailView aAdviserView)
	{
		mAdviserView = aAdviserView;
		// The manager is made once, in the constructor, with CollectType.kExpert, so every
		// collectExpert call goes through this same instance.
		mCollectManager = ICollectManagerFactory.getCollectManager(aAdviserView, CollectType.kExpert);
	}
	
	
	@Override
	public void loadData(long aId)
	{
		// 加载数据
		Request.getMemberExpertDetail(String.valueOf(aId),
				ListenerAdapter.createObjectListener(MResMemberExpertDetailData.class, new UsualDataBackListener<MResMemberExpertDetailData>(mAdviserView){
					@Override
					protected void onComplete(boolean aIsSuccess, MResMemberExpertDetailData aData)
					{
						// Failure is reported through loadAdviserDataError. On success the data
						// goes to setDatas without a null check.
						if (aIsSuccess)
						{
							mAdviserView.setDatas(aData);
						}
						else
						{
							mAdviserView.loadAdviserDataError();
						}
					}
					

					
				}));
		
		
	}


	@Override
	public void collectExpert(long aExpertId, boolean aIsCollect, ICollectListener aListener)
	{
		// The listener is handed straight to the manager, so the result of each follow or unfollow
		// reaches the caller only from there.
		mCollectManager.doCollect(aExpertId, aIsCollect, aListener);
		
	}
	
	

}
