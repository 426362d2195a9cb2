package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Holds the expert user id and the text content for adding a member booking.
 */
public class MReqMemberBookingAddData implements Serializable{
    private static final long serialVersionUID = 1L;

	/**
	 * The field name is expetUserId, and so are its getter and setter names, so callers must use
	 * that spelling.
	 */
	private long expetUserId;
	/**
	 * Stays null if never set.
	 */
	private String content;				
				
	public long getExpetUserId() {
		return expetUserId;
	}
	public void setExpetUserId(long expetUserId) {
		this.expetUserId = expetUserId;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	
}
