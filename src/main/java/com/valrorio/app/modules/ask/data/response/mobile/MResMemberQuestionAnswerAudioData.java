/*
 * Describes one audio clip of an expert answer by its id and length, and is carried in the
 * answerAudioes list of MResMemberExpertAnswerListData.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 *  专家回答列表（回答语音）
 */
public class MResMemberQuestionAnswerAudioData implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
	private long audioId;	//语音Id
	private int timeLong;	//时间长度
	
	public long getAudioId() {
		return audioId;
	}
	public void setAudioId(long audioId) {
		this.audioId = audioId;
	}
	public int getTimeLong() {
		return timeLong;
	}
	public void setTimeLong(int timeLong) {
		this.timeLong = timeLong;
	}
	
}
