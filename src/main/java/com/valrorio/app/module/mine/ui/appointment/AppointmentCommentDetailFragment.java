/*
 * Shows, read-only, the comment and the expert's reply on an appointment order. The booking detail
 * arrives in the intent, and its order id is what the presenter uses to load the comment. On a
 * successful load, refreshUI combines the expert and meeting information from the booking with the
 * comment text from the response. initData depends on handleIntentData having already set orderId.
 */
package com.valrorio.app.module.mine.ui.appointment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.presenter.appointment.ApptCommentDetailPresenter;
import com.valrorio.app.module.mine.presenter.appointment.ApptCommentDetailPresenterImpl;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingCommentDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingDetailData;
import com.valrorio.app.util.GlideUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

/**
 * 评论详情
 */
public class AppointmentCommentDetailFragment extends BaseFragment {

	/** 跳转至该Fragment，需要传的数据 - 预约详情 */
	public static final String DATA_APPOINTMENT_DETAIL_DATA = "MResMemberBookingDetailData";

	/** 预约订单ID */
	private long orderId = 0L;

	/** 预约信息 */
	private MResMemberBookingDetailData mDetailData;

	/**
	 * Created in initData and used only to load the comment.
	 */
	private ApptCommentDetailPresenter mDetailPresenter;

	@Override
	public int getLayoutId() {
		return R.layout.mine_appointment_comment_detail_fragment;
	}

	@Override
	protected TitleView initTitleView() {
		return (TitleView) getViews(R.id.common_title);
	}

	@Override
	protected boolean hasTitleView() {
		return true;
	}

	@Override
	protected void configTitleValues(TitleView titleView) {
		super.configTitleValues(titleView);
		titleView.setTitleText("评论详情");
	}
	
	@Override
	protected void handleIntentData(Intent intent) {
		super.handleIntentData(intent);

		IntentUtil intentUtil = new IntentUtil(intent);
		// When the extra is missing, mDetailData stays null and orderId stays 0, so initData
		// closes the screen.
		mDetailData = intentUtil.getObject(DATA_APPOINTMENT_DETAIL_DATA, MResMemberBookingDetailData.class);

		if (mDetailData != null) {
			orderId = mDetailData.getOrderId();
		}

	}

	@Override
	protected void initData() {
		mDetailPresenter = new ApptCommentDetailPresenterImpl(this);

		// A non-positive id means there is nothing to load, so the screen closes at once.
		if (orderId <= 0L) {
			finish();
		} else {

			// A failure or a null result leaves the inflated layout as it is, and no error is
			// shown here.
			mDetailPresenter.loadComment(orderId, new CallbackAdapter<MResMemberBookingCommentDetailData>() {

				@Override
				public void callback(boolean isSuccess,
						MResMemberBookingCommentDetailData data) {
					
					if (isSuccess) {
						if (data != null) {
							refreshUI(data);
						}
					}
				}
			});
		}
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void setEvent() {
	}
	
	private void refreshUI(MResMemberBookingCommentDetailData data) {
		// Both objects are needed: the header comes from the booking, and the comment and reply
		// come from the response.
		if (data != null && mDetailData != null) {

			// 顾问信息
			// 头像
			GlideUtil.loadHeadIconDefault(getActivity(), mDetailData.getExpertUserHeadImgUrl(), (ImageView) getViews(R.id.mine_appointment_img_icon));
			// 昵称
			setViewText(mDetailData.getExpertUserName(), R.id.mine_appointment_tv_name);
			// 地址
			setViewText(mDetailData.getMeetAddr(), R.id.mine_appointment_tv_address);

			// 问题
			setViewText(mDetailData.getQuestion(), R.id.mine_appointment_tv_question);

			// 评论
			setViewText(data.getComment(), R.id.mine_appointment_tv_comment);

			// 回复
			setViewText("回复：\n" + data.getReComment(), R.id.mine_appointment_tv_recomment);
			// The reply text is set with its label first and hidden when the reply is empty. For a
			// null reply the concatenation gives "回复：\nnull", but TextUtils.isEmpty(null) is true,
			// so the view is hidden.
			if (TextUtils.isEmpty(data.getReComment())) {
				setViewVisiable(false, R.id.mine_appointment_tv_recomment);
			} else {
				setViewVisiable(true, R.id.mine_appointment_tv_recomment);
			}
		}
	}
}
