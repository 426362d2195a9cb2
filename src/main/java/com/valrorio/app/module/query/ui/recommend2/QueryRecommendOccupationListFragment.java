/*
 * Shows occupations as a tree in which only parent nodes can be checked. It loads the tree through
 * QueryRecommendOccupatioinListPresenter. Clicking a leaf occupation opens its detail page.
 * Pressing the title's right button collects the ids of the checked nodes and starts
 * QuerySelectMajorByOccupationFragment with them. An empty selection is reported by throwing an
 * exception from getOccIds, which the button handler catches and shows as a toast.
 */
package com.valrorio.app.module.query.ui.recommend2;

import android.view.View;

import com.valrorio.app.module.query.ui.QuerySelectMajorByOccupationFragment;
import com.valrorio.app.module.query.ui.recommend2.contract.QueryRecommendOccupatioinListPresenter;
import com.valrorio.app.module.tree.contrace.BaseTreeViewContract;
import com.valrorio.app.module.tree.fragment.BaseTreeViewFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.TreeViewHelper;

import java.util.ArrayList;
import java.util.List;

public class QueryRecommendOccupationListFragment extends BaseTreeViewFragment {

    @Override
    protected String getTitleText() {
        return "选择职业";
    }

    @Override
    protected String getTitleRightBtnText() {
        return "下一步";
    }

    @Override
    protected BaseTreeViewContract.Presenter getTreeViewPresenter() {
        return new QueryRecommendOccupatioinListPresenter(this);
    }

    @Override
    protected void onTitleRightBtnClickListener(View v) {
        // Any exception thrown in this block has its message shown as a toast, including the
        // "choose an occupation first" message getOccIds uses for an empty selection.
        List<TreeViewHelper.TreeNode> checkedNodes = getCheckedNodes();
        try {
            List<Long> ids = getOccIds(checkedNodes);
            QuerySelectMajorByOccupationFragment.start(getUsualFragment(), ids);
        } catch (Exception e) {
            showToast(e.getMessage());
        }

    }

    /**
     * Throws on a null or empty list instead of returning an empty one, so the caller never starts
     * the next screen without ids. Nodes without MResQueryIdPairData user data are skipped.
     */
    private List<Long> getOccIds(List<TreeViewHelper.TreeNode> nodes) {
        if (nodes == null || nodes.isEmpty()){
            throw new IllegalStateException("请先选择职业");
        }
        List<Long> ids = new ArrayList<>(2);
        for (TreeViewHelper.TreeNode node : nodes) {
            if (node.getUserData() instanceof  MResQueryIdPairData){
                long id = ((MResQueryIdPairData)node.getUserData()).getTheId();
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * Returning false stops leaf nodes from being checked; leaf clicks are handled by the listener
     * below.
     */
    @Override
    protected boolean isLeafNodeCanSelected() {
        return false;
    }

    @Override
    protected TreeViewHelper.OnNodeClickedListener getNodeClickedListener() {
        return new TreeViewHelper.OnNodeClickedListener() {
            @Override
            public void onNodeClicked(TreeViewHelper.TreeNode node) {
                // Parent nodes are ignored here. A leaf's numeric id is converted to a string, for
                // example 57 becomes "57", before it is passed to toOccDetail2.
                if (!node.isParentNode() && node.getUserData() instanceof  MResQueryIdPairData){
                    long id = ((MResQueryIdPairData)node.getUserData()).getTheId();
                    FragmentJumpUtil.toOccDetail2(QueryRecommendOccupationListFragment.this.getUsualFragment(), String.valueOf(id));
                }
            }
        };
    }
}
