/*
 * Container screen for one appointment's detail. It reads the order id from the intent and passes
 * it as the only load parameter to ApptDetailDataLoadPresenterImpl. It creates one
 * AppointmentBottomBarFragment, and each AbsApptDetailFragment sub-screen receives that bar
 * through configSubFragemnt so the sub-screen can drive the buttons.
 */
package com.valrorio.app.module.mine.ui.appointment;

import android.content.Intent;

import com.valrorio.app.module.common.fragment.ptrscrollviewcontainer.AbsCommonPtrScrollViewContainer;
import com.valrorio.app.module.common.fragment.ptrscrollviewcontainer.AbsContainerSubFragment;
import com.valrorio.app.module.common.fragment.ptrscrollviewcontainer.DataLoadPresenter;
import com.valrorio.app.module.mine.presenter.appointment.ApptDetailDataLoadPresenterImpl;
import com.valrorio.app.module.mine.ui.appointment.sub.AbsApptDetailFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingDetailData;
import com.valrorio.app.util.IntentUtil;

/**
 * 预约 - 详情
 */
public class AppointmentDetailFragment extends AbsCommonPtrScrollViewContainer<MResMemberBookingDetailData> {
	
	/** 跳转至该Fragment，需要传一个预约订单的ID */
	public static final String DATA_APPOINTMENT_ORDENR_ID = "orderId";
	
	/** 预约订单ID */
	private long mApptOrderId = 0L;
	
	/** 底部按钮  */
	private AppointmentBottomBarFragment mBottomBarFragment;
	
	@Override
	protected String getFragmentTitle() {
		return "预约详情";
	}
	
	@Override
	protected void handleIntentData(Intent intent) {
		super.handleIntentData(intent);
		
		IntentUtil instance = new IntentUtil(intent);
		// Defaults to 0 when the extra is missing, and loadDetailDataParams treats that as no
		// order.
		mApptOrderId = instance.getLong(DATA_APPOINTMENT_ORDENR_ID, 0L);
	}
	
	@Override
	protected DataLoadPresenter<MResMemberBookingDetailData> createDataLoadPresenter() {
		return new ApptDetailDataLoadPresenterImpl(this);
	}
	
	@Override
	protected String[] loadDetailDataParams() {
		// An id of 0 gives null parameters; an id of 1024 gives {"1024"}. Negative ids are passed
		// through as text.
		return mApptOrderId == 0 ? null : new String[] { String.valueOf(mApptOrderId) };
	}

	/**
	 * 覆写该方法 设置底部按钮栏
	 */
	@Override
	protected void configSubFragemnt(AbsContainerSubFragment subFragment) {
		super.configSubFragemnt(subFragment);

		// Only appointment detail sub-screens get the bar; other sub-fragment types are configured
		// by the parent alone.
		if (subFragment instanceof AbsApptDetailFragment) {
			((AbsApptDetailFragment) subFragment).setBottomBarFragment(mBottomBarFragment);
		}
	}
	
	@Override
	protected void initView() {
		super.initView();
		
		// The bar is created here, after super.initView(), and any sub-fragment configured before
		// this line would receive null from mBottomBarFragment.
		setBottomBarVisiable(true);
		mBottomBarFragment = new AppointmentBottomBarFragment();
		setBottomBarFragment(mBottomBarFragment);
	}
	
}
