/*
 * Fetches the meeting-time option list from the server and relays it to the caller; there is no
 * input to validate, so every call sends a request.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertBookingMeetingTimeData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class ApptMeetingTimesPresetnerImpl extends AbsBasePresenter implements ApptMeetingTimesPresetner {

	public ApptMeetingTimesPresetnerImpl(FragmentListener.UsualViewOperator usual) {
		super(usual);
	}

	@Override
	public void getMeetingTimesDatas(final Callback<List<MResExpertBookingMeetingTimeData>> l) {
		UsualDataBackListener<List<MResExpertBookingMeetingTimeData>> dataListener = new UsualDataBackListener<List<MResExpertBookingMeetingTimeData>>(getUsualOperator()) {
			@Override
			protected void onComplete(boolean isSuccess, List<MResExpertBookingMeetingTimeData> data) {
				// A null callback is tolerated; the request is still sent and its list discarded.
				if (l != null) {
					l.callback(isSuccess, data);
				}
			}
		};
		// The array listener parses the response as a list of entries rather than a single object,
		// matching the List type the Callback expects.
		Request.getExpertBookingGetMeetingTimes(ListenerAdapter.createArrayListener(MResExpertBookingMeetingTimeData.class, dataListener));
	}

}
