/*
 * Carries the option lists a client uses to filter a school list: eight lists of
 * MResMemberSchoolTypeData entries, each an id-and-name node that may nest children, and two lists
 * of Double values. The object holds no logic. A producer fills each list through its setter, and
 * the list is read back through the matching getter. Every list stays null until it is set.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 查询学校列表筛选条件
 */
public class MResMemberSchoolListFilterData implements Serializable {

    /**
     * Fixed at 1L so serialized instances stay readable after compatible edits such as adding a
     * field; changing a field's type would still break reading older streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Setters store the given list by reference without copying it, so later changes to the
     * caller's list show through the getter; a list left unset stays null rather than empty.
     */
    private List<MResMemberSchoolTypeData> areaList;

    private List<MResMemberSchoolTypeData> typeList;

    private List<MResMemberSchoolTypeData> profClassList;
    
    private List<MResMemberSchoolTypeData> lcpcList;
    
    private List<MResMemberSchoolTypeData> yxtsList;

	private List<MResMemberSchoolTypeData> yxnsList;

	private List<MResMemberSchoolTypeData> xlccList;

	private List<MResMemberSchoolTypeData> bxxzList;

	/**
	 * Unlike the entry lists, dyblList and cgblList hold bare Double values with no id or name,
	 * and because the values are boxed an element can be null.
	 */
	private List<Double> dyblList;

	private List<Double> cgblList;
    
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
    
    
    public List<MResMemberSchoolTypeData> getProfClassList() {
		return profClassList;
	}

	public void setProfClassList(List<MResMemberSchoolTypeData> profClassList) {
		this.profClassList = profClassList;
	}
	
	
	public List<MResMemberSchoolTypeData> getLcpcList() {
        return lcpcList;
    }

    public void setLcpcList(List<MResMemberSchoolTypeData> lcpcList) {
        this.lcpcList = lcpcList;
    }
	    
    
	public List<MResMemberSchoolTypeData> getYxtsList() {
		return yxtsList;
	}

	public void setYxtsList(List<MResMemberSchoolTypeData> yxtsList) {
		this.yxtsList = yxtsList;
	}

	public List<MResMemberSchoolTypeData> getYxnsList() {
		return yxnsList;
	}

	public void setYxnsList(List<MResMemberSchoolTypeData> yxnsList) {
		this.yxnsList = yxnsList;
	}

	public List<MResMemberSchoolTypeData> getXlccList() {
		return xlccList;
	}

	public void setXlccList(List<MResMemberSchoolTypeData> xlccList) {
		this.xlccList = xlccList;
	}

	public List<MResMemberSchoolTypeData> getBxxzList() {
		return bxxzList;
	}

	public void setBxxzList(List<MResMemberSchoolTypeData> bxxzList) {
		this.bxxzList = bxxzList;
	}

	public List<Double> getDyblList() {
		return dyblList;
	}

	public void setDyblList(List<Double> dyblList) {
		this.dyblList = dyblList;
	}	

	public List<Double> getCgblList() {
		return cgblList;
	}

	public void setCgblList(List<Double> cgblList) {
		this.cgblList = cgblList;
	}

}
