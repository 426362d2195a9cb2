/*
 * Collects feedback text and hands it to FeedbackPresenterImpl when the complete button is
 * clicked. This fragment acts as the presenter's FeedbackView: it supplies the user id and typed
 * content through getUserId and getContent, and it receives completion through feedbackSuccess.
 * initData creates the presenter, and the click listener uses it.
 */
package com.valrorio.app.module.mine.ui;

import android.view.View;

import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.mine.presenter.FeedbackPresenter;
import com.valrorio.app.module.mine.presenter.FeedbackPresenterImpl;
import com.valrorio.app.module.mine.view.FeedbackView;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

/**
 * 意见反馈
 */
public class MineFeedBackFragment extends BaseFragment implements FeedbackView {

	private FeedbackPresenter	mFeedbackPresenter;

	@Override
	protected boolean hasTitleView() {
		return true;
	}

	@Override
	protected TitleView initTitleView() {
		return getViews(R.id.common_title);
	}

	@Override
	public int getLayoutId() {
		return R.layout.mine_feed_back_fragment;
	}

	@Override
	protected void initData() {
		// The presenter gets this fragment as its view, so it can read input and report success
		// back here.
		mFeedbackPresenter = new FeedbackPresenterImpl(this);

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void setEvent() {
		getViews(R.id.feedback_btn_complete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mFeedbackPresenter.toFeedback();
			}
		});
	}

	@Override
	public long getUserId() {
		// Returns 0 when no user is logged in; otherwise it returns the logged-in user's id.
		long userId = 0;
		if (LoginModel.getInstance().isLogin()) {
			userId = LoginModel.getInstance().getUserLogin().getUserId();
		}
		return userId;
	}

	@Override
	public String getContent() {
		// Reads the edit text's content at the moment it is called, so an empty field yields an
		// empty string.
		return mQuery.id(R.id.feedback_edt_content).getText().toString();
	}

	@Override
	public void feedbackSuccess() {
		// Confirms with a toast and then closes the feedback screen.
		showToast("操作成功！");
		finish();
	}
}
