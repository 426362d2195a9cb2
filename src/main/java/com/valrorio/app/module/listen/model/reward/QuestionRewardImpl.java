/*
 * Fetches the list of reward options and creates reward orders through Request. ListenerAdapter
 * parses each JSON response into a UsualDataBackListener bound to the operator given at
 * construction. Each onComplete forwards the success flag and parsed data to the caller's
 * Callback, so results reach the caller only through that callback.
 */
package com.valrorio.app.module.listen.model.reward;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserListRewardData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserRewardMakeOrderData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class QuestionRewardImpl implements QuestionReward {

    /**
     * Passed to every response listener built here.
     */
    private FragmentListener.UsualViewOperator mOperator;

    public QuestionRewardImpl(FragmentListener.UsualViewOperator operator) {
        mOperator = operator;
    }

    @Override
    public void getRewardListDatas(final Callback<List<MResMemberUserListRewardData>> l) {
        // The price type sent with the list request is fixed at "1", and the caller cannot choose
        // another.
        String kPriceType = "1";
        Request.getMemberQuestionListReward(
                kPriceType,
                ListenerAdapter.createArrayListener(
                        MResMemberUserListRewardData.class,
                        new UsualDataBackListener<List<MResMemberUserListRewardData>>(mOperator) {
                            @Override
                            protected void onComplete(boolean isSuccess, List<MResMemberUserListRewardData> data) {
                                // A null callback still lets the request run, but its result is
                                // dropped.
                                if (l != null) {
                                    l.callback(isSuccess, data);
                                }
                            }
                        }
                ));
    }

    @Override
    public void toGetRewardOrder(long questionid, long typeId, String price,
                                 final Callback<MResMemberUserRewardMakeOrderData> l) {
        // Both ids go out as decimal strings, e.g. question 1024 becomes "1024", while price is
        // passed through unchanged.
        Request.getMemberQuestionRewardMakeOrder(
                String.valueOf(questionid),
                String.valueOf(typeId),
                price,
                ListenerAdapter.createObjectListener(
                        MResMemberUserRewardMakeOrderData.class,
                        new UsualDataBackListener<MResMemberUserRewardMakeOrderData>(mOperator) {
                            @Override
                            protected void onComplete(boolean isSuccess, MResMemberUserRewardMakeOrderData data) {
                                if (l != null) {
                                    l.callback(isSuccess, data);
                                }
                            }
                        }));
    }
}
