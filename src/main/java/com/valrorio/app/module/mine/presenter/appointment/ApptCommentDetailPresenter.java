/*
 * Declares loading the comment detail of one order by id, delivered through a Callback carrying a
 * success flag and the response data.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingCommentDetailData;

public interface ApptCommentDetailPresenter {

	void loadComment(long orderId, Callback<MResMemberBookingCommentDetailData> l);
	
}
