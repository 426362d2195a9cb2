/*
 * Carries a score record: province, city and area ids with their names, a school, a grade, the
 * total score, the proRank text and a list of MResQueryAchi2SubjectDetailData entries, one per
 * subject. The location, school, grade, score and subject fields all have setters. canModifyScore
 * and payModifyScoreCount have only getters, so callers can read them but cannot set them.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQueryAchi2DetailData implements Serializable {

    /**
     * The version id is fixed, so Java serialization accepts streams written by earlier builds as
     * long as the field types stay compatible. Changing it makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    private long proId;
    private String proName;
    private long cityId;
    private String cityName;
    private long areaId;
    private String areaname;
    private String schoolName;
    private long gradeId;
    private String gradeName;
    /**
     * score and proRank are stored as strings and are not parsed or range-checked here. A caller
     * that does arithmetic must parse them and handle null.
     */
    private String score;
    private String proRank;
    /**
     * The list starts null. The getter and setter hand over the list reference itself, so a change
     * made through either side shows up in this object.
     */
    private List<MResQueryAchi2SubjectDetailData> subjects;
    /**
     * 1 means the score may still be modified.
     */
    private int canModifyScore;
    /**
     * Like canModifyScore, it has no setter and stays 0 unless it is filled by deserialization or
     * reflection.
     */
    private int payModifyScoreCount;

    public long getProId() {
        return proId;
    }

    public void setProId(long proId) {
        this.proId = proId;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public long getGradeId() {
        return gradeId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getProRank() {
        return proRank;
    }

    public void setProRank(String proRank) {
        this.proRank = proRank;
    }

    public List<MResQueryAchi2SubjectDetailData> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<MResQueryAchi2SubjectDetailData> subjects) {
        this.subjects = subjects;
    }

    /**
     * Only the value 1 has a stated meaning, so compare against 1 rather than treating any nonzero
     * value as true.
     */
    public int getCanModifyScore() {
        return canModifyScore;
    }

    public int getPayModifyScoreCount() {
        return payModifyScoreCount;
    }
}
