/*
 * Drives a report screen. getReasons loads the reason strings into the view. report sends the
 * chosen reason for an item given by tag and id, and tells the view on success.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.listen.view.ReportView;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class ReportPresenterImpl implements ReportPresenter
{
	
	private ReportView mView;
	
	
	public ReportPresenterImpl(ReportView aReportView)
	{
		mView = aReportView;
	}

	@Override
	public void getReasons()
	{
		// Each reason arrives as a plain String, and the view gets the whole list only on success.
		Request.getCommonReportReasonList(
				ListenerAdapter.createArrayListener(String.class, new UsualDataBackListener<List<String>>(mView){

					@Override
					protected void onComplete(boolean aIsSuccess, List<String> aData)
					{
						if(aIsSuccess)
						{
							mView.setReasonDatas(aData);
						}
					}
					
				}));
		
		
	}

	@Override
	public void report(String aTag, long aId, String aReason)
	{
		// Ids of zero or below are ignored: no request is sent and the view is not called.
		if (aId > 0)
		{
			Request.getCommonReport(aTag, String.valueOf(aId), aReason,
					ListenerAdapter.createObjectListener(Void.class, new UsualDataBackListener<Void>(mView){
						@Override
						protected void onComplete(boolean aIsSuccess, Void aData)
						{
							if (aIsSuccess)
							{
								mView.reportSucces();
							}
						}
						
					}));
		}
		
	}

}
