/*
 * Builds one first-level block of a three-level category tree: a label with the top-level rank
 * name and a vertical layout holding one MajorClassView2 per child. For each child, setColums
 * first sets a column count based on the child's name, then the child view is created. That view's
 * constructor uses the count to group the grandchildren into rows of that many cells. The click
 * listener given at construction is handed to each child view as it is added.
 */
package com.valrorio.app.module.query.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfRankDirData;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 三级分类视图，父、子、孙，从左至右
 */
public class MajorClassView1 extends FrameLayout {

    private MResQueryProfRankDirData mData;
    private MajorClassView2.OnClassClickListener mListener;

    private TextView mLevel1ClassLebel;
    private LinearLayout mLevel2Layout;

    public MajorClassView1(Context context, MResQueryProfRankDirData data, MajorClassView2.OnClassClickListener listener) {
        this(context, null, data, listener);
    }

    public MajorClassView1(Context context, AttributeSet attrs, MResQueryProfRankDirData data, MajorClassView2.OnClassClickListener listener) {
        this(context, attrs, 0, data, listener);
    }

    public MajorClassView1(Context context, AttributeSet attrs, int defStyle, MResQueryProfRankDirData data, MajorClassView2.OnClassClickListener listener) {
        super(context, attrs, defStyle);
        mData = data;
        mListener = listener;
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the inflated layout to this frame and returns this view,
        // so the lookups below search the inflated children.
        View view = View.inflate(context, R.layout.query_major_ranking_class_view1, this);
        if (view != null) {
            mLevel1ClassLebel = (TextView) view.findViewById(R.id.query_major_ranking_class_level1_label);
            mLevel2Layout = (LinearLayout) view.findViewById(R.id.query_major_ranking_class_level2_layout);
        }
        // mData and its children list must be non-null here, because addAllChildView iterates the
        // list directly.
        mLevel1ClassLebel.setText(mData.getRankName());
        addAllChildView(mData.getChildren());
    }

    private void addAllChildView(List<MResQueryProfRankDirData> datas) {
        for (MResQueryProfRankDirData d : datas) {
            // Must run before the MajorClassView2 is built, because that constructor reads
            // getColums() to split the grandchildren into rows.
            setColums(d);
            addChildView(new MajorClassView2(getContext(), d));
        }
    }

    /** 表制定 第三级分类显示样式 */
    private void setColums(MResQueryProfRankDirData data) {
        // Only exact matches of these five names change the count, to 2 or 3; any other name keeps
        // the count already in the data.
        if (TextUtils.equals("\u4e13\u4e1a\u6c34\u5e73", data.getRankName())) data.setColums(2);
        if (TextUtils.equals("\u4e13\u4e1a\u5c31\u4e1a", data.getRankName())) data.setColums(3);
        if (TextUtils.equals("\u4e13\u4e1a\u5347\u5b66", data.getRankName())) data.setColums(2);
        if (TextUtils.equals("\u4e13\u4e1a\u5f55\u53d6", data.getRankName())) data.setColums(3);
        if (TextUtils.equals("\u7279\u6b8a\u7c7b\u522b", data.getRankName())) data.setColums(3);
    }

    private void addChildView(MajorClassView2 v) {
        // Only a listener already set is passed on. setListener below updates this field alone, so
        // child views added earlier keep what they were given.
        if (mListener != null) v.setListener(mListener);
        mLevel2Layout.addView(v);
    }

    public void setListener(MajorClassView2.OnClassClickListener listener) {
        mListener = listener;
    }

}
