/*
 * Pages the question list for the view's type. onRefresh fetches from offset 0 and replaces the
 * list; onLoadMore fetches from the current list size and appends, 20 items each time. Neither
 * callback calls onLoadComplete, so on failure this presenter tells the view nothing.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListData;
import com.valrorio.app.util.request.Request;

import java.util.List;

/**
 *  加载-> 听话列表- > presenter 
 */
public class PtrPresenterImplListen  implements PtrPresenter
{ 
	/**
	 * Items per page; a refresh of 20 items followed by load more sends offset "20" with count
	 * "20".
	 */
	private int size = 20;
	
	private PtrView<MResMemberQuestionListData> mView;
	
	public PtrPresenterImplListen(PtrView<MResMemberQuestionListData> aView)
	{
		mView = aView;
	}

	@Override
	public void onRefresh()
	{
		// The type is read from the view at request time, so changing it and then refreshing loads
		// the new type from the first page.
		Request.getMemberQuestionList(mView.getType(), "0",  String.valueOf(size),
				ListenerAdapter.createArrayListener(MResMemberQuestionListData.class, new UsualDataBackListener<List<MResMemberQuestionListData>>(mView, true, false, false){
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
		// If a load more succeeds with no items, the empty list still goes to addListDatas, and
		// the next call repeats the same offset.
		Request.getMemberQuestionList(mView.getType(), String.valueOf(mView.getListSize()), String.valueOf(size),
				ListenerAdapter.createArrayListener(MResMemberQuestionListData.class,new UsualDataBackListener<List<MResMemberQuestionListData>>(mView, true, false, false){
					
					@Override
					protected void onComplete(boolean aIsSuccess, List<MResMemberQuestionListData> aData)
					{
						if (aIsSuccess)
						{
							mView.addListDatas(aData);
						}
						return;
					}

				}));
	}

}
