/*
 * Declares modifying an order's content text by id, reporting to an OperatorListener.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.module.manager.collect.OperatorListener;

public interface ApptModifyQuestionPresenter {

	void toModify(long orderId, String content, OperatorListener l);
	
}
