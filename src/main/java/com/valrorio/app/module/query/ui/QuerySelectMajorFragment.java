/*
 * Lets the user pick majors from a two-tab tree and returns the picks to the calling activity as
 * JSON. Majors picked earlier arrive as JSON in the intent and seed mSelectedProfList, which is
 * the one list shared by both tabs. Each tab is a ListView driven by a TreeViewHelper and stored
 * in mViewMap under its radio id. Switching tabs fetches the list for that tab's type again and
 * rebuilds the tree, ticking leaves whose profId is already in the list. Ticking or unticking a
 * leaf checkbox edits the list, and the right title button sends it back.
 */
package com.valrorio.app.module.query.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.util.ViewFlipHelper;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.TreeViewHelper;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择专业科目
 */
public class QuerySelectMajorFragment extends UsualFragment {
    /**
     * Intent extra key used both to receive the starting selection and to return the final one,
     * each as a JSON array of MResQueryProfData.
     */
    public static final String SELECTED_PROF_LIST = "SelectedProFlist";
    private AQuery mQuery;
    @BindView(R.id.query_select_major_navigate_bar)
    RadioGroup mRadioGroup;
    @BindView(R.id.query_select_major_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.common_title)
    TitleView mTitleView;
    private ViewFlipHelper mViewFlipHelper;
    /**
     * Selection shared across both tabs; checkbox changes add and remove entries matched by
     * profId, and the finish button serializes the whole list.
     */
    private List<MResQueryProfData> mSelectedProfList;
    /**
     * Page holders keyed by radio id. createFlipView fills the map, and a fetched list reads it to
     * find the tree of the tab that is checked.
     */
    private Map<Integer, ViewHolder> mViewMap;
    private String mType;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_select_major_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initData creates mViewMap and mQuery before initView builds pages that
        // write into the map, and setEvent needs the mViewFlipHelper that initView creates. The
        // first fetch uses whichever radio is checked at this point.
        initData();
        initView();
        setEvent();
        requestProfList("", getCurrentType());
    }

    private void initData() {
        mViewMap = new HashMap<>();
        IntentUtil intentUtil = new IntentUtil(getIntent());
        String listJson = intentUtil.getString(SELECTED_PROF_LIST);
        // If parsing yields null, an empty list is used so that later add, remove and iteration
        // need no null checks.
        mSelectedProfList = ParseUtil.parseArray(listJson, MResQueryProfData.class);
        if (null == mSelectedProfList){
            mSelectedProfList = new ArrayList<>();
        }
        // Built on the root view returned by onCreateView; initView looks up the title bar widgets
        // through it.
        mQuery = new AQuery(getView());
    }

    private void initView(){
        mQuery.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        mQuery.id(R.id.common_title_text).text("选考科目");
        Button btn = mQuery.id(R.id.common_title_right_btn).getButton();
        btn.setTextColor(getResources().getColor(R.color.text_orange));
        btn.setText("完成");
        btn.setVisibility(View.VISIBLE);

        // Ties the pager to the radio group; the two radio ids returned below decide the pages,
        // and createFlipView builds each page for its radio id.
        mViewFlipHelper = new ViewFlipHelper(getActivity(), R.id.query_select_major_view_pager, R.id.query_select_major_navigate_bar, 0, 0);
        mViewFlipHelper.setViewGetter(new ViewFlipHelper.ViewGetter() {
            @Override
            public int[] getRadioIds() {
                return new int[]{R.id.query_select_major_undergraduate_radio, R.id.query_select_major_specialty_radio};
            }

            @Override
            public View getView(int radioId) {
                return createFlipView(radioId);
            }
        });
        mViewFlipHelper.createViews();
    }

    /**
     * Builds one tab page: a ListView with no dividers and a transparent selector, wrapped by a
     * full tree in single-select mode whose root is hidden so that top-level majors are the first
     * rows. Tapping a leaf opens the detail page for its profId, and taps on parent nodes do
     * nothing here. The page is saved in mViewMap so a later fetch can attach its tree.
     */
    private View createFlipView(int radioId){
        MajorAdapter adapter = new MajorAdapter();
        ListView listView = new ListView(getContext());
        listView.setSelector(R.color.transparent);
        listView.setDividerHeight(0);
        TreeViewHelper treeViewHelper = new TreeViewHelper(listView);
        treeViewHelper.setViewMode(TreeViewHelper.ViewMode.kFullTree);
        treeViewHelper.setSelectMode(TreeViewHelper.SelectMode.kSingleSelect);
        treeViewHelper.setAdapter(adapter);
        treeViewHelper.setIsShowRoot(false);
        treeViewHelper.setLeafNodeNeedSelected(false);
        treeViewHelper.setOnNodeClickedListener(new TreeViewHelper.OnNodeClickedListener() {
            @Override
            public void onNodeClicked(TreeViewHelper.TreeNode node) {
                if (!node.isParentNode()) {
                    MResQueryProfData data = (MResQueryProfData)node.getUserData();
                    FragmentJumpUtil.toMajorDetail1(getUsualFragment(), data.getProfId() + "");
                }
            }
        });

        ViewHolder holder = new ViewHolder();
        holder.mPtrListView = listView;
        holder.mTreeViewHelper = treeViewHelper;
        holder.mRadioId = radioId;
        mViewMap.put(radioId, holder);
        return listView;
    }

    /**
     * Wraps the fetched list under an invisible root node; a null list gives a root with no
     * children.
     */
    private TreeViewHelper.TreeNode createNode(List<MResQueryProfData> datas){
        TreeViewHelper.TreeNode rootNode = new TreeViewHelper.TreeNode();
        rootNode.setIsParentNode(true);
        rootNode.setText("root");
        if (datas != null){
            for ( MResQueryProfData childData : datas ) {
                TreeViewHelper.TreeNode treeNode = createNode(childData);
                rootNode.addChildren(treeNode);
            }
        }
        return rootNode;
    }

    /**
     * Converts one major recursively: getIsParent() == 1 marks a branch whose children are
     * converted the same way, and any other value makes a leaf. Each node keeps its data object as
     * user data and starts checked when its profId is in mSelectedProfList, which is how ticks
     * survive a tab switch and refetch.
     */
    private TreeViewHelper.TreeNode createNode(MResQueryProfData data){
        boolean isParent = data.getIsParent() == 1;
        TreeViewHelper.TreeNode treeNode = new TreeViewHelper.TreeNode();
        treeNode.setText(data.getProfName());
        treeNode.setUserData(data);
        treeNode.setIsParentNode(isParent);
        treeNode.setChecked(isContainsData(data));
        if (isParent){
            TreeViewHelper.TreeNode node;
            for ( MResQueryProfData childData : data.getChildren() ) {
                node = createNode(childData);
                treeNode.addChildren(node);
            }
        }
        return treeNode;
    }

    private int getCurrentRadioId(){
        return mRadioGroup.getCheckedRadioButtonId();
    }

    /**
     * Maps the checked radio to the request type: the undergraduate radio gives "1" and the
     * specialty radio gives "2". Any other id, including -1 when none is checked, gives null.
     */
    private String getCurrentType(){
        int id = getCurrentRadioId();

        Map<Integer, String> map = new HashMap<>();
        map.put(R.id.query_select_major_undergraduate_radio, "1");
        map.put(R.id.query_select_major_specialty_radio, "2");

        return map.get(id);
    }

    private void setEvent(){
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Finish returns the whole shared selection from both tabs as JSON with result code 11006,
        // then closes the page.
        mTitleView.setOnRightTextBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String json = ParseUtil.toJsonString(mSelectedProfList);
                intent.putExtra(SELECTED_PROF_LIST, json);
                getActivity().setResult(11006, intent);
                finish();
            }
        });
        // On a tab change the checked radio gets the text_30 size and the others get text_26.
        // Sizes are read as pixels and set with COMPLEX_UNIT_PX so they are not scaled a second
        // time. The new tab's list is then fetched.
        mViewFlipHelper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int count = group.getChildCount();
                for (int i = 0; i < count; i++){
                    View view = group.getChildAt(i);
                    if (view instanceof RadioButton){
                        RadioButton radioButton = (RadioButton)view;
                        if (view.getId() == checkedId){
                            int size = getResources().getDimensionPixelSize(R.dimen.text_30);
                            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                        }
                        else{
                            int size = getResources().getDimensionPixelSize(R.dimen.text_26);
                            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                        }
                    }
                }
                requestProfList("", getCurrentType());
            }
        });
    }

    /**
     * Compares by profId rather than object identity, because the fetched objects differ from
     * those parsed out of the intent.
     */
    private boolean isContainsData(MResQueryProfData data){
        boolean result = false;
        if (!ArrayListUtil.isEmpty(mSelectedProfList)){
            for ( MResQueryProfData d : mSelectedProfList ) {
                if (d.getProfId() == data.getProfId()){
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Removes the entry with the same profId; if several share it, the last one found is removed,
     * and nothing happens when none matches.
     */
    private void removeData(MResQueryProfData data){
        MResQueryProfData delData = null;
        if (!ArrayListUtil.isEmpty(mSelectedProfList)){
            for ( MResQueryProfData d : mSelectedProfList ) {
                if (d.getProfId() == data.getProfId()){
                    delData = d;
                }
            }
        }
        if (delData != null){
            mSelectedProfList.remove(delData);
        }
    }

    /**
     * Fetches majors for the given key and type. On success the tree goes to the page of the radio
     * that is checked when the response arrives, not when the request was sent. On failure the
     * page keeps its old tree.
     */
    private void requestProfList(String key, String type){
        Request.getQueryProfList(key, type, ListenerAdapter.createArrayListener(MResQueryProfData.class, new UsualDataBackListener<List<MResQueryProfData>>(this) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResQueryProfData> data) {
                if (isSuccess){
                    int radioId = getCurrentRadioId();
                    TreeViewHelper.TreeNode rootNode = createNode(data);
                    ViewHolder holder = mViewMap.get(radioId);
                    holder.mTreeViewHelper.setRootNode(rootNode);
                }
            }
        }));
    }

    /**
     * Per-tab page record holding the list view, its tree helper and the radio id it belongs to.
     */
    private class ViewHolder{
        int mRadioId;
        private ListView mPtrListView;
        TreeViewHelper mTreeViewHelper;
    }

    /**
     * Row renderer for the tree: an arrow for branches, the name, a selected/total counter and a
     * checkbox for leaves, indented by depth.
     */
    private class MajorAdapter extends TreeViewHelper.BaseTreeAdapter{

        @Override
        public View getView(final TreeViewHelper.TreeNode node, View convertView, ViewGroup parent) {
            if (convertView == null){
                convertView = View.inflate(parent.getContext(), R.layout.query_select_major_item, null);
            }
            AQuery query = new AQuery(convertView);
            boolean isParent = node.isParentNode();
            // Only level-1 nodes show the counter, and only when at least one leaf below them is
            // ticked; for example, 2 ticked of 5 leaves shows "2/5".
            boolean isCount = node.getLevel() == 1;

            ((AQuery)query.id(R.id.query_select_major_arraw_check).checked(node.isExpanded())).visibility(isParent ? View.VISIBLE : View.INVISIBLE);
            ((AQuery)query.id(R.id.query_select_major_name_text)).text(node.getText());
            ((AQuery)query.id(R.id.query_select_major_count_text)
                    .text(getSelectedChildCount(node) + "/" + getChildCount(node)))
                    .visibility((isCount && getSelectedChildCount(node) > 0) ? View.VISIBLE : View.GONE);
            // The listener is attached before the box is set from node.isChecked(), so if a
            // recycled box fires during that update it reports this node's own state and the list
            // stays in step. A change adds the data when it is newly ticked and absent, removes it
            // when it is unticked and present, then redraws so the counters refresh.
            CheckBox checkBox = query.id(R.id.query_select_major_check).getCheckBox();
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    node.setChecked(isChecked);
                    MResQueryProfData profData = (MResQueryProfData)node.getUserData();
                    if (!isContainsData(profData) && isChecked){
                        mSelectedProfList.add(profData);
                    }
                    else if (isContainsData(profData) && !isChecked){
                        removeData(profData);
                    }
                    node.setChecked(isChecked);
                    notifyDataSetChanged();
                }
            });
            ((AQuery)query.id(R.id.query_select_major_check).checked(node.isChecked())).visibility(!isParent ? View.VISIBLE : View.GONE);
            int offsetLevel = node.getLevel();
            // Indent is 10 dp converted to pixels per level; for example, a level-2 row gets 20 dp
            // of left padding.
            query.id(R.id.query_select_major_layout).getView().setPadding(dip2px(parent.getContext(), 10.0F) * offsetLevel, 0, 0, 0);
            return convertView;
        }

        /**
         * Counts the leaves under node recursively, and a node with no children counts as one. A
         * branch holding one leaf and a sub-branch of two leaves yields 3.
         */
        private int getChildCount(TreeViewHelper.TreeNode node){
            int result = 0;
            if (node != null){
                List<TreeViewHelper.TreeNode> childs = node.getChildren();
                if (ArrayListUtil.isEmpty(childs)){
                    result++;
                }
                else{
                    for ( TreeViewHelper.TreeNode n : childs ) {
                        result += getChildCount(n);
                    }
                }
            }
            return result;
        }

        /**
         * Same walk as getChildCount but counts only checked leaves; checked state on branch nodes
         * is ignored.
         */
        private int getSelectedChildCount(TreeViewHelper.TreeNode node){
            int result = 0;
            if (node != null){
                List<TreeViewHelper.TreeNode> childs = node.getChildren();
                if (ArrayListUtil.isEmpty(childs)){
                    if (node.isChecked()){
                        result++;
                    }
                }
                else{
                    for ( TreeViewHelper.TreeNode n : childs ) {
                        result += getSelectedChildCount(n);
                    }
                }
            }
            return result;
        }
    }
}
