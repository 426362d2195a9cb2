/*
 * Loads a video's detail by id and hands it to the view, which is also the request listener's
 * operator.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.listen.view.ListenVideoDetailView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoDetailData;
import com.valrorio.app.util.request.Request;

public class ListenVideoDetailPresenterImpl implements ListenVideoDetailPresenter
{
	private ListenVideoDetailView mView;
	
	
	public ListenVideoDetailPresenterImpl(ListenVideoDetailView aView)
	{
		mView = aView;
	}
	

	@Override
	public void loadData(long aVid)
	{
		Request.getMemberVideoVideoDetail(String.valueOf(aVid), ListenerAdapter.createObjectListener(MResMemberVideoDetailData.class, new UsualDataBackListener<MResMemberVideoDetailData>(mView){
			@Override
			protected void onComplete(boolean aIsSuccess, MResMemberVideoDetailData aData)
			{
				// Only success reaches the view; on failure this callback calls nothing on it.
				if (aIsSuccess)
				{
					mView.setDatas(aData);
				}
				return;
			}
			
		}));
	}

}
