/*
 * Pages the list of followed experts for a pull-to-refresh view. onRefresh loads from offset 0 and
 * replaces the list. onLoadMore continues from the view's current list size and appends. Both ask
 * for size items, and both call onLoadComplete before touching the data.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertListData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class PtrPresenterImplConcer implements PtrPresenter
{
	private PtrView<MResMemberExpertListData> mView;
	/**
	 * Page size sent as the count on every request, refresh and load more alike.
	 */
	private int size = 20;
	
	public PtrPresenterImplConcer(PtrView<MResMemberExpertListData> aView)
	{
		mView = aView;
	}
	

	@Override
	public void onRefresh()
	{
		Request.getMemberExpertListConcern("0", String.valueOf(size),
				ListenerAdapter.createArrayListener(MResMemberExpertListData.class, new UsualDataBackListener<List<MResMemberExpertListData>>(mView, true, true, false)
				{
					@Override
					protected void onComplete(boolean aIsSuccess, List<MResMemberExpertListData> aData)
					{
						// onLoadComplete runs first, whether or not the request succeeded, so the
						// view is told the load ended in both cases.
						mView.onLoadComplete();
						if (aIsSuccess)
						{
							mView.setListDatas(aData);
						}
						return;
					}
				}));
	}

	@Override
	public void onLoadMore()
	{
		// The offset is the number of items already shown. After a refresh returned 20 experts,
		// load more asks for offset "20" and count "20"; with an empty list it asks from "0".
		Request.getMemberExpertListConcern(String.valueOf(mView.getListSize()), String.valueOf(size),
				ListenerAdapter.createArrayListener(MResMemberExpertListData.class, new UsualDataBackListener<List<MResMemberExpertListData>>(mView, true, true, false)
				{

					@Override
					protected void onComplete(boolean aIsSuccess, List<MResMemberExpertListData> aData)
					{
						mView.onLoadComplete();
						if (aIsSuccess)
						{
							mView.addListDatas(aData);
						}
					}
				}));
		
	}

}
