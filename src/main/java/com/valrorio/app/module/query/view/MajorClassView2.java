/*
 * Shows one second-level category: a label with its name and a list whose rows each hold
 * getColums() third-level cells side by side. getGroupedDatas cuts the children into fixed-width
 * rows and pads the last row with blank entries. MajorClassAdapter1 then turns each row into
 * equally weighted CommonClassItemView cells. A tap on any cell, blanks included, goes to the
 * OnClassClickListener, which is read at tap time so it can be set after construction.
 */
package com.valrorio.app.module.query.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valrorio.app.lib.view.ChildGridView;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfRankDirData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.ViewUtil;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级分类视图，最子级
 */
public class MajorClassView2 extends FrameLayout {

    private MResQueryProfRankDirData mData;
    private OnClassClickListener mListener;

    private TextView mLevel2ClassLabel;
    private ChildGridView mLevel3ClassGrid;
    private ChildListView mLevel3ClassListView;

    private MajorClassAdapter mAdapter;
    private MajorClassAdapter1 mAdapter1;

    public MajorClassView2(Context context, MResQueryProfRankDirData data) {
        this(context, null, data);
    }

    public MajorClassView2(Context context, AttributeSet attrs, MResQueryProfRankDirData data) {
        this(context, attrs, 0, data);
    }

    public MajorClassView2(Context context, AttributeSet attrs, int defStyle, MResQueryProfRankDirData data) {
        super(context, attrs, defStyle);
        mData = data;
        initView(context);
        setEvent();
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.query_major_ranking_class_view2, this);
        if (view != null) {
            mLevel2ClassLabel = (TextView) view.findViewById(R.id.query_major_ranking_class_level2_label);
            mLevel3ClassGrid = (ChildGridView) view.findViewById(R.id.query_major_ranking_class_level3_grid);
            mLevel3ClassListView = (ChildListView) view.findViewById(R.id.query_major_ranking_class_level3_list);
        }
        // mData must be non-null here, even though getGroupedDatas checks it again.
        mLevel2ClassLabel.setText(mData.getRankName());

        mAdapter1 = new MajorClassAdapter1();
        mLevel3ClassListView.setAdapter(mAdapter1);
        // Fills the list with one entry per row of grouped children.
        mAdapter1.setDatas(getGroupedDatas());

    }

    private void setEvent() {
        mLevel3ClassGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Expects each grid cell to carry its data object as the view tag, as
                // MajorClassAdapter.getView sets it.
                MResQueryProfRankDirData d = (MResQueryProfRankDirData) view.getTag();
                if (mListener != null) mListener.onClassClick(d);
            }
        });
    }

    /**
     * Splits mData's children, in order, into rows of getColums() entries. Example: 5 children
     * with 3 columns gives size 1 and remainder 2, so 2 rows: [c0, c1, c2] and [c3, c4, blank].
     * With no children it returns a single row of getColums() blanks; with null mData it returns
     * an empty list.
     */
    private List<List<MResQueryProfRankDirData>> getGroupedDatas() {
        // 自定义分组
        List<List<MResQueryProfRankDirData>> result = new ArrayList<>();
        if (mData != null && !ArrayListUtil.isEmpty(mData.getChildren())) {
            // The column count is a divisor below, so it must be above zero.
            int groups = mData.getColums();
            int size = mData.getChildren().size() / groups;
            int remainder = mData.getChildren().size() % groups;
            // Rounds the row count up so that a partial last row is kept.
            if (remainder != 0) size++;

            for (int i = 0; i < size; i++) {
                List<MResQueryProfRankDirData> item = new ArrayList<>();
                for (int j = 0; j < groups; j++) {
                    int pos = i * groups + j;
                    if (pos < mData.getChildren().size()) {
                        // 有数据
                        item.add(mData.getChildren().get(pos));
                    } else {
                        MResQueryProfRankDirData d = new MResQueryProfRankDirData();
                        // A blank entry with id -100 and an empty name keeps the last row as wide
                        // as the others.
                        d.setRankId(-100L);
                        d.setRankName("");
                        item.add(d);
                    }
                }
                result.add(item);
            }
        } else if (mData != null && ArrayListUtil.isEmpty(mData.getChildren())) {
            List<MResQueryProfRankDirData> item = new ArrayList<>();
            for (int i = 0; i < mData.getColums(); i++) {
                MResQueryProfRankDirData d = new MResQueryProfRankDirData();
                d.setRankId(-100L);
                d.setRankName("");
                item.add(d);
            }
            result.add(item);
        }
        return result;
    }

    public OnClassClickListener getListener() {
        return mListener;
    }

    public void setListener(OnClassClickListener listener) {
        mListener = listener;
    }

    public interface OnClassClickListener {
        void onClassClick(MResQueryProfRankDirData data);
    }

    private class MajorClassAdapter extends BaseAdapter {

        private List<MResQueryProfRankDirData> mDatas;

        @Override
        public int getCount() {
            // Returns 0 until setDatas supplies a list.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public MResQueryProfRankDirData getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates a new cell only when there is no recycled view to reuse.
                convertView = View.inflate(getContext(), R.layout.find_all_category_view, null);
            }
            MResQueryProfRankDirData d = getItem(position);
            ViewUtil.setText(convertView, R.id.find_all_category_name, d.getRankName());
            // The grid click listener reads this tag back as the tapped item.
            convertView.setTag(d);
            return convertView;
        }

        public List<MResQueryProfRankDirData> getDatas() {
            return mDatas;
        }

        public void setDatas(List<MResQueryProfRankDirData> datas) {
            mDatas = datas;
            // Keeps the caller's list as given and asks the attached view to redraw.
            notifyDataSetChanged();
        }

    }

    private class MajorClassAdapter1 extends QuickAdapter<List<MResQueryProfRankDirData>> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.find_all_category_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, final List<MResQueryProfRankDirData> datas) {
            AQuery aq = new AQuery(convertView);
            LinearLayout l = (LinearLayout) aq.id(R.id.find_all_category_item_content_layout).getView();
            if (!ArrayListUtil.isEmpty(datas)) {
                // Clears cells left from an earlier fill of this row view before adding the
                // current ones.
                l.removeAllViews();
                for (final MResQueryProfRankDirData d : datas) {
                    CommonClassItemView v = new CommonClassItemView(MajorClassView2.this.getContext(), d);
                    // Zero width with weight 1 gives every cell an equal share of the row, so a
                    // blank entry still holds its column.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                    v.setLayoutParams(layoutParams);
                    v.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads mListener when the cell is tapped, so a listener set after
                            // this row was built still receives the entry.
                            if (mListener != null) mListener.onClassClick(d);
                        }
                    });
                    l.addView(v);
                }
            }
        }

    }

}
