package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Carries a booking order id and an int top flag for a request that changes a booking's top
 * status.
 */
public class MReqExpertBookingToTopData implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	private long				bookingOrderId;
	/**
	 * A plain int; the class does not limit which values may be set.
	 */
	private int					isTop;

	public long getBookingOrderId()
	{
		return bookingOrderId;
	}

	public void setBookingOrderId(long bookingOrderId)
	{
		this.bookingOrderId = bookingOrderId;
	}

	public int getIsTop()
	{
		return isTop;
	}

	public void setIsTop(int isTop)
	{
		this.isTop = isTop;
	}
}
