/*
 * A form for writing a comment on an appointment, or in expert mode a reply to the user's comment.
 * The intent supplies the expert flag and the booking detail. initData loads the existing comment,
 * and in expert mode keeps it because the reply needs its comment id. Submit reads the input,
 * rejects empty text and calls one of two presenter toComment overloads; on success it sets
 * RESULT_OK on the activity and finishes.
 */
package com.valrorio.app.module.mine.ui.appointment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.presenter.appointment.ApptCommentPresenter;
import com.valrorio.app.module.mine.presenter.appointment.ApptCommentPresenterImpl;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingCommentDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingDetailData;
import com.valrorio.app.util.EditTextContentUtils;
import com.valrorio.app.util.GlideUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

/**
 * 发表评论<br>
 * 
 * 顾问起：回复评论
 */
public class AppointmentCommentFragment extends BaseFragment {

	/** 回复评论 */
	public static final int REQUEST_CODE = 1;
	
	/** 跳转至该Fragment，是否是顾问 */
	public static final String DATA_IS_EXPERT = "isExpert";
	
	/** 跳转至该Fragment，需要传的数据 - 预约详情 */
	public static final String DATA_APPOINTMENT_DETAIL_DATA = "MResMemberBookingDetailData";

	/** 是否是顾问 */
	private boolean isExpert = false;

	/** 预约信息 */
	private MResMemberBookingDetailData mDetailData;

	/** 预约评论信息 */
	private MResMemberBookingCommentDetailData mCommentData;

	/**
	 * Created in initData; it handles both loading the existing comment and posting the new one.
	 */
	private ApptCommentPresenter mCommentPresenter;

	@Override
	public int getLayoutId() {
		return R.layout.mine_appointment_comment_fragment;
	}

	@Override
	protected TitleView getTitleView() {
		// Looks the title view up again on each call instead of caching it.
		return (TitleView) mQuery.id(R.id.common_title).getView();
	}

	@Override
	protected boolean hasTitleView() {
		return true;
	}

	@Override
	protected void configTitleValues(TitleView titleView) {
		super.configTitleValues(titleView);
		titleView.setTitleText(getFragmentTitle());
	}
	
	/**
	 * Returns an empty string, so configTitleValues starts with a blank title; initView later sets
	 * the real title from isExpert.
	 */
	protected String getFragmentTitle() {
		return "";
	}

	@Override
	protected void handleIntentData(Intent intent) {
		super.handleIntentData(intent);

		IntentUtil intentUtil = new IntentUtil(intent);
		// When the extra is absent the default false is kept, so the screen works in user mode.
		isExpert = intentUtil.getBoolean(DATA_IS_EXPERT, isExpert);
		
		mDetailData = intentUtil.getObject(DATA_APPOINTMENT_DETAIL_DATA, MResMemberBookingDetailData.class);
	}

	@Override
	protected void initData() {
		mCommentPresenter = new ApptCommentPresenterImpl(this);

		// Without booking data there is no order id to load or post against, so the screen closes.
		if (mDetailData == null) {
			finish();
		} else {

			mCommentPresenter.loadComment(mDetailData.getOrderId(), new CallbackAdapter<MResMemberBookingCommentDetailData>() {

				@Override
				public void callback(boolean isSuccess,
						MResMemberBookingCommentDetailData data) {
					
					if (isSuccess) {
						
						// In user mode the loaded comment is ignored. mCommentData is set only
						// here, so an expert cannot send a reply until this load succeeds.
						if (data != null && isExpert) {
							// 顾问回复
							mCommentData = data;
							// 获取详情
							setComment(data.getComment());
						}
					}
				}
			});
		}

	}

	@Override
	protected void initView() {
		// Title and hint depend on the expert flag, and the counter starts at "0/200" to match the
		// 200-character limit set in setEvent.
		setTitle(isExpert ? "回复评论" : "发表评论");
		String hint = isExpert ? "请写下您对用户和此次见面的感受吧！" : "请写下您对顾问和此次见面的感受吧！";
		mQuery.id(R.id.listen_adviser_appointment_input).getTextView().setHint(hint);
		((TextView) getViews(R.id.listen_adviser_appointment_input_count)).setText(String.format("%d/%d", 0, 200));

		// Without booking data only the title, hint and counter are set, and the header views stay
		// as inflated.
		if (mDetailData == null) {
			return;
		}
		// 头像
		GlideUtil.loadHeadIconDefault(getActivity(), mDetailData.getExpertUserHeadImgUrl(), (ImageView) getViews(R.id.mine_appointment_img_icon));
		// 昵称
		setViewText(mDetailData.getExpertUserName(), R.id.mine_appointment_tv_name);
		// 地址
		setViewText(mDetailData.getMeetAddr(), R.id.mine_appointment_tv_address);
		// 问题
		setViewText(mDetailData.getQuestion(), R.id.mine_appointment_tv_question);
	}
	
	private void setTitle(String title) {
		TitleView titleView = getTitleView();
		if (titleView != null) {
			titleView.setTitleText(title);
		}
	}

	@Override
	protected void setEvent() {

		// The helper is created only for its effect on the input, with limits 0 and 200. Its
		// callback updates the counter, so 37 characters with a maximum of 200 show "37/200".
		new EditTextContentUtils((EditText) getViews(R.id.listen_adviser_appointment_input), 0, 200,
				"评论内容未输入！", true, new EditTextContentUtils.OnContentChangedListener() {

					@Override
					public void onContentChenage(int curlen, int maxlen) {
						((TextView) getViews(R.id.listen_adviser_appointment_input_count)).setText(String.format("%d/%d", curlen, maxlen));
					}

				});

		((AQuery) mQuery.id(R.id.listen_adviser_appointment_submit)).clicked(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String comment = getComment();
				// TextUtils.isEmpty checks only for null or zero length, so whitespace-only input
				// is accepted and posted.
				if (TextUtils.isEmpty(comment)) {
					showToast("评论内容未输入！");
				} else {
					toComment(comment);
				}
			}
		});
	}
	
	private void toComment(String comment) {
		// A reply must reference the loaded comment's id; when mCommentData is null, a tap in
		// expert mode does nothing.
		if (isExpert) {
			// 顾问回复
			if (mCommentData != null) {
				mCommentPresenter.toComment(mDetailData.getOrderId(), mCommentData.getCommentId(), comment, new OperatorListener() {
					
					@Override
					public void success() {
						// RESULT_OK tells the caller that the comment was stored. On failure the
						// screen stays open and this code takes no action.
						getActivity().setResult(Activity.RESULT_OK);
						finish();
					}
					
					@Override
					public void failure() {
					}
				});
			}
		} else {
			// 用户提交评论
			mCommentPresenter.toComment(mDetailData.getOrderId(), comment, new OperatorListener() {

				@Override
				public void success() {
					getActivity().setResult(Activity.RESULT_OK);
					finish();
				}

				@Override
				public void failure() {
				}
			});
		}
	}
	
	private void setComment(String comment) {
		TextView mTvComment = (TextView) getViews(R.id.mine_appointment_comment_tv_detail);
		// An empty comment hides the view so that no blank block is shown.
		if (TextUtils.isEmpty(comment)) {
			mTvComment.setVisibility(View.GONE);
		} else {
			mTvComment.setVisibility(View.VISIBLE);
			mTvComment.setText(comment);
		}
	}

	private String getComment() {
		// Returns the raw input text, without trimming.
		return ((TextView) getViews(R.id.listen_adviser_appointment_input)).getText().toString();
	}
}
