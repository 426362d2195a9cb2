/*
 * Carries the header data for a school detail page: ids and names for the school, province and
 * city, a logo URL, category and rank strings, a tag list, 985/211 and collected flags stored as
 * ints, a schooling length, and year lists for recruitment and admission data. All fields are
 * private and reached only through getter/setter pairs that store and return values without
 * checks. The 1/0 flag convention given in the field comments is therefore not enforced.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 查询院校详情首页返回
 */
public class MResQuerySchoolDetailHomeData implements Serializable {
    /**
     * Fixed serial id: added or removed fields still deserialize, but changing an existing field's
     * type breaks older serialized data.
     */
    private static final long serialVersionUID = 1L;
    // 学校编号
    private long schoolId;
    // 学校
    private String schoolName;
    // 省份
    private long proId;
    // 城市
    private long cityId;
	// 省份名称
	private String proName;
	// 城市名称
	private String cityName;
    // 学校LOGO图片Url
    private String schoolIconUrl;
    // 院校类别
    private String lb;
    // 学校标签
    private List<String> tags;
    // 是否是985学校(1:是, 0: 否)
    private int is985;
    // 是否是211学校(1:是, 0: 否)
    private int is211;
    // 本科学制
    private int jxsc;
    // 排名
    private String rankInCountry;
    // 主管部门
    private String yxns;
    // 办学性质
    private String bxxz;
    // 办学层次
    private String bxcc;

    // 专业招生信息数据年份
    private List<Integer> profRecruitYears;

    // 录取数据年份
    private List<Integer> employYear;
	// 专业录取数据数据来源，没有为空字符串
	private String profDataFrom;
    // 1已收藏，0没收藏
	private int isCollected;

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolIconUrl() {
        return schoolIconUrl;
    }

    public void setSchoolIconUrl(String schoolIconUrl) {
        this.schoolIconUrl = schoolIconUrl;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

	public int getIsCollected() {
		return isCollected;
	}

	public void setIsCollected(int isCollected) {
		this.isCollected = isCollected;
	}

	/**
	 * proId and cityId are numeric codes kept beside proName and cityName; the class never derives
	 * one from the other, so each id/name pair must be set together to stay consistent.
	 */
	public long getProId() {
        return proId;
    }

    public void setProId(long proId) {
        this.proId = proId;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

	public String getProName() {
		return proName;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * Rank is held as a String, not a number, so it is returned exactly as given, and ordering
	 * schools by rank needs parsing elsewhere.
	 */
	public String getRankInCountry() {
        return rankInCountry;
    }

    public void setRankInCountry(String rankInCountry) {
        this.rankInCountry = rankInCountry;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * is985 and is211 are ints rather than booleans, so a value such as 2 is stored and returned
     * as is.
     */
    public int getIs985() {
        return is985;
    }

    public void setIs985(int is985) {
        this.is985 = is985;
    }

    public int getIs211() {
        return is211;
    }

    public void setIs211(int is211) {
        this.is211 = is211;
    }

    public String getLb() {
        return lb;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    /**
     * jxsc is a bare int with no unit handling, and an unset value reads as 0.
     */
    public int getJxsc() {
        return jxsc;
    }

    public void setJxsc(int jxsc) {
        this.jxsc = jxsc;
    }

    public String getYxns() {
        return yxns;
    }

    public void setYxns(String yxns) {
        this.yxns = yxns;
    }

    public String getBxxz() {
        return bxxz;
    }

    public void setBxxz(String bxxz) {
        this.bxxz = bxxz;
    }

    public String getBxcc() {
        return bxcc;
    }

    public void setBxcc(String bxcc) {
        this.bxcc = bxcc;
    }

    /**
     * A List of Integer can hold null elements, which throw a NullPointerException on
     * auto-unboxing if a caller reads them into an int.
     */
    public List<Integer> getProfRecruitYears() {
        return profRecruitYears;
    }

    public void setProfRecruitYears(List<Integer> profRecruitYears) {
        this.profRecruitYears = profRecruitYears;
    }

    public List<Integer> getEmployYear() {
        return employYear;
    }

    public void setEmployYear(List<Integer> employYear) {
        this.employYear = employYear;
    }

	public String getProfDataFrom() {
		return profDataFrom;
	}

	public void setProfDataFrom(String profDataFrom) {
		this.profDataFrom = profDataFrom;
	}
}
