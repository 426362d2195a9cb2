/*
 * Shows a member's completed booking, with the title, bottom bar and option label marking the deal
 * as finished. The bottom bar offers a gray button that dials the service phone taken from app
 * config. Its yellow button's text and action depend on whether the member has already commented:
 * it opens the comment detail or the comment form. Only a comment form closed with RESULT_OK
 * reloads the detail.
 */
package com.valrorio.app.module.mine.ui.appointment.sub;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.config.ConfigDataUtils;
import com.valrorio.app.module.mine.ui.appointment.AppointmentBottomBarFragment;
import com.valrorio.app.module.mine.ui.widget.AppointmentConfrimAddress;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingDetailData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.wendianshi.app.ask.R;

/**
 * 会员已签约，交易成功  详情
 * 
 */
public class SubMemberSuccessFragment extends AbsApptDetailFragment {

	@Override
	protected String getParentTitle() {
		return "交易成功";
	}
	
	@Override
	protected void setBottomBarFragment(MResMemberBookingDetailData data) {
		super.setBottomBarFragment(data);
		
		final AppointmentBottomBarFragment bottomBarFragment = getBottomBarFragment();
		if(bottomBarFragment!=null){
			// Uses the non-option layout (false), the opposite of the pay screen's true, then sets
			// which bar views show and the gray button text.
			bottomBarFragment.switchOptions(false);
			bottomBarFragment.setVisiable(true);
			bottomBarFragment.setViewVisiable(false, true, true);
			bottomBarFragment.setGrayBtnText("联系客服");
			
			// Any value other than 1 counts as not commented, matching the check in
			// onYellowBtnClickListener.
			if(data.getIsCommented()!=1){
				bottomBarFragment.setYellowBtnText("立即评价");
			}else{
				bottomBarFragment.setYellowBtnText("查看评论");
			}
		}
	}
	
	@Override
	protected void setDetailOption(MResMemberBookingDetailData data) {
		super.setDetailOption(data);
		
		final AskDetailOpt optionView = getOptionView();
		if(optionView!=null){
			// Replaces the base options with a single orange completed label that has no click
			// handler.
			optionView.clearAllOpt();
			
			AskDetailOptUtils.addRightQuestionOpts(optionView, new AskDetailOptUtils.ViewGetter<TextView>() {

				@Override
				public TextView getView() {
					final TextView textView = new TextView(getContext());
					textView.setText("已完成");
					textView.setGravity(Gravity.CENTER);
					textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_22));
					textView.setTextColor(getResources().getColor(R.color.text_orange));
					return textView;
				}
			});
		}
	}

	/**
	 * 立即评价
	 */
	@Override
	public void onYellowBtnClickListener(){
		super.onYellowBtnClickListener();
		
		if(getData()!=null){
			// Already commented opens the comment detail; otherwise the comment form opens for a
			// result, and the detail reloads only on RESULT_OK.
			if(getData().getIsCommented()==1){
				FragmentJumpUtil.toAppointmentCommentDetailFragment(getUsualFragment(), getData());
			}else{
				FragmentJumpUtil.toAppointmentCommentFragmentForResult(getUsualFragment(), getData(), false);
				getUsualFragment().setResultListener(new UsualFragment.OnActivityResultListener() {
					
					@Override
					public void onActivityResult(int requestCode, int resultCode,
							Intent data) {
						if(resultCode==Activity.RESULT_OK){
							SubMemberSuccessFragment.this.reloadData();
						}
					}
				});
			}
		}
	}
	
	@Override
	public void onGrayBtnClickListener() {
		super.onGrayBtnClickListener();
		
		// If the service phone key is absent from config, a click does nothing.
		final MResCommonConfigData commonData = ConfigDataUtils.getConfigData(ApplicationData.getInstance().getConfigData(), "config.servicePhone.key");
		if(commonData!=null){
			// ACTION_DIAL opens the dialer with the number filled in and does not place the call
			// itself.
			Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+commonData.getStrVal()));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}
	
	@Override
	protected void setAppointAddressVisiable(
			@NonNull AppointmentConfrimAddress addressLayout) {
		if(addressLayout!=null){
			addressLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void setAppointAddress(MResMemberBookingDetailData data) {
		if(data!=null){
			// An agreeState of 0 hides the address block entirely; every other state lets the base
			// class fill it in.
			if(data.getAgreeState()==0){
				if(getAppointmentAddressLayout()!=null){
					getAppointmentAddressLayout().setVisibility(View.GONE);
				}
			}else{
				super.setAppointAddress(data);
			}
		}
	}
	
	@Override
	protected AppointmentConfrimAddress.Status getAppointmentAddressStatus(
			MResMemberBookingDetailData data) {
		
		// Maps agreeState: 0 gives kSelect and 1 gives kAgree. Any other value gives kRefilled
		// when isExpertChangeAddr is 1 and kDisagree otherwise, so agreeState 2 with
		// isExpertChangeAddr 0 yields kDisagree.
		AppointmentConfrimAddress.Status result = AppointmentConfrimAddress.Status.kDisagree;
		
		if(data.getAgreeState()==0){
			result = AppointmentConfrimAddress.Status.kSelect;
		}else if(data.getAgreeState()==1){
			result = AppointmentConfrimAddress.Status.kAgree;
		}else{
			if(data.getIsExpertChangeAddr()==1){
				//达人已修改
				result = AppointmentConfrimAddress.Status.kRefilled;
			}else{
				//会员已反馈不同意
				result = AppointmentConfrimAddress.Status.kDisagree;
			}
		}
		
		return result;
	}
	
}
