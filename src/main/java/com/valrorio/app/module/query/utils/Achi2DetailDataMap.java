/*
 * Converts two source shapes of an achievement detail into the same MResQueryAchi2DetailData
 * response object. Each public map overload copies the region, grade, school, rank and score
 * fields one to one, then hands the subject list to its matching private helper, which builds a
 * fresh list of subject detail objects. The overloads differ only in subject depth: id-pair
 * subjects carry just an id and a name, while QueryInputInfoSubjectData subjects also bring
 * foreign-language, base, chosen, level and score fields. No state is kept between calls, so one
 * mapper can be reused.
 */
package com.valrorio.app.module.query.utils;

import com.valrorio.app.module.query.entity.QueryInputInfoDetailData;
import com.valrorio.app.module.query.entity.QueryInputInfoSubjectData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2SubjectDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchiDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.util.ArrayListUtil;

import java.util.ArrayList;
import java.util.List;

public class Achi2DetailDataMap {

    public Achi2DetailDataMap() {
    }


    /**
     * On null input a new, unfilled result is returned instead of null, so callers can dereference
     * it; its subjects are then whatever the response type starts with.
     */
    public MResQueryAchi2DetailData map(MResQueryAchiDetailData mDetailData) {

        MResQueryAchi2DetailData result = new MResQueryAchi2DetailData();
        if (mDetailData != null) {
            result.setProId(mDetailData.getProId());
            result.setProName(mDetailData.getProName());
            result.setCityId(mDetailData.getCityId());
            result.setCityName(mDetailData.getCityName());
            result.setAreaId(mDetailData.getAreaId());
            result.setAreaname(mDetailData.getAreaname());
            result.setGradeId(mDetailData.getGradeId());
            result.setGradeName(mDetailData.getGradeName());
            result.setSchoolName(mDetailData.getSchoolName());
            result.setProRank(mDetailData.getProRank());
            result.setScore(mDetailData.getScore());


            // Subjects come as id-name pairs here; the helper turns theId into subjectId and name
            // into subjectName and leaves every other subject field unset.
            List<MResQueryIdPairData> subjectList = mDetailData.getSubjects();
            List<MResQueryAchi2SubjectDetailData> newSubjectList = mapSubjectList(subjectList);
            result.setSubjects(newSubjectList);
        }


        return result;

    }

    private List<MResQueryAchi2SubjectDetailData> mapSubjectList(List<MResQueryIdPairData> subjectList) {
        List<MResQueryAchi2SubjectDetailData> result = new ArrayList<>();
        // When ArrayListUtil.isEmpty reports no subjects, an empty list is returned, so a non-null
        // detail always ends up with a non-null subject list.
        if (!ArrayListUtil.isEmpty(subjectList)) {
            MResQueryAchi2SubjectDetailData tmp;
            for (MResQueryIdPairData subject : subjectList) {
                tmp = new MResQueryAchi2SubjectDetailData();
                tmp.setSubjectId(subject.getTheId());
                tmp.setSubjectName(subject.getName());
                result.add(tmp);
            }
        }
        return result;
    }


    /**
     * Same field copy as the other overload, but from locally entered data; null input again gives
     * an empty result rather than null.
     */
    public MResQueryAchi2DetailData map(QueryInputInfoDetailData detail2Data) {

        MResQueryAchi2DetailData result = new MResQueryAchi2DetailData();
        if (detail2Data != null) {
            result.setProId(detail2Data.getProId());
            result.setProName(detail2Data.getProName());
            result.setCityId(detail2Data.getCityId());
            result.setCityName(detail2Data.getCityName());
            result.setAreaId(detail2Data.getAreaId());
            result.setAreaname(detail2Data.getAreaname());
            result.setGradeId(detail2Data.getGradeId());
            result.setGradeName(detail2Data.getGradeName());
            result.setSchoolName(detail2Data.getSchoolName());
            result.setProRank(detail2Data.getProRank());
            result.setScore(detail2Data.getScore());


            List<QueryInputInfoSubjectData> subjectList = detail2Data.getSubjects();
            List<MResQueryAchi2SubjectDetailData> newSubjectList = mapSubjectList2(subjectList);
            result.setSubjects(newSubjectList);
        }


        return result;
    }

    /**
     * Each input subject yields one new output object in the same order; nothing is merged or
     * filtered, so duplicate subject ids stay duplicated.
     */
    private List<MResQueryAchi2SubjectDetailData> mapSubjectList2(List<QueryInputInfoSubjectData> subjectList) {
        List<MResQueryAchi2SubjectDetailData> result = new ArrayList<>();
        if (!ArrayListUtil.isEmpty(subjectList)) {
            MResQueryAchi2SubjectDetailData tmp;
            for (QueryInputInfoSubjectData subject : subjectList) {
                tmp = new MResQueryAchi2SubjectDetailData();
                tmp.setSubjectName(subject.getSubjectName());
                tmp.setSubjectId(subject.getSubjectId());

                // These fields exist only on QueryInputInfoSubjectData, which is why this copy is
                // fuller than mapSubjectList.
                tmp.setForeignId(subject.getForeignId());
                tmp.setForeignName(subject.getForeignName());
                tmp.setIsBase(subject.getIsBase());
                tmp.setIsChoose(subject.getIsChoose());
                tmp.setIsForeign(subject.getIsForeign());
                tmp.setLevel(subject.getLevel());
                tmp.setScore(subject.getScore());
                result.add(tmp);
            }
        }
        return result;
    }
}
