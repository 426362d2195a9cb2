/*
 * Describes one playable audio clip returned when a user listens to an answer: its id, its length
 * in whole seconds as an int, and its URL, each kept in a private field with a getter and a setter
 * that only read or assign it.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 问问服务 -- 提问详情（移动端 -- 收听回答）
 * 
 */
public class MResMemberQuestionDoHearData implements Serializable  {

	private static final long serialVersionUID = 1L;

	/**
	 * 音频编号
	 */
	private long audioId;

	/**
	 * 音频时长（秒）
	 */
	private int timeLong;
	/**
	 * 音频地址
	 */
	private String audioUrl;

	/**
	 * 音频编号
	 */
	public long getAudioId() {
		return audioId;
	}

	/**
	 * 音频编号
	 */
	public void setAudioId(long audioId) {
		this.audioId = audioId;
	}

	/**
	 * 音频时长（秒）
	 */
	public int getTimeLong() {
		return timeLong;
	}

	/**
	 * 音频时长（秒）
	 */
	public void setTimeLong(int timeLong) {
		this.timeLong = timeLong;
	}

	/**
	 * 音频地址
	 */
	public String getAudioUrl() {
		return audioUrl;
	}

	/**
	 * 音频地址
	 */
	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

}
