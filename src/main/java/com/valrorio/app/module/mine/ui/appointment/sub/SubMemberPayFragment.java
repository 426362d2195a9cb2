/*
 * Shows a member's signed booking that still awaits payment: each data refresh fills in the
 * meeting address and restarts a countdown of the remaining payment time in the bottom bar. Paying
 * first saves the chosen meeting address through the address presenter. Only when that succeeds
 * does it ask the pay presenter for a WeChat payment. A successful payment, a finished countdown
 * or a confirmed cancellation each reload the detail. The single timer field is shared by refresh,
 * payment success and onDestroy, and each of them cancels the current timer before dropping it, so
 * old ticks stop writing to the bottom bar.
 */
package com.valrorio.app.module.mine.ui.appointment.sub;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.manager.requestpay.RequestPayData;
import com.valrorio.app.module.mine.presenter.appointment.ApptPayPresenter;
import com.valrorio.app.module.mine.presenter.appointment.ApptPayPresenterImpl;
import com.valrorio.app.module.mine.presenter.appointment.ApptSelectAddressPresenter;
import com.valrorio.app.module.mine.presenter.appointment.ApptSelectAddressPresenterImpl;
import com.valrorio.app.module.mine.ui.appointment.AppointmentBottomBarFragment;
import com.valrorio.app.module.mine.ui.widget.AppointmentConfrimAddress;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingDetailData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.HtmlBuilder;
import com.valrorio.app.util.TimerFormatHelper;
import com.wendianshi.app.ask.R;

/**
 * 会员已签约，待支付详情
 * 
 */
public class SubMemberPayFragment extends AbsApptDetailFragment {

	/**
	 * Holds the countdown started by the latest refresh, or null once it has been cancelled.
	 */
	private CountDownTimer timer;

	private ApptPayPresenter mPayPresenter;

	private ApptSelectAddressPresenter mSelectAddressPresenter;

	@Override
	protected void initData() {
		super.initData();
		
		// Created right after the base setup so the address and pay flows below find both
		// presenters non-null.
		mPayPresenter = new ApptPayPresenterImpl(this);
		mSelectAddressPresenter = new ApptSelectAddressPresenterImpl(this);
	}

	@Override
	protected void setBottomBarFragment(MResMemberBookingDetailData data) {
		final AppointmentBottomBarFragment bottomBarFragment = getBottomBarFragment();
		if(bottomBarFragment!=null){
			// Shows the bar and switches it to its option layout with true; the success screen
			// passes false instead.
			bottomBarFragment.setVisiable(true);
			bottomBarFragment.switchOptions(true);
		}
	}
	
	/**
	 * 付款
	 */
	@Override
	public void onPayBtnClickListener(){
		super.onPayBtnClickListener();
		
		if(getData()!=null){
			final AppointmentConfrimAddress addressLayout = getAppointmentAddressLayout();
			// The selection value drives the switch: 0 means nothing chosen and stops with a
			// toast, 1 is sent on as the manual flag true, and any other non-zero value is sent
			// with the flag false.
			final int isManual = addressLayout.getSelectValue();
			switch (isManual) {
			case 0:
				this.showToast("见面时间和地点未选择！");
				break;
			default:
				// The order id and the province, city and area ids of the meeting place all come
				// from the loaded detail.
				mSelectAddressPresenter.selectAddress(getData().getOrderId(), isManual==1, getData().getMeetProId(), getData().getMeetCityId(), getData().getMeetCityAreaId(), new OperatorListener() {
					
					@Override
					public void success() {
						// Payment starts only after the address is saved; on failure nothing
						// happens and the user can press again.
						SubMemberPayFragment.this.toPay();
					}
					
					@Override
					public void failure() {
					
					}
				});
				break;
			}
			
		}
	}
	
	private void toPay(){
		// The payment type is fixed to WeChat; the failure callback does nothing, so the countdown
		// keeps running.
		mPayPresenter.toPay(getData().getOrderId(),RequestPayData.PayType.kWeiChat,new IPayListener(){

			/**
			 * 支付成功
			 */
			@Override
			public void onSuccess(String msg) {
				// After reloading, the countdown is cancelled and cleared so it cannot keep
				// ticking or fire onFinish for an order that is now paid.
				SubMemberPayFragment.this.reloadData();
				if(timer!=null){
					timer.cancel();
					timer = null;
				}
				showToast(msg);	
			}

			@Override
			public void onFailure(String msg) {
				
			}
		});
	}
	
	@Override
	protected void refreshUI(MResMemberBookingDetailData data) {
		super.refreshUI(data);
		
		//设置见面时间与地点
		setAppointAddress(data);
		
		//开启技时
		startCountDownTimer(data);
	}
	
	/**
	 * 剩余时间计时
	 * 
	 */
	private void startCountDownTimer(MResMemberBookingDetailData data){

		// Drops any timer left from an earlier refresh so two countdowns never write to the bar at
		// once.
		if(timer!=null){
			timer.cancel();
			timer = null;
		}

		// With zero or negative remaining seconds no timer starts and the bar's timer text is not
		// updated here.
		if(data.getPayRestTime()>0){
			
			// The remaining time is in seconds, so it is scaled to milliseconds; ticks arrive once
			// a second.
			timer = new CountDownTimer(1000*data.getPayRestTime(), 1000) {
				
				@Override
				public void onTick(long millisUntilFinished) {
					
					HtmlBuilder hBuilder = HtmlBuilder.newInstance();
					hBuilder.appendGray("剩余支付时间：");

					String desc = "";
					// The seconds left pick the format: 3725 s is at least 3600, so hours and
					// minutes are shown, while 3540 s falls through to minutes and seconds; both
					// use two-digit fields.
					if(millisUntilFinished/1000>=60*60){
						final long hour = TimerFormatHelper.getHour(millisUntilFinished/1000);
						final long minute = TimerFormatHelper.getRemaindMinute(millisUntilFinished/1000);
						desc = String.format("%02d:%02d", hour,minute);
					}else{
						final long min = TimerFormatHelper.getMinute(millisUntilFinished/1000);
						final long sec = TimerFormatHelper.getRemindSecond(millisUntilFinished/1000);
						desc = String.format("%02d:%02d", min,sec);
					}
					hBuilder.appendNormal(desc);
					// The bottom bar may be absent, so it is looked up and checked on every tick.
					if(SubMemberPayFragment.this.getBottomBarFragment()!=null){
						SubMemberPayFragment.this.getBottomBarFragment().setTimerText(hBuilder.create());
					}
				}
				
				@Override
				public void onFinish() {
					// When the payment window runs out, the detail is reloaded to fetch the
					// order's new state.
					SubMemberPayFragment.this.reloadData();
				}
			};
			
			timer.start();
		}
	}
	
	@Override
	protected void setDetailOption(MResMemberBookingDetailData data) {
		super.setDetailOption(data);
		
		final AskDetailOpt optionView = getOptionView();
		if(optionView!=null){
			// Clears options set by the base class before adding the single cancel button.
			optionView.clearAllOpt();
			
			AskDetailOptUtils.addRightQuestionOpts(optionView, new AskDetailOptUtils.ViewGetter<TextView>() {

				@Override
				public TextView getView() {
					final TextView textView = new TextView(getContext());
					textView.setText("取消预约");
					textView.setGravity(Gravity.CENTER);
					textView.setBackgroundResource(R.drawable.ask_selector_public_frame_gray2);
					textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_22));
					textView.setTextColor(getResources().getColor(R.color.text_gray));
					textView.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							SubMemberPayFragment.this.toCancel();
						}
					});
					return textView;
				}
			});
		}
	}
	
	private void toCancel(){
		if(getData()!=null){
			// Opens the cancel screen for this order; the listener registered next reloads only
			// when that screen returns RESULT_OK.
			FragmentJumpUtil.toCancelFragmentForResult(getUsualFragment(), getData().getOrderId(), false);
			setResultListener(new UsualFragment.OnActivityResultListener() {
				
				@Override
				public void onActivityResult(int requestCode, int resultCode,
						Intent data) {
					if(resultCode==Activity.RESULT_OK){
						SubMemberPayFragment.this.reloadData();
					}
				}
			});
		}
	}
	
	@Override
	protected void setAppointAddressVisiable(
			@NonNull AppointmentConfrimAddress addressLayout) {
		// The address block is shown whenever payment is pending.
		if(addressLayout!=null){
			addressLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		// Stops the countdown so its callbacks do not run against a destroyed fragment.
		if(timer!=null){
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	@Override
	protected AppointmentConfrimAddress.Status getAppointmentAddressStatus(
			MResMemberBookingDetailData data) {
		// Always the selection state, so the member can pick the meeting time and place that the
		// pay check requires.
		return AppointmentConfrimAddress.Status.kSelect;
	}
}
