/*
 * Turns the score-entry detail data into the save-achievement request. It copies the area,
 * province, city, grade, school name and provincial rank, plus one request subject for each
 * subject in the detail data.
 */
package com.valrorio.app.module.query.utils.map;

import com.valrorio.app.module.query.entity.QueryInputInfoDetailData;
import com.valrorio.app.module.query.entity.QueryInputInfoSubjectData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryAchi2SaveAchiData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryAchi2SaveAchiSubjectData;

import java.util.ArrayList;
import java.util.List;

public class RequestSaveAchiDataMap {

    private QueryInputInfoDetailData mDetailData;

    public RequestSaveAchiDataMap(QueryInputInfoDetailData data) {
        // Fails at construction time, so getRequest never has to check for a missing detail.
        if (data == null) {
            throw new IllegalStateException("DetailData must not be null!");
        }
        mDetailData = data;
    }

    /**
     * Builds a new request object on each call from the current state of the detail data, so later
     * edits to that data appear in the next request.
     */
    public MReqQueryAchi2SaveAchiData getRequest() {
        MReqQueryAchi2SaveAchiData param = new MReqQueryAchi2SaveAchiData();
        param.setAreaId(mDetailData.getAreaId());
        param.setProId(mDetailData.getProId());
        param.setCityId(mDetailData.getCityId());
        param.setGradeId(mDetailData.getGradeId());
        param.setSchoolName(mDetailData.getSchoolName());
        param.setProRank(mDetailData.getProRank());
        param.setAchiSubjectDatas(getRequestSubjectList());
        return param;
    }

    private List<MReqQueryAchi2SaveAchiSubjectData> getRequestSubjectList() {
        // The capacity of 2 is only an initial size. The list grows to one entry per subject, in
        // the detail data's order.
        List<MReqQueryAchi2SaveAchiSubjectData> result = new ArrayList<>(2);
        MReqQueryAchi2SaveAchiSubjectData tmp;
        for (QueryInputInfoSubjectData subject : mDetailData.getSubjects()) {
            tmp = new MReqQueryAchi2SaveAchiSubjectData();
            tmp.setSubjectId(subject.getSubjectId());
            tmp.setScore(subject.getScore());
            tmp.setLevel(subject.getLevel());
            tmp.setIsChoose(subject.getIsChoose());
            tmp.setForeignId(subject.getForeignId());
            result.add(tmp);
        }
        return result;
    }

}
