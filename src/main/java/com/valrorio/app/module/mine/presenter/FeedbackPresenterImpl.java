/*
 * Reads the feedback text from the view. Empty input is rejected with a toast. Otherwise the text
 * is sent together with the view's user id, and the view is told only when the request succeeds.
 */
package com.valrorio.app.module.mine.presenter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.view.FeedbackView;
import com.valrorio.app.util.request.Request;

public class FeedbackPresenterImpl implements FeedbackPresenter {
    private FeedbackView mFeedbackView;

    public FeedbackPresenterImpl(FeedbackView feedbackView) {
        mFeedbackView = feedbackView;
    }

    @Override
    public void toFeedback() {

        final String content = mFeedbackView.getContent();
        // TextUtils.isEmpty treats both null and "" as empty, so no request goes out in either
        // case.
        if (TextUtils.isEmpty(content)) {
            mFeedbackView.showToast("内容未填写！");
        }else{
            // The user id is converted to a string before sending. A failed request calls nothing
            // in this callback, so feedbackSuccess runs only on success.
            Request.getCommonFeedBack(String.valueOf(mFeedbackView.getUserId()), content,ListenerAdapter.createObjectListener(Void.class,new UsualDataBackListener<Void>(mFeedbackView){
                @Override
                protected void onComplete(boolean success, @Nullable Void data) {
                    if (success) {
                        mFeedbackView.feedbackSuccess();
                    }
                }
            }));
        }
    }
}
