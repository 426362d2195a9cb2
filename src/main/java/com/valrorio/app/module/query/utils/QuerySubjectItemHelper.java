/*
 * Wraps one QueryInputInfoSubjectData and exposes its fields for a subject item, turning the
 * numeric foreign flag into a boolean; setSubjectData must be called before any getter.
 */
package com.valrorio.app.module.query.utils;

import com.valrorio.app.module.query.entity.QueryInputInfoSubjectData;

public class QuerySubjectItemHelper {

    private QueryInputInfoSubjectData mSubjectData;

    public void setSubjectData(QueryInputInfoSubjectData subjectData) {
        this.mSubjectData = subjectData;
    }

    public String getSubjectName() {
        return mSubjectData.getSubjectName();
    }

    public String getScore() {
        return mSubjectData.getScore();
    }

    /**
     * 是否为外语
     */
    public boolean isForeign() {
        // Only the value 1 counts as foreign; 0 or any other value gives false.
        return mSubjectData.getIsForeign() == 1;
    }

    /**
     * 外语类型的id
     */
    public long getForeignId() {
        return mSubjectData.getForeignId();
    }
    /**
     * 外语名称
     */
    public String getForeignName() {
        return mSubjectData.getForeignName();
    }
}
