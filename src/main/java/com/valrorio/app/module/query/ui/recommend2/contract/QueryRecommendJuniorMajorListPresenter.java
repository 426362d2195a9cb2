/*
 * Loads the junior-level major list for the tree view. getTreeNode sends
 * Request.getQueryVolu2AutoListProfZk with a listener that parses the response as a list of
 * MResQueryIdPairData. On success it maps the list to tree nodes and pushes them to the view.
 * Checked keys are ignored, so map always receives null. After detach clears the view reference,
 * late responses are dropped.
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

public class QueryRecommendJuniorMajorListPresenter implements BaseTreeViewContract.Presenter {

    private BaseTreeViewContract.View mContractView;

    public QueryRecommendJuniorMajorListPresenter(BaseTreeViewContract.View contractView) {
        mContractView = contractView;
    }

    @Override
    public void setCheckedDataKeys(List<String> keys) {

    }

    @Override
    public void getTreeNode(FragmentListener.UsualViewOperator operator) {
        // The UsualDataBackListener gets the caller's operator together with three true flags.
        Request.getQueryVolu2AutoListProfZk(ListenerAdapter.createArrayListener(
                MResQueryIdPairData.class,
                new UsualDataBackListener<List<MResQueryIdPairData>>(operator, true, true, true) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResQueryIdPairData> data) {
                // Nodes are pushed only when the request succeeded and the view is still attached.
                // A response that arrives after detach is discarded.
                if (isSuccess && mContractView != null){
                    mContractView.setTreeNode(new TreeNodeMap().map(data, null));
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
