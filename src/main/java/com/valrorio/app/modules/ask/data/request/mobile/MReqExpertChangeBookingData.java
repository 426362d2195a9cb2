package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Carries an order id, meeting time, duration, city id and address for a booking-change request,
 * as a Serializable object.
 */
public class MReqExpertChangeBookingData implements Serializable
{
	private static final long	serialVersionUID	= 1L;

	/**
	 * Unset numeric fields stay 0 and unset Strings stay null.
	 */
	private long				orderId;

	/**
	 * Kept as text; the class does not parse or check it.
	 */
	private String				meetingTime;

	private int					timeLong;

	private long				cityId;

	private String				addr;

	public long getOrderId()
	{
		return orderId;
	}

	public void setOrderId(long orderId)
	{
		this.orderId = orderId;
	}

	public String getMeetingTime()
	{
		return meetingTime;
	}

	public void setMeetingTime(String meetingTime)
	{
		this.meetingTime = meetingTime;
	}

	public int getTimeLong()
	{
		return timeLong;
	}

	public void setTimeLong(int timeLong)
	{
		this.timeLong = timeLong;
	}

	public long getCityId()
	{
		return cityId;
	}

	public void setCityId(long cityId)
	{
		this.cityId = cityId;
	}

	public String getAddr()
	{
		return addr;
	}

	public void setAddr(String addr)
	{
		this.addr = addr;
	}

}
