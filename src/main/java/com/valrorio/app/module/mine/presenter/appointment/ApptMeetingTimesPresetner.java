/*
 * Declares fetching a list of MResExpertBookingMeetingTimeData entries, taking no input and
 * answering through a Callback with a success flag.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertBookingMeetingTimeData;

import java.util.List;

/** 会面时长。 */
public interface ApptMeetingTimesPresetner {

	void getMeetingTimesDatas(Callback<List<MResExpertBookingMeetingTimeData>> l);
	
}
