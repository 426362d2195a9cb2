/*
 * Contract for paying for a video by its id, with the outcome reported to an IPayListener.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.manager.pay.IPayListener;

public interface VideoPayPresenter
{
	/** 支付 视频*/
	public void toPayVideo(long aVid, IPayListener aListener);
	
}
