/*
 * Converts a mobile response detail record, with its subject list, into the app's own
 * QueryInputInfoDetailData entity used for the automatic query. map copies the top-level fields
 * and hands the subjects to mapSubjectList, which builds a fresh list of
 * QueryInputInfoSubjectData. The two methods share no state, so one instance can be reused for any
 * number of records.
 */
package com.valrorio.app.module.query.utils;

import com.valrorio.app.module.query.entity.QueryInputInfoDetailData;
import com.valrorio.app.module.query.entity.QueryInputInfoSubjectData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2SubjectDetailData;
import com.valrorio.app.util.ArrayListUtil;

import java.util.ArrayList;
import java.util.List;

public class QueryInputInfoDetailDataMap {

    /**
     * 映射为自己使用的自动查询实体
     */
    public QueryInputInfoDetailData map(MResQueryAchi2DetailData detailData) {
        // A null input still yields a new, empty entity rather than null, so callers never need a
        // null check on the result.
        QueryInputInfoDetailData result = new QueryInputInfoDetailData();
        if (detailData != null) {
            result.setAreaId(detailData.getAreaId());
            result.setAreaname(detailData.getAreaname());
            result.setCityId(detailData.getCityId());
            result.setCityName(detailData.getCityName());
            result.setGradeId(detailData.getGradeId());
            result.setGradeName(detailData.getGradeName());
            result.setProId(detailData.getProId());
            result.setProName(detailData.getProName());
            result.setProRank(detailData.getProRank());
            result.setSchoolName(detailData.getSchoolName());
            result.setScore(detailData.getScore());
            result.setSubjects(mapSubjectList(detailData.getSubjects()));
        }
        return result;
    }

    private List<QueryInputInfoSubjectData> mapSubjectList(
            List<MResQueryAchi2SubjectDetailData> subjectList) {

        // A new list is always returned; when ArrayListUtil.isEmpty reports the source empty, the
        // result is simply empty.
        List<QueryInputInfoSubjectData> result = new ArrayList<>(2);
        if (!ArrayListUtil.isEmpty(subjectList)) {
            QueryInputInfoSubjectData tmp;
            for (MResQueryAchi2SubjectDetailData subjectData : subjectList) {
                tmp = new QueryInputInfoSubjectData();
                tmp.setSubjectName(subjectData.getSubjectName());
                tmp.setIsForeign(subjectData.getIsForeign());
                tmp.setSubjectId(subjectData.getSubjectId());
                tmp.setForeignId(subjectData.getForeignId());
                tmp.setIsBase(subjectData.getIsBase());
                tmp.setLevel(subjectData.getLevel());
                // Base subjects are forced to chosen whatever the response says: isBase 1 with
                // isChoose 0 ends up with isChoose 1. Any other isBase value keeps the response's
                // isChoose.
                if (tmp.getIsBase() == 1) {
                    tmp.setIsChoose(1);
                } else {
                    tmp.setIsChoose(subjectData.getIsChoose());
                }
                tmp.setScore(subjectData.getScore());
                tmp.setForeignName(subjectData.getForeignName());      
                result.add(tmp);
            }
        }
        return result;
    }


}
