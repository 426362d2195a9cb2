/*
 * Supplies the option lists for the school employment search: sort types, six filter lists of
 * MResQueryIdPairData and two long defaults. Each value sits in its own private field behind a
 * getter/setter pair with no validation. Nothing checks that defaultSort appears among sortTypes.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 查询学校就业数据搜索选项信息返回
 */
public class MResQuerySchoolEmploymentSearchParamData implements Serializable {
    private static final long serialVersionUID = 1L;
    // 排序列表
    private List<MResQueryIdPairData> sortTypes;
    // 默认排序类型
    private long defaultSort;
    // 默认值
    private long defaultVal;
    // 类别
    private List<MResQueryIdPairData> lbList;
    // 地区
    private List<MResQueryIdPairData> dqList;
    // 院校特色
    private List<MResQueryIdPairData> yxtsList;
    // 院校隶属
    private List<MResQueryIdPairData> yxlsList;
    // 学历层次
    private List<MResQueryIdPairData> xlccList;
    // 办学性质
    private List<MResQueryIdPairData> bxxzList;

    public List<MResQueryIdPairData> getSortTypes() {
        return sortTypes;
    }

    public void setSortTypes(List<MResQueryIdPairData> sortTypes) {
        this.sortTypes = sortTypes;
    }

    /**
     * A long with no sentinel value; when unset it reads 0, whether or not 0 matches an id in
     * sortTypes.
     */
    public long getDefaultSort() {
        return defaultSort;
    }

    public void setDefaultSort(long defaultSort) {
        this.defaultSort = defaultSort;
    }

    /**
     * defaultVal is stored separately from defaultSort, and no code here relates the two.
     */
    public long getDefaultVal() {
        return defaultVal;
    }

    public void setDefaultVal(long defaultVal) {
        this.defaultVal = defaultVal;
    }

    /**
     * Returns the list reference held, not a copy; the other list getters in this class behave the
     * same way.
     */
    public List<MResQueryIdPairData> getLbList() {
        return lbList;
    }

    public void setLbList(List<MResQueryIdPairData> lbList) {
        this.lbList = lbList;
    }

    public List<MResQueryIdPairData> getDqList() {
        return dqList;
    }

    public void setDqList(List<MResQueryIdPairData> dqList) {
        this.dqList = dqList;
    }

    public List<MResQueryIdPairData> getYxtsList() {
        return yxtsList;
    }

    public void setYxtsList(List<MResQueryIdPairData> yxtsList) {
        this.yxtsList = yxtsList;
    }

    public List<MResQueryIdPairData> getYxlsList() {
        return yxlsList;
    }

    public void setYxlsList(List<MResQueryIdPairData> yxlsList) {
        this.yxlsList = yxlsList;
    }

    public List<MResQueryIdPairData> getXlccList() {
        return xlccList;
    }

    public void setXlccList(List<MResQueryIdPairData> xlccList) {
        this.xlccList = xlccList;
    }

    public List<MResQueryIdPairData> getBxxzList() {
        return bxxzList;
    }

    /**
     * Stores the caller's list directly, so a null argument leaves the option list null rather
     * than empty.
     */
    public void setBxxzList(List<MResQueryIdPairData> bxxzList) {
        this.bxxzList = bxxzList;
    }
}
