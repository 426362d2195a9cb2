/*
 * Pages an expert's videos for an adviser sub-list. onRefresh fetches from offset 0 and replaces
 * the list. onLoadMore fetches from the current list size and appends. Every request takes its
 * type and adviser id from the view, cast to AdviserSubPtrView in the constructor. Here
 * onLoadComplete is called only when a request fails.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.module.listen.view.AdviserSubPtrView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoListData;
import com.valrorio.app.util.request.Request;

import java.util.List;

/**
 *
 *  video 专家 
 */
public class VideoAdviserSubPtrPresenterImpl extends AbsAdviserSubPtrPresenterImpl<MResMemberVideoListData>
{

	
	/**
	 * Page size sent as the count on each request.
	 */
	private int size = 20;
	/**
	 * Set only when the given view is an AdviserSubPtrView. onRefresh and onLoadMore read it
	 * without a check, so the view passed in must be one.
	 */
	private AdviserSubPtrView mSubPtrView;
	
	public VideoAdviserSubPtrPresenterImpl(PtrView<MResMemberVideoListData> aPtrView)
	{
		super(aPtrView);
		if (aPtrView instanceof AdviserSubPtrView)
		{
			mSubPtrView = (AdviserSubPtrView) aPtrView;
		}

	}

	@Override
	public void onRefresh()
	{
		// Sends the view's type, the adviser id as a string, offset "0" and count "20".
		Request.getMemberVideoListExpertVideos(mSubPtrView.getType(), String.valueOf(mSubPtrView.getAdviserId()), "0", String.valueOf(size),
				ListenerAdapter.createArrayListener(MResMemberVideoListData.class, new UsualDataBackListener<List<MResMemberVideoListData>>(mSubPtrView)
				{
					@Override
					protected void onComplete(boolean aIsSuccess, List<MResMemberVideoListData> aData)
					{
						if (aIsSuccess)
						{
							mSubPtrView.setListDatas(aData);
						}
						else
						{
							mSubPtrView.onLoadComplete();
						}
					}
					

				}));
	}

	@Override
	public void onLoadMore()
	{
		// With 20 videos shown, load more asks for offset "20" and count "20" for the same type
		// and adviser.
		Request.getMemberVideoListExpertVideos(mSubPtrView.getType(), String.valueOf(mSubPtrView.getAdviserId()), String.valueOf(mSubPtrView.getListSize()), String.valueOf(size),
				ListenerAdapter.createArrayListener(MResMemberVideoListData.class, new UsualDataBackListener<List<MResMemberVideoListData>>(mSubPtrView)
				{
					@Override
					protected void onComplete(boolean aIsSuccess, List<MResMemberVideoListData> aData)
					{
						if (aIsSuccess)
						{
							mSubPtrView.addListDatas(aData);
						}
						else
						{
							mSubPtrView.onLoadComplete();
						}
					}
					

				}));
		
	}

}
