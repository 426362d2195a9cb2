/*
 * Holds the option lists for a simpler school-list filter: five lists of MResMemberSchoolTypeData
 * id-and-name nodes, set and read through paired accessors with no other logic. It shares areaList
 * and typeList with MResMemberSchoolListFilterData but replaces the other lists with batch,
 * characteristic and famous lists.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 简单查询学校列表筛选条件
 */
public class MResMemberSchoolListSimpleFilterData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each list is stored as passed, not copied, and is null until its setter runs; the accessors
     * are declared in a different order from the fields, which has no effect on behaviour.
     */
    private List<MResMemberSchoolTypeData> areaList;

    private List<MResMemberSchoolTypeData> typeList;

    private List<MResMemberSchoolTypeData> batchList;

    private List<MResMemberSchoolTypeData> characteristicList;

    private List<MResMemberSchoolTypeData> famousList;

    public List<MResMemberSchoolTypeData> getFamousList() {
        return famousList;
    }

    public void setFamousList(List<MResMemberSchoolTypeData> famousList) {
        this.famousList = famousList;
    }

    public List<MResMemberSchoolTypeData> getCharacteristicList() {
        return characteristicList;
    }

    public void setCharacteristicList(List<MResMemberSchoolTypeData> characteristicList) {
        this.characteristicList = characteristicList;
    }

    public List<MResMemberSchoolTypeData> getBatchList() {
        return batchList;
    }

    public void setBatchList(List<MResMemberSchoolTypeData> batchList) {
        this.batchList = batchList;
    }

    public List<MResMemberSchoolTypeData> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<MResMemberSchoolTypeData> areaList) {
        this.areaList = areaList;
    }

    public List<MResMemberSchoolTypeData> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<MResMemberSchoolTypeData> typeList) {
        this.typeList = typeList;
    }
}
