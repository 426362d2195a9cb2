/*
 * Validates and submits a change to an order's meeting details. modifyAddress first checks
 * required fields with checkData and shows the first problem as a toast; only when all are present
 * does it parse the numeric strings, fill an MReqExpertBookingChangeData and send it, mapping the
 * result to OperatorListener success or failure.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import android.text.TextUtils;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.modules.ask.data.request.mobile.MReqExpertBookingChangeData;
import com.valrorio.app.util.request.Request;

public class ApptModifyAddressPresenterImpl extends AbsBasePresenter implements ApptModifyAddressPresenter {

	public ApptModifyAddressPresenterImpl(FragmentListener.UsualViewOperator usual) {
		super(usual);
	}

	@Override
	public void modifyAddress(long orderId, String time, String timeLength, String proId, String cityId, String disId, String address, final OperatorListener l) {
		// A non-positive orderId does nothing: no toast, no request, no callback.
		if (orderId > 0) {
			String msg = checkData(time, timeLength, cityId, address);
			if (!TextUtils.isEmpty(msg)) {
				// Validation failure stops here without calling l, so the caller learns of it only
				// through the toast.
				getUsualOperator().showToast(msg);
			} else {
				MReqExpertBookingChangeData bookData = new MReqExpertBookingChangeData();
				bookData.setOrderId(orderId);
				bookData.setMeetingTime(time);

				// Each value is parsed on its own, so only a bad or null string is sent as 0. For
				// example, timeLength "30" with proId "x" sends 30, then 0, then the parsed city and
				// district ids.
				int timeL = 0;
				long pId = 0;
				long cId = 0;
				long dId = 0;
				try {
					timeL = Integer.parseInt(timeLength);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				// proId and disId are not checked by checkData, so an empty value reaches parseId
				// and is sent as 0.
				pId = parseId(proId);
				cId = parseId(cityId);
				dId = parseId(disId);
				bookData.setTimeLong(timeL);
				bookData.setProId(pId);
				bookData.setCityId(cId);
				bookData.setCityAreaId(dId);
				bookData.setAddr(address);
				UsualDataBackListener<Void> dataListener = new UsualDataBackListener<Void>(getUsualOperator()) {
					@Override
					protected void onComplete(boolean isSuccess, Void data) {
						if (l != null) {
							if (isSuccess) {
								l.success();
							} else {
								l.failure();
							}
						}
					}
				};
				Request.getExpertBookingChangeBooking(bookData, ListenerAdapter.createObjectListener(Void.class, dataListener));
			}
		}
	}

	/**
	 * Returns the parsed long, or 0 when the string is null, empty or not a number, e.g. "12a"
	 * gives 0.
	 */
	private static long parseId(String value) {
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Checks in fixed order time, duration, city, address and returns the message for the first
	 * empty one; an empty string means all four are present.
	 */
	private String checkData(String time, String timeLength, String cityId, String address) {
		if (TextUtils.isEmpty(time)) {
			return "见面时间未选择！";
		} else if (TextUtils.isEmpty(timeLength)) {
			return "见面时长未选择！";
		} else if (TextUtils.isEmpty(cityId)) {
			return "预约城市未选择！";
		} else if (TextUtils.isEmpty(address)) {
			return "预约地点未选择！";
		}
		return "";
	}

}
