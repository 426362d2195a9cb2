/*
 * Pairs a presenter that loads the tree and takes the keys to pre-check with a view that receives
 * the built root node.
 */
package com.valrorio.app.module.tree.contrace;

import com.valrorio.app.framework.BasePresenter;
import com.valrorio.app.framework.BaseView;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.util.TreeViewHelper;

import java.util.List;

public interface BaseTreeViewContract {

    interface Presenter extends BasePresenter{
        void getTreeNode(FragmentListener.UsualViewOperator operator);

        void setCheckedDataKeys(List<String> ids);
    }

    interface View extends BaseView<Presenter>{
        void setTreeNode(TreeViewHelper.TreeNode node);
    }
}
