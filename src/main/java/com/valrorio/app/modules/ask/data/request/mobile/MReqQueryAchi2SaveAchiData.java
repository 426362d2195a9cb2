/*
 * Write-only holder for a save request: four long ids, two strings and a list of
 * MReqQueryAchi2SaveAchiSubjectData entries. Each is set by its own setter and never read back
 * here.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;
import java.util.List;

public class MReqQueryAchi2SaveAchiData implements Serializable
{
    private static final long serialVersionUID = 1L;

    private long proId;
    private long cityId;
    private long areaId;
    private long gradeId;
    private String schoolName;
    /**
     * Kept as text, so whatever format the caller passes is stored unchanged.
     */
    private String proRank;
    private List<MReqQueryAchi2SaveAchiSubjectData> achiSubjectDatas;

    public void setProId(long proId)
    {
        this.proId = proId;
    }

    public void setCityId(long cityId)
    {
        this.cityId = cityId;
    }

    public void setAreaId(long areaId)
    {
        this.areaId = areaId;
    }

    public void setGradeId(long gradeId)
    {
        this.gradeId = gradeId;
    }

    public void setSchoolName(String schoolName)
    {
        this.schoolName = schoolName;
    }

    public void setProRank(String proRank)
    {
        this.proRank = proRank;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show here.
     */
    public void setAchiSubjectDatas(List<MReqQueryAchi2SaveAchiSubjectData> achiSubjectDatas)
    {
        this.achiSubjectDatas = achiSubjectDatas;
    }
}
