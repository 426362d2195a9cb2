package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * School search by keyword and twelve long filters. key stays null and every unset filter stays 0.
 */
public class MReqQuerySchoolSearchData implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 关键字
	 */
	private String key;
	private long areaId;
	private long proId;
	private long zmdxId;
	private long lbId;
	private long zyId;
	private long lqpcId;
	private long yxtsId;
	private long yxlsId;
	private long xlccId;
	private long bxxzId;
	private long gnsxblId;//国内十大
	private long cglxblId;//重硬软
	/**
	 * 开始位置
	 */
	private int start;
	/**
	 * 每页数量
	 */
	private int size;
	/**
	 * 获得关键字
	 * @return
	 */
	public String getKey() {
		return key;
	}
	/**
	 * 赋值关键字
	 * @param key
	 */
	public void setKey(String key) {
		// The keyword is stored without trimming or a null check.
		this.key = key;
	}
	/**
	 * 获得地区编号
	 * @return
	 */
	public long getAreaId() {
		return areaId;
	}
	/**
	 * 赋值地区编号
	 * @param areaId
	 */
	public void setAreaId(long areaId) {
		this.areaId = areaId;
	}
	/**
	 * 获得省份编号
	 * @return
	 */
	public long getProId() {
		return proId;
	}
	/**
	 * 赋值省份编号
	 * @param proId
	 */
	public void setProId(long proId) {
		this.proId = proId;
	}
	/**
	 * 获得招生对象
	 * @return
	 */
	public long getZmdxId() {
		return zmdxId;
	}
	/**
	 * 赋值招生对象
	 * @param zmdxId
	 */
	public void setZmdxId(long zmdxId) {
		this.zmdxId = zmdxId;
	}
	/**
	 * 获得招生类别
	 * @return
	 */
	public long getLbId() {
		return lbId;
	}
	/**
	 * 赋值招生类别
	 * @param lbId
	 */
	public void setLbId(long lbId) {
		this.lbId = lbId;
	}
	/**
	 * 获得专业编号
	 * @return
	 */
	public long getZyId() {
		return zyId;
	}
	/**
	 * 赋值专业编号
	 * @param zyId
	 */
	public void setZyId(long zyId) {
		// zyId here is a single long, while other requests take zyIds as a joined String.
		this.zyId = zyId;
	}
	/**
	 * 获得录取批次
	 * @return
	 */
	public long getLqpcId() {
		return lqpcId;
	}
	/**
	 * 赋值录取批次
	 * @param lqpcId
	 */
	public void setLqpcId(long lqpcId) {
		this.lqpcId = lqpcId;
	}
	/**
	 * 获得院校特色
	 * @return
	 */
	public long getYxtsId() {
		return yxtsId;
	}
	/**
	 * 赋值院校特色
	 * @param yxtsId
	 */
	public void setYxtsId(long yxtsId) {
		this.yxtsId = yxtsId;
	}
	/**
	 * yxlsId is kept separate from yxtsId, so setting one never changes the other.
	 */
	public long getYxlsId() {
		return yxlsId;
	}
	
	public void setYxlsId(long yxlsId) {
		this.yxlsId = yxlsId;
	}
	/**
	 * 获得学校次序
	 * @return
	 */
	public long getXlccId() {
		return xlccId;
	}
	/**
	 * 赋值学校次序
	 * @param xlccId
	 */
	public void setXlccId(long xlccId) {
		this.xlccId = xlccId;
	}
	/**
	 * 获得办学性质
	 * @return
	 */
	public long getBxxzId() {
		return bxxzId;
	}
	/**
	 * 赋值办学性质
	 * @param bxxzId
	 */
	public void setBxxzId(long bxxzId) {
		this.bxxzId = bxxzId;
	}
	
	/**
	 * 国内十大
	 * @return
	 */
	public long getGnsxblId() {
		return gnsxblId;
	}
	/**
	 * 国内十大
	 * @param gnsxblId
	 */
	public void setGnsxblId(long gnsxblId) {
		// gnsxblId and cglxblId are stored unchecked, like the other filter ids.
		this.gnsxblId = gnsxblId;
	}
	
	/**
	 * 重硬软
	 * @return
	 */
	public long getCglxblId() {
		return cglxblId;
	}
	/**
	 * 重硬软
	 * @param cglxblId
	 */
	public void setCglxblId(long cglxblId) {
		this.cglxblId = cglxblId;
	}
	/**
	 * 获得开始位置
	 * @return
	 */
	public int getStart() {
		return start;
	}
	/**
	 * 赋值开始位置
	 * @param start
	 */
	public void setStart(int start) {
		// start is not validated.
		this.start = start;
	}
	/**
	 * 获得每页数量
	 * @return
	 */
	public int getSize() {
		return size;
	}
	/**
	 * 赋值每页数量
	 * @param size
	 */
	public void setSize(int size) {
		// size is stored as given, so a 0 or negative page size passes through.
		this.size = size;
	}
	
}
