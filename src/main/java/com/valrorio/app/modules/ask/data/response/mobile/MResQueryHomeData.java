/*
 * Carries the same home page data as MResQueryHome2Data, but with MResQueryAchiDetailData as the
 * detail type and an int remaining-time value. The @Deprecated annotation makes the compiler warn
 * wherever this class is used outside deprecated code; its fields and accessors otherwise behave
 * like the plain bean fields of the newer class.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 查询主页的数据
 */
@Deprecated
public class MResQueryHomeData implements Serializable{
    private static final long serialVersionUID = 1L;
    
    private int collectedProfCount;
    private int collectedSchoolCount;
    private int collectedCityCount;
    private int collectedVoluCount;
    private double voluPrice;
    /**
     * Being an int, this value tops out at 2147483647; a long source must be cast to pass through
     * setVoluRestTime, and a value above that limit wraps.
     */
    private int voluRestTime;
    private int voluStatus;
    /**
     * This type differs from the detail type in MResQueryHome2Data, so the two classes cannot
     * share that object directly.
     */
    private MResQueryAchiDetailData achiDetailData;
    private List<MResQueryHomeActiveListData> activeListDatas;
    
    public MResQueryAchiDetailData getAchiDetailData() {
        return achiDetailData;
    }
    public void setAchiDetailData(MResQueryAchiDetailData achiDetailData) {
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
    public int getVoluRestTime() {
        return voluRestTime;
    }
    public void setVoluRestTime(int voluRestTime) {
        this.voluRestTime = voluRestTime;
    }
    public int getVoluStatus() {
        return voluStatus;
    }
    public void setVoluStatus(int voluStatus) {
        this.voluStatus = voluStatus;
    }

}
