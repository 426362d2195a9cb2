/*
 * Carries the fields of a booking change (order id, meeting time, duration, address, and province,
 * city and area ids) as a Serializable request object.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqExpertBookingChangeData implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	/**
	 * Unset long and int fields stay 0 and unset Strings stay null when the object is sent.
	 */
	private long				orderId;
	/**
	 * Stored as the caller's text; the class applies no format check.
	 */
	private String				meetingTime;
	private int					timeLong;
	private String				addr;
	private long				proId;
	private long				cityId;
	private long				cityAreaId;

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

	public String getAddr()
	{
		return addr;
	}

	public void setAddr(String addr)
	{
		this.addr = addr;
	}

	public long getProId()
	{
		return proId;
	}

	public void setProId(long proId)
	{
		this.proId = proId;
	}

	public long getCityId()
	{
		return cityId;
	}

	public void setCityId(long cityId)
	{
		this.cityId = cityId;
	}

	public long getCityAreaId()
	{
		return cityAreaId;
	}

	public void setCityAreaId(long cityAreaId)
	{
		this.cityAreaId = cityAreaId;
	}
}
