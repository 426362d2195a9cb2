/*
 * Loads a fixed query's list from the server and turns it into a tree for the view, marking a node
 * checked when its id is among the keys set earlier. The keys must be set before the response to
 * getTreeNode arrives, because checked state is fixed when the nodes are built. detach drops the
 * view, so responses that arrive later are ignored.
 */
package com.valrorio.app.module.tree.contrace.impl;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.tree.contrace.BaseTreeViewContract;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.TreeViewHelper;
import com.valrorio.app.util.request.Request;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class TreeViewPresenterTest implements BaseTreeViewContract.Presenter{

    /**
     * The TreeSet drops duplicate keys; lookups compare against the profId converted to a string.
     */
    private Set<String> mIds = new TreeSet<String>();

    private BaseTreeViewContract.View mContractView;

    public TreeViewPresenterTest(BaseTreeViewContract.View view){
        mContractView = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void setCheckedDataKeys(List<String> ids){
        // Replaces the previous keys rather than merging with them; an empty list clears them all.
        mIds.clear();

        if(!ArrayListUtil.isEmpty(ids)){
            for(String id : ids){
                mIds.add(id);
            }
        }
    }

    @Override
    public void getTreeNode(FragmentListener.UsualViewOperator operator) {
        Request.getQueryProfList("科学", "1",
                ListenerAdapter.createArrayListener(MResQueryProfData.class, new UsualDataBackListener<List<MResQueryProfData>>(operator) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResQueryProfData> data) {
                        // Failed responses leave the view untouched.
                        if(isSuccess && mContractView != null){
                            TreeViewHelper.TreeNode rootNode = createNode(data);
                            mContractView.setTreeNode(rootNode);
                        }
                    }
                }));
    }

    /**
     * Wraps the list under a made-up parent labelled root, with each top-level item collapsed; a
     * null list gives a root with no children.
     */
    private TreeViewHelper.TreeNode createNode(List<MResQueryProfData> profDataList){
        TreeViewHelper.TreeNode rootNode = new TreeViewHelper.TreeNode();
        rootNode.setIsParentNode(true);
        rootNode.setText("root");

        if(profDataList != null){
            for(MResQueryProfData profData : profDataList){
                TreeViewHelper.TreeNode childNode = createNode(profData);
                childNode.setExpanded(false);
                rootNode.addChildren(childNode);
            }
        }

        return rootNode;
    }

    private TreeViewHelper.TreeNode createNode(MResQueryProfData profData){
        // Only an isParent value of 1 marks a parent; any other value makes a leaf, and that
        // item's children, if it has any, are not built.
        boolean isParent = profData.getIsParent() == 1 ? true : false;
        TreeViewHelper.TreeNode node = new TreeViewHelper.TreeNode();
        node.setText(profData.getProfName());
        node.setUserData(profData);
        node.setExpanded(false);
        node.setIsParentNode(isParent);
        node.setChecked(mIds.contains(String.valueOf(profData.getProfId())));
        if(isParent){
            for(MResQueryProfData child : profData.getChildren()){
                TreeViewHelper.TreeNode childNode = createNode(child);
                node.addChildren(childNode);
            }
        }
        return node;
    }

    @Override
    public void detach() {
        mContractView = null;
    }
}
