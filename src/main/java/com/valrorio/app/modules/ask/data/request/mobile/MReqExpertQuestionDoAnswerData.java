package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Carries one answer to a question: the question id, order, duration, platform code and media id.
 */
public class MReqExpertQuestionDoAnswerData implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	private long				questionId;
	/**
	 * Plain ints with no range checks; both stay 0 if never set.
	 */
	private int					order;
	private int					timeLong;
	private int					platform;		//音频所属平台：1 讯飞， 2 微信
	/**
	 * Stays null unless set.
	 */
	private String				weixinMediaId;	//音频微信id

	public long getQuestionId()
	{
		return questionId;
	}

	public void setQuestionId(long questionId)
	{
		this.questionId = questionId;
	}

	public int getOrder()
	{
		return order;
	}

	public void setOrder(int order)
	{
		this.order = order;
	}

	public int getTimeLong()
	{
		return timeLong;
	}

	public void setTimeLong(int timeLong)
	{
		this.timeLong = timeLong;
	}

	public int getPlatform()
	{
		return platform;
	}

	public void setPlatform(int platform)
	{
		this.platform = platform;
	}

	public String getWeixinMediaId()
	{
		return weixinMediaId;
	}

	public void setWeixinMediaId(String weixinMediaId)
	{
		this.weixinMediaId = weixinMediaId;
	}

}
