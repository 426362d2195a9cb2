/*
 * Builds a tree of TreeNode objects from a list of MResQueryIdPairData, checking each node whose
 * id appears in the selected keys. map turns a null key set into an empty one and passes it to
 * createNote. createNote wraps the top-level items in a synthetic parent node titled "root", and
 * createNode recurses through each item's children, reusing the same key set at every depth.
 */
package com.valrorio.app.module.query.ui.recommend2.utils;

import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.TreeViewHelper.TreeNode;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class TreeNodeMap {

    public TreeNode map(List<MResQueryIdPairData> dataList, Set<String> selectedKeys) {
        // A null set becomes an empty TreeSet, so createNode can call contains without null checks
        // and no node ends up checked.
        selectedKeys = selectedKeys == null ? new TreeSet<String>() : selectedKeys;
        return createNote(dataList, selectedKeys);
    }

    private TreeNode createNote(List<MResQueryIdPairData> dataList, Set<String> selectedKeys) {
        TreeNode rootNode = new TreeNode();
        rootNode.setIsParentNode(true);
        rootNode.setText("root");
        // A null list yields a root node with no children.
        if (dataList != null) {
            for (MResQueryIdPairData profData : dataList) {
                TreeNode childNode = createNode(profData, selectedKeys);
                childNode.setExpanded(false);
                childNode.setUserData(profData);
                rootNode.addChildren(childNode);
            }
        }
        return rootNode;
    }

    private TreeNode createNode(MResQueryIdPairData profData, Set<String> selectedKeys) {
        // A node counts as a parent only when ArrayListUtil.isEmpty reports children; otherwise
        // recursion stops at this node.
        boolean isParent = !ArrayListUtil.isEmpty(profData.getChildren()) ? true : false;
        TreeNode node = new TreeNode();
        node.setText(profData.getName());
        node.setUserData(profData);
        node.setExpanded(false);
        node.setIsParentNode(isParent);
        // Ids are matched as strings: an id of 12 is checked only if the set holds "12".
        node.setChecked(selectedKeys.contains(String.valueOf(profData.getTheId())));
        if (isParent) {
            for (MResQueryIdPairData child : profData.getChildren()) {
                TreeNode childNode = createNode(child, selectedKeys);
                node.addChildren(childNode);
            }
        }
        return node;
    }

}
