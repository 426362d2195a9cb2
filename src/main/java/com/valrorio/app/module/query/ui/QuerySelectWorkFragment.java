/*
 * Lets the user tick occupations in a two-level list and returns the ticked ones to the calling
 * activity. Previously chosen occupations arrive as JSON in the launching intent and seed
 * mSelectedWorkList, the one selection state shared by the adapter's checkboxes, the group
 * counters and the done button. A single request fetches the occupation tree, in which groups are
 * top-level entries and their children are the selectable items; every group is expanded once data
 * arrives. Tapping a child row opens its detail page, its checkbox adds or removes it, and done
 * returns the whole selection as JSON with result code 11007.
 */
package com.valrorio.app.module.query.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluAutoListOccData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.TreeViewHelper;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询-选择职业 fragment.
 */
public class QuerySelectWorkFragment extends UsualFragment {

    /**
     * Same key for the incoming and outgoing JSON array of occupation objects, so both directions
     * use one format.
     */
    public static final String SELECTED_WORK_LIST = "SelectedWorkList";

    @BindView(R.id.common_title)
    TitleView mTitleView;

    @BindView(R.id.query_select_work_list)
    ExpandableListView mPtrListView;

    /**
     * 已选职业
     */
    private List<MResQueryVoluAutoListOccData> mSelectedWorkList;

    /**
     * Built in initData from the root view and reused by initView for the title button, so
     * initData must run first.
     */
    private AQuery mQuery;

    /**
     * Page size sent with the single request, which starts at offset 0; no further pages are
     * requested.
     */
    private int mSize = 1000;

    private WorkAdapter mWorkAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_select_work_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
        requestWorkList();
    }

    private void initData() {
        IntentUtil intentUtil = new IntentUtil(getIntent());
        String mSelectedWorks = intentUtil.getString(SELECTED_WORK_LIST);
        mSelectedWorkList = ParseUtil.parseArray(mSelectedWorks, MResQueryVoluAutoListOccData.class);
        // When parsing yields null an empty list is used instead, so later add, remove and
        // contains calls can use it directly.
        if (mSelectedWorkList == null) {
            mSelectedWorkList = new ArrayList<>();
        }
        mQuery = new AQuery(getView());
    }

    private void initView() {
        Button rightBtn = mQuery.id(R.id.common_title_right_btn).getButton();
        rightBtn.setTextColor(getResources().getColor(R.color.text_orange));
        rightBtn.setText("完成");
        rightBtn.setVisibility(View.VISIBLE);
        // Removes the built-in expand indicator; each group row shows its own arrow checkbox
        // instead.
        mPtrListView.setGroupIndicator(null);
        mWorkAdapter = new WorkAdapter();
        mPtrListView.setAdapter(mWorkAdapter);
    }

    private void setEvent() {
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleView.setOnRightTextBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The selection goes back as full objects, not ids, with seeded entries first and
                // newly ticked ones appended after them.
                String jsonString = ParseUtil.toJsonString(mSelectedWorkList);
                intent.putExtra(SELECTED_WORK_LIST, jsonString);
                getActivity().setResult(11007, intent);
                finish();
            }
        });
        mPtrListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The row's tag is the child data set in getChildView, and the id is sent as a
                // string; returning true consumes the click.
                MResQueryVoluAutoListOccData data = (MResQueryVoluAutoListOccData) v.getTag();
                FragmentJumpUtil.toOccDetail(getUsualFragment(), data.getOccId() + "");
                return true;
            }
        });
    }

    /**
     * 是否已经添加
     */
    private boolean isContainsData(MResQueryVoluAutoListOccData data) {
        // Matches on occId rather than object identity, because the seeded entries were parsed
        // from JSON and are different instances from those in the loaded list. Every entry is
        // checked and the result is true if any matches; an empty selection gives false.
        boolean isContains = false;
        if (!ArrayListUtil.isEmpty(mSelectedWorkList)) {
            for (MResQueryVoluAutoListOccData item : mSelectedWorkList) {
                if (item.getOccId() == data.getOccId()) {
                    isContains = true;
                }
            }
        }
        return isContains;
    }

    /**
     * 请求职业列表
     */
    private void requestWorkList() {
        // Both paging values are passed as strings, giving offset "0" and size "1000".
        String start = 0 + "";
        String size = mSize + "";
        Request.getQueryVoluAutoListOcc(start, size,
                ListenerAdapter.createArrayListener(
                        MResQueryVoluAutoListOccData.class,
                        new UsualDataBackListener<List<MResQueryVoluAutoListOccData>>(QuerySelectWorkFragment.this) {
                            @Override
                            protected void onComplete(boolean isSuccess, List<MResQueryVoluAutoListOccData> data) {
                                // On failure the list is left as it was; groups are expanded after
                                // setDatas so that getGroupCount reflects the new data.
                                if (isSuccess) {
                                    mWorkAdapter.setDatas(data);
                                    for (int i = 0; i < mWorkAdapter.getGroupCount(); i++) {
                                        mPtrListView.expandGroup(i);
                                    }
                                }
                            }
                        }));
    }

    /**
     * Adapter over the loaded tree: groups are mDatas entries, children are each group's
     * getChildren(), and ids are plain positions.
     */
    private class WorkAdapter extends BaseExpandableListAdapter {

        private List<MResQueryVoluAutoListOccData> mDatas;

        @Override
        public int getGroupCount() {
            // Before the response arrives mDatas is null, so no groups are reported and getGroup
            // is not reached with a null list.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group whose children list is null counts as having none.
            List<MResQueryVoluAutoListOccData> children = getGroup(groupPosition).getChildren();
            return children == null ? 0 : children.size();
        }

        @Override
        public MResQueryVoluAutoListOccData getGroup(int groupPosition) {
            return mDatas.get(groupPosition);
        }

        @Override
        public MResQueryVoluAutoListOccData getChild(int groupPosition, int childPosition) {
            return getGroup(groupPosition).getChildren().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.query_select_major_item, null);
            }
            MResQueryVoluAutoListOccData data = getGroup(groupPosition);
            AQuery query = new AQuery(convertView);
            // item-count
            int childrenSize = getChildrenCount(groupPosition);
            int selectedChildrenSize = getSelectedChildrenCount(groupPosition);
            // Counter of ticked children over total, for example "2/5" when two of five are
            // selected; it is hidden when none are selected.
            String text = selectedChildrenSize + "/" + childrenSize;
            // The arrow checkbox mirrors whether the group is expanded.
            query.id(R.id.query_select_major_arraw_check).checked(isExpanded);
            query.id(R.id.query_select_major_name_text).text(data.getOccName());
            query.id(R.id.query_select_major_count_text).text(text).visibility(selectedChildrenSize > 0 ? View.VISIBLE : View.GONE);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Children reuse the group row layout: the arrow is made invisible while keeping
                // its space, the name is greyed, the checkbox is shown and the row is indented by
                // twice 10dp.
                convertView = View.inflate(getContext(), R.layout.query_select_major_item, null);
            }
            final MResQueryVoluAutoListOccData data = getChild(groupPosition, childPosition);
            AQuery query = new AQuery(convertView);
            TextView nameTextView = query.id(R.id.query_select_major_name_text).getTextView();
            nameTextView.setTextColor(getResources().getColor(R.color.text_gray));
            nameTextView.setText(data.getOccName());
            query.id(R.id.query_select_major_arraw_check).visibility(View.INVISIBLE);
            CheckBox checkBox = query.id(R.id.query_select_major_check).getCheckBox();
            // The listener is replaced on each bind before the checked state is set, so a recycled
            // box reports to the current item. Because the state is then set to match membership,
            // that programmatic change adds or removes nothing. After a real tap,
            // notifyDataSetChanged redraws so the group counters update.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!isContainsData(data) && isChecked) {
                        mSelectedWorkList.add(data);
                    } else if (isContainsData(data) && !isChecked) {
                        removeData(data);
                    }
                    notifyDataSetChanged();
                }
            });
            boolean isChecked = isContainsData(data);
            query.id(R.id.query_select_major_check).checked(isChecked).visibility(View.VISIBLE);
            query.id(R.id.query_select_major_layout).getView().setPadding(TreeViewHelper.BaseTreeAdapter.dip2px(parent.getContext(), 10) * 2, 0, 0, 0);
            // The tag lets the child click listener recover this item from the clicked row.
            convertView.setTag(data);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        public List<MResQueryVoluAutoListOccData> getDatas() {
            return mDatas;
        }

        /**
         * Keeps the given list reference and redraws.
         */
        public void setDatas(List<MResQueryVoluAutoListOccData> datas) {
            this.mDatas = datas;
            notifyDataSetChanged();
        }

        /**
         * 返回当前 positon Child 中已经选中的个数.
         */
        private int getSelectedChildrenCount(int groupPosition) {
            // Counts children whose occId appears in the selection; the work grows with children
            // times selected entries.
            int count = 0;
            List<MResQueryVoluAutoListOccData> children = getGroup(groupPosition).getChildren();
            if (!ArrayListUtil.isEmpty(children)) {
                for (MResQueryVoluAutoListOccData data : children) {
                    if (isContainsData(data)) {
                        count++;
                    }
                }
            }
            return count;
        }
    }

    /**
     * 移除已选职业
     */
    private void removeData(MResQueryVoluAutoListOccData data) {
        // Finds a stored entry by occId and removes that stored instance, so removal does not
        // depend on the tapped object being the same instance as the one in the selection.
        MResQueryVoluAutoListOccData temp = null;
        if (!ArrayListUtil.isEmpty(mSelectedWorkList)) {
            for (MResQueryVoluAutoListOccData item : mSelectedWorkList) {
                if (item.getOccId() == data.getOccId()) {
                    temp = item;
                }
            }
        }
        if (temp != null) {
            mSelectedWorkList.remove(temp);
        }
    }
}
