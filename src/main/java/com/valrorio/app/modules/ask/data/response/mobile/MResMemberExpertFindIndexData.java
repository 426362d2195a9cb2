/*
 * Bundles the data for a home screen of experts: expert category entries, collection entries and
 * three ranked expert lists. Each ranked list is paired with an int rank type saying which kind of
 * person that list ranks, so a client reads hotExperts with hotExpertRankType, theNewExperts with
 * theNewExpertRankType and talentExperts with talentExpertRankType.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 首页专家列表信息
 */
public class MResMemberExpertFindIndexData implements Serializable
{
	/**
	 * Fixed serialization version, kept at 1 across compatible field additions.
	 */
	private static final long serialVersionUID = 1L;
	
	private List<MResExpertClassData> expertClasses;
	private List<MResExpertCollectionData> collectionDatas;
	
	/**
	 * An unset rank type reads as 0, which is neither listed value, so each one should be set
	 * alongside its list.
	 */
	private int hotExpertRankType;	//热门人气排行  1 专家 2 布道者
	private int theNewExpertRankType;	//本地新锐排行  1 专家 2 布道者
	private int talentExpertRankType;	//志愿大神排行  1 专家 2 布道者
	
	/**
	 * Lists start null; getters return the stored list itself, not a copy.
	 */
	private List<MResMemberExpertListData> hotExperts;	//全国人气排行
	private List<MResMemberExpertListData> theNewExperts;	//新锐人气排行
	private List<MResMemberExpertListData> talentExperts;	//志愿大神排行
	
	public List<MResExpertClassData> getExpertClasses() {
		return expertClasses;
	}
	public void setExpertClasses(List<MResExpertClassData> expertClasses) {
		this.expertClasses = expertClasses;
	}
	public List<MResExpertCollectionData> getCollectionDatas() {
		return collectionDatas;
	}
	public void setCollectionDatas(List<MResExpertCollectionData> collectionDatas) {
		this.collectionDatas = collectionDatas;
	}
	public int getHotExpertRankType() {
		return hotExpertRankType;
	}
	public void setHotExpertRankType(int hotExpertRankType) {
		this.hotExpertRankType = hotExpertRankType;
	}
	public int getTheNewExpertRankType() {
		return theNewExpertRankType;
	}
	public void setTheNewExpertRankType(int theNewExpertRankType) {
		this.theNewExpertRankType = theNewExpertRankType;
	}
	public int getTalentExpertRankType() {
		return talentExpertRankType;
	}
	public void setTalentExpertRankType(int talentExpertRankType) {
		this.talentExpertRankType = talentExpertRankType;
	}
	public List<MResMemberExpertListData> getHotExperts() {
		return hotExperts;
	}
	public void setHotExperts(List<MResMemberExpertListData> hotExperts) {
		this.hotExperts = hotExperts;
	}
	public List<MResMemberExpertListData> getTheNewExperts() {
		return theNewExperts;
	}
	public void setTheNewExperts(List<MResMemberExpertListData> theNewExperts) {
		this.theNewExperts = theNewExperts;
	}
	public List<MResMemberExpertListData> getTalentExperts() {
		return talentExperts;
	}
	public void setTalentExperts(List<MResMemberExpertListData> talentExperts) {
		this.talentExperts = talentExperts;
	}
	
	
}
