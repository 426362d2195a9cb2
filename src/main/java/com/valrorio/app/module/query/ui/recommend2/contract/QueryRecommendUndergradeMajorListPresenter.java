/*
 * Loads the undergraduate major list and marks previously chosen keys. setCheckedDataKeys adds
 * keys into a sorted set. getTreeNode sends Request.getQueryVolu2AutoListProfBk and, on success
 * while the view is attached, maps the parsed MResQueryIdPairData list to tree nodes together with
 * that set. detach clears the view reference so late responses are dropped.
 */
package com.valrorio.app.module.query.ui.recommend2.contract;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.ui.recommend2.utils.TreeNodeMap;
import com.valrorio.app.module.tree.contrace.BaseTreeViewContract;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.util.request.Request;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class QueryRecommendUndergradeMajorListPresenter implements BaseTreeViewContract.Presenter {

    /**
     * A TreeSet merges duplicate keys and keeps them in string order. For example, ["40", "12",
     * "40"] is stored as {"12", "40"}. Keys build up across calls and are never removed here.
     */
    private Set<String> mSelectedKeys = new TreeSet<>();
    private BaseTreeViewContract.View mContractView;

    public QueryRecommendUndergradeMajorListPresenter(BaseTreeViewContract.View contractView) {
        mContractView = contractView;
    }

    @Override
    public void setCheckedDataKeys(List<String> keys) {
        // A null list throws inside the loop; the exception is caught and printed, and the set
        // keeps its earlier contents.
        try {
            for (String key : keys) {
                mSelectedKeys.add(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTreeNode(FragmentListener.UsualViewOperator operator) {
        Request.getQueryVolu2AutoListProfBk(ListenerAdapter.createArrayListener(
                MResQueryIdPairData.class,
                new UsualDataBackListener<List<MResQueryIdPairData>>(operator, true, true, true) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResQueryIdPairData> data) {
                if (isSuccess && mContractView != null){
                    // The live set is passed to map, so keys added after the request was sent but
                    // before the response arrives are still included.
                    mContractView.setTreeNode(new TreeNodeMap().map(data, mSelectedKeys));
                }
            }
        }));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void detach() {
        mContractView = null;
    }
}
