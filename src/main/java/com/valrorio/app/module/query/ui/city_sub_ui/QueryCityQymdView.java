/*
 * A FrameLayout that shows one enterprise list: a label, a three-column table in a ChildListView,
 * and a "more" area. The data and the click callback are given to the constructor. The longer
 * constructors chain into the five-argument one, which stores both before initView and setEvent
 * run, since those two read them. initView inflates the layout into this view and fills the label
 * and table rows. setEvent forwards a tap on the "more" area to the callback with the list's type
 * id.
 */
package com.valrorio.app.module.query.ui.city_sub_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryEnterpriseListData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableCellData;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 城市经济--》企业名单 个体
 */
public class QueryCityQymdView extends FrameLayout {
    private Context mContext;
    private LinearLayout mMoreLayout;
    private TextView mLabelTextView;
    private ChildListView mListView;
    private QymdAdapter mQymdAdapter;
    private MResQueryEnterpriseListData mData;
    private OnMoreClick mListener;

    public QueryCityQymdView(Context context, MResQueryEnterpriseListData data, OnMoreClick listener) {
        this(context, null, data, listener);
    }

    public QueryCityQymdView(Context context, AttributeSet attrs, MResQueryEnterpriseListData data, OnMoreClick listener) {
        this(context, attrs, 0, data, listener);
    }

    public QueryCityQymdView(Context context, AttributeSet attrs, int defStyleAttr, MResQueryEnterpriseListData data, OnMoreClick listener) {
        super(context, attrs, defStyleAttr);
        // Both fields must be assigned before initView and setEvent, because those methods read
        // them.
        mData = data;
        mListener = listener;
        mContext = context;
        initView(context);
        setEvent();
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout to this frame and returns that
        // root, so the findViewById calls below resolve inside it.
        View view = View.inflate(context, R.layout.query_city_qymd_fragment, this);
        mQymdAdapter = new QymdAdapter();
        if (view != null) {
            mMoreLayout = (LinearLayout) view.findViewById(R.id.query_city_qymd_more);
            mLabelTextView = (TextView) view.findViewById(R.id.query_city_qymd_label);
            mListView = (ChildListView) view.findViewById(R.id.query_city_qymd_list);
            mListView.setAdapter(mQymdAdapter);
        }

        if (mData != null) {
            mLabelTextView.setText(mData.getName());
            // The rows come from the nested getDatas().getDatas(); a null outer container gives
            // the adapter null instead of throwing.
            mQymdAdapter.setDatas(mData.getDatas() == null ? null : mData.getDatas().getDatas());
        }

    }

    private void setEvent() {
        // Without a listener, no click handler is attached to the "more" area at all.
        if (mListener != null) {
            mMoreLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fields are checked again at click time before the type id is passed on.
                    if (mListener != null && mData != null) {
                        mListener.onClick(mData.getTypeId());
                    }

                }
            });
        }
    }

    /**
     * Each item is one table row given as a list of cells, and only the first three cells are
     * shown.
     */
    private class QymdAdapter extends QuickAdapter<List<MResQueryTextTableCellData>> {
        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_city_qymd_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, List<MResQueryTextTableCellData> data) {
            AQuery query = new AQuery(convertView);
            // Row 0 gets the gray text color in all three columns; other rows get black back.
            if (position == 0) {
                query.id(R.id.query_city_qymd_item_val1).textColor(mContext.getResources().getColor(R.color.text_gray));
                query.id(R.id.query_city_qymd_item_val2).textColor(mContext.getResources().getColor(R.color.text_gray));
                query.id(R.id.query_city_qymd_item_val3).textColor(mContext.getResources().getColor(R.color.text_gray));
            } else {
                // Setting black explicitly matters because rows are recycled; otherwise a view
                // reused from row 0 would keep its gray text.
                query.id(R.id.query_city_qymd_item_val1).textColor(mContext.getResources().getColor(R.color.text_black));
                query.id(R.id.query_city_qymd_item_val2).textColor(mContext.getResources().getColor(R.color.text_black));
                query.id(R.id.query_city_qymd_item_val3).textColor(mContext.getResources().getColor(R.color.text_black));
            }
            // Each row needs at least three cells; a null cell shows as an empty string, so a row
            // [A, null, C] displays "A", "", "C".
            query.id(R.id.query_city_qymd_item_val1).text(data.get(0) == null ? "" : data.get(0).getText());
            query.id(R.id.query_city_qymd_item_val2).text(data.get(1) == null ? "" : data.get(1).getText());
            query.id(R.id.query_city_qymd_item_val3).text(data.get(2) == null ? "" : data.get(2).getText());
        }
    }

    public interface OnMoreClick {
        /**
         * 点击企业名单更多
         *
         * @param typeId 企业名单类型id
         */
        void onClick(long typeId);
    }
}
