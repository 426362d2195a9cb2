/*
 * Fetches the question class list and passes it to the NECC view when the request succeeds.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.listen.view.NECCPtrView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListClassData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class NECCPtrPresenterImpl implements NECCPtrPresenter
{
	private NECCPtrView mNeccView;
	
	public NECCPtrPresenterImpl(NECCPtrView aNeccView)
	{
		mNeccView = aNeccView;
	}
	

	@Override
	public void getQuestionClassData()
	{
		// With a null view no request is sent, so the callback can use mNeccView without checking
		// it.
		if (mNeccView != null)
		{
			// The array listener parses each item as MResMemberQuestionListClassData and delivers
			// them as one List.
			Request.getMemberQuestionListClass(ListenerAdapter.createArrayListener(MResMemberQuestionListClassData.class, new UsualDataBackListener<List<MResMemberQuestionListClassData>>(mNeccView, false, false, false) {

				@Override
				protected void onComplete(boolean aIsSuccess, List<MResMemberQuestionListClassData> aData)
				{
					if (aIsSuccess)
					{
						mNeccView.setQuestionClassData(aData);
					}
					return;
				}
				
			}));
		}
	}


}
