/*
 * Presenter that asks the server for a school list based on an education level and how much the
 * user likes each chosen major. querySchoolList validates its input, getParams builds the request
 * from the level and the likings, and parseLikeLeveData converts each LoveLevelEntity into a
 * request entry. The result goes to the view while it is attached; detach clears it.
 */
package com.valrorio.app.module.query.contract.impl;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.contract.QueryRecommondMajorLevelContract;
import com.valrorio.app.module.query.entity.LoveLevelEntity;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryLikeLevelData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2AutoListSchoolByProfData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AutoListSchool;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.request.Request;

import java.util.ArrayList;
import java.util.List;

public class QueryRecommondMajorLevelPresenter implements QueryRecommondMajorLevelContract.Presenter {

    private QueryRecommondMajorLevelContract.View mContractView;

    public QueryRecommondMajorLevelPresenter(QueryRecommondMajorLevelContract.View mContractView) {
        this.mContractView = mContractView;
        this.mContractView.setPresenter(this);
    }


    @Override
    public void onStart() {

    }

    @Override
    public void detach() {
        mContractView = null;
    }


    @Override
    public void querySchoolList(FragmentListener.UsualViewOperator operator, int eduLevel, final List<LoveLevelEntity> mItemEntities) throws IllegalStateException {
        // Only levels 1 and 2 are accepted; any other value, such as 0 or 3, throws before a
        // request is made.
        if (eduLevel != 1 && eduLevel != 2) {
            throw new IllegalStateException("学历层次错误！");
        }
        // A null or empty list throws, so getParams always receives at least one entry.
        if (ArrayListUtil.isEmpty(mItemEntities)) {
            throw new IllegalStateException("专业喜欢程度未选择！");
        }
        // The response is read as a single MResQueryVolu2AutoListSchool object and passed to the
        // view unchanged.
        Request.getQueryVolu2AutoListSchool(getParams(eduLevel, mItemEntities), ListenerAdapter.createObjectListener(MResQueryVolu2AutoListSchool.class, new UsualDataBackListener<MResQueryVolu2AutoListSchool>(operator, true, true, true) {
            @Override
            protected void onComplete(boolean isSuccess, MResQueryVolu2AutoListSchool data) {
                if (isSuccess && mContractView != null) {
                    mContractView.setSchoolList(data);
                }
            }
        }));
    }

    /**
     * The level goes into setXlcc and the converted likings into setProfLikeLevels.
     */
    private MReqQueryVolu2AutoListSchoolByProfData getParams(int eduLevel, List<LoveLevelEntity> mItemEntities) {
        MReqQueryVolu2AutoListSchoolByProfData param = new MReqQueryVolu2AutoListSchoolByProfData();
        param.setXlcc(eduLevel);
        param.setProfLikeLevels(parseLikeLeveData(mItemEntities));
        return param;
    }

    /**
     * Builds one request entry per entity, in input order.
     */
    private List<MReqQueryLikeLevelData> parseLikeLeveData(List<LoveLevelEntity> mItemEntities) {
        List<MReqQueryLikeLevelData> result = new ArrayList<>();
        try {
            MReqQueryLikeLevelData tmp;
            //专业ID,选择的喜爱程度
            for (LoveLevelEntity entity : mItemEntities) {
                tmp = new MReqQueryLikeLevelData();
                // The entity id is narrowed to int by the cast, so an id beyond the int range
                // wraps around.
                tmp.setTheId((int) entity.getId());
                tmp.setLikeLevel(entity.getValue());
                result.add(tmp);
            }
        } catch (Exception e) {
            // An exception in the loop is caught and the entries built so far are returned, so the
            // request may carry fewer likings than were chosen.
            e.printStackTrace();
        }
        return result;
    }
}
