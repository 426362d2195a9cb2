/*
 * Holds the platform code and WeChat media id sent with a card image upload, as a serializable
 * value object whose getters and setters only store and return the two values, with no checks.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqMemberUserUploadCardImageData implements Serializable {

	/**
	 * A fixed serial id means serialized forms are matched by this value, not by one derived from
	 * the class shape.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 平台
	 */
	private int platform;
	/**
	 * 微信多媒体编号
	 */
	private String weixinMeidaId;
	/**
	 * 获得平台
	 * @return
	 */
	public int getPlatform() {
		return platform;
	}
	/**
	 * 赋值平台
	 * @param platform
	 */
	public void setPlatform(int platform) {
		this.platform = platform;
	}
	/**
	 * 获得微信多媒体编号
	 * @return
	 */
	public String getWeixinMeidaId() {
		// Returns null until the setter has been called.
		return weixinMeidaId;
	}
	/**
	 * 赋值微信多媒体编号
	 * @param weixinMeidaId
	 */
	public void setWeixinMeidaId(String weixinMeidaId) {
		this.weixinMeidaId = weixinMeidaId;
	}
	
}
