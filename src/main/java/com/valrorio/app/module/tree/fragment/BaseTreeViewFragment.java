/*
 * Shows a tree of nodes in a pull-to-refresh list under a title bar, and lets subclasses read back
 * which nodes the user checked. Subclasses must supply the title text, the right-button text and
 * the presenter; they may also replace the adapter, the preset checked keys, leaf selectability
 * and the node click listener. initData builds the presenter and adapter and asks for the tree,
 * initView wraps the list in a TreeViewHelper, and the presenter answers through setTreeNode. The
 * helper is given mTreeAdapter in initTreeViewHelperConfig, so initData must have run before
 * initView for the adapter to be attached.
 */
package com.valrorio.app.module.tree.fragment;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.tree.adapter.MajorAdapter;
import com.valrorio.app.module.tree.contrace.BaseTreeViewContract;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.TreeViewHelper;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own view and as the UsualViewOperator handed to the presenter, so every presenter
 * callback lands on this fragment.
 */
public abstract class BaseTreeViewFragment extends BaseFragment implements BaseTreeViewContract.View {

    /**
     * The wrapper's inner ListView is what TreeViewHelper drives; the wrapper itself only adds
     * pull-to-refresh.
     */
    private CustomPtrListView  mPtrListView;
    private TreeViewHelper     mTreeViewHelper;

    /**
     * Set once in initData, used again by the refresh listener, and detached in onDestroy.
     */
    private BaseTreeViewContract.Presenter mPresenter;
    /**
     * The same adapter instance is given to TreeViewHelper, so the checked state the helper
     * changes can be read back in getCheckedNodes.
     */
    private TreeViewHelper.BaseTreeAdapter mTreeAdapter;



    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected final TitleView initTitleView() {
        return getViews(R.id.common_title);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_base_tree_view;
    }

    /**
     * Final, so subclasses shape the title only through getTitleText, hasTitleRightBtn,
     * getTitleRightBtnText and onTitleRightBtnClickListener.
     */
    @Override
    protected final void configTitleValues(TitleView title) {
        super.configTitleValues(title);

        // 标题
        title.setTitleText(getTitleText());

        // 标题右边按钮
        if (hasTitleRightBtn()) {
            title.setVisibleElement(13);
            title.setRightTextBtnText(getTitleRightBtnText());
            title.getRightTextBtn().setTextColor(getResources().getColor(R.color.text_orange));

            // Clicks are forwarded to an overridable hook, so a subclass reacts to the button
            // without registering its own listener; the default hook does nothing.
            title.setOnRightTextBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTitleRightBtnClickListener(v);
                }
            });
        } else {
            title.setVisibleElement(9);
        }
    }

    /**
     * Defaults to true, so a subclass gets the right button and must give it text unless it
     * overrides this to return false.
     */
    protected boolean hasTitleRightBtn() {
        return true;
    }

    protected void onTitleRightBtnClickListener(View v) { }

    /**
     * 获取选择的节点
     */
    protected final List<TreeViewHelper.TreeNode> getCheckedNodes() {

        // Each call builds a new list, and nodes for which filterNode returns true are dropped;
        // the default filter drops parent nodes. For example, checked nodes parent A, leaf B and
        // leaf C give [B, C]. If the adapter reports no checked nodes, an empty list comes back.
        List<TreeViewHelper.TreeNode> checkNodes = mTreeAdapter.getCheckedNodes();
        List<TreeViewHelper.TreeNode> result     = new ArrayList<>(2);

        if (!ArrayListUtil.isEmpty(checkNodes)) {

            for (TreeViewHelper.TreeNode tn : checkNodes) {
                if (!filterNode(tn)) {
                    result.add(tn);
                }
            }
        }

        return result;
    }

    /**
     * 过滤结点
     * @return 返回true说明该节点需要过滤
     */
    protected boolean filterNode(TreeViewHelper.TreeNode node) { return node.isParentNode(); }



    @Override
    protected final void initData() {

        // A null presenter or adapter stops setup with IllegalStateException, so later code can
        // use both fields without null checks.
        mPresenter = getTreeViewPresenter();
        if (mPresenter == null) {
            throw new IllegalStateException("Presenter must not be null");
        }

        mTreeAdapter = getTreeAdapter();
        if (mTreeAdapter == null) {
            throw new IllegalStateException("TreeAdapter must not be null");
        }

        // The preset keys are passed before the tree is requested, so they are in place when the
        // presenter loads nodes.
        mPresenter.setCheckedDataKeys(getCheckDataKeys());
        // Passes this fragment as the view; the refresh listener passes getUsualViewOperator(),
        // which is the same object.
        mPresenter.getTreeNode(this);
    }

    /**
     * 获取已经选中的结点dataKey
     */
    protected List<String> getCheckDataKeys() {
        // By default no node is preselected.
        return new ArrayList<>(2);
    }

    /**
     * 获取TreeAdapter
     */
    protected TreeViewHelper.BaseTreeAdapter getTreeAdapter() {
        // Default adapter; subclasses override this to show other node layouts.
        return new MajorAdapter();
    }

    @Override
    protected void initView() {
        mPtrListView   = getViews(R.id.ptr_list_view);
        // The helper needs the plain ListView, not the pull-to-refresh wrapper.
        mTreeViewHelper = new TreeViewHelper(mPtrListView.getRefreshableView());

        initTreeViewHelperConfig(mTreeViewHelper);
    }

    /**
     * 配置TreeViewHelper
     */
    protected void initTreeViewHelperConfig(TreeViewHelper treeViewHelper) {

        // Default setup shows the whole tree, allows one selection, hides the root and uses the
        // adapter that initData created. Overriding this method replaces every one of these
        // settings.
        treeViewHelper.setViewMode(TreeViewHelper.ViewMode.kFullTree);
        treeViewHelper.setSelectMode(TreeViewHelper.SelectMode.kSingleSelect);
        treeViewHelper.setAdapter(mTreeAdapter);
        treeViewHelper.setIsShowRoot(false);   // 是否展示根结点
        treeViewHelper.setLeafNodeNeedSelected(isLeafNodeCanSelected());    // 叶结点是否需要选择
        treeViewHelper.setOnNodeClickedListener(getNodeClickedListener());
    }

    /**
     * 叶子结点是否可以被选中
     */
    protected boolean isLeafNodeCanSelected() {
        return true;
    }

    /**
     * Null means no click listener is passed to the helper.
     */
    protected TreeViewHelper.OnNodeClickedListener getNodeClickedListener() { return null; }

    @Override
    protected void setEvent() {

        // Pulling down asks the presenter to load the tree again.
        mPtrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                mPresenter.getTreeNode(getUsualViewOperator());
            }
        });
    }

    /**
     * Called by the presenter with the loaded root. Pull-to-refresh is switched off before the
     * root is shown, so once a tree has arrived the refresh listener from setEvent can no longer
     * fire.
     */
    @Override
    public final void setTreeNode(TreeViewHelper.TreeNode treeNode) {

        // 取消下拉刷新
        mPtrListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mTreeViewHelper.setRootNode(treeNode);
    }



    /**
     * 获取标题文本
     */
    protected abstract String getTitleText();

    /**
     * 获取标题右边按钮文本
     */
    protected abstract String getTitleRightBtnText();

    /**
     * 获取Presenter
     */
    protected abstract BaseTreeViewContract.Presenter getTreeViewPresenter();



    /**
     * The argument is ignored; the presenter always comes from getTreeViewPresenter in initData.
     */
    @Override
    public final void setPresenter(BaseTreeViewContract.Presenter presenter) { }

    @Override
    public final FragmentListener.UsualViewOperator getUsualViewOperator() { return this; }
    /**
     * Detaches the presenter before the base teardown; mPresenter is only set once initData has
     * run.
     */
    @Override
    public void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }
}
