/*
 * Shows a list of MResQueryEntranceData in a three-column table, with a label, header cells and a
 * "更多" button. Rows reach the adapter only through setDatas, which stores the list and pushes it
 * to QueryEntranceAdapter. The header and label setters write straight into the inflated view and
 * return the fragment, so they can be chained. All of these need onActivityCreated to have run
 * first, because mQuery and mAdapter are created there. Clicks on "更多" are forwarded to an
 * OnMoreLClick when one is set.
 */
package com.valrorio.app.module.query.ui.college_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.query.adapter.QueryEntranceAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryEntranceData;
import com.valrorio.app.util.ViewUtil;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 高校信息列表表格
 */
@SuppressLint("ValidFragment")
public class QueryCollegeDetailCommonTableFragment extends UsualFragment {

    private AQuery mQuery;
    private ChildListView mListView;
    private String mPlateLabel;
    private QueryEntranceAdapter mAdapter;

    private List<MResQueryEntranceData> mDatas;
    /**
     * May stay null; the button click then does nothing.
     */
    private OnMoreLClick mMoreClickListener;//“更多”监听器
    private String mHead1;
    private String mHead2;
    private String mHead3;

    public QueryCollegeDetailCommonTableFragment() {
    }

    /**
     * The data list is only stored here; it appears in the table once setDatas is called.
     */
    public QueryCollegeDetailCommonTableFragment(String plateLabel, String label, String head1, String head2, String head3, List<MResQueryEntranceData> datas) {
        mPlateLabel = plateLabel;
        mHead1 = head1;
        mHead2 = head2;
        mHead3 = head3;
        mDatas = datas;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_college_detail_common_table_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView uses mQuery, so initData must run first; setEvent also reads the list created
        // in initView.
        initData();
        initView();
        setEvent();
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mListView = (ChildListView) mQuery.id(R.id.query_college_detail_common_table_list).getView();
        mAdapter = new QueryEntranceAdapter();
        mListView.setAdapter(mAdapter);
    }

    /**
     * Needs mAdapter, so it can run only after initView.
     */
    private void refreshUI() {
        mAdapter.setDatas(mDatas);
    }

    private void setEvent() {
        mQuery.id(R.id.query_college_detail_common_table_more).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each click, so a listener set later in the fragment's life is still
                // used.
                if (mMoreClickListener != null) {
                    mMoreClickListener.onClick();
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * A null or empty head leaves the layout's existing title text unchanged.
     */
    public QueryCollegeDetailCommonTableFragment setTableTitle1(String head1) {
        if (!TextUtils.isEmpty(head1)) {
            mQuery.id(R.id.query_college_detail_common_table_title1).text(head1);
        }
        return this;
    }

    public QueryCollegeDetailCommonTableFragment setTableTitle2(String head2) {
        if (!TextUtils.isEmpty(head2)) {
            mQuery.id(R.id.query_college_detail_common_table_title2).text(head2);
        }
        return this;
    }

    public QueryCollegeDetailCommonTableFragment setTableTitle3(String head3) {
        if (!TextUtils.isEmpty(head3)) {
            mQuery.id(R.id.query_college_detail_common_table_title3).text(head3);
        }
        return this;
    }

    /**
     * Sets the label through ViewUtil on getView() instead of mQuery, so it too needs the view to
     * exist.
     */
    public QueryCollegeDetailCommonTableFragment setTitleText(String title) {
        ViewUtil.setText(getView(), R.id.query_college_detail_common_table_label, title);
        return this;
    }

    //getter and setter

    public List<MResQueryEntranceData> getDatas() {
        return mDatas;
    }

    /**
     * Replaces the stored list and redraws the table at once, so it must be called only after
     * onActivityCreated.
     */
    public void setDatas(List<MResQueryEntranceData> mDatas) {
        this.mDatas = mDatas;
        refreshUI();
    }

    public void setMoreClickListener(OnMoreLClick mMoreClickListener) {
        this.mMoreClickListener = mMoreClickListener;
    }

    /**
     * Callback for the "更多" button; it takes no arguments, so the receiver must already know which
     * table was clicked.
     */
    public interface OnMoreLClick {
        void onClick();
    }
}
