/*
 * Wraps the subjects the user entered. It gives their ids for a network request, their names
 * joined by spaces, and the sum of their scores. The total throws ScoreNotFillException at the
 * first score that is blank or not a number.
 */
package com.valrorio.app.module.query.utils;

import android.text.TextUtils;

import com.valrorio.app.module.query.entity.QueryInputInfoSubjectData;
import com.valrorio.app.module.query.exception.ScoreNotFillException;
import com.valrorio.app.util.ArrayListUtil;

import java.util.ArrayList;
import java.util.List;

public class SubjectListHelper {
    private List<QueryInputInfoSubjectData> mSubjectDataList = null;

    public SubjectListHelper(List<QueryInputInfoSubjectData> data){
        this.mSubjectDataList = data;
    }

    /********************** 网络转换 *******************************************/
    public List<Long> getSubjectIdList(){
        List<Long> subjectList = new ArrayList<Long>();
        if (!ArrayListUtil.isEmpty(mSubjectDataList)) {
            for (QueryInputInfoSubjectData data : mSubjectDataList) {
                subjectList.add(data.getSubjectId());
            }
        }
        return subjectList;
    }

    public String getSubjectNamesDesc(){
        // Each name is followed by a space and the last one is cut, so names A and B give "A B",
        // and an empty list gives "".
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("");
        if (!ArrayListUtil.isEmpty(mSubjectDataList)) {
            for (QueryInputInfoSubjectData data : mSubjectDataList) {
                sBuffer.append(data.getSubjectName()).append(" ");
            }
        }
        return sBuffer.length() > 0 ?
                sBuffer.substring(0, sBuffer.length() - 1) : "";
    }

    public float getSubjectTotalScore() throws ScoreNotFillException {
        // An empty list totals 0 without throwing.
        float total = 0;
        if (!ArrayListUtil.isEmpty(mSubjectDataList)) {
            for (QueryInputInfoSubjectData data : mSubjectDataList) {
                if(TextUtils.isEmpty(data.getScore())){
                    throw new ScoreNotFillException("科目分数未填写");
                }
                try{
                    // Scores may be decimals, such as "98.5"; a non-numeric score is reported the
                    // same way as a blank one.
                    float score = Float.parseFloat(data.getScore());
                    total += score;
                }catch (NumberFormatException e){
                    throw new ScoreNotFillException("科目分数未填写");
                }
            }
        }
        return total;
    }
}
