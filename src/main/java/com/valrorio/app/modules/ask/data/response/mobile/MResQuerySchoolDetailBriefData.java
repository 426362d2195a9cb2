/*
 * Describes a school's brief profile: ids for the school, province and city, text fields such as
 * the address and site addresses, two double measurements, an album list and seven lists of
 * MResQueryTableIconData for staff, discipline and research figures. Icon and table variants of
 * the same topic (szspIcon/szspTable, xkslIcons/xkslTable) live in separate fields and are set
 * independently, so nothing keeps them in step. Every field is a plain private slot behind a
 * getter/setter that stores and returns the value unchanged.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 查询学校详情简介返回
 */
public class MResQuerySchoolDetailBriefData implements Serializable{
    /**
     * Pinned to 1, so serialized objects still deserialize after fields are added or removed, but
     * not after an existing field's type changes.
     */
    private static final long serialVersionUID = 1L;

    // 学校编码
    private long schoolId;
    // 学校所属省份编码
    private long proId;
    // 学校所属城市编码
    private long cityId;
    // 学校所属省份
    private String proName;
    // 学校所属城市
    private String cityName;
    // 校区名称
    private String xqmc;
    // 本部地址
    private String bbdz;
    // 占地面积
    private double zdmj;
    // 馆藏图书
    private double gcts;
    // 学校官网
    private String xxgw;
    // 本科招生网
    private String bkzzw;
    // 校史
    private String xxls;
    // 学校相册
    private List<MResQueryAlbumData> schoolAlbums;
    // 学生规模
    private List<MResQueryTableIconData> xsgm;
    // 师资水平(图标信息)
    private List<MResQueryTableIconData> szspIcon;
    // 师资水平(表格信息)
    private List<MResQueryTableIconData> szspTable;
    // 学科水平(图标信息)
    private List<MResQueryTableIconData> xkslIcons;
    // 学科水平(表格信息)
    private List<MResQueryTableIconData> xkslTable;
    // 科研条件
    private List<MResQueryTableIconData> kytj;
    // 科研成果
    private List<MResQueryTableIconData> kycg;
    // 科研成果数据来源
    private String kycgDataFrom;

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * proId and cityId are independent longs; the class never checks that the city belongs to the
     * province, and both default to 0.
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

    public String getXqmc() {
        return xqmc;
    }

    public void setXqmc(String xqmc) {
        this.xqmc = xqmc;
    }

    public String getBbdz() {
        return bbdz;
    }

    public void setBbdz(String bbdz) {
        this.bbdz = bbdz;
    }

    /**
     * zdmj and gcts are doubles with no unit conversion or rounding here, so a value such as
     * 1234.5 is returned exactly as stored.
     */
    public double getZdmj() {
        return zdmj;
    }

    public void setZdmj(double zdmj) {
        this.zdmj = zdmj;
    }

    public double getGcts() {
        return gcts;
    }

    public void setGcts(double gcts) {
        this.gcts = gcts;
    }

    public String getXxgw() {
        return xxgw;
    }

    public void setXxgw(String xxgw) {
        this.xxgw = xxgw;
    }

    public String getBkzzw() {
        return bkzzw;
    }

    public void setBkzzw(String bkzzw) {
        this.bkzzw = bkzzw;
    }

    public String getXxls() {
        return xxls;
    }

    public void setXxls(String xxls) {
        this.xxls = xxls;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes this
     * object's album list.
     */
    public List<MResQueryAlbumData> getSchoolAlbums() {
        return schoolAlbums;
    }

    public void setSchoolAlbums(List<MResQueryAlbumData> schoolAlbums) {
        this.schoolAlbums = schoolAlbums;
    }

    public List<MResQueryTableIconData> getXsgm() {
        return xsgm;
    }

    public void setXsgm(List<MResQueryTableIconData> xsgm) {
        this.xsgm = xsgm;
    }

    public List<MResQueryTableIconData> getSzspIcon() {
        return szspIcon;
    }

    public void setSzspIcon(List<MResQueryTableIconData> szspIcon) {
        this.szspIcon = szspIcon;
    }

    public List<MResQueryTableIconData> getSzspTable() {
        return szspTable;
    }

    public void setSzspTable(List<MResQueryTableIconData> szspTable) {
        this.szspTable = szspTable;
    }

    /**
     * Paired with getXkslTable; the two lists are filled separately and may differ in length or
     * content.
     */
    public List<MResQueryTableIconData> getXkslIcons() {
        return xkslIcons;
    }

    public void setXkslIcons(List<MResQueryTableIconData> xkslIcons) {
        this.xkslIcons = xkslIcons;
    }

    public List<MResQueryTableIconData> getXkslTable() {
        return xkslTable;
    }

    public void setXkslTable(List<MResQueryTableIconData> xkslTable) {
        this.xkslTable = xkslTable;
    }

    public List<MResQueryTableIconData> getKytj() {
        return kytj;
    }

    public void setKytj(List<MResQueryTableIconData> kytj) {
        this.kytj = kytj;
    }

    public List<MResQueryTableIconData> getKycg() {
        return kycg;
    }

    public void setKycg(List<MResQueryTableIconData> kycg) {
        this.kycg = kycg;
    }

    /**
     * Plain string with no default value, so an instance built without setKycgDataFrom returns
     * null here.
     */
    public String getKycgDataFrom() {
        return kycgDataFrom;
    }

    public void setKycgDataFrom(String kycgDataFrom) {
        this.kycgDataFrom = kycgDataFrom;
    }
}
