/*
 * Holds the filter options for automatically generating a 志愿 list: subject-selection types, hot
 * cities and popular majors. Cities and majors share the id/name pair type MResQueryIdPairData. It
 * is a Serializable bean with no logic, and each list is null until set.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 自动生成志愿单 - 获取志愿单筛选参数的类型
 * 
 */
public class MResQueryVoluAutoListFilterTypeData implements Serializable {


    private static final long serialVersionUID = 1L;

    /** 选科信息 */
    private List<MResQueryVoluScoreTypeData> scoreTypes; 
    /** 热门城市的信息 */
    private List<MResQueryIdPairData> hotCities;
    /** 热门专业的信息 */
    private List<MResQueryIdPairData> pros;
    

    /**
     * Returns the stored reference, not a copy; callers should treat null as "no options".
     */
    public List<MResQueryVoluScoreTypeData> getScoreTypes() {
        return scoreTypes;
    }
    public void setScoreTypes(List<MResQueryVoluScoreTypeData> mScoreTypes) {
        this.scoreTypes = mScoreTypes;
    }
    public List<MResQueryIdPairData> getHotCities() {
        return hotCities;
    }
    public void setHotCities(List<MResQueryIdPairData> mHotCities) {
        this.hotCities = mHotCities;
    }
    public List<MResQueryIdPairData> getPros() {
        return pros;
    }
    public void setPros(List<MResQueryIdPairData> mPros) {
        this.pros = mPros;
    }
    
}
