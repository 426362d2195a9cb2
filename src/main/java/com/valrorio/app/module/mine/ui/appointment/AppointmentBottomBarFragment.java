/*
 * Provides a reusable bottom action bar for appointment screens. Four buttons report clicks to one
 * BottomBarListener, and the host uses the public setters to change button text and visibility.
 * The bar holds two alternative layouts, a pay row and a normal row, and switchOptions shows
 * exactly one of them.
 */
package com.valrorio.app.module.mine.ui.appointment;

import android.view.View;

import com.androidquery.AQuery;
import com.valrorio.app.module.common.base.BaseFragment;
import com.wendianshi.app.ask.R;

/**
 * 预约 - 底部按钮栏
 */
public class AppointmentBottomBarFragment extends BaseFragment {

	/**
	 * There is a single listener slot, so setting a new listener replaces the old one, and with
	 * null every click is ignored.
	 */
	private BottomBarListener mListener;

	public void setBottomBarListener(BottomBarListener l) {
		mListener = l;
	}

	@Override
	public int getLayoutId() {
		return R.layout.mine_appointment_bottom_bar;
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {
	}

	/**
	 * Each handler reads mListener when the click happens, so a listener set after setEvent still
	 * receives clicks.
	 */
	@Override
	protected void setEvent() {
		((AQuery) mQuery.id(R.id.mine_appointment_bottom_btn_gray)).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onGrayBtnClickListener();
				}
			}
		});
		((AQuery) mQuery.id(R.id.mine_appointment_bottom_btn_yellow)).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onYellowBtnClickListener();
				}
			}
		});
		((AQuery) mQuery.id(R.id.mine_appointment_bottom_btn_gray2)).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onGrayBtn2ClickListener();
				}
			}
		});
		((AQuery) mQuery.id(R.id.mine_appointment_bottom_btn_pay)).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onPayBtnClickListener();
				}
			}
		});
	}

	public void setVisiable(boolean visiable) {
		// GONE removes the whole bar from the layout so it takes no space; the fragment's view
		// must already exist.
		getView().setVisibility(visiable ? View.VISIBLE : View.GONE);
	}

	/**
	 * 设置各项元素是否显示
	 */
	public void setViewVisiable(boolean descVisiable, boolean grayBtnVisiable,
			boolean yellowBtnVisiable) {
		// The second gray button is not covered here; its visibility goes through
		// setGrayBtn2Visiable.
		setViewVisiable(descVisiable, R.id.mine_appointment_bottom_tv_desc);
		setViewVisiable(grayBtnVisiable, R.id.mine_appointment_bottom_btn_gray);
		setViewVisiable(yellowBtnVisiable, R.id.mine_appointment_bottom_btn_yellow);
	}
	
	public void setGrayBtn2Visiable(boolean visiable) {
		setViewVisiable(visiable, R.id.mine_appointment_bottom_btn_gray2);
	}

	public void setDescText(String text) {
		setViewText(text, R.id.mine_appointment_bottom_tv_desc);
	}

	public void setGrayBtnText(String text) {
		setViewText(text, R.id.mine_appointment_bottom_btn_gray);
	}
	
	public void setGrayBtn2Text(String text) {
		setViewText(text, R.id.mine_appointment_bottom_btn_gray2);
	}

	public void setYellowBtnText(String text) {
		setViewText(text, R.id.mine_appointment_bottom_btn_yellow);
	}

	/**
	 * Takes a CharSequence rather than a String, so styled text can be shown in the timer.
	 */
	public void setTimerText(CharSequence desc) {
		setViewText(desc, R.id.mine_appointment_bottom_tv_timer);
	}

	public void switchOptions(boolean showPayBtn) {
		// After either branch exactly one of the pay row and the normal row is visible.
		if (showPayBtn) {
			setViewVisiable(true, R.id.mine_appointment_bottom_layout_pay);
			setViewVisiable(false, R.id.mine_appointment_bottom_layout_normal);
		} else {
			setViewVisiable(false, R.id.mine_appointment_bottom_layout_pay);
			setViewVisiable(true, R.id.mine_appointment_bottom_layout_normal);
		}
	}
	
	/**
	 * Each callback matches one button, and each fires only while the bar has a listener set.
	 */
	public interface BottomBarListener {
		/**
		 * 灰色按钮 触发事件
		 */
		public void onGrayBtnClickListener();

		/**
		 * 黄色按钮 触发事件
		 */
		public void onYellowBtnClickListener();

		/**
		 * 第二个灰色按钮 触发事件
		 */
		public void onGrayBtn2ClickListener();

		/**
		 * 支付按钮 触发事件
		 */
		public void onPayBtnClickListener();
	}

}
