/*
 * Shows a city's economic platform data as an indented tree list. After the activity is created,
 * the fragment wraps its inflated view in an AQuery. It then binds a TreeViewHelper to the
 * ChildListView in full-tree, single-select mode, and finally requests the platform data for
 * mCityId. On a successful response the returned MResQueryIdPairData list is turned recursively
 * into TreeNodes under a placeholder "root" node and handed to the helper, which draws each node
 * through JjptAdapter. The view lookups depend on onCreateView having inflated the layout before
 * onActivityCreated runs.
 */
package com.valrorio.app.module.query.ui.city_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.util.TreeViewHelper;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * The lint check is suppressed because the fragment takes the city id through a constructor
 * argument; mCityId is set only there, and the empty constructor leaves it null.
 */
@SuppressLint("ValidFragment")
public class QueryCityEconomicJjptFragment extends UsualFragment {
    // ---------- 字段 ----------
    private String mCityId;
    private ChildListView mJjptListView;
    private JjptAdapter mJjptAdapter;
    private TreeViewHelper mTreeViewHelper;
    // ---------- view ----------
    private AQuery mQuery;

    public QueryCityEconomicJjptFragment() {
    }

    public QueryCityEconomicJjptFragment(String cityId) {
        mCityId = cityId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_city_economic_jjpt_view, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: initView reads mQuery, which initData creates. The request goes last
        // so the tree helper already exists when the callback sets the root node.
        initData();
        initView();
        setEvent();

        requestCityEconomyPlatform();
    }

    private void initData() {
        // getView() returns the layout inflated in onCreateView, which is already available when
        // onActivityCreated runs.
        mQuery = new AQuery(getView());
    }

    private void initView() {
        // jjpt
        mJjptListView = (ChildListView) mQuery.id(R.id.query_city_economic_jjpt_list).getView();
        mJjptAdapter = new JjptAdapter();
        mTreeViewHelper = new TreeViewHelper(mJjptListView);
        // 树cell展现、规则
        mTreeViewHelper.setViewMode(TreeViewHelper.ViewMode.kFullTree);
        mTreeViewHelper.setSelectMode(TreeViewHelper.SelectMode.kSingleSelect);
        mTreeViewHelper.setAdapter(mJjptAdapter);
        mTreeViewHelper.setIsShowRoot(false);
    }

    private void setEvent() {

    }

    /**
     * 根据数据生成树节点
     * @param datas 数据列表
     * @return 根节点，datas中的每一跟据就是一个分类的根，都添加到根节点下面
     */
    private TreeViewHelper.TreeNode createNode(List<MResQueryIdPairData> datas) {
        // 虚拟一个根节点
        TreeViewHelper.TreeNode rootNode = new TreeViewHelper.TreeNode();
        // The placeholder root is always marked as a parent, even when datas is null or empty; in
        // that case it simply has no children.
        rootNode.setIsParentNode(true);
        rootNode.setText("root");

        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                MResQueryIdPairData data = datas.get(i);
                // Each top-level entry becomes a whole subtree through the recursive overload
                // below, added in list order.
                TreeViewHelper.TreeNode childNode = createNode(data, i == datas.size());
                rootNode.addChildren(childNode);
            }
        }

        return rootNode;
    }

    // 递归创建节点
    private TreeViewHelper.TreeNode createNode(MResQueryIdPairData data, boolean isLastNode) {
        // A node counts as a parent whenever getChildren() is non-null, even if that list is
        // empty, so an item with an empty child list becomes a parent node with no children.
        boolean isParent = data.getChildren() != null;

        TreeViewHelper.TreeNode node = new TreeViewHelper.TreeNode();
        node.setText(data.getName());
        // The source data object is kept on the node, so a rendered or selected node can be traced
        // back to its item.
        node.setUserData(data);
        node.setIsParentNode(isParent);

        if (isParent) {
            List<MResQueryIdPairData> children = data.getChildren();
            // Recursion depth follows the nesting in the data; for example, one category with two
            // children that each hold one child yields 1 + 2 + 2 = 5 nodes.
            for (int i = 0; i < children.size(); i++) {
                MResQueryIdPairData d = children.get(i);
                TreeViewHelper.TreeNode childNode = createNode(d, i == children.size());
                node.addChildren(childNode);
            }
        }

        return node;
    }

    /**
     * 请求城市经济发展平台数据
     */
    private void requestCityEconomyPlatform() {
        // The callback acts only on success; on failure nothing here changes the tree.
        Request.getQueryCityEconomyDetailPlatform(mCityId,
                ListenerAdapter.createArrayListener(MResQueryIdPairData.class, new UsualDataBackListener<List<MResQueryIdPairData>>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResQueryIdPairData> data) {
                        if (isSuccess) {
                            TreeViewHelper.TreeNode rootNode = createNode(data);
                            mTreeViewHelper.setRootNode(rootNode);
                        }
                    }
                }));
    }

    /**
     * Styles each row from the node's level. Level 0 gets the long divider and orange text, and a
     * last node at level 2 gets the short divider. Every node that is not such a last leaf gets
     * gray text at the text_26 size. The checks run in sequence, so a later setting overrides an
     * earlier one on the same view.
     */
    private class JjptAdapter extends TreeViewHelper.BaseTreeAdapter {
        @Override
        public View getView(TreeViewHelper.TreeNode node, View convertView, ViewGroup parent) {
            // The row layout is inflated only when the list offers no recycled view to reuse.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.query_city_economic_jjpt_item, null);
            }

            AQuery query = new AQuery(convertView);

            node.isParentNode();
            boolean isRoot = node.getLevel() == 0;
            boolean isLastLeaf = node.getLevel() == 2 && node.isLastNode();

            TextView textView = query.id(R.id.query_city_economic_jjpt_item_text).getTextView();
            // text相关设置
            textView.setText(node.getText());
            // root节点相关设置
            if (isRoot) {
                query.id(R.id.query_city_economic_jjpt_item_plit_short).gone();
                query.id(R.id.query_city_economic_jjpt_item_plit_long).visible();
                textView.setTextColor(getResources().getColor(R.color.text_orange));
            }
            // 末叶节点相关设置
            if (isLastLeaf) {
                query.id(R.id.query_city_economic_jjpt_item_plit_short).visible();
                query.id(R.id.query_city_economic_jjpt_item_plit_long).gone();
            }
            // 非末叶节点设置
            if (!isLastLeaf) {
                textView.setTextColor(getResources().getColor(R.color.text_gray));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_26));
            }

            // Left padding grows with depth as level times dip2px(context, 10); a level-2 node,
            // for example, is inset by twice that 10 dp step.
            int offsetLevel = node.getLevel();
            query.id(R.id.query_city_economic_jjpt_item_text).getView()
                    .setPadding(offsetLevel * dip2px(parent.getContext(), 10), 0,0,0);
            return convertView;
        }
    }
}
