/*
 * Same paging as the question list presenter, but through getMemberQuestionListByClass, where the
 * view's type picks the class. Refresh starts at offset 0 and replaces the list. Load more starts
 * at the current list size and appends.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class PtrPresenterImplNECC implements PtrPresenter
{
	
	/**
	 * Package-private, unlike the view fields of the other presenters, so classes in this package
	 * can reach it.
	 */
	PtrView<MResMemberQuestionListData> mView;
	
	/**
	 * Items per page; with 40 items shown, load more requests offset "40" and count "20".
	 */
	private int size = 20;
	
	public PtrPresenterImplNECC(PtrView<MResMemberQuestionListData> aView)
	{
		mView = aView; 
	}

	@Override
	public void onRefresh()
	{
		// The fixed "0" offset makes refresh restart from the first page however much was loaded
		// before.
		Request.getMemberQuestionListByClass(mView.getType(), "0", String.valueOf(size),
				ListenerAdapter.createArrayListener(MResMemberQuestionListData.class, new UsualDataBackListener<List<MResMemberQuestionListData>>(mView, false, false, false)
				{

					@Override
					protected void onComplete(boolean aIsSuccess, List<MResMemberQuestionListData> aData)
					{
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
		Request.getMemberQuestionListByClass(mView.getType(), String.valueOf(mView.getListSize()), String.valueOf(size),
				ListenerAdapter.createArrayListener(MResMemberQuestionListData.class, new UsualDataBackListener<List<MResMemberQuestionListData>>(mView, false, false, false){
					@Override
					protected void onComplete(boolean aIsSuccess, List<MResMemberQuestionListData> aData)
					{
						// A failed load more leaves the shown list untouched and calls nothing on
						// the view.
						if (aIsSuccess)
						{
							mView.addListDatas(aData);
						}
						return;
					}
				}));
	}

}
