/*
 * Mutable per-subject entry; it is the element type of the subjects list in
 * MResQueryAchi2DetailData. Every field has a getter and a setter, so an instance can be filled
 * field by field and passed on as it is.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryAchi2SubjectDetailData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long subjectId;
    private String subjectName;
    /**
     * foreignId and foreignName sit beside the subject fields. An entry whose foreign fields were
     * never set keeps 0 and null.
     */
    private long foreignId;
    private String foreignName;
    /**
     * isBase, isChoose and isForeign are ints rather than booleans, so callers compare them
     * against specific values. Each starts at 0.
     */
    private int isBase;
    private int isChoose;
    private int isForeign;
    private int level;
    /**
     * The subject score is kept as a string, like the total score in MResQueryAchi2DetailData, and
     * stays null until it is set.
     */
    private String score;

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public long getForeignId() {
        return foreignId;
    }

    public void setForeignId(long foreignId) {
        this.foreignId = foreignId;
    }

    public String getForeignName() {
        return foreignName;
    }

    public void setForeignName(String foreignName) {
        this.foreignName = foreignName;
    }

    public int getIsBase() {
        return isBase;
    }

    public void setIsBase(int isBase) {
        this.isBase = isBase;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public int getIsForeign() {
        return isForeign;
    }

    public void setIsForeign(int isForeign) {
        this.isForeign = isForeign;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
