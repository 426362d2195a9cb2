/*
 * Carries the detail result pairing one zyId with one hyId: the two names, a 0/1 collected flag,
 * several description texts and an occList of MResQueryProfPairOccListData rows. Each private
 * field is read and written through its own getter/setter pair, with no checks or conversion, so
 * values stay exactly as set and unset fields remain 0 or null.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 查询专业对接职业详情返回
 */
public class MResQueryProfPairOccDetailData implements Serializable {
    /**
     * Fixed at 1, so Java serialization still reads older data after fields are added or removed,
     * but changing an existing field's type breaks it.
     */
    private static final long serialVersionUID = 1L;

    // 专业编码
    private long zyId;
    // 行业编码
    private long hyId;
    // 专业名称
    private String zyName;
    // 行业名称
    private String hyName;
    // 是否收藏(未收藏：0， 已收藏：1)
    private int isCollected;
    // 工作描述
    private String workDes;
    // 职业列表
    private List<MResQueryProfPairOccListData> occList;
    // 该职业领域的就职前景描述
    private String occDes;
    // 该专业领域的就业前景描述
    private String prospectsDes;

    public long getZyId() {
        return zyId;
    }

    public void setZyId(long zyId) {
        this.zyId = zyId;
    }

    public long getHyId() {
        return hyId;
    }

    public void setHyId(long hyId) {
        this.hyId = hyId;
    }

    public String getZyName() {
        return zyName;
    }

    public void setZyName(String zyName) {
        this.zyName = zyName;
    }

    public String getHyName() {
        return hyName;
    }

    public void setHyName(String hyName) {
        this.hyName = hyName;
    }

    /**
     * Returns the stored int as is; the field comment lists 0 and 1, but nothing here rejects
     * other values.
     */
    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public String getWorkDes() {
        return workDes;
    }

    public void setWorkDes(String workDes) {
        this.workDes = workDes;
    }

    public List<MResQueryProfPairOccListData> getOccList() {
        return occList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getOccList; a null is stored unchanged.
     */
    public void setOccList(List<MResQueryProfPairOccListData> occList) {
        this.occList = occList;
    }

    public String getOccDes() {
        return occDes;
    }

    public void setOccDes(String occDes) {
        this.occDes = occDes;
    }

    public String getProspectsDes() {
        return prospectsDes;
    }

    public void setProspectsDes(String prospectsDes) {
        this.prospectsDes = prospectsDes;
    }
}
