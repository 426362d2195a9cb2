/*
 * Shows a table fetched by getQuerySchoolProfScoreLine for one major at one school.
 * onActivityCreated wraps the inflated view in mQuery, binds the list to ScoreAdapter and requests
 * the table with both ids; a successful response hands its rows to the adapter. Each row is a list
 * of cells laid across fixed text columns, with the first row styled as a header.
 */
package com.valrorio.app.module.query.ui.major_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableCellData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableData;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * Lint's fragment-constructor check is suppressed because the ids arrive through the two-argument
 * constructor.
 */
@SuppressLint("ValidFragment")
public class QueryMajorDetailScoreFragment extends UsualFragment {

    /**
     * Both are sent unchanged in the table request; the empty constructor leaves them null.
     */
    private String mProfId, mSchoolId;
    private AQuery mQuery;

    private ChildListView mScoreListView;
    private ScoreAdapter mScoreAdapter;

    public QueryMajorDetailScoreFragment() {
    }

    /**
     * The parameter shadows the field, hence the this. qualifier.
     */
    public QueryMajorDetailScoreFragment(String theId, String mSchoolId) {
        this.mProfId = theId;
        this.mSchoolId = mSchoolId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_major_detail_score_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData has to run first: initView looks up the list through mQuery.
        initData();
        initView();
        setEvent();

        requestSchoolProfScoreLine();
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mScoreListView = (ChildListView) mQuery.id(R.id.query_major_detail_score_list).getView();

        mScoreAdapter = new ScoreAdapter();
        mScoreListView.setAdapter(mScoreAdapter);
    }

    private void setEvent() {
    }

    /**
     * On success the table's rows replace the adapter data; on failure the list keeps what it
     * shows.
     */
    private void requestSchoolProfScoreLine() {
        Request.getQuerySchoolProfScoreLine(mSchoolId, mProfId,
                ListenerAdapter.createObjectListener(MResQueryTextTableData.class,
                        new UsualDataBackListener<MResQueryTextTableData>(this) {
                            @Override
                            protected void onComplete(boolean isSuccess,
                                    MResQueryTextTableData data) {
                                if (isSuccess) {
                                    mScoreAdapter.setDatas(data.getDatas());
                                }
                            }
                        }));
    }

    /**
     * Each item is one table row, given as its list of cells in column order.
     */
    private class ScoreAdapter extends QuickAdapter<List<MResQueryTextTableCellData>> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.query_major_detail_score_item;
        }

        /**
         * Shows cells 0 to 5 in the first six columns and hides the seventh, so each row needs at
         * least six cells: data.get(5) throws on shorter rows, and cells beyond the sixth are not
         * shown.
         */
        @Override
        protected void fillView(int position, View convertView, ViewGroup parent,
                List<MResQueryTextTableCellData> data) {

            // A new AQuery per bind, wrapping the row view the adapter passes in.
            AQuery query = new AQuery(convertView);

            TextView text1 = query.id(R.id.query_major_detail_score_item_text1).getTextView();
            TextView text2 = query.id(R.id.query_major_detail_score_item_text2).getTextView();
            TextView text3 = query.id(R.id.query_major_detail_score_item_text3).getTextView();
            TextView text4 = query.id(R.id.query_major_detail_score_item_text4).getTextView();
            TextView text5 = query.id(R.id.query_major_detail_score_item_text5).getTextView();
            TextView text6 = query.id(R.id.query_major_detail_score_item_text6).getTextView();
            TextView text7 = query.id(R.id.query_major_detail_score_item_text7).getTextView();

            // Row 0 is the header row and is drawn in text_gray; other rows in text_black, since
            // a row view may be reused at another position.
            if (position == 0) {
                text1.setTextColor(getResources().getColor(R.color.text_gray));
                text2.setTextColor(getResources().getColor(R.color.text_gray));
                text3.setTextColor(getResources().getColor(R.color.text_gray));
                text4.setTextColor(getResources().getColor(R.color.text_gray));
                text5.setTextColor(getResources().getColor(R.color.text_gray));
                text6.setTextColor(getResources().getColor(R.color.text_gray));
                text7.setTextColor(getResources().getColor(R.color.text_gray));
            } else {
                text1.setTextColor(getResources().getColor(R.color.text_black));
                text2.setTextColor(getResources().getColor(R.color.text_black));
                text3.setTextColor(getResources().getColor(R.color.text_black));
                text4.setTextColor(getResources().getColor(R.color.text_black));
                text5.setTextColor(getResources().getColor(R.color.text_black));
                text6.setTextColor(getResources().getColor(R.color.text_black));
                text7.setTextColor(getResources().getColor(R.color.text_black));
            }

            // Cells map by position: cell i goes to column i+1, so a row [a, b, c, d, e, f] reads
            // a to f from left to right.
            query.id(R.id.query_major_detail_score_item_text1).text(data.get(0).getText());
            query.id(R.id.query_major_detail_score_item_text2).text(data.get(1).getText());
            query.id(R.id.query_major_detail_score_item_text3).text(data.get(2).getText());
            query.id(R.id.query_major_detail_score_item_text4).text(data.get(3).getText());
            query.id(R.id.query_major_detail_score_item_text5).text(data.get(4).getText());
            query.id(R.id.query_major_detail_score_item_text6).text(data.get(5).getText());
            // The seventh column is hidden on every row, header included, so only six columns
            // appear.
            query.id(R.id.query_major_detail_score_item_text7).gone();
        }
    }

}
