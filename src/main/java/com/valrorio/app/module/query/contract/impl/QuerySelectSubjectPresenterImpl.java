/*
 * Presenter that loads every subject in one request and splits the result into base and elective
 * subjects for the view. getBaseSubjects keeps entries whose isBase is 1 and getElectiveSubjects
 * keeps all the others, so each subject ends up in exactly one of the two lists. detach clears the
 * view so a late response is dropped.
 */
package com.valrorio.app.module.query.contract.impl;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.contract.QuerySelectSubjectContract;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2SubjectData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.request.Request;

import java.util.ArrayList;
import java.util.List;

public class QuerySelectSubjectPresenterImpl implements QuerySelectSubjectContract.Presenter {

    private QuerySelectSubjectContract.View mContractView;

    public QuerySelectSubjectPresenterImpl(QuerySelectSubjectContract.View mContractView) {
        this.mContractView = mContractView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadSubjectList() {
        // The try catches exceptions thrown while building and sending the request, such as a null
        // view when getUsualViewOperator is read; the callback itself runs later, outside it.
        try{
            Request.getQueryAchi2ListSubject(ListenerAdapter.createArrayListener(MResQueryAchi2SubjectData.class,
                    new UsualDataBackListener<List<MResQueryAchi2SubjectData>>(mContractView.getUsualViewOperator()) {
                        @Override
                        protected void onComplete(boolean isSuccess, List<MResQueryAchi2SubjectData> data) {
                            if (isSuccess && mContractView != null) {
                                // Both lists come from the same response, so the base list is set
                                // before the elective list on every success.
                                mContractView.setBaseSubjectList(getBaseSubjects(data));
                                mContractView.setElectiveSubjectList(getElectiveSubjects(data));
                            }
                        }
                    }
            ));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns a new list holding only entries with isBase equal to 1; a null or empty input gives
     * an empty list.
     */
    private List<MResQueryAchi2SubjectData> getBaseSubjects(List<MResQueryAchi2SubjectData> subjectList){
        List<MResQueryAchi2SubjectData> result=new ArrayList<>();
        if(!ArrayListUtil.isEmpty(subjectList)) {
            for(MResQueryAchi2SubjectData it:subjectList){
                if(it.getIsBase()==1){
                    result.add(it);
                }
            }
        }
        return result;
    }

    /**
     * The complement of getBaseSubjects: any isBase other than 1, such as 0 or 2, counts as
     * elective.
     */
    private List<MResQueryAchi2SubjectData> getElectiveSubjects(List<MResQueryAchi2SubjectData> subjectList){
        List<MResQueryAchi2SubjectData> result=new ArrayList<>();
        if(!ArrayListUtil.isEmpty(subjectList)) {
            for(MResQueryAchi2SubjectData it:subjectList){
                if(it.getIsBase()!=1){
                    result.add(it);
                }
            }
        }
        return result;
    }

    @Override
    public void detach() {
        mContractView = null;
    }
}
