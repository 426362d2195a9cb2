/*
 * Extends comment-detail loading with posting a comment on an order, plus a second overload that
 * replies under an existing parent comment.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.module.manager.collect.OperatorListener;

public interface ApptCommentPresenter extends ApptCommentDetailPresenter {

	void toComment(long orderId, String content, OperatorListener l);
	
	void toComment(long orderId, long parentCommentId, String content, OperatorListener l);
	
}
