/*
 * Carries the query home page data: four collected-item counters, a price, a remaining-time value
 * and a status for volu, a MResQueryAchi2DetailData detail and a list of active entries. Compared
 * with MResQueryHomeData, which is marked deprecated, it uses MResQueryAchi2DetailData and a long
 * remaining time. All members are plain fields with accessors and no checks.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 查询主页的数据
 */
public class MResQueryHome2Data implements Serializable{
    private static final long serialVersionUID = 1L;
    
    private int collectedProfCount;
    private int collectedSchoolCount;
    private int collectedCityCount;
    private int collectedVoluCount;
    /**
     * A double, so decimal amounts may carry binary rounding error; it defaults to 0.0 when never
     * set.
     */
    private double voluPrice;
    /**
     * A long holds values beyond the int range, which the int field in MResQueryHomeData cannot;
     * the unit is not fixed by this code.
     */
    private long voluRestTime;
    private int voluStatus;
    private MResQueryAchi2DetailData achiDetailData;
    private List<MResQueryHomeActiveListData> activeListDatas;
    
    public MResQueryAchi2DetailData getAchiDetailData() {
        return achiDetailData;
    }
    public void setAchiDetailData(MResQueryAchi2DetailData achiDetailData) {
        this.achiDetailData = achiDetailData;
    }
    public List<MResQueryHomeActiveListData> getActiveListDatas() {
        return activeListDatas;
    }
    public void setActiveListDatas(List<MResQueryHomeActiveListData> activeListDatas) {
        this.activeListDatas = activeListDatas;
    }
    public int getCollectedProfCount() {
        return collectedProfCount;
    }
    public void setCollectedProfCount(int collectedProfCount) {
        this.collectedProfCount = collectedProfCount;
    }
    public int getCollectedSchoolCount() {
        return collectedSchoolCount;
    }
    public void setCollectedSchoolCount(int collectedSchoolCount) {
        this.collectedSchoolCount = collectedSchoolCount;
    }
    public int getCollectedCityCount() {
        return collectedCityCount;
    }
    public void setCollectedCityCount(int collectedCityCount) {
        this.collectedCityCount = collectedCityCount;
    }
    public int getCollectedVoluCount() {
        return collectedVoluCount;
    }
    public void setCollectedVoluCount(int collectedVoluCount) {
        this.collectedVoluCount = collectedVoluCount;
    }
    public double getVoluPrice() {
        return voluPrice;
    }
    public void setVoluPrice(double voluPrice) {
        this.voluPrice = voluPrice;
    }
    public long getVoluRestTime() {
        return voluRestTime;
    }
    public void setVoluRestTime(long voluRestTime) {
        this.voluRestTime = voluRestTime;
    }
    public int getVoluStatus() {
        return voluStatus;
    }
    public void setVoluStatus(int voluStatus) {
        this.voluStatus = voluStatus;
    }

}
