package com.valrorio.app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree of TreeNode in a ListView. Tapping a parent row expands or collapses it; tapping a
 * leaf checks it when leaves need selecting (only that leaf in kSingleSelect, a toggle in
 * kMultiSelect). The list's adapter is set through setAdapter, not on the ListView.
 */
public class TreeViewHelper {

    /** 展示方式 */
    public enum ViewMode {
        /** Every node down to the leaves, a parent's children only while it is expanded. */
        kFullTree
    }

    /** 叶结点的选择方式 */
    public enum SelectMode {
        /** A tapped leaf becomes the only checked node of the tree. */
        kSingleSelect,
        /** A tapped leaf toggles its own check. */
        kMultiSelect
    }

    public interface OnNodeClickedListener {
        /** Told after the tap has expanded, collapsed or checked the node. */
        void onNodeClicked(TreeNode node);
    }

    /**
     * 树结点。The level is the depth below the root (the root is 0).
     */
    public static class TreeNode {
        private long mId;
        private String mText;
        private Object mUserData;
        private boolean mIsParentNode;
        private boolean mIsChecked;
        private boolean mIsExpanded;
        private TreeNode mParent;
        private final List<TreeNode> mChildren = new ArrayList<>();

        public long getId() {
            return mId;
        }

        public void setId(long id) {
            mId = id;
        }

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            mText = text;
        }

        public Object getUserData() {
            return mUserData;
        }

        public void setUserData(Object userData) {
            mUserData = userData;
        }

        public boolean isParentNode() {
            return mIsParentNode;
        }

        public void setIsParentNode(boolean isParentNode) {
            mIsParentNode = isParentNode;
        }

        public boolean isChecked() {
            return mIsChecked;
        }

        public void setChecked(boolean checked) {
            mIsChecked = checked;
        }

        public boolean isExpanded() {
            return mIsExpanded;
        }

        public void setExpanded(boolean expanded) {
            mIsExpanded = expanded;
        }

        /** Appends child and makes this node its parent. */
        public void addChildren(TreeNode child) {
            if (child != null) {
                child.mParent = this;
                mChildren.add(child);
            }
        }

        /** Never null; empty for a node without children. */
        public List<TreeNode> getChildren() {
            return mChildren;
        }

        public boolean hasChildren() {
            return !mChildren.isEmpty();
        }

        public int getLevel() {
            return mParent == null ? 0 : mParent.getLevel() + 1;
        }

        /** True for the last child of its parent, and for the root. */
        public boolean isLastNode() {
            return mParent == null || mParent.mChildren.get(mParent.mChildren.size() - 1) == this;
        }
    }

    /**
     * Adapter of the rows shown: subclasses draw one node. notifyDataSetChanged also rebuilds the
     * rows, so call it after changing expanded states.
     */
    public static abstract class BaseTreeAdapter extends BaseAdapter {
        private TreeViewHelper mHelper;
        private final List<TreeNode> mShowNodes = new ArrayList<>();

        public abstract View getView(TreeNode node, View convertView, ViewGroup parent);

        @Override
        public int getCount() {
            return mShowNodes.size();
        }

        @Override
        public TreeNode getItem(int position) {
            return mShowNodes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            return getView(getItem(position), convertView, parent);
        }

        @Override
        public void notifyDataSetChanged() {
            mShowNodes.clear();
            if (mHelper != null) {
                mHelper.collectShowNodes(mShowNodes);
            }
            super.notifyDataSetChanged();
        }

        /** The checked nodes of the whole tree, shown or not, in tree order; never null. */
        public List<TreeNode> getCheckedNodes() {
            List<TreeNode> result = new ArrayList<>();
            if (mHelper != null) {
                collectCheckedNodes(mHelper.mRootNode, result);
            }
            return result;
        }

        public static int dip2px(Context context, float dp) {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dp * density + 0.5f);
        }

        private static void collectCheckedNodes(TreeNode node, List<TreeNode> result) {
            if (node != null) {
                if (node.isChecked()) {
                    result.add(node);
                }
                for (TreeNode child : node.getChildren()) {
                    collectCheckedNodes(child, result);
                }
            }
        }
    }

    private final ListView mListView;
    private BaseTreeAdapter mAdapter;
    private TreeNode mRootNode;
    private ViewMode mViewMode = ViewMode.kFullTree;
    private SelectMode mSelectMode = SelectMode.kSingleSelect;
    private boolean mIsShowRoot = true;
    private boolean mLeafNodeNeedSelected = true;
    private OnNodeClickedListener mOnNodeClickedListener;

    public TreeViewHelper(ListView listView) {
        mListView = listView;
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read through the list, so header rows (pull-to-refresh) are skipped
                Object item = parent.getItemAtPosition(position);
                if (item instanceof TreeNode) {
                    onNodeClicked((TreeNode) item);
                }
            }
        });
    }

    public void setViewMode(ViewMode viewMode) {
        mViewMode = viewMode;
        refresh();
    }

    public void setSelectMode(SelectMode selectMode) {
        mSelectMode = selectMode;
    }

    public void setAdapter(BaseTreeAdapter adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mHelper = this;
        }
        mListView.setAdapter(adapter);
        refresh();
    }

    /** Whether the root gets a row; defaults to true. Without it the root's children are the top rows. */
    public void setIsShowRoot(boolean isShowRoot) {
        mIsShowRoot = isShowRoot;
        refresh();
    }

    /** Whether a tap on a leaf checks it; defaults to true. */
    public void setLeafNodeNeedSelected(boolean leafNodeNeedSelected) {
        mLeafNodeNeedSelected = leafNodeNeedSelected;
    }

    public void setOnNodeClickedListener(OnNodeClickedListener listener) {
        mOnNodeClickedListener = listener;
    }

    public TreeNode getRootNode() {
        return mRootNode;
    }

    /** Shows a new tree; null empties the list. */
    public void setRootNode(TreeNode rootNode) {
        mRootNode = rootNode;
        refresh();
    }

    private void refresh() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void onNodeClicked(TreeNode node) {
        if (node.isParentNode()) {
            node.setExpanded(!node.isExpanded());
        } else if (mLeafNodeNeedSelected) {
            if (mSelectMode == SelectMode.kSingleSelect) {
                uncheckAll(mRootNode);
                node.setChecked(true);
            } else {
                node.setChecked(!node.isChecked());
            }
        }
        refresh();
        if (mOnNodeClickedListener != null) {
            mOnNodeClickedListener.onNodeClicked(node);
        }
    }

    private static void uncheckAll(TreeNode node) {
        if (node != null) {
            node.setChecked(false);
            for (TreeNode child : node.getChildren()) {
                uncheckAll(child);
            }
        }
    }

    /** The rows to show, in tree order, for the current root and modes. */
    private void collectShowNodes(List<TreeNode> result) {
        if (mRootNode == null) {
            return;
        }
        switch (mViewMode) {
            case kFullTree:
                if (mIsShowRoot) {
                    collectExpanded(mRootNode, result);
                } else {
                    for (TreeNode child : mRootNode.getChildren()) {
                        collectExpanded(child, result);
                    }
                }
                break;
        }
    }

    private static void collectExpanded(TreeNode node, List<TreeNode> result) {
        result.add(node);
        if (node.isExpanded()) {
            for (TreeNode child : node.getChildren()) {
                collectExpanded(child, result);
            }
        }
    }
}
