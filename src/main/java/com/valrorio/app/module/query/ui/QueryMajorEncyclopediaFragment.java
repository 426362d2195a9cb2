/*
 * Shows majors as an expandable tree split across two tabs, which send type "1" or "2" to the
 * server. onActivityCreated builds one pull-to-refresh list per tab and records its ViewHolder in
 * mViewMap keyed by radio id. Each reload, whether from resume, tab change, pull or a compare
 * change, goes through requestProfList for the checked tab. That method rebuilds the tree from the
 * response and copies each node's expanded flag from the previous tree by id. Leaf rows open a
 * detail screen, and their compare checkbox posts an add or remove and then reloads.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.util.ViewFlipHelper;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.TreeViewHelper;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryMajorEncyclopediaFragment extends UsualFragment {

    @BindView(R.id.common_title)
    TitleView mTitleView;
    @BindView(R.id.query_major_encyclopedia_navigate_bar)
    RadioGroup mRadioGroup;
    @BindView(R.id.query_major_encyclopedia_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.query_major_encyclopedia_compare_btn)
    Button mContrastBtn;


    /**
     * Keyed by radio button id and filled only by createFlipView. requestProfList fetches the
     * holder for the checked radio id, and delayRequest keeps polling while this map is still
     * empty.
     */
    private Map<Integer, ViewHolder> mViewMap;
    private ViewFlipHelper mViewFlipHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.query_major_encyclopedia_fragment, container, false);
        // Fills the @BindView fields through QueryMajorEncyclopediaFragment_ViewBinding; initView
        // and setEvent read those fields afterwards.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initData must create mViewMap before createViews calls createFlipView to
        // fill it, and setEvent uses mViewFlipHelper, which initView creates.
        initData();
        initView();
        setEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the checked tab, showing the refresh header.
        delayRequest();
    }

    // Waits until the flip views have been created before requesting the list
    private void delayRequest() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Re-posts itself every 100 ms until at least one tab view is registered, then
                // requests once with isAutoRefresh true.
                if (mViewMap.size() == 0) {
                    getView().postDelayed(this, 100);
                } else {
                    requestProfList("", getCurrentType(), true);
                }
            }
        };

        // post runs the first check after the current UI message, not inside onResume.
        getView().post(runnable);
    }

    private void initData() {
        mViewMap = new HashMap<>();
    }

    private void initView() {
        AQuery query = new AQuery(getView());
        query.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        query.id(R.id.common_title_text).text("专业大全");
        query.id(R.id.common_title_right_btn_img)
                .image(R.drawable.ask_public_icon_search_orange).visible();

        int index = 0;
        mViewFlipHelper = new ViewFlipHelper(getActivity()
                , R.id.query_major_encyclopedia_view_pager, R.id.query_major_encyclopedia_navigate_bar, index, 0);

        mViewFlipHelper.setViewGetter(new ViewFlipHelper.ViewGetter() {
            @Override
            public int[] getRadioIds() {
                return new int[]{R.id.query_major_encyclopedia_undergraduate_radio
                        , R.id.query_major_encyclopedia_specialty_radio};
            }

            @Override
            public View getView(int radioId) {
                // Each call builds a new list for that radio id and, through createFlipView,
                // records its holder in mViewMap.
                return createFlipView(radioId);
            }
        });

        mViewFlipHelper.createViews();
    }

    private void setEvent() {
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleView.setOnRightImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toQuerySearchHis(getUsualFragment(), 1);
            }
        });

        mViewFlipHelper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button gets the text_30 dimension and every other RadioButton gets
                // text_26, both applied in pixels because getDimensionPixelSize already converted
                // them.
                int textSizeId = 0;
                for (int i = 0, len = group.getChildCount(); i < len; ++i) {
                    View view = group.getChildAt(i);
                    if (view instanceof RadioButton) {
                        RadioButton radioButton = (RadioButton) view;
                        if (view.getId() == checkedId) {
                            textSizeId = (int) getResources().getDimensionPixelSize(R.dimen.text_30);

                            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeId);
                        } else {
                            textSizeId = (int) getResources().getDimensionPixelSize(R.dimen.text_26);
                            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeId);
                        }
                    }
                }
                // Switching tabs always fetches again rather than reusing the tab's tree.
                requestProfList("", getCurrentType(), true);
            }
        });

        mContrastBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toContrastList(getUsualFragment(), 1);
            }
        });
    }

    private View createFlipView(int radioId) {
        final MajorAdapter myTreeAdapter = new MajorAdapter();
        final CustomPtrListView ptrListView = new CustomPtrListView(getContext());
        ptrListView.getRefreshableView().setSelector(R.color.transparent);
        ptrListView.getRefreshableView().setDividerHeight(0);

        // Only pull-from-top is enabled, and the pull-up callback below is empty.
        ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        final TreeViewHelper treeViewHelper = new TreeViewHelper(ptrListView.getRefreshableView());
        treeViewHelper.setViewMode(TreeViewHelper.ViewMode.kFullTree);
        treeViewHelper.setSelectMode(TreeViewHelper.SelectMode.kSingleSelect);
        treeViewHelper.setAdapter(myTreeAdapter);
        // Hides the synthetic "root" node that createNode puts on top, so the server's top-level
        // items become the first rows.
        treeViewHelper.setIsShowRoot(false);
        treeViewHelper.setLeafNodeNeedSelected(false);    // 使叶子节点不需要被选中

        treeViewHelper.setOnNodeClickedListener(new TreeViewHelper.OnNodeClickedListener() {
            @Override
            public void onNodeClicked(TreeViewHelper.TreeNode treeNode) {
                // Only leaves open detail; their user data is the MResQueryProfData stored by
                // createNode, and its numeric id is turned into a string by concatenation.
                if (!treeNode.isParentNode()) {
                    MResQueryProfData profData = (MResQueryProfData) treeNode.getUserData();
                    FragmentJumpUtil.toMajorDetail1(getUsualFragment(), profData.getProfId() + "");
                }
            }
        });

        final ViewHolder holder = new ViewHolder();
        holder.mPtrListView = ptrListView;
        holder.mTreeViewHelper = treeViewHelper;
        holder.mRadioId = radioId;

        // Registering the holder here is what ends delayRequest's polling.
        mViewMap.put(radioId, holder);

        ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // isAutoRefresh is false because the user's pull has already put the list into its
                // refreshing state.
                requestProfList("", getCurrentType(), false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });


        return ptrListView;
    }

    /**
     * Returns the expanded flag of the node with this id in the previous tree, or false when there
     * is no previous tree or no such id. Example: if item 12 was expanded before a reload, the new
     * node 12 is created expanded.
     */
    private boolean getExNodeExpandStatus(TreeViewHelper.TreeNode exTreeNode, long id) {
        boolean rv = false;
        TreeViewHelper.TreeNode find = findNodeById(exTreeNode, id);
        if (find != null) {
            rv = find.isExpanded();
        }

        return rv;
    }

    /**
     * Pre-order depth-first search that returns the first node whose id matches, or null when
     * targetNode is null or nothing matches.
     */
    private TreeViewHelper.TreeNode findNodeById(TreeViewHelper.TreeNode targetNode, long id) {
        if (targetNode == null) {
            return null;
        }

        if (targetNode.getId() == id) {
            return targetNode;
        } else {
            if (targetNode.hasChildren()) {
                for (TreeViewHelper.TreeNode child : targetNode.getChildren()) {
                    TreeViewHelper.TreeNode search = findNodeById(child, id);
                    if (search != null) {
                        return search;
                    }
                }
            } else {
                if (targetNode.getId() == id) {
                    return targetNode;
                }
            }
        }

        return null;
    }

    /**
     * Builds a root with id -1 and text "root" whose children are the top-level items; a null
     * dataList yields a root with no children.
     */
    private TreeViewHelper.TreeNode createNode(List<MResQueryProfData> dataList, TreeViewHelper.TreeNode exTreeNode) {
        TreeViewHelper.TreeNode treeData = new TreeViewHelper.TreeNode();

        //root node
        treeData.setIsParentNode(true);
        treeData.setText("root");
        treeData.setId(-1);

        if (dataList != null) {
            for (MResQueryProfData data : dataList) {
                // Each lookup searches the whole previous tree from its root, so expansion
                // survives reloads even if an item moves.
                boolean wantSetExpand = getExNodeExpandStatus(exTreeNode, data.getProfId());
                TreeViewHelper.TreeNode childNode = createNode(data, exTreeNode, wantSetExpand);
                treeData.addChildren(childNode);
            }
        }

        return treeData;
    }

    private TreeViewHelper.TreeNode createNode(MResQueryProfData profData
            , TreeViewHelper.TreeNode exTreeNode, boolean wantSetExpand) {
        // The server marks parents with getIsParent() == 1, and any other value makes a leaf;
        // getIsInCompare() == 1 likewise sets the checked flag that the compare checkbox shows.
        boolean isParent = (profData.getIsParent() == 1);
        TreeViewHelper.TreeNode treeNode = new TreeViewHelper.TreeNode();

        treeNode.setId(profData.getProfId());
        treeNode.setText(profData.getProfName());
        treeNode.setUserData(profData);
        treeNode.setIsParentNode(isParent);


        treeNode.setExpanded(wantSetExpand);
        treeNode.setChecked(profData.getIsInCompare() == 1);


        if (isParent) {
            // Parent items must carry a non-null children list, otherwise this loop throws
            // NullPointerException.
            for (MResQueryProfData child : profData.getChildren()) {
                wantSetExpand = getExNodeExpandStatus(exTreeNode, child.getProfId());
                TreeViewHelper.TreeNode childNode = createNode(child, exTreeNode, wantSetExpand);

                treeNode.addChildren(childNode);
            }
        }

        return treeNode;
    }

    private int getCurrentRadioId() {
        return mRadioGroup.getCheckedRadioButtonId();
    }

    /**
     * Maps the checked radio id to "1" or "2"; it returns null when no radio is checked or the id
     * is not one of the two tabs.
     */
    private String getCurrentType() {
        int checkedRadioId = getCurrentRadioId();
        Map<Integer, String> typeMap = new HashMap<Integer, String>() {{
            put(R.id.query_major_encyclopedia_undergraduate_radio, "1");
            put(R.id.query_major_encyclopedia_specialty_radio, "2");
        }};

        String type = typeMap.get(checkedRadioId);
        return type;
    }

    private void requestProfList(String parentId, String type, boolean isAutoRefresh) {
        final int currRadioId = getCurrentRadioId();
        // The holder is chosen when the request starts and captured, so the response fills that
        // tab's tree even if the user switches tabs meanwhile.
        final ViewHolder holder = mViewMap.get(currRadioId);

        if (isAutoRefresh) {
            // Shows the refresh header from code for reloads the user did not start by pulling.
            holder.mPtrListView.pullDownRefresh();
        }
        Request.getQueryProfList(parentId, type
                , ListenerAdapter.createArrayListener(MResQueryProfData.class
                        , new UsualDataBackListener<List<MResQueryProfData>>(this, true, true, false) {
                            @Override
                            protected void onComplete(boolean success, List<MResQueryProfData> data) {
                                // Stops the refresh header whether or not the request succeeded.
                                holder.mPtrListView.onRefreshComplete();
                                if (success) {
                                    // The old root is passed in so expansion flags carry over; on
                                    // failure the existing tree is left as it was.
                                    TreeViewHelper.TreeNode rootNode = createNode(data, holder.mTreeViewHelper.getRootNode());
                                    holder.mTreeViewHelper.setRootNode(rootNode);
                                }
                            }
                        }));
    }

    /**
     * isCompare is "1" to add and "0" to remove. Success reloads the list so nodes pick up the new
     * isInCompare value. Failure sets the current root again so rows are rebound from node data,
     * and a click never changes a node's checked flag.
     */
    private void requestProfCompareAdd(String profId, String isCompare) {
        Request.getQueryProfCompareAdd(profId, isCompare
                , ListenerAdapter.createObjectListener(Object.class
                        , new UsualDataBackListener<Object>(this, true, true, false) {
                            @Override
                            protected void onComplete(boolean success, Object data) {

                                if (success) {
                                    showToast("操作成功！");
                                    requestProfList("", getCurrentType(), false);
                                } else {
                                    TreeViewHelper treeViewHelper = mViewMap.get(getCurrentRadioId()).mTreeViewHelper;
                                    treeViewHelper.setRootNode(treeViewHelper.getRootNode());
                                }
                            }
                        }));
    }

    /**
     * Per-tab state created in createFlipView: the tab's radio id, its tree helper and its list
     * view.
     */
    private class ViewHolder {
        int mRadioId;
        TreeViewHelper mTreeViewHelper;
        private CustomPtrListView mPtrListView;
    }


    private class MajorAdapter extends TreeViewHelper.BaseTreeAdapter {
        @Override
        public View getView(final TreeViewHelper.TreeNode treeNode, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.query_major_encyclopedia_item, null);
            }

            AQuery query = new AQuery(convertView);

            final MResQueryProfData profData = (MResQueryProfData) treeNode.getUserData();

            boolean isParent = treeNode.isParentNode();

            // The arrow mirrors expansion and is INVISIBLE rather than GONE on leaves, so it still
            // takes space in the row.
            query.id(R.id.query_major_encyclopedia_arraw_check).checked(treeNode.isExpanded()).visibility(isParent ? View.VISIBLE : View.INVISIBLE);
            query.id(R.id.query_major_encyclopedia_name_text).text(treeNode.getText());
            final CheckBox compareCheck = query.id(R.id.query_major_encyclopedia_contrast_check).getCheckBox();

            // Only leaves show the compare checkbox; its state and label come from the node's
            // checked flag.
            query.id(R.id.query_major_encyclopedia_contrast_check)
                    .checked(treeNode.isChecked())
                    .text(treeNode.isChecked() ? "取消对比" : "添加对比")
                    .visibility(isParent ? View.INVISIBLE : View.VISIBLE);

            // The listener is set again on every bind because convertView is recycled, so it must
            // capture this row's profData. The click sends the checkbox's new state and updates
            // the label at once, while the node flag changes only after a reload.
            compareCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox checkBox = (CheckBox) v;
                    boolean isChecked = checkBox.isChecked();
                    requestProfCompareAdd(profData.getProfId() + ""
                            , isChecked ? "1" : "0");
                    compareCheck.setText(isChecked ? "取消对比" : "添加对比");
                }
            });

            // Left padding is dip2px(context, 10) times the node level, so a level 2 node is
            // indented twice as far as a level 1 node.
            int offsetLevel = treeNode.getLevel();
            query.id(R.id.query_major_encyclopedia_layout).getView()
                    .setPadding(dip2px(parent.getContext(), 10) * offsetLevel, 0, 0, 0);

            return convertView;
        }
    }
}
