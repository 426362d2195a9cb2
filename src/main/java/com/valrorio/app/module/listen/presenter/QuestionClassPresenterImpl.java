/*
 * Fetches question classes through RequestBase and returns them through the caller's
 * UsualDataListener. The fragment operator is used only to build the request listener.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.manager.listener.UsualDataListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListClassData;
import com.valrorio.app.util.request.RequestBase;

import java.util.List;

public class QuestionClassPresenterImpl implements QuestionClassPresenter
{
	private FragmentListener.UsualViewOperator mOperator;
	
	public QuestionClassPresenterImpl(FragmentListener.UsualViewOperator aOperator)
	{
		mOperator = aOperator;
	}

	@Override
	public void getQuestionClassDatas(final UsualDataListener<List<MResMemberQuestionListClassData>> aListener)
	{
		// The call goes through RequestBase, while NECCPtrPresenterImpl makes a call of the same
		// name on Request.
		RequestBase.getMemberQuestionListClass(
				ListenerAdapter.createArrayListener(MResMemberQuestionListClassData.class,
						new UsualDataBackListener<List<MResMemberQuestionListClassData>>(mOperator){
					@Override
					protected void onComplete(boolean aIsSuccess, List<MResMemberQuestionListClassData> aData)
					{
						// A null listener is allowed: the request still runs and its result is
						// dropped. Failures never reach the listener.
						if (aListener != null && aIsSuccess)
						{
							aListener.callback(aData);
						}
						return;
					}
					
				}));
	}

}
